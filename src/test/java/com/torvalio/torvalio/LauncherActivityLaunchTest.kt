/*
 * Each test starts LauncherActivity, or calls getUserData, against the test backend and checks
 * four things: the stored uuid and school, the web app intent it starts, the error reports it
 * sends and what it shows on failure. HostBrowser.install supplies a browser for the trusted web
 * activity launch. One test leaves it out and expects the web app to open anyway. The timeout test
 * swaps the backend for a socket that never answers, then restarts it on the same port. The
 * shadows fix the device id and record backup requests.
 */
package com.torvalio.torvalio

import android.content.Intent
import android.os.Build
import android.webkit.WebView
import androidx.browser.customtabs.CustomTabsSessionToken
import com.torvalio.backend.BackendServer
import com.torvalio.host.HostBrowser
import com.torvalio.torvalio.utils.getUserData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URI

/** T1: LauncherActivity gets a user id from getSetUserData.php and opens the web app. */
@RunWith(RobolectricTestRunner::class)
class LauncherActivityLaunchTest : WithBackend() {

    @Test
    fun firstLaunchIssuesStoresAndBacksUpTheUuidThenOpensTheWebApp() {
        val twa = launch().twa
        val uuid = torvalioPrefs.uuid!!
        // The uuid issued by getSetUserData.php is stored with DeviceIdShadow's fixed device id.
        assertEquals(DeviceIdShadow.DEVICE_ID, backend.user(uuid)!!["deviceID"])
        assertEquals(listOf("com.torvalio.torvalio"), BackupShadow.changed)
        assertEquals(Intent.ACTION_VIEW, twa.action)
        assertEquals(HostBrowser.PACKAGE, twa.`package`)
        assertNotNull(CustomTabsSessionToken.getSessionTokenFromIntent(twa))
        // The launch URL carries pwa, uuid, deviceID, os, fullDeviceDescription and
        // wrapperVersion, in that order, after the backend's base URL.
        assertEquals("${backend.baseUrl()}?pwa=true&uuid=$uuid&deviceID=${DeviceIdShadow.DEVICE_ID}" +
            "&os=${Build.VERSION.SDK_INT}&fullDeviceDescription=${Build.MODEL}&wrapperVersion=3.2.21", twa.dataString)
    }

    @Test
    fun theStoredSchoolJoinsTheLaunchingUrl() {
        // A user created with school "sjsu" makes the launch store that school and add it as the
        // school query parameter.
        torvalioPrefs.uuid = newUser(school = "sjsu")
        val twa = launch().twa
        assertEquals("sjsu", torvalioPrefs.school)
        assertEquals("sjsu", twa.data!!.getQueryParameter("school"))
    }

    @Test
    fun aCallThatTimesOutIsReportedAndRetried() {
        // The new socket takes the backend's port, so LauncherActivity's first call reaches a
        // server that accepts but never replies. The real backend then returns on that port for
        // the retry. Exactly one error report is expected, carrying the retry message.
        val port = URI(backend.baseUrl()).port
        backend.stop()
        val stalled = ServerSocket(port, 50, InetAddress.getLoopbackAddress()) // takes calls, never answers
        HostBrowser.install(app)
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        awaitPosted() // the first call has timed out
        stalled.close()
        backend = BackendServer.start(port)
        await { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("initial getSetUserData.php call could not launch PWA, going to retry with longer timeout.",
            backend.errorReports().single()["error"])
        assertEquals(torvalioPrefs.uuid, shadowOf(activity).nextStartedActivity.data!!.getQueryParameter("uuid"))
    }

    @Test
    fun anUnknownUuidShowsTheErrorAndTheTroublePageAndIsReported() {
        // A uuid the backend doesn't know leads to troubleLaunching.html in a WebView and a toast.
        // No activity is started, and an error report beginning "fallback getSetUserData could not
        // launch PWA" is sent.
        torvalioPrefs.uuid = "deleted-user"
        HostBrowser.install(app)
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        await { shadowOf(activity).contentView is WebView }
        assertEquals("file:///android_asset/troubleLaunching.html", shadowOf(shadowOf(activity).contentView as WebView).lastLoadedUrl)
        assertEquals("Critical Error: your user ID no longer exists.", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
        await { backend.errorReports().any { it["error"]!!.startsWith("fallback getSetUserData could not launch PWA") } }
    }

    @Test
    fun withoutACustomTabsBrowserTheWebAppStillOpens() {
        // HostBrowser is not installed here, yet an activity carrying the uuid is still started.
        torvalioPrefs.uuid = newUser()
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        await { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(torvalioPrefs.uuid, shadowOf(activity).nextStartedActivity.data!!.getQueryParameter("uuid"))
    }

    @Test
    fun aReplyWithoutUuidFails() {
        // The reply has a school but no uuid, so getUserData must call onFailure and leave the
        // stored uuid null.
        val server = plainServer("""{"mobileAppSchool":"sjsu"}""")
        var result = ""
        getUserData(onSuccess = { result = "success" }, onFailure = { result = "failure" })
        await { result != "" }
        assertEquals("failure", result)
        assertNull(torvalioPrefs.uuid)
        server.stop(0)
    }
}

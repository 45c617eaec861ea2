/*
 * Starts LauncherActivity with no active network. It checks that the bundled offline page loads,
 * and that the page's retry, called through the bridge registered as AndroidInterface, keeps the
 * user where they are.
 */
package com.torvalio.torvalio

import android.content.Context
import android.net.ConnectivityManager
import android.webkit.WebView
import com.torvalio.host.HostBrowser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LauncherActivityOfflineTest {

    @Test
    fun offlineStartShowsOfflinePageAndRetryStaysPut() {
        val context = RuntimeEnvironment.getApplication()
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network is how the shadow ConnectivityManager reports being offline.
        shadowOf(cm).setActiveNetworkInfo(null)
        HostBrowser.install(context)

        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()

        val webView = shadowOf(activity).contentView as WebView
        assertEquals("file:///android_asset/offline.html", shadowOf(webView).lastLoadedUrl)
        val bridge = shadowOf(webView).getJavascriptInterface("AndroidInterface") as AndroidBridge

        // Still offline, so the retry only shows a toast: no activity is started and
        // TorvalioApplication still holds this same activity.
        bridge.retryAppLaunch()
        assertEquals("Offline. Please check your connection.", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(TorvalioApplication.myActivity === activity)
    }
}

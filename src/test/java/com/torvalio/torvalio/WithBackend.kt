package com.torvalio.torvalio

import android.content.Intent
import android.os.Looper
import com.github.kittinunf.fuel.httpPost
import com.sun.net.httpserver.HttpServer
import com.torvalio.backend.BackendServer
import com.torvalio.host.HostBrowser
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.InetSocketAddress

/** Runs a test class against the backend stand-in; each test starts with no stored user data. */
abstract class WithBackend {
    companion object {
        lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = BackendServer.start(0)
            System.setProperty("torvalio.baseUrl", backend.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun clearAppState() {
        resetPrefs()
        TorvalioApplication.loadingStatus.clear()
        TorvalioApplication.myActivity = null
        BackupShadow.changed.clear()
    }

    /** Idles the main looper until [done], which must come within 10 s. */
    fun await(done: () -> Boolean) {
        ScreenPrinter.idleUntil(10000, done)
        assertTrue("timed out", done())
    }

    /** Waits, without running it, until the reply to the one call in flight is queued on the main looper. */
    fun awaitPosted() {
        val end = System.currentTimeMillis() + 10000
        while (shadowOf(Looper.getMainLooper()).isIdle && System.currentTimeMillis() < end) Thread.sleep(10)
        assertFalse("timed out", shadowOf(Looper.getMainLooper()).isIdle)
    }

    class Launch(val activity: LauncherActivity, val host: HostBrowser, val twa: Intent)

    /** Starts LauncherActivity with the host browser installed; waits until it opens the web app. */
    fun launch(intent: Intent? = null): Launch {
        val host = HostBrowser.install(app)
        val activity = Robolectric.buildActivity(LauncherActivity::class.java, intent).setup().get()
        await { shadowOf(activity).peekNextStartedActivity() != null }
        return Launch(activity, host, shadowOf(activity).nextStartedActivity)
    }

    /** The page finished loading: the message channel opens; what was posted so far is dropped. */
    fun Launch.openChannel() {
        host.finishNavigation()
        await { host.postedToPage == listOf("[androidWrapper] postMessage-android ready") }
        host.postedToPage.clear()
    }

    /** A user that another device made (getSetUserData without a uuid). */
    fun newUser(school: String? = null): String {
        val url = backend.baseUrl() + "/shared/loginless/backend/getSetUserData.php"
        return JSONObject(url.httpPost(listOfNotNull(school?.let { "school" to it })).responseString().third.get()).getString("uuid")
    }

    /** A plain HTTP server that answers every request with [json]; the app's baseUrl points at it. */
    fun plainServer(json: String): HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { it.sendResponseHeaders(200, 0); it.responseBody.use { out -> out.write(json.toByteArray()) } }
        start()
        TorvalioApplication.baseUrl = "http://127.0.0.1:${address.port}"
    }
}

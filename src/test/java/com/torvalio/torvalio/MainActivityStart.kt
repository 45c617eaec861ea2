/*
 * Runs MainActivity against a local BackendServer and prints what the screen shows, asserting
 * nothing. The server is started once for the class, and its base URL is set as torvalio.baseUrl
 * before the activity is built.
 */
package com.torvalio.torvalio

import android.content.Context
import android.net.ConnectivityManager
import com.torvalio.backend.BackendServer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The native screens' start (README): runs MainActivity in Robolectric against the backend stand-in
 * and prints what the screen shows. -Dnetwork=down starts it with no network.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityStart {
    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = BackendServer.start(0)
            System.setProperty("torvalio.baseUrl", backend.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        if (System.getProperty("network") == "down") {
            shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // The condition never holds, so this idles the full 5000 and lets the start's replies and
        // layout settle before printing.
        ScreenPrinter.idleUntil(5000) { false }
        ScreenPrinter.print(activity)
    }
}

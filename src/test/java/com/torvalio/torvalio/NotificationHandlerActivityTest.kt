/*
 * Checks how NotificationHandlerActivity routes the "notifPayload" extra of a notification tap.
 * When a launcher is running with its channel open, the payload is posted to the page under the
 * notifTapped prefix. When no launcher is running, the handler starts LauncherActivity, which
 * keeps the payload as pendingNotificationJson. An empty payload starts nothing. In all three
 * tests the handler finishes itself.
 */
package com.torvalio.torvalio

import android.content.Intent
import com.torvalio.torvalio.utils.NotificationHandlerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** T5: a tap on a notification hands its payload to LauncherActivity. */
@RunWith(RobolectricTestRunner::class)
class NotificationHandlerActivityTest : WithBackend() {
    /**
     * A getter, so each use builds a fresh Intent. The empty-payload test overwrites the extra on
     * its own copy and leaves the other tests' intents untouched.
     */
    private val tap get() = Intent(app, NotificationHandlerActivity::class.java).putExtra("notifPayload", """{"id":"7"}""")

    @Test
    fun withTheLauncherRunningThePayloadGoesToTheWebApp() {
        val launch = launch()
        launch.openChannel()
        val handler = Robolectric.buildActivity(NotificationHandlerActivity::class.java, tap).create().get()
        assertEquals(listOf("[androidWrapper-notifTapped] {\"id\":\"7\"}"), launch.host.postedToPage)
        assertTrue(handler.isFinishing)
    }

    @Test
    fun otherwiseTheLauncherStartsWithThePayload() {
        val handler = Robolectric.buildActivity(NotificationHandlerActivity::class.java, tap).create().get()
        val started = shadowOf(handler).nextStartedActivity
        assertEquals(LauncherActivity::class.java.name, started.component!!.className)
        assertTrue(handler.isFinishing)
        assertEquals("""{"id":"7"}""", launch(started).activity.pendingNotificationJson)
    }

    @Test
    fun anEmptyPayloadJustFinishes() {
        val handler = Robolectric.buildActivity(NotificationHandlerActivity::class.java, tap.putExtra("notifPayload", "")).create().get()
        assertNull(shadowOf(handler).nextStartedActivity)
        assertTrue(handler.isFinishing)
    }
}

/*
 * Calls TorvalioFirebaseMessagingService's callbacks directly. onMessageReceived is run with and
 * without a message body, and onNewToken with and without a stored uuid. Posted notifications are
 * read from the shadow NotificationManager, and the tap intent from the notification's
 * PendingIntent. The token test opens the launcher's channel first, so posts to the page can be
 * counted.
 */
package com.torvalio.torvalio

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.torvalio.torvalio.utils.NotificationHandlerActivity
import com.torvalio.torvalio.utils.TorvalioFirebaseMessagingService
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** T4: push messages and device tokens. */
@RunWith(RobolectricTestRunner::class)
class TorvalioFirebaseMessagingServiceTest : WithBackend() {

    @Test
    fun aDataMessageWithABodyPostsANotificationThatOpensTheHandler() {
        val service = Robolectric.setupService(TorvalioFirebaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage.Builder("app").addData("messageTitle", "Seat open")
            .addData("messageBody", "CS 46A has a seat").build())
        // A data message without messageBody posts nothing, so single() finds only the first
        // notification.
        service.onMessageReceived(RemoteMessage.Builder("app").addData("other", "1").build())
        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("CS 46A has a seat", notification.extras.getString(Notification.EXTRA_TEXT))
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(NotificationHandlerActivity::class.java.name, tap.component!!.className)
        // The payload extra holds the message data as JSON, including its messageBody.
        assertEquals("CS 46A has a seat", JSONObject(tap.getStringExtra("notifPayload")!!).getString("messageBody"))
    }

    @Test
    fun aNewTokenIsStoredAndWithAUuidHandedToTheRunningLauncher() {
        val launch = launch()
        launch.openChannel()
        val service = Robolectric.setupService(TorvalioFirebaseMessagingService::class.java)
        service.onNewToken("token-2")
        assertEquals("token-2", torvalioPrefs.deviceToken)
        assertEquals(listOf("[androidWrapper-updateToken] { \"data\": \"token-2\" }"), launch.host.postedToPage)
        // With no uuid the new token is still stored, but nothing more is posted to the page.
        torvalioPrefs.uuid = null
        service.onNewToken("token-3")
        assertEquals("token-3", torvalioPrefs.deviceToken)
        assertEquals(1, launch.host.postedToPage.size)
    }
}

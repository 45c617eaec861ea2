/*
 * Drives LauncherActivity's page channel. Each test launches the activity through the WithBackend
 * helpers and opens the channel. It then sends "[pwa] ..." lines as the page would and checks what
 * the activity answers, starts or clears. Answers collect in launch.host.postedToPage in the order
 * they are posted, so the tests compare whole ordered lists. Every check waits through await,
 * since the answers are not looked for right after sendFromPage.
 */
package com.torvalio.torvalio

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** T3: the message channel between LauncherActivity and the web app in the browser. */
@RunWith(RobolectricTestRunner::class)
class LauncherActivityMessageTest : WithBackend() {

    @Test
    fun readyAndForegroundPostThePendingPayloadTheTokenAndThePermission() {
        // Both updateToken answers carry this stored token, so it is set before the launch.
        torvalioPrefs.deviceToken = "token-1"
        val launch = launch(Intent(app, LauncherActivity::class.java).putExtra("notifPayload", """{"id":"7"}"""))
        launch.openChannel()
        launch.host.sendFromPage("[pwa] postMessage-web ready")
        await { launch.host.postedToPage.size == 3 }
        // On ready, the pending tap payload goes first, then the token, then the notification
        // setting. The setting reads unset because POST_NOTIFICATIONS has not been granted yet.
        assertEquals(listOf("[androidWrapper-notifTapped] {\"id\":\"7\"}", "[androidWrapper-updateToken] { \"data\": \"token-1\" }",
            "[androidWrapper-systemLevelNotificationSetting] { \"data\": \"unset\" }"), launch.host.postedToPage)
        // Cleared so the next count of 2 sees only the answers to foreground.
        launch.host.postedToPage.clear()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        launch.host.sendFromPage("[pwa] foreground")
        // Foreground repeats the token and the setting but not the tap payload, so the payload is
        // posted only once. After the grant, the setting reads enabled.
        await { launch.host.postedToPage.size == 2 }
        assertEquals(listOf("[androidWrapper-updateToken] { \"data\": \"token-1\" }",
            "[androidWrapper-systemLevelNotificationSetting] { \"data\": \"enabled\" }"), launch.host.postedToPage)
    }

    @Test
    fun requestNotifPermissionAsksFirstAndAfterARationaleAndOtherwiseOpensTheSettings() {
        val launch = launch()
        launch.openChannel()
        launch.host.sendFromPage("[pwa] requestNotifPermission")
        await { shadowOf(launch.activity).lastRequestedPermission != null }
        val first = shadowOf(launch.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), first.requestedPermissions.toList())
        // The first request asks for the permission instead of opening the notification settings.
        assertNotEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(launch.activity).nextStartedActivity.action)
        // Denied with no rationale to show: the settings.
        launch.host.sendFromPage("[pwa] requestNotifPermission")
        await { shadowOf(launch.activity).peekNextStartedActivity() != null }
        val settings = shadowOf(launch.activity).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(app.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        // Once a rationale can be shown, the request goes back to the permission prompt and the
        // settings screen is not opened again.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        launch.host.sendFromPage("[pwa] requestNotifPermission")
        // Compared by identity with the first request, since both ask for the same single
        // permission.
        await { shadowOf(launch.activity).lastRequestedPermission !== first }
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(launch.activity).lastRequestedPermission.requestedPermissions.toList())
        assertEquals(null, shadowOf(launch.activity).nextStartedActivity)
    }

    @Test
    fun clearNotificationsClearsThemAll() {
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val launch = launch()
        launch.openChannel()
        notifications.notify(1, NotificationCompat.Builder(app, "c").setSmallIcon(R.drawable.torvalio_small_blue).build())
        launch.host.sendFromPage("[pwa] clearNotifications")
        // Passes only when the shadow NotificationManager holds no notifications, including the
        // one posted above.
        await { shadowOf(notifications).allNotifications.isEmpty() }
    }
}

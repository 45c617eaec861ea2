package com.torvalio.torvalio.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.torvalio.torvalio.TorvalioApplication
import com.torvalio.torvalio.R
import com.torvalio.torvalio.torvalioPrefs
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject
import java.util.Random

/**
 * Only data messages that carry "messageBody" produce a notification here; the payload is then
 * passed to NotificationHandlerActivity when tapped.
 */
class TorvalioFirebaseMessagingService : FirebaseMessagingService() {
    val TAG = "www/TorvalioFirebaseMessagingService"

    companion object {
        private val LOG_TAG = TorvalioFirebaseMessagingService::class.java.simpleName

        /**
         * Clears all notifications from the user's notification drawer
         */
        fun clearAllNotifications(context: android.content.Context) {
            val notificationManager = context.getSystemService(android.content.Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancelAll()
            Log.d(LOG_TAG, "All notifications cleared from NotificationManager")
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Create notification channel for Android O and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id and name both come from the same string resource, and the builder
            // below posts to that same id, so they must stay in step.
            val channel = NotificationChannel(getString(R.string.notification_channel),
                    getString(R.string.notification_channel), NotificationManager.IMPORTANCE_HIGH).apply {
                description = "This is the default notification channel"
            }
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
        }
    }

    // Receives a Firebase Notification message from the server and parses the data and notification bodies
    override
    fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A message with an empty data map, such as a notification-only payload, is ignored here.
        if (remoteMessage.data.isNotEmpty()) {
            for (key in remoteMessage.data.keys) {
                Log.d("Firebase Message Key", key.toString())
                Log.d("Firebase Message Val", remoteMessage.data[key]!!)
            }

            // For non-session-related notifications (with name/body)
            if (remoteMessage.data.containsKey("messageBody")) {
                // "messageTitle" is optional; when it is absent the title is null and only the
                // body shows.
                val notificationTitle = remoteMessage.data["messageTitle"]
                val notificationBody = remoteMessage.data["messageBody"]

                // Create a new notification
                val id = Random().nextInt(500000000) + 1
                val notificationIntent = Intent(this, NotificationHandlerActivity::class.java).apply {
                    // Pass notification data to the handler activity
                    val dataJson = JSONObject(remoteMessage.data as Map<*, *>).toString()
                    // The whole data map goes along as JSON under "notifPayload", the key
                    // NotificationHandlerActivity and LauncherActivity read back.
                    putExtra("notifPayload", dataJson)
                    Log.d(TAG, "Added notifPayload: $dataJson")
                }
                // The random id in 1..500000000 is both the notification id and the request code,
                // so each notification keeps its own PendingIntent and FLAG_UPDATE_CURRENT doesn't
                // overwrite another's extras. Two messages drawing the same id would replace each
                // other. Android 12 and up requires a mutability flag.
                val pendingIntent = PendingIntent.getActivity(this, id, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

                // On Android 8 and up, the channel's settings take precedence over vibration,
                // defaults and priority set here; below that, those builder settings apply.
                var builder = NotificationCompat.Builder(this, getString(R.string.notification_channel))
                        .setSmallIcon(R.drawable.torvalio_small_blue)
                        .setContentTitle(notificationTitle)
                        .setContentText(notificationBody)
                        .setVibrate(longArrayOf(0, 500, 250, 250))
                        .setColor(ContextCompat.getColor(applicationContext, R.color.colorPrimary))
                        .setDefaults(NotificationCompat.DEFAULT_ALL)
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setStyle(NotificationCompat.BigTextStyle().bigText(notificationBody))

                val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

                // Create a notification channel for Android versions 8 and up
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Repeated so the channel exists even if onCreate's call did not run first;
                    // creating an existing id again does not change its importance.
                    val channel = NotificationChannel(getString(R.string.notification_channel),
                            getString(R.string.notification_channel), NotificationManager.IMPORTANCE_HIGH)
                    notificationManager.createNotificationChannel(channel)
                }

                // Create the notification
                notificationManager.notify(id, builder.build())
            }
        }
    }

    // When the device or user registers for Firebase, a new device token is received and stored
    override fun onNewToken(token: String) {
        super.onNewToken(token)

        Log.i(TAG, "Refreshed token: $token")

        // If we get a new device token, store this new device token in our prefs.
        torvalioPrefs.deviceToken = token

        // The token is always stored, but it is only handed to the PWA once a UUID exists; with no
        // running activity it is only stored.
        if (torvalioPrefs.uuid != null) {
            // We know the UUID, so hand the new token to the PWA
            TorvalioApplication.myActivity?.updateTokenOnPWA()
            Log.d(TAG, "Sending token and deviceID to server with UUID")
        }
    }
}

package com.torvalio.torvalio.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.torvalio.torvalio.TorvalioApplication
import com.torvalio.torvalio.LauncherActivity

/**
 * Activity that handles notification taps
 * When a notification is tapped:
 * 1. This activity receives the intent with notification data
 * 2. If LauncherActivity is running, the payload is handed to it
 * 3. Otherwise LauncherActivity is started with the payload
 */
class NotificationHandlerActivity : Activity() {
    val TAG = "www/NotificationHandlerActivity"

    /**
     * onCreate and the following onResume see the same intent, so the payload may be handled twice
     * before finish() takes effect.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // getIntent() still returns the first intent, because setIntent is never called; only this
        // call sees the new one.
        intent?.let { handleIntent(it) }
    }

    override fun onResume() {
        super.onResume()
        if (getIntent() != null) {
            handleIntent(getIntent()!!)
        }
    }

    private fun handleIntent(intent: Intent) {
        val payload = intent.getStringExtra("notifPayload")
        Log.d(TAG, "handleIntent - payload: " +  payload)

        // With no payload, the activity closes without opening the app.
        if (payload.isNullOrEmpty()) {
            Log.w(TAG, "handleIntent - payload is null or empty")
            finish()
            return
        }

        val launcherActivity = TorvalioApplication.myActivity
        if (launcherActivity != null) {
            // Store the payload in LauncherActivity and send it
            launcherActivity.pendingNotificationJson = payload
            launcherActivity.sendPendingNotificationPayloadIfNeeded()
            finish()
        } else {
            // LauncherActivity not loaded, start it fresh with the payload
            val launchIntent = Intent(this, LauncherActivity::class.java).apply {
                // FLAG_ACTIVITY_NEW_TASK: Create new activity task if one doesn't exist
                // FLAG_ACTIVITY_CLEAR_TOP: Clear all activities above this one in current task
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                // Same extra key the messaging service uses, so LauncherActivity reads one name
                // whichever path delivers it.
                putExtra("notifPayload", payload)
            }
            Log.d(TAG, "Launching LauncherActivity with payload: $payload")
            startActivity(launchIntent)
            finish()
        }
    }
}

package com.torvalio.torvalio

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.webkit.JavascriptInterface
import android.widget.Toast

class AndroidBridge(private val context: Context) {

    /**
     * Page JavaScript calls this on a background thread, not the UI thread, which is why the
     * activity start below is posted with runOnUiThread.
     */
    @JavascriptInterface
    fun retryAppLaunch() {
        Log.d("AndroidBridge", "retryAppLaunch called from WebView")
        // The launch only happens when the context is an Activity. The uuid is cleared either way.
        if (TorvalioApplication.hasNetworkConnection()) {
            // Clear the stored uuid before relaunching
            torvalioPrefs.uuid = null

            // Ensure we are on the UI thread to start an activity
            (context as? Activity)?.runOnUiThread {
                val intent = Intent(context, LauncherActivity::class.java).apply {
                    // Clear the current activity stack to give LauncherActivity a fresh start
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                context.startActivity(intent)
            }
        } else {
            // Show a toast if still offline
            Toast.makeText(context, "Offline. Please check your connection.", Toast.LENGTH_SHORT).show()
        }
    }
}

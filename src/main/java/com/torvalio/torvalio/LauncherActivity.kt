/*
 * Launches the site as a Trusted Web Activity, but only after a user-data request succeeds; when
 * offline or after two failed requests it shows a bundled HTML page in a WebView instead. In
 * onCreate it binds a custom tabs service and opens a session with torvalioCustomTabsCallback.
 * After each finished navigation that callback asks for a postMessage channel. Once the channel is
 * ready, messages from the page trigger a permission request, sending a held notification payload,
 * the device token and the permission state, or clearing notifications. isPostMessageChannelReady,
 * mSession and pendingNotificationJson are shared between the callback and the activity, and every
 * send waits on the channel flag. A top-level function builds the launch URL from stored prefs and
 * device fields.
 */
package com.torvalio.torvalio

import android.Manifest
import android.app.backup.BackupManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.app.ActivityCompat
import com.torvalio.torvalio.utils.TorvalioFirebaseMessagingService
import com.torvalio.torvalio.utils.getUserData
import com.torvalio.torvalio.utils.logClientSideErrorOnServer
import com.google.androidbrowserhelper.trusted.QualityEnforcer
import com.google.androidbrowserhelper.trusted.TwaLauncher

class LauncherActivity : com.google.androidbrowserhelper.trusted.LauncherActivity() {
    val TAG = "www/LauncherActivity"
    /**
     * Source and target origins are the same site; both are passed to requestPostMessageChannel
     * when a navigation finishes.
     */
    val SOURCE_ORIGIN: Uri = Uri.parse("https://www.torvalio.com")
    val TARGET_ORIGIN: Uri = Uri.parse("https://www.torvalio.com")
    private var mClient: CustomTabsClient? = null
    var mSession: CustomTabsSession? = null
    /**
     * Set from the relationship validation result. A false value only produces a warning; the
     * channel is still requested.
     */
    var mValidated = false
    /**
     * Set to true only in onMessageChannelReady and never reset here. Until then the three send
     * methods do nothing.
     */
    private var isPostMessageChannelReady = false
    /**
     * Holds a notification payload until the channel is ready, then is sent once and cleared. A
     * newer intent payload overwrites one that has not been sent yet.
     */
    var pendingNotificationJson: String? = null

    /**
     * The same instance is given to the session in onCreate and to the base class through
     * getCustomTabsCallback.
     */
    val torvalioCustomTabsCallback: QualityEnforcer = object : QualityEnforcer() {
        val TAG = "www/PostMessage"

        override fun onRelationshipValidationResult(
            relation: Int,
            requestedOrigin: Uri,
            result: Boolean,
            extras: Bundle?
        ) {
            Log.d(TAG, "Validation: $result for $requestedOrigin")
            mValidated = result
        }

        override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
            when (navigationEvent) {
                CustomTabsCallback.NAVIGATION_FINISHED -> {  // Triggered when a navigation has finished.
                    if (!mValidated) {
                        Log.w(TAG, "PostMessage not started: validation failed");
                    }
                    // Create a Message Channel
                    val success = mSession?.requestPostMessageChannel(SOURCE_ORIGIN, TARGET_ORIGIN, Bundle());
                    Log.d(TAG, "Requested postMessage channel: $success")
                }
            }

        }

        override fun onWarmupCompleted(extras: Bundle) {
            super.onWarmupCompleted(extras)

            Log.d(TAG, "onWarmupCompleted")
        }

        override fun onMessageChannelReady(extras: Bundle?) {
            Log.d(TAG, "Message channel is ready")
            isPostMessageChannelReady = true
            // Tells the page the Android side is listening. The page is expected to answer with
            // "postMessage-web ready", which starts the sends below.
            mSession?.postMessage("[androidWrapper] postMessage-android ready", null)
        }

        override fun onPostMessage(message: String, extras: Bundle?) {
            super.onPostMessage(message, extras)

            // Messages containing "ACK" are ignored, and only those mentioning "pwa" are handled.
            // The checks are substring matches taken in order, so a message containing both
            // "requestNotifPermission" and "foreground" only asks for the permission.
            if(!message.contains("ACK") && message.contains("pwa") ) {
                Log.d(TAG, "[pwa-postMessage]: $message")
                if (message.contains("requestNotifPermission")) {
                    requestNotificationPermissionIfNeeded()
                } else if (message.contains("postMessage-web ready") || message.contains("foreground")) {
                    // Sends the held payload, then the token, then the permission state; each one
                    // checks the channel flag again.
                    sendPendingNotificationPayloadIfNeeded()
                    updateTokenOnPWA()
                    updateNotifPermOnPWA()
                } else if (message.contains("clearNotifications")) {
                    TorvalioFirebaseMessagingService.clearAllNotifications(context = applicationContext)
                }
            }
        }
    }

    private val REQUEST_CODE_POST_NOTIFICATIONS = 1001

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stores this activity in an application-wide field, so it stays referenced there after
        // this activity instance is finished.
        TorvalioApplication.myActivity = this


        // Cold-start payload from a tapped notification. The channel cannot be ready yet, so it
        // waits for the page's ready or foreground message.
        intent.getStringExtra("notifPayload")?.let { json ->
            Log.d(TAG, "Received notification payload: $json")
            pendingNotificationJson = json
        }


        // Without a browser that offers custom tabs there is no service to bind.
        CustomTabsClient.getPackageName(this, null)?.let { CustomTabsClient.bindCustomTabsService(this, it,
            object : CustomTabsServiceConnection() {
                override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                    Log.d(TAG, "onCustomTabsServiceConnected");
                    mClient = client
                    client.warmup(0)
                    // mSession stays null until this point, so earlier postMessage calls through
                    // mSession?. do nothing.
                    mSession = mClient?.newSession(torvalioCustomTabsCallback)

                }

                override fun onServiceDisconnected(name: ComponentName) {
                    Log.d(TAG, "onServiceDisconnected");
                    // Only the client is dropped; mSession keeps its old value.
                    mClient = null
                }
            }) }

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        TorvalioApplication.globalContext = applicationContext

        if(TorvalioApplication.torvalioPrefs.uuid == null) {
            // No UUID stored yet: first run after a fresh install
            Log.d("[loginless]", "Calling getUserData to get new UUID during first run of the new app\n")
        }

        if (!TorvalioApplication.hasNetworkConnection()) {
            // Shows the offline page and skips the user-data request and the TWA launch entirely.
            launchHtml("offline")
        } else {
            // Try a short timeout first, then retry once with a longer one before giving up
            getUserData(torvalioPrefs.uuid, torvalioPrefs.deviceToken, TorvalioApplication.deviceIdName, 1500, null,
                {
                    // The first attempt uses a 1500 timeout; on success the UUID backup is
                    // triggered and the TWA is launched.
                    storeUUIDInAndroidBackupStorageThenLaunchTWA()
                }
                ,{
                    logClientSideErrorOnServer("initial getSetUserData.php call could not launch PWA, going to retry with longer timeout.")
                    // Retry with a 15000 timeout. If it fails too, the trouble page is shown and
                    // the TWA is not launched.
                    getUserData(torvalioPrefs.uuid, torvalioPrefs.deviceToken, TorvalioApplication.deviceIdName,  15000, null,
                        {
                            storeUUIDInAndroidBackupStorageThenLaunchTWA()
                        }
                        ,{
                            logClientSideErrorOnServer("fallback getSetUserData could not launch PWA even with long timeout, user prompted to quit and re-open.")
                            Log.d(TAG,"troubleLaunching from getsetUser failure ")
                            // tell user there was trouble launching the app.

                            launchHtml("troubleLaunching")
                        })
                })

        }
    }

    /**
     * The URL is built when the base class asks for it, so it reflects the prefs at launch time.
     */
    override fun getLaunchingUrl(): Uri {
        // The URL for the main page of your PWA
        return constructLaunchingUri()
    }

    override fun getCustomTabsCallback(): CustomTabsCallback {
        return torvalioCustomTabsCallback
    }

    override fun shouldLaunchImmediately(): Boolean {
        // With false the base class does not launch in onCreate; the launch happens only through
        // launchTwa in storeUUIDInAndroidBackupStorageThenLaunchTWA.
        return false;
    }

    fun openNotificationSettings() {
        // From API 26 it opens the app's own notification settings; older versions open the app
        // details screen.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            }
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.parse("package:$packageName")
            }
        }
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // If the settings screen cannot be resolved it falls back to the app details screen.
            // That second start is not wrapped in a try.
            val fallbackIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.parse("package:$packageName")
            }
            fallbackIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(fallbackIntent)
        }
    }

    /**
     * Maps the system state to a string for the page. Granted gives "enabled", rationale-pending
     * or never asked gives "unset", anything else gives "disabled". Below API 33 it is always "unset".
     */
    private fun getSysNotifPerm(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when {
                checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED -> {
                    "enabled"
                }
                // A permission that was denied, shows no rationale and was already asked for falls
                // through to "disabled".
                shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) || !torvalioPrefs.askedForNotificationPermission -> {
                    "unset"
                }
                else -> {
                    "disabled"
                }
            }
        } else {
            "unset"
        }
    }

    /**
     * The system dialog is shown the first time and in the rationale case. Otherwise the user is
     * sent to the app's notification settings.
     */
    private fun requestNotificationPermissionIfNeeded() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when {
                checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED -> {
                    Log.d("Notifications", "Permission already granted")
                }
                shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) || !torvalioPrefs.askedForNotificationPermission -> {
                    // Set before the dialog, so a later call with no rationale shown goes to the
                    // settings screen instead of asking again.
                    torvalioPrefs.askedForNotificationPermission = true
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                        REQUEST_CODE_POST_NOTIFICATIONS
                    )
                }
                else -> {
                    Log.d(TAG, "Permission denied permanently, redirecting to settings")
                    openNotificationSettings()
                }
            }
        } else {
            Log.d(TAG, "Permission not required below API 33")
        }
    }


    fun sendPendingNotificationPayloadIfNeeded() {
        // If either condition fails the payload stays held, and a later onNewIntent or
        // ready/foreground message retries it.
        if (isPostMessageChannelReady && pendingNotificationJson != null) {
            Log.d(TAG, "Sending pending notification payload to TWA")
            val payloadJson = pendingNotificationJson
            val result = mSession?.postMessage(
                "[androidWrapper-notifTapped] $payloadJson",
                null
            )
            Log.d(TAG, "postMessage result: $result")
            // Cleared after one attempt, whatever postMessage returned.
            pendingNotificationJson = null
        }
    }


    fun updateTokenOnPWA() {
        if (!isPostMessageChannelReady) {
            Log.d(TAG, "PostMessage Channel not ready")
            return
        }

        val deviceToken = torvalioPrefs.deviceToken

        if (deviceToken != null) {
            Log.d(TAG, "Sending updated device token to TWA")
            // For token abc this sends "[androidWrapper-updateToken] { "data": "abc" }".
            val payloadJson = "{ \"data\": \"$deviceToken\" }"
            val result = mSession?.postMessage(
                "[androidWrapper-updateToken] $payloadJson",
                null
            )
            Log.d(TAG, "postMessage result: $result")
        }
    }

    fun updateNotifPermOnPWA() {
        if (!isPostMessageChannelReady) {
            Log.d(TAG, "PostMessage Channel not ready")
            return
        }

        val deviceToken = torvalioPrefs.deviceToken

        // The permission state is only sent when a device token is stored.
        if (deviceToken != null) {
            Log.d(TAG, "Sending systemLevelNotificationSetting to TWA")
            val userNotifications = getSysNotifPerm()
            // For example, a granted permission sends
            // "[androidWrapper-systemLevelNotificationSetting] { "data": "enabled" }".
            val payloadJson = "{ \"data\": \"$userNotifications\" }"
            val result = mSession?.postMessage(
                "[androidWrapper-systemLevelNotificationSetting] $payloadJson",
                null
            )
            Log.d(TAG, "postMessage result: $result")
        }
    }


    fun launchHtml(fileName: String) {
        var assetsFilePath = "file:///android_asset/$fileName.html"

        val htmlWebView = WebView(this.applicationContext);
        htmlWebView.settings.javaScriptEnabled = true;
        // The page's JavaScript reaches AndroidBridge under the name AndroidInterface, and the
        // WebView replaces the activity's content.
        htmlWebView.addJavascriptInterface(AndroidBridge(this), "AndroidInterface");
        this.setContentView(htmlWebView)
        htmlWebView.loadUrl(assetsFilePath);
    }

    fun storeUUIDInAndroidBackupStorageThenLaunchTWA() {
        Log.d("[loginless]", "Triggering back up of UUID")
        // Asks the backup service to schedule a backup for the package before launching. Any
        // exception from launchTwa shows the trouble page and is logged on the server.
        BackupManager.dataChanged("com.torvalio.torvalio")
        try {
            launchTwa()
        } catch (e: Exception) {
            Log.d(TAG,"troubleLaunching in storeUUID")
            launchHtml("troubleLaunching")
            logClientSideErrorOnServer("could not launch PWA, wasn't able to call .launchTWA(). Exception hit: $e")
        }
    }

    override fun createTwaLauncher(): TwaLauncher {
        // The base class uses this launcher in place of its default one, passing the current task
        // id.
        return TorvalioTwaLauncher(this, taskId)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // On a warm start the payload is sent right away if the channel is ready, otherwise it is
        // held.
        intent.getStringExtra("notifPayload")?.let { json ->
            Log.d(TAG, "Warm-start notification payload: $json")
            pendingNotificationJson = json
        }

        sendPendingNotificationPayloadIfNeeded()
    }

    override fun onResume() {
        super.onResume()
        // The session can be null in certain cases
        if(mSession == null || isPostMessageChannelReady == false) {
            // Only logs; nothing is relaunched here.
            Log.d(TAG, "Session is null or message channel not ready. Relaunching fallback.")
        }

        if (!TorvalioApplication.hasNetworkConnection()) {
            // Checked on every resume, so losing the network replaces the running content with the
            // offline page.
            launchHtml("offline")
        }

        handlePushNotificationIfNeeded()
        // Sends the permission state before the token, the reverse of the order used in the
        // message handler; both do nothing until the channel is ready.
        updateNotifPermOnPWA()
        updateTokenOnPWA()
    }

    private fun handlePushNotificationIfNeeded() {
        val subjectNumber = intent.getStringExtra("subjectNumberSectionFromNotification")

        if (subjectNumber == null){
            intent.getStringExtra("PostFromNotification")
        }
    }

    override fun onPause() {
        super.onPause()
        // Hiding keyboard, if it is open
        val imManager: InputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // With no focused view the token is null.
        imManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
    }

}

/**
 * Builds e.g. <baseUrl>?pwa=true&uuid=U&deviceID=D&os=34&fullDeviceDescription=M&wrapperVersion=V,
 * with &school=S appended only when a school is stored; M and S are URL-encoded. A null uuid is
 * written as the text "null" by the string template.
 */
fun constructLaunchingUri(): Uri {
    var getParametersFragment = "uuid=${torvalioPrefs.uuid}";
    getParametersFragment += "&deviceID=${TorvalioApplication.deviceIdName}"
    getParametersFragment += "&os=${Build.VERSION.SDK_INT}"
    // Spaces become %20, so a model named "Pixel 8" gives fullDeviceDescription=Pixel%208.
    getParametersFragment += "&fullDeviceDescription=${Uri.encode(Build.MODEL ?: "unknown")}"
    getParametersFragment += "&wrapperVersion=${TorvalioApplication.versionName}"

    var requestedURL = "${TorvalioApplication.baseUrl}?pwa=true&$getParametersFragment"

    // The school parameter is added last and only when one is stored.
    requestedURL = if (torvalioPrefs.school == null) {
        requestedURL
    } else {
        "$requestedURL&school=${Uri.encode(torvalioPrefs.school)}"
    }

    return Uri.parse(requestedURL)
}

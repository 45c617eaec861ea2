/*
 * Stand-in for the host browser: the installed browser whose custom tabs service a Trusted Web
 * Activity talks to. Installed into a Robolectric device by tests and runs, it answers the app's
 * bindCustomTabsService with a plain CustomTabsService that keeps the app's session, records what
 * the app posts to the page, and plays the page's part (navigation finished, messages from the
 * page) on request.
 */
package com.torvalio.host

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsService
import androidx.browser.customtabs.CustomTabsSessionToken
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class HostBrowser : CustomTabsService() {
    var session: CustomTabsSessionToken? = null
    val postedToPage = mutableListOf<String>()

    override fun warmup(flags: Long): Boolean {
        session?.callback?.extraCallback("onWarmupCompleted", Bundle())
        return true
    }

    override fun newSession(sessionToken: CustomTabsSessionToken): Boolean {
        session = sessionToken
        return true
    }

    override fun mayLaunchUrl(sessionToken: CustomTabsSessionToken, url: Uri?, extras: Bundle?, otherLikelyBundles: List<Bundle>?) = true

    override fun extraCommand(commandName: String, args: Bundle?): Bundle? = null

    override fun updateVisuals(sessionToken: CustomTabsSessionToken, bundle: Bundle?) = false

    override fun requestPostMessageChannel(sessionToken: CustomTabsSessionToken, postMessageOrigin: Uri): Boolean {
        sessionToken.callback?.onMessageChannelReady(Bundle())
        return true
    }

    override fun postMessage(sessionToken: CustomTabsSessionToken, message: String, extras: Bundle?): Int {
        postedToPage += message
        return RESULT_SUCCESS
    }

    override fun validateRelationship(sessionToken: CustomTabsSessionToken, relation: Int, origin: Uri, extras: Bundle?): Boolean {
        sessionToken.callback?.onRelationshipValidationResult(relation, origin, true, Bundle())
        return true
    }

    override fun receiveFile(sessionToken: CustomTabsSessionToken, uri: Uri, purpose: Int, extras: Bundle?) = false

    /** The web app finished loading in the browser. */
    fun finishNavigation() = session!!.callback!!.onNavigationEvent(CustomTabsCallback.NAVIGATION_FINISHED, Bundle())

    /** The web app posts a message to the app. */
    fun sendFromPage(message: String) = session!!.callback!!.onPostMessage(message, Bundle())

    companion object {
        const val PACKAGE = "com.example.hostbrowser"

        /** Makes the browser the device's custom tabs provider and returns its service. */
        fun install(app: Application): HostBrowser {
            val pm = shadowOf(app.packageManager)
            val view = Intent(Intent.ACTION_VIEW, Uri.parse("http://"))
            pm.addResolveInfoForIntent(view, ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { packageName = PACKAGE; name = "$PACKAGE.Browser" }
            })
            val component = ComponentName(PACKAGE, HostBrowser::class.java.name)
            pm.addServiceIfNotPresent(component)
            pm.addIntentFilterForService(component, IntentFilter(ACTION_CUSTOM_TABS_CONNECTION))
            val service = Robolectric.buildService(HostBrowser::class.java).create().get()
            val bindIntent = Intent(ACTION_CUSTOM_TABS_CONNECTION).setPackage(PACKAGE)
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bindIntent, component, service.onBind(bindIntent))
            return service
        }
    }
}

/*
 * Launches a Trusted Web Activity through androidbrowserhelper's TwaLauncher. Every launch
 * replaces the caller's builder with a TorvalioTrustedWebActivityIntentBuilder built for
 * constructLaunchingUri().
 */
package com.torvalio.torvalio

import android.content.Context
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.trusted.TrustedWebActivityIntentBuilder
import com.google.androidbrowserhelper.trusted.TwaLauncher
import com.google.androidbrowserhelper.trusted.splashscreens.SplashScreenStrategy

class TorvalioTwaLauncher(context: Context, taskId: Int?) : TwaLauncher(context, taskId) {
    // Ignores the given builder and launches with the app's own launching uri
    override fun launch(
        twaBuilder: TrustedWebActivityIntentBuilder,
        customTabsCallback: CustomTabsCallback?,
        splashScreenStrategy: SplashScreenStrategy?,
        completionCallback: Runnable?,
        fallbackStrategy: TwaLauncher.FallbackStrategy?
    ) {
        // The other four arguments pass through unchanged. The replacement builder builds with
        // LauncherActivity's stored session, so TorvalioApplication.myActivity must be set first.
        super.launch(TorvalioTrustedWebActivityIntentBuilder(constructLaunchingUri()), customTabsCallback, splashScreenStrategy, completionCallback, fallbackStrategy)
    }
}

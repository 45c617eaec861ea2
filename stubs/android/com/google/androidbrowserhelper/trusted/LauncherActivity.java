/*
 * Stand-in for the Trusted Web Activity helper library's LauncherActivity (the served 2.0.0 lacks
 * the members the app overrides). An activity that launches the web app in the host browser.
 */
package com.google.androidbrowserhelper.trusted;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.trusted.TrustedWebActivityIntentBuilder;

public class LauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (shouldLaunchImmediately()) {
            launchTwa();
        }
    }

    /** Opens getLaunchingUrl() in the host browser, with getCustomTabsCallback() on its session. */
    protected void launchTwa() {
        createTwaLauncher().launch(new TrustedWebActivityIntentBuilder(getLaunchingUrl()),
                getCustomTabsCallback(), null, null, null);
    }

    protected boolean shouldLaunchImmediately() {
        return true;
    }

    protected Uri getLaunchingUrl() {
        return getIntent().getData();
    }

    protected CustomTabsCallback getCustomTabsCallback() {
        return new QualityEnforcer();
    }

    protected TwaLauncher createTwaLauncher() {
        return new TwaLauncher(this, getTaskId());
    }
}

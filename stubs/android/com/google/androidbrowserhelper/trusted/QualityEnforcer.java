/*
 * Stand-in for the Trusted Web Activity helper library's QualityEnforcer: the custom tabs callback
 * that the app extends. The host browser's warm-up notice arrives as the extra callback
 * "onWarmupCompleted" and is handed to onWarmupCompleted.
 */
package com.google.androidbrowserhelper.trusted;

import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsCallback;

public class QualityEnforcer extends CustomTabsCallback {

    @Override
    public void extraCallback(String callbackName, Bundle args) {
        if ("onWarmupCompleted".equals(callbackName)) {
            onWarmupCompleted(args);
        }
    }

    public void onWarmupCompleted(Bundle extras) {
    }
}

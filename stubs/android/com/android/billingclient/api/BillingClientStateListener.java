/*
 * Stand-in for Play Billing (the 1.x calls the app makes): the connection callback.
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(int responseCode);

    void onBillingServiceDisconnected();
}

/*
 * Stand-in for Play Billing (the 1.x calls the app makes): the answer to consuming a purchase.
 */
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(int responseCode, String purchaseToken);
}

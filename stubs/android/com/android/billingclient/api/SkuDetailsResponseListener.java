/*
 * Stand-in for Play Billing (the 1.x calls the app makes): the answer to a price query.
 */
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList);
}

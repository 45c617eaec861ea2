/*
 * Stand-in for Play Billing (the 1.x calls the app makes): a purchase, of which this stand-in
 * holds none.
 */
package com.android.billingclient.api;

import java.util.List;

public abstract class Purchase {
    public abstract String getPurchaseToken();

    public static class PurchasesResult {
        private final int responseCode;
        private final List<Purchase> purchasesList;

        PurchasesResult(int responseCode, List<Purchase> purchasesList) {
            this.responseCode = responseCode;
            this.purchasesList = purchasesList;
        }

        public int getResponseCode() {
            return responseCode;
        }

        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }
    }
}

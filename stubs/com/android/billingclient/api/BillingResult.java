// Stand-in for Play Billing's com.android.billingclient.api.BillingResult (the billing service is
// not rebuilt): a response code.
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}

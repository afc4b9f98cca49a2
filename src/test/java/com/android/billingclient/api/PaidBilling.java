package com.android.billingclient.api;

/** Test code only: makes the billing stand-in answer paid (one owned, unacknowledged purchase) or unpaid. */
public final class PaidBilling {
    private PaidBilling() {}

    public static void set(boolean paid) throws Exception {
        BillingClient.purchases.clear();
        if (paid) {
            BillingClient.purchases.add(new Purchase("{\"productId\":\"com.briletia.flashlight.unlockfeatures\","
                    + "\"purchaseState\":1,\"acknowledged\":false,\"purchaseToken\":\"test-token\"}", "sig"));
        }
    }
}

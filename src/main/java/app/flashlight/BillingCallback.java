package app.flashlight;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import control.ActivityResultHandler;

/**
 * Connection listener of the Settings purchase path (kind 0): once the billing client is
 * connected, the product is queried and its purchase flow is started for the activity; a failed
 * connection reports FAIL to the manager's scope.
 */
public final class BillingCallback implements BillingClientStateListener {
    public final int kind;
    public final BillingManager manager;
    public final Activity activity;

    public BillingCallback(int kind, BillingManager manager, Activity activity) {
        this.kind = kind;
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            BillingClient client = manager.billingClient;
            if (client != null) {
                client.queryProductDetailsAsync(manager.queryParams, new ActivityResultHandler(1, manager, activity));
            }
        } else {
            BillingManager.debugEnabled = false;
            manager.scope.invoke(PurchaseResult.FAIL);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}

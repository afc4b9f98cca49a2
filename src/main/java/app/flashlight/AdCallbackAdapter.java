package app.flashlight;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import control.ActivityResultHandler;

import kotlin.jvm.internal.Intrinsics;

/** Billing-client connection listener of a purchase request (kind 0). */
public class AdCallbackAdapter implements BillingClientStateListener {
    /**
     * target holds the BillingManager and owner the activity that starts the purchase; each
     * method casts them, so other types fail with ClassCastException.
     */
    public final int kind;
    public Object target;
    public Object owner;

    public AdCallbackAdapter(int kind, Object target, Object owner) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        BillingManager result = (BillingManager) this.target;

        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Only code 0 goes on to the query. On that path a null billingClient means nothing else
        // happens and no failure is posted.
        if (billingResult.getResponseCode() == 0) {
            BillingClient billingClient = result.billingClient;
            if (billingClient != null) {
                billingClient.queryProductDetailsAsync(result.queryParams,
                        new ActivityResultHandler(1, result, (Activity) this.owner));
            }
        } else {
            // On any other code the debug flag is cleared before FAIL is posted.
            BillingManager.debugEnabled = false;
            result.scope.invoke(PurchaseResult.FAIL);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        BillingManager.debugEnabled = false;
    }
}

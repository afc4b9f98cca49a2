package control;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.Collections;
import java.util.List;

import app.flashlight.BillingManager;
import app.flashlight.PurchaseResult;

/**
 * Product-details answer of a purchase request (kind 1): starts the purchase flow for the first
 * product on the activity. The outcome arrives at BillingUpdateListener.onPurchasesUpdated. An
 * error or an empty answer reports FAIL to the manager's scope.
 */
public final class ActivityResultHandler implements ProductDetailsResponseListener {
    public final int kind;
    public final BillingManager manager;
    public final Activity activity;

    public ActivityResultHandler(int kind, BillingManager manager, Activity activity) {
        this.kind = kind;
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        BillingClient client = manager.billingClient;
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && productDetailsList != null && !productDetailsList.isEmpty() && client != null) {
            BillingFlowParams.ProductDetailsParams productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetailsList.get(0))
                    .build();
            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(Collections.singletonList(productParams))
                    .build();
            // The flow must start on the main thread.
            activity.runOnUiThread(() -> client.launchBillingFlow(activity, flowParams));
        } else {
            BillingManager.debugEnabled = false;
            manager.scope.invoke(PurchaseResult.FAIL);
        }
    }
}

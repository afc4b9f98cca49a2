/*
 * Turns Play Billing callbacks into stored app state and a PurchaseResult for the owning
 * BillingManager. Product details store the first product's one-time price and currency in
 * preferences. Purchase updates and purchase queries refresh purchases through the static
 * BillingManager.refreshPurchases, acknowledge purchases through the owner and report DONE,
 * RESTORE or FAIL to the owner's scope function. The owner supplies both the context and the
 * scope, and one object implements all three listener interfaces.
 */
package app.flashlight;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.flashlight.util.AppHelpersKt;
import app.flashlight.util.FlashlightPreferences;

public final class BillingUpdateListener implements ProductDetailsResponseListener, PurchasesUpdatedListener, PurchasesResponseListener {
    /**
     * Supplies the context, the scope callback and acknowledgePurchase to every handler; the field
     * is final, so it is fixed at construction.
     */
    public final BillingManager owner;
    public BillingUpdateListener(BillingManager owner) {
        this.owner = owner;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List detailsList) {
        Context context = this.owner.context;
        Intrinsics.checkNotNullParameter(billingResult, "<unused var>");
        
        // Only the first product in the list is read. An empty list, or a product without a
        // one-time offer (priceInfo null), leaves the stored price and currency unchanged.
        if (!detailsList.isEmpty()) {
            ProductDetails.OneTimePurchaseOfferDetails priceInfo = ((ProductDetails) detailsList.get(0)).getOneTimePurchaseOfferDetails();
            if (priceInfo != null) {
                FlashlightPreferences prefHelper = AppHelpersKt.prefHelper;
                String formattedPriceValue = priceInfo.getFormattedPrice();
                Intrinsics.checkNotNullExpressionValue(formattedPriceValue, "getFormattedPrice(...)");
                prefHelper.getClass();
                // ensurePreferences must run before the preferences field is read, or checkNotNull
                // below throws. apply writes asynchronously, so the value is visible in memory at
                // once but may reach disk later.
                prefHelper.ensurePreferences(context);
                SharedPreferences preferences = prefHelper.preferences;
                Intrinsics.checkNotNull(preferences);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("PURCHASEVALUE", formattedPriceValue);
                editor.apply();
                String currencyCode = priceInfo.getPriceCurrencyCode();
                Intrinsics.checkNotNullExpressionValue(currencyCode, "getPriceCurrencyCode(...)");
                prefHelper.setCurrencyValue(context, currencyCode);
            }
        }
    }

    public void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
    }

    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        BillingManager manager = this.owner;
        Context context = manager.context;
        Function1 scope = manager.scope;
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        
        // The static debugEnabled flag is cleared on every update, whatever the outcome.
        BillingManager.debugEnabled = false;

        int responseCode = billingResult.getResponseCode();
        // Response code 0 is OK and 7 is ITEM_ALREADY_OWNED in the Play Billing library. Any other
        // code, or code 0 with a null list, falls through to FAIL.
        if (responseCode == 0 && purchases != null) {
            // Only the first purchase's state decides the outcome. If it is pending, neither the
            // refresh nor DONE happens, yet the loop below still acknowledges every purchase in
            // the list.
            int state = ((Purchase) purchases.get(0)).getPurchaseState();

            // 4 is a pending purchase
            if (state != Purchase.PurchaseState.PENDING) {
                BillingManager.refreshPurchases(context);
                scope.invoke(PurchaseResult.DONE);
            }

            Iterator iterator = purchases.iterator();

            while (iterator.hasNext()) {
                Purchase purchase = (Purchase) iterator.next();
                Intrinsics.checkNotNull(purchase);
                manager.acknowledgePurchase(purchase);
            }

        } else if (responseCode == 7) {
            // An already-owned item counts as a restore, and nothing is acknowledged on this path.
            BillingManager.refreshPurchases(context);
            scope.invoke(PurchaseResult.RESTORE);
        } else {
            scope.invoke(PurchaseResult.FAIL);
        }
    }

    public void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(purchases, "purchases");

        int responseCode = billingResult.getResponseCode();

        // && binds before ||, so code 7 always passes. Code 0 also needs a non-pending first
        // purchase. The list is only read for code 0, and only when it holds one (none owned
        // restores nothing).
        if (responseCode == 0 && !purchases.isEmpty() && ((Purchase) purchases.get(0)).getPurchaseState() != Purchase.PurchaseState.PENDING || billingResult.getResponseCode() == 7) {
            
            BillingManager manager = this.owner;
            BillingManager.refreshPurchases(manager.context);
            
            // Every returned purchase is acknowledged before RESTORE is reported. When the
            // condition fails the scope is never invoked, so callers get no result for empty,
            // pending or failed queries.
            Iterator iterator = purchases.iterator();
            while (iterator.hasNext()) {
                Purchase purchase = (Purchase) iterator.next();
                Intrinsics.checkNotNull(purchase);
                manager.acknowledgePurchase(purchase);
            }

            manager.scope.invoke(PurchaseResult.RESTORE);
        }
    }
}

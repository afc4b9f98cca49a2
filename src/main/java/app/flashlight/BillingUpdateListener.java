package app.flashlight;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.task.PermissionCompat;
import app.flashlight.util.AppHelpersKt;
import app.flashlight.util.FlashlightPreferences;

/**
 * Handles billing callbacks for BillingManager. It stores the first product's price and currency,
 * and reports purchase outcomes through the manager's scope.
 */
public final class BillingUpdateListener implements c5.j {
    public final BillingManager owner;
    public BillingUpdateListener(BillingManager owner) {
        this.owner = owner;
    }

    @Override
    public void a(c5.g_2 billingResult, ArrayList detailsList) {
        Context context = this.owner.context;
        vc.i.e("<unused var>", billingResult);
        
        // Only the first product's details are used. An empty list leaves the stored price
        // unchanged.
        if (!detailsList.isEmpty()) {
            c5.h_2 priceInfo = ((c5.i) detailsList.get(0)).a();
            // Without price info, nothing is stored.
            if (priceInfo != null) {
                FlashlightPreferences prefHelper = AppHelpersKt.prefHelper;
                String formattedPriceValue = priceInfo.a;
                vc.i.d("getFormattedPrice(...)", formattedPriceValue);
                prefHelper.getClass();
                prefHelper.ensurePreferences(context);
                SharedPreferences preferences = prefHelper.preferences;
                vc.i.b(preferences);
                SharedPreferences.Editor editor = preferences.edit();
                // Stores the formatted price string, not a number.
                editor.putString("PURCHASEVALUE", formattedPriceValue);
                editor.apply();
                String currencyCode = priceInfo.b;
                vc.i.d("getPriceCurrencyCode(...)", currencyCode);
                prefHelper.setCurrencyValue(context, currencyCode);
            }
        }
    }

    public void onBillingSetupFinished(c5.g_2 billingResult) {
        vc.i.e("billingResult", billingResult);
    }

    public void onPurchasesRestored(c5.g_2 billingResult, List purchases) {
        BillingManager manager = this.owner;
        Context context = manager.context;
        uc.l_2 scope = manager.scope;
        vc.i.e("billingResult", billingResult);
        
        // The debug flag is cleared on every result, success or not.
        BillingManager.debugEnabled = false;

        int responseCode = billingResult.a;
        // Code 0 is success here. The first purchase's state is read, so the list is expected to
        // hold at least one item.
        if (responseCode == 0 && purchases != null) {
            // purchaseState defaults to 1 when it is absent.
            int state = ((Purchase) purchases.get(0)).c.optInt("purchaseState", 1);

            // 4 is a pending purchase
            if (state != 4) {
                // Only a non-pending first purchase triggers the refresh and DONE. Every purchase
                // in the list is acknowledged regardless.
                PermissionCompat.refreshPurchases(context);
                scope.f(PurchaseResult.DONE);
            }

            Iterator iterator = purchases.iterator();

            while (iterator.hasNext()) {
                Purchase purchase = (Purchase) iterator.next();
                vc.i.b(purchase);
                manager.acknowledgePurchase(purchase);
            }

        } else if (responseCode == 7) {
            // In the billing library, code 7 means the item is already owned, so purchases are
            // refreshed and RESTORE is reported.
            PermissionCompat.refreshPurchases(context);
            scope.f(PurchaseResult.RESTORE);
        } else {
            // Any other code reports FAIL.
            scope.f(PurchaseResult.FAIL);
        }
    }

    public void onPurchasesHandled(c5.g_2 billingResult, List purchases) {
        vc.i.e("billingResult", billingResult);
        vc.i.e("purchases", purchases);

        int responseCode = billingResult.a;

        // && binds before ||, so code 7 always passes. Code 0 also needs a non-pending first
        // purchase. The list is only read for code 0.
        if (responseCode == 0 && ((Purchase) purchases.get(0)).c.optInt("purchaseState", 1) != 4 || billingResult.a == 7) {
            
            BillingManager manager = this.owner;
            PermissionCompat.refreshPurchases(manager.context);
            
            Iterator iterator = purchases.iterator();
            while (iterator.hasNext()) {
                Purchase purchase = (Purchase) iterator.next();
                vc.i.b(purchase);
                manager.acknowledgePurchase(purchase);
            }

            // RESTORE is reported on both passing paths. Other codes report nothing.
            manager.scope.f(PurchaseResult.RESTORE);
        }
    }
}

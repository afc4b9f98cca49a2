/*
 * Sets up Play Billing for a single one-time product and records a completed purchase in
 * preferences. The constructor builds the product query once, and getBillingClient creates the
 * client on its first call with the shared purchaseListener attached. acknowledgePurchase reads
 * the billingClient field directly, so it does nothing until getBillingClient has run at least
 * once. refreshPurchases is static and needs only a Context.
 */
package app.flashlight;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.flashlight.util.AppHelpersKt;
import app.flashlight.util.FlashlightPreferences;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the product query once in the constructor and creates the billing client lazily. The
 * debugEnabled flag is static, so it is shared by every instance.
 */
public final class BillingManager {
    public static boolean debugEnabled;
    /**
     * Null until the first getBillingClient call, which then keeps and returns the same client on
     * later calls.
     */
    public BillingClient billingClient;
    public final Context context;
    public final Function1 scope;
    public final BillingUpdateListener purchaseListener;
    /**
     * Built once in the constructor and holds the one product ID, with type INAPP.
     */
    public final QueryProductDetailsParams queryParams;

    public BillingManager(Context context, Function1 scope) {
        this.context = context;
        this.scope = scope;
        purchaseListener = new BillingUpdateListener(this);

        int index = 0;
        QueryProductDetailsParams.Builder productQueryBuilder = QueryProductDetailsParams.newBuilder();
        Object[] productArray = new Object[]{QueryProductDetailsParams.Product.newBuilder()
                .setProductId("com.briletia.flashlight.unlockfeatures").setProductType(BillingClient.ProductType.INAPP).build()};
        List products = Arrays.asList(productArray);
        // Arrays.asList over the one-element array gives exactly one product, so this check passes
        // as the code stands.
        if (products == null || products.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        HashSet productTypes = new HashSet<>();
        int size = products.size();
        // Each product adds the fixed string "inapp" rather than its own type, so the set never
        // holds more than one entry and the same-type check below cannot throw.
        while (index < size) {
            Object element = products.get(index);
            index++;
            QueryProductDetailsParams.Product product = (QueryProductDetailsParams.Product) element;
            productTypes.add("inapp");
        }
        if (productTypes.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        productQueryBuilder.setProductList(products);
        queryParams = productQueryBuilder.build();
    }

    public final BillingClient getBillingClient() {
        if (billingClient == null) {
            Context appContext = context;
            BillingClient.Builder builder = BillingClient.newBuilder(appContext);
            builder.setListener(purchaseListener);
            // One-time purchases may arrive pending; acknowledgePurchase skips those because it
            // acts only on the PURCHASED state.
            builder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build());
            BillingClient client = builder.build();
            billingClient = client;
        }
        BillingClient client = billingClient;
        Intrinsics.checkNotNull(client);
        return client;
    }

    public final void acknowledgePurchase(Purchase purchase) {
        // purchase state 4 means pending, anything else counts as purchased
        int state = purchase.getPurchaseState();
        // Only a completed purchase that is not yet acknowledged is sent; pending or already
        // acknowledged purchases return without a call.
        if (state == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
            BillingClient client = billingClient;
            // With no client built yet, the purchase is left unacknowledged.
            if (client != null) {
                String token = purchase.getPurchaseToken();
                if (token == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();
                MultiCallbackHandler callback = new MultiCallbackHandler(0);
                client.acknowledgePurchase(params, callback);
            }
        }
    }

    /**
     * Stores the purchase under "RemoveAdsall" and reloads isPremium and the ad flags from it.
     * Called only once the billing client reports a purchase as made or already owned.
     */
    public static void refreshPurchases(Context context) {
        FlashlightPreferences prefHelper = AppHelpersKt.prefHelper;
        // Loads the preferences object before it is read; the assertion below throws if it is
        // still null afterwards.
        prefHelper.ensurePreferences(context);
        SharedPreferences preferences = prefHelper.preferences;
        Intrinsics.checkNotNull(preferences);
        // apply writes to disk in the background but updates the in-memory values at once, so
        // later reads from this preferences object already see true.
        preferences.edit().putBoolean("RemoveAdsall", true).apply();
        AppHelpersKt.migrateLegacyPrefs(context);
        AppHelpersKt.updateAdVisibility(context);
    }
}

package app.flashlight;

import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzco;

import java.util.HashSet;

import org.json.JSONObject;

/**
 * Builds the product query once in the constructor and creates the billing client lazily. The
 * purchased flag is static, so it is shared by every instance.
 */
public final class BillingManager {
    public static boolean purchased;
    public c5.b_2 billingClient;
    public final Context context;
    public final uc.l_2 scope;
    public final BillingUpdateListener purchaseListener;
    public final x4.c_2 queryParams;

    public BillingManager(Context context, uc.l_2 scope) {
        this.context = context;
        this.scope = scope;
        purchaseListener = new BillingUpdateListener(this);

        int index = 0;
        k4.f_2 productQueryBuilder = new k4.f_2(5, false);
        Object[] productArray = new Object[]{new c5.k_2()};
        v9.b_2 iterator = v9.d_2.Y;
        n9.b_2.e(productArray, 1);
        v9.h_2 products = v9.d_2.j(productArray, 1);
        // The query needs at least one product; an empty or null list throws here.
        if (products == null || products.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        HashSet productTypes = new HashSet<>();
        int size = products.m0;
        while (index < size) {
            Object element = products.get(index);
            index++;
            c5.k_2 product = (c5.k_2) element;
            // Every product is recorded as "inapp", so the set holds at most one type and the
            // same-type check below cannot throw.
            productTypes.add("inapp");
        }
        if (productTypes.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        if ((productQueryBuilder.Y = zzco.q(products)) == null) {
            throw new IllegalArgumentException("Product list must be set to a non empty list.");
        }
        queryParams = new x4.c_2(productQueryBuilder);
    }

    /**
     * Built on the first call and reused afterwards. The purchase listener and the
     * pending-purchases handler must both be set, or building throws.
     */
    public final c5.b_2 getBillingClient() {
        if (billingClient == null) {
            Context appContext = context;
            c5.a_2 builder = new c5.a_2(appContext);
            builder.b = purchaseListener;
            builder.a = new f9.e_2(7);
            if ((BillingUpdateListener) builder.b == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if ((f9.e_2) builder.a == null) {
                throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
            }
            ((f9.e_2) builder.a).getClass();
            c5.b_2 client;
            if ((BillingUpdateListener) builder.b != null) {
                f9.e_2 pendingPurchases = (f9.e_2) builder.a;
                BillingUpdateListener listener = (BillingUpdateListener) builder.b;
                client = builder.a()
                        ? new c5.z_2(pendingPurchases, appContext, listener)
                        : new c5.b_2(pendingPurchases, appContext, listener);
            } else {
                f9.e_2 pendingPurchases = (f9.e_2) builder.a;
                client = builder.a()
                        ? new c5.z_2(pendingPurchases, appContext)
                        : new c5.b_2(pendingPurchases, appContext);
            }
            billingClient = client;
        }
        c5.b_2 client = billingClient;
        vc.i.b(client);
        return client;
    }

    public final void acknowledgePurchase(Purchase purchase) {
        JSONObject json = purchase.c;
        // purchase state 4 means pending, anything else counts as purchased
        int state = json.optInt("purchaseState", 1) != 4 ? 1 : 2;
        // Only purchased, unacknowledged purchases are sent. A missing "acknowledged" key counts
        // as acknowledged, and nothing is sent while the client has not been built.
        if (state == 1 && !json.optBoolean("acknowledged", true)) {
            c5.b_2 client = billingClient;
            if (client != null) {
                // The "token" field is preferred, with "purchaseToken" as the fallback.
                String token = json.optString("token", json.optString("purchaseToken"));
                if (token == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                jb.c_2 params = new jb.c_2();
                params.X = token;
                MultiCallbackHandler callback = new MultiCallbackHandler(0);
                client.a(params, callback);
            }
        }
    }
}

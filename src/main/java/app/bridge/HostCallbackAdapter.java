/*
 * Several callback interfaces (billing setup, a boolean result, Provider and the Play Services
 * task listeners) run through one object, and each method casts payload to the type it needs. An
 * instance only works for the callbacks that match what it was built with: a BillingManager for
 * setup, a MainActivity for onResult, any object for get, and a CountDownLatch for the task
 * listeners. A mismatched call fails with ClassCastException.
 */
package app.bridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import app.callbacks.MainUiTask;
import app.camera.control.DispatchRunnable;
import app.flashlight.BillingManager;
import app.flashlight.BillingUpdateListener;
import app.flashlight.ResultCallback;
import app.flashlight.util.AppHelpersKt;
import app.flashlight.util.FlashlightPreferences;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.briletia.flashlight.ui.activity.MainActivity;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.CountDownLatch;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public class HostCallbackAdapter
        implements BillingClientStateListener, ResultCallback, Provider, OnSuccessListener, OnFailureListener, OnCanceledListener {

    /**
     * Set once by a constructor and shared by every callback, which each read it under their own
     * cast.
     */
    public final Object payload;
    /**
     * This is 19 for the latch form and 24 for forInstance; any other value comes from whoever
     * calls the two-argument constructor.
     */
    public final int kind;

    public HostCallbackAdapter(int i, Object payload) {
        this.kind = i;
        this.payload = payload;
    }

    public static HostCallbackAdapter forInstance(Object instance) {
        // Null is rejected here, so get() on an instance built this way never returns null.
        if (instance == null) {
            throw new NullPointerException("instance cannot be null");
        }
        return new HostCallbackAdapter(24, instance);
    }

    public HostCallbackAdapter() {
        kind = 19;
        // A latch of 1: the first of onSuccess, onFailure or onCanceled releases waiters, and
        // later countDown calls have no further effect.
        payload = new CountDownLatch(1);
    }

    /**
     * The product query runs only when setup returned code 0. The delayed task at the end is
     * posted whatever the result.
     */
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // The cast runs before the result is checked, so a payload that is not a BillingManager
        // fails before any billing work.
        BillingManager manager = (BillingManager) payload;
        BillingUpdateListener billingUpdateListener;

        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.getResponseCode() == 0) {
            FlashlightPreferences flashlightPreferences = AppHelpersKt.prefHelper;
            Context context = manager.context;
            flashlightPreferences.ensurePreferences(context);
            SharedPreferences preferences = flashlightPreferences.preferences;
            Intrinsics.checkNotNull(preferences);
            // Without a stored purchase, the owned ones are asked for, so a purchase made before
            // (or on another install) is restored.
            if (!preferences.getBoolean("RemoveAdsall", false)) {
                BillingClient client = manager.billingClient;
                if (client != null) {
                    client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), new BillingUpdateListener(manager));
                }
            }
            // Product details are queried whether or not a purchase is stored, once setup returned
            // 0.
            BillingClient productClient = manager.billingClient;
            if (productClient != null) {
                billingUpdateListener = new BillingUpdateListener(manager);
                productClient.queryProductDetailsAsync(manager.queryParams, billingUpdateListener);
            }
        }

        Handler mainHandler = new Handler(Looper.getMainLooper());
        // This runs on the main looper after 2000 ms, even when setup failed.
        mainHandler.postDelayed(new DispatchRunnable(1, manager), 2000);

    }

    @Override public void onResult(boolean result) {
        MainActivity activity = (MainActivity) payload;
        // The result is handed to the activity's UI thread rather than acted on in the caller's
        // thread.
        activity.runOnUiThread(new MainUiTask(activity, result, 1));
    }
    @Override public Object get() { return payload; }
    /**
     * Every kind that gets here treats payload as the latch.
     */
    @Override public void onSuccess(Object value) { ((CountDownLatch) payload).countDown(); }
    @Override public void onFailure(Exception exception) {
        ((CountDownLatch) payload).countDown();
    }
    @Override public void onCanceled() {
        ((CountDownLatch) payload).countDown();
    }
    /**
     * A disconnect is ignored here, so nothing reconnects the client from this object.
     */
    @Override public void onBillingServiceDisconnected() { }
}

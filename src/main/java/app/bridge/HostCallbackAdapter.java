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
import com.briletia.flashlight.ui.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serves two callback roles, picked by kind: 1 is the billing client's connection listener (payload
 * a BillingManager), 4 a MainActivity result callback. Every method casts payload without
 * checking, so a method called on an instance of the wrong kind throws ClassCastException.
 */
public class HostCallbackAdapter
        implements BillingClientStateListener, ResultCallback {

    public final Object payload;
    public final int kind;

    public HostCallbackAdapter(int i, Object payload) {
        this.kind = i;
        this.payload = payload;
    }

    /**
     * The product query runs only when setup returned code 0. The delayed task at the end is
     * posted whatever the result.
     */
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        BillingManager manager = (BillingManager) payload;
        BillingUpdateListener billingUpdateListener;

        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.getResponseCode() == 0) {
            FlashlightPreferences flashlightPreferences = AppHelpersKt.prefHelper;
            Context context = manager.context;
            flashlightPreferences.ensurePreferences(context);
            SharedPreferences preferences = flashlightPreferences.preferences;
            Intrinsics.checkNotNull(preferences);
            preferences.getBoolean("RemoveAdsall", false);
            BillingClient productClient = manager.billingClient;
            if (productClient != null) {
                billingUpdateListener = new BillingUpdateListener(manager);
                productClient.queryProductDetailsAsync(manager.queryParams, billingUpdateListener);
            }
        }

        // Runs on the main thread 2000 ms later, on success and failure alike.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.postDelayed(new DispatchRunnable(1, manager), 2000);

    }

    /**
     * Hands off to the UI thread so the task may touch views whatever thread delivers the result.
     */
    @Override public void onResult(boolean result) {
        MainActivity activity = (MainActivity) payload;
        activity.runOnUiThread(new MainUiTask(activity, result, 1));
    }
    @Override public void onBillingServiceDisconnected() { }
}

/*
 * Holds two untyped slots, target and owner, whose meaning depends on which constructor filled
 * them and which method reads them. In one role, onEvent posts each operation state to a
 * MutableLiveData and completes a SettableFuture on success or failure. In another, zza_4 lazily
 * builds a "volley" directory under a Context's cache dir. In a third, the billing callbacks query
 * product details after a successful setup and report FAIL otherwise. In a fourth, the object
 * holds inset bounds for toString. Each method casts the slots to the types it expects, so callers
 * must pair it with the matching constructor.
 */
package app.flashlight;

import android.app.Activity;
import android.content.Context;
import android.view.WindowInsetsAnimation;

import androidx.core.graphics.Insets;
import androidx.lifecycle.MutableLiveData;
import androidx.work.Operation;
import androidx.work.impl.utils.futures.SettableFuture;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import control.ActivityResultHandler;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

/** Shared callback implementation; {@code kind} selects which role an instance plays. */
public class AdCallbackAdapter implements BillingClientStateListener {
    /**
     * Fixed at construction; toString only gives kind 7 a custom form, and every other value
     * prints the default.
     */
    public final int kind;
    public Object target;
    public Object owner;

    /**
     * Every kind falls to the default branch, so this always creates a fresh LiveData and future
     * and immediately reports IN_PROGRESS, leaving the future pending until onEvent sees SUCCESS
     * or FAILURE.
     */
    public AdCallbackAdapter(int kind) {
        this.kind = kind;
        switch (this.kind) {
            default:
                this.target = new MutableLiveData();
                this.owner = SettableFuture.create();
                // Runs only after both fields are assigned, because onEvent casts and uses both.
                onEvent(Operation.IN_PROGRESS);
                break;
        }
    }

    public AdCallbackAdapter(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public AdCallbackAdapter(Object ignored, Object target, Object owner, int kind) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    /**
     * Leaving target null makes the first zza_4 call build the directory.
     */
    public AdCallbackAdapter(Context context) {
        this.kind = 16;
        this.owner = context;
        this.target = null;
    }

    public AdCallbackAdapter(int kind, Object target, Object owner) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    public AdCallbackAdapter(WindowInsetsAnimation.Bounds bounds) {
        // The lower bound goes in target and the upper in owner, which is the order toString
        // prints them.
        this.kind = 7;
        this.target = Insets.toCompatInsets(bounds.getLowerBound());
        this.owner = Insets.toCompatInsets(bounds.getUpperBound());
    }

    /**
     * Casts owner to SettableFuture and target to MutableLiveData, so it only works on instances
     * whose slots hold those types.
     */
    public void onEvent(Operation.State viewFinder) {
        SettableFuture tracker = (SettableFuture) owner;

        ((MutableLiveData) target).postValue(viewFinder);
        // The event always reaches target first. Only SUCCESS completes and only FAILURE fails
        // the tracker; other events leave it untouched.
        if (viewFinder instanceof Operation.State.SUCCESS) {
            tracker.set((Operation.State.SUCCESS) viewFinder);
        } else if (viewFinder instanceof Operation.State.FAILURE) {
            tracker.setException(((Operation.State.FAILURE) viewFinder).getThrowable());
        }
    }

    public File zza_4() {
        // The File is built once and cached in target, so later calls return the same object;
        // owner must be a Context.
        if (target == null) {
            target = new File(((Context) owner).getCacheDir(), "volley");
        }
        return (File) target;
    }

    public AdCallbackAdapter(int kind, boolean flag) {
        this.kind = kind;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Casts target to BillingManager here and owner to Activity below, so this callback needs
        // both in those slots.
        BillingManager result = (BillingManager) this.target;

        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Response code 0 is BillingClient's OK; the product query result then goes to
        // ActivityResultHandler with the manager and activity.
        if (billingResult.getResponseCode() == 0) {
            BillingClient billingClient = result.billingClient;
            // With no client, neither a query nor a FAIL report happens.
            if (billingClient != null) {
                billingClient.queryProductDetailsAsync(result.queryParams,
                        new ActivityResultHandler(1, result, (Activity) this.owner));
            }
        } else {
            // The flag is cleared before FAIL is passed to the manager's scope callback.
            BillingManager.debugEnabled = false;
            result.scope.invoke(PurchaseResult.FAIL);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Only clears the flag; it neither reconnects nor reports FAIL.
        BillingManager.debugEnabled = false;
    }

    public AdCallbackAdapter(Object owner, Object target, int kind, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 7:
                return "Bounds{lower=" + this.target + " upper=" + this.owner + "}";
            default:
                return super.toString();
        }
    }
}

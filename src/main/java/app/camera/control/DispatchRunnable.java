/*
 * Runnable that performs one of several unrelated actions on target, chosen by the type code given
 * at construction. Target is cast to the class that code expects, so a mismatched pair throws
 * ClassCastException. The actions end a billing connection, run a runnable at raised priority,
 * change view visibility, request a map, dismiss dialogs, cancel a future or re-lay out a text
 * field. A code with no case, such as 0, returns without doing anything.
 */
package app.camera.control;

import android.os.Process;

import app.flashlight.BillingManager;

import app.dialog.ColorPickerDialog;
import app.dialog.CongOneFeatureDialog;
import app.dialog.MyAlertDialog;
import app.dialog.NoVideoDialog;
import app.dialog.RemoveAdsDialog;

import com.android.billingclient.api.BillingClient;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.util.concurrent.ListenableFuture;
import com.briletia.flashlight.databinding.ColorPickerDialogBinding;
import com.briletia.flashlight.ui.activity.AppUpdateCustomActivity;
import com.briletia.flashlight.ui.activity.MapActivity;

public final class DispatchRunnable implements Runnable {

    public final int type;
    public final Object target;

    public DispatchRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 1:
                BillingManager billingManager = (BillingManager) target;
                try {
                    // The client is closed only when debugEnabled is false, and the field is then
                    // set to null so later users see no connection. Any exception is printed and
                    // swallowed.
                    if (!BillingManager.debugEnabled) {
                        BillingManager.debugEnabled = false;
                        BillingClient client = billingManager.billingClient;
                        if (client != null) {
                            client.endConnection();
                        }
                        billingManager.billingClient = null;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                Runnable runnable = (Runnable) target;
                // Priority -3 is above the default of 0, since lower values run sooner. It is not
                // restored after the runnable returns, so it stays on the thread.
                Process.setThreadPriority(-3);
                runnable.run();
                return;
            case 6:
                AppUpdateCustomActivity appUpdateCustomActivity = (AppUpdateCustomActivity) target;
                int initialState = AppUpdateCustomActivity.INITIAL_STATE;
                try {
                    // 0 is View.VISIBLE; failures are printed and ignored.
                    appUpdateCustomActivity.getUpdateImageView().setVisibility(0);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 7:
                MapActivity mapActivity = (MapActivity) target;
                int idleState = MapActivity.STATE_IDLE;
                mapActivity.requestMapAsync();
                return;
            case 10:
                ColorPickerDialog colorPickerDialog = (ColorPickerDialog) target;
                ColorPickerDialogBinding binding = colorPickerDialog.binding;
                // A null binding makes the Kotlin helper throw
                // UninitializedPropertyAccessException naming binding, so the following throw is
                // never reached.
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.txtChangeColor.setVisibility(0);
                ColorPickerDialogBinding currentBinding = colorPickerDialog.binding;
                if (currentBinding != null) {
                    // 8 is View.GONE: the seekbar is hidden while the change-color text is shown.
                    currentBinding.colorSeekbar.setVisibility(8);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 11:
                ((CongOneFeatureDialog) target).dismiss();
                return;
            case 12:
                ((RemoveAdsDialog) target).dismiss();
                return;
            case 13:
                ((MyAlertDialog) target).dismiss();
                return;
            case 14:
                ((NoVideoDialog) target).dismiss();
                return;
            case 21:
                ((ListenableFuture) target).cancel(true);
                return;
            case 24:
                ((TextInputLayout) target).getEditText().requestLayout();
                return;
        }
    }

    // Schedules the dismissal of the given alert dialog.
    public DispatchRunnable(MyAlertDialog dialog, Object alertOwner) {
        // alertOwner is not kept, so the result equals DispatchRunnable(13, dialog).
        this.type = 13;
        this.target = dialog;
    }
}

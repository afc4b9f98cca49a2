/*
 * Listens for fragment results on the settings screen, chosen by kind. Kind 0 handles the
 * light-timer result. On a device without a flash it shows a WhiteScreenDialog, stores it in
 * AppHelpersKt.adManager and attaches a ScreenDismissListener (kind 3); on a device with a flash
 * it does nothing. Any other kind records the do-not-show-again rating flag when online and then
 * calls postDelayedAction.
 */
package app.callbacks;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import app.dialog.WhiteScreenDialog;
import app.flashlight.FlashlightController;
import app.flashlight.util.AppHelpersKt;
import com.briletia.flashlight.ui.activity.SettingsActivity;

public final class SettingsResultListener implements FragmentResultListener {
    // Selects which fragment result this listener handles
    public final int kind;
    public final SettingsActivity activity;

    public SettingsResultListener(SettingsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        // The result key and bundle are never read, so kind alone decides the action.
        switch (this.kind) {
            case 0: {
                int mode = SettingsActivity.DEFAULT_MODE;
                if (!FlashlightController.hasFlash(this.activity)) {
                    (AppHelpersKt.adManager = new WhiteScreenDialog(this.activity, false)).show();
                    Dialog dialog = AppHelpersKt.adManager;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(dialog);
                    dialog.setOnDismissListener(new ScreenDismissListener(this.activity, 3));
                    return;
                }
                return;
            }
            default: {
                int mode = SettingsActivity.DEFAULT_MODE;
                // When offline the rating flag is not set, but postDelayedAction still runs.
                if (AppHelpersKt.isNetworkAvailable(this.activity)) {
                    AppHelpersKt.prefHelper.setDoNotShowAgainRateUs(this.activity);
                }
                AppHelpersKt.postDelayedAction(this.activity);
                return;
            }
        }
    }
}

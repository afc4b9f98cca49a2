/*
 * Handles key presses on a dialog, with caseId choosing what to do with the captured object. A
 * nonzero case closes a RemoveAdsDialogFragment when the back key is released and reports the key
 * as consumed. Case 0 handles the back key on a MainActivity dialog: it plays a sound, dismisses
 * the dialog and deselects the main toggle view.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.dialog.RemoveAdsDialogFragment;
import app.flashlight.util.AppHelpersKt;

import databinding.MainBinding;
import com.briletia.flashlight.ui.activity.MainActivity;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final int caseId;
    /**
     * Cast according to caseId: a MainActivity for case 0 and a RemoveAdsDialogFragment for any
     * other value, so a mismatch throws ClassCastException on the first key event.
     */
    public final Object captured;

    public BackKeyListener(int index, Object value) {
        this.caseId = index;
        this.captured = value;
    }

    @Override
    public final boolean onKey(DialogInterface paramDialogInterface, int paramInt, KeyEvent paramKeyEvent) {
        boolean bl = false;
        if (caseId != 0) {
            // Key code 4 is KEYCODE_BACK and action 1 is ACTION_UP, so the fragment closes once
            // per press, on release.
            if (paramInt == 4 && paramKeyEvent.getAction() == 1) {
                ((RemoveAdsDialogFragment) captured).closeDialog();
                bl = true;
            }
        } else {
            MainActivity activity = (MainActivity) captured;
            boolean bool = MainActivity.firstLaunch;
            // Only the key code is checked here, so both the down and the up event of one back
            // press run this block, and false is returned either way.
            if (paramInt == 4) {
                // A failing sound is swallowed so the dialog is still dismissed.
                try {
                    AppHelpersKt.playOnSound(activity);
                } catch (Exception exception) {
                }
                paramDialogInterface.dismiss();
                MainBinding binding = activity.binding;
                if (binding != null) {
                    binding.toggleView.setSelected(false);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
        return bl;
    }
}

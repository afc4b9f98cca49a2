/*
 * Reacts to a dialog being cancelled: the type picks the behaviour, and obj holds the owner, whose
 * class must match that type. Types 0 and 1 both finish the CameraScreenActivity and then dismiss
 * the dialog when one is passed. Any other type treats obj as a TermsPrivacyDialog.
 */
package app.callbacks;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.RadioButton;

import com.briletia.flashlight.databinding.DialogTermsPrivacyBinding;
import com.briletia.flashlight.ui.activity.CameraScreenActivity;

import app.dialog.TermsPrivacyDialog;
import app.flashlight.util.FlashlightPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class CancelDialogListener implements DialogInterface.OnCancelListener {
    /**
     * Types 0 and 1 expect a CameraScreenActivity in obj, and every other value expects a
     * TermsPrivacyDialog; a mismatch fails with a ClassCastException.
     */
    public final int type;
    public final Object obj;

    public CancelDialogListener(int i, Object obj) {
        this.type = i;
        this.obj = obj;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.type) {
            case 0:;
                ((CameraScreenActivity) this.obj).finish();
                // The dialog argument is checked for null before dismissing, so a null dialog
                // still lets the activity finish.
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
            case 1:;
                ((CameraScreenActivity) this.obj).finish();
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
            default:;
                // Cancelling the terms dialog checks the yes radio and stores true via setTermYesNo.
                // The radio is checked before the context is checked, so it stays checked even
                // when a missing context throws.
                TermsPrivacyDialog termsPrivacyDialog = (TermsPrivacyDialog) this.obj;
                DialogTermsPrivacyBinding dialogBinding = termsPrivacyDialog.binding;
                if (dialogBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RadioButton) dialogBinding.yesRadioButton).setChecked(true);
                FlashlightPreferences flashlightPreferences = app.flashlight.util.AppHelpersKt.prefHelper;
                // The dialog's context must be assigned before a cancel arrives, because the
                // preference is written through it.
                Context context = termsPrivacyDialog.context;
                if (context != null) {
                    flashlightPreferences.setTermYesNo(context, true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
        }
    }
}

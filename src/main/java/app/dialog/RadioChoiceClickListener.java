/*
 * Handles the yes and no choices for TermsPrivacyDialog. Index 0 records yes and any other index
 * records no. Each path checks the matching radio button in the fragment's binding, saves the
 * answer with setTermYesNo, and dismisses the AlertDialog given to the constructor rather than the
 * fragment itself.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import kotlin.jvm.internal.Intrinsics;
import app.flashlight.util.AppHelpersKt;
import app.flashlight.util.FlashlightPreferences;

import com.briletia.flashlight.databinding.DialogTermsPrivacyBinding;

public final class RadioChoiceClickListener implements View.OnClickListener {

    public final int index;
    /**
     * The dialog closed after the answer is saved; it is held separately from the fragment field.
     */
    public final AlertDialog dialog;
    public final TermsPrivacyDialog fragment;

    public RadioChoiceClickListener(TermsPrivacyDialog termsPrivacyDialog, AlertDialog alertDialog, int i) {
        this.index = i;
        this.fragment = termsPrivacyDialog;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        FlashlightPreferences preferences;
        Context context;
        switch (index) {
            case 0:
                // binding is null until the fragment's onCreateView succeeds. Reading it before
                // then throws an uninitialized-property exception instead of returning quietly.
                DialogTermsPrivacyBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RadioButton) binding.yesRadioButton).setChecked(true);
                preferences = AppHelpersKt.prefHelper;
                context = fragment.context;
                if (context != null) {
                    // The preference is written before dismissing. The context comes from the
                    // fragment's onAttach. Going back keeps the "yes" answer.
                    preferences.setTermYesNo(context, true);
                    dialog.dismiss();
                    return;
                }
                // Reached only when the fragment has no stored context because onAttach has not
                // run. The preference is then not written and the dialog is not dismissed.
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            default:
                // Any index other than 0 takes this path and stores false.
                DialogTermsPrivacyBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RadioButton) binding2.noRadioButton).setChecked(true);
                preferences = AppHelpersKt.prefHelper;
                context = fragment.context;
                if (context != null) {
                    preferences.setTermYesNo(context, false);
                    dialog.dismiss();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
        }
    }
}

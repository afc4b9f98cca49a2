/*
 * Handles clicks for a TermsPrivacyDialog by a fixed action code: code 0 plays the click sound and
 * dismisses the owner, code 1 calls openPolicyLink(true), and every other code calls
 * openPolicyLink(false).
 */
package app.dialog;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;

import app.flashlight.util.AppHelpersKt;

public final class ButtonClickListener implements View.OnClickListener {
    public final int action;
    public final TermsPrivacyDialog owner;

    public ButtonClickListener(TermsPrivacyDialog dialog, int i) {
        this.action = i;
        this.owner = dialog;
    }


    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                TermsPrivacyDialog dialog = owner;
                Context context = dialog.context;
                // Action 0 needs the owner's context to be set first; when it is null the
                // uninitialized-property exception is thrown and the dialog stays open.
                if (context != null) {
                    AppHelpersKt.playClickSound(context);
                    dialog.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
            case 1:
                owner.openPolicyLink(true);
                return;
            default:
                owner.openPolicyLink(false);
                return;
        }
    }


}

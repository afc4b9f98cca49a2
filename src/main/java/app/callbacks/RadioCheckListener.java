/*
 * Radio-group change handler shared by two screens and chosen by caseId, with owner cast to the
 * matching type. Case 0 maps the LED screen's left-to-right and right-to-left buttons to the view
 * model's text direction. Any other caseId treats owner as the terms-and-privacy dialog. A yes
 * answer stores true through setTermYesNo. A no answer inflates and shows a confirmation dialog
 * whose two buttons get RadioChoiceClickListener handlers. A checked id that matches neither
 * button in a case is ignored.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.dialog.RadioChoiceClickListener;
import app.dialog.TermsPrivacyDialog;
import app.flashlight.util.AppHelpersKt;
import app.flashlight.util.FlashlightPreferences;
import com.briletia.flashlight.R;
import com.briletia.flashlight.ui.activity.LEDScreenActivity;
import androidx.viewbinding.ViewBindings;
import morse.TextDirection;
import kotlin.jvm.internal.Intrinsics;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final int caseId;
    public final Object owner;

    public RadioCheckListener(int caseId, Object owner) {
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (caseId) {
            case 0: {
                    final LEDScreenActivity activity = (LEDScreenActivity) owner;

                    int marker = LEDScreenActivity.DEFAULT_MODE;

                    Intrinsics.checkNotNullParameter(radioGroup, "<unused var>");

                    // Returning on the first match skips the second test. An id that matches
                    // neither button leaves the direction unchanged.
                    if (i == R.id.leftToRightRadioButton) {
                        activity.getViewModel().setDirection(TextDirection.LEFT_TO_RIGHT);
                        return;
                    }

                    if (i == R.id.rightToLeftRadioButton) {
                        activity.getViewModel().setDirection(TextDirection.RIGHT_TO_LEFT);
                    }

                break;
            }

            default: {
                final TermsPrivacyDialog dialog = (TermsPrivacyDialog) owner;
                Intrinsics.checkNotNullParameter(radioGroup, "<unused var>");

                if (i == R.id.yesRadioButton) {
                    FlashlightPreferences prefHelper = AppHelpersKt.prefHelper;

                    // The dialog's context must be set before an answer arrives; a null context
                    // throws instead of writing the preference.
                    Context context = dialog.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }

                    prefHelper.setTermYesNo(context, true);
                } else if (i == R.id.noRadioButton) {
                    final View inflate = dialog.getLayoutInflater().inflate(R.layout.dialog_iunderstad, null, false);

                    // Id of the view checked last, reported if it is missing
                    int n = R.id.agreeButton;
                    final Button viewById = ViewBindings.findChildViewById(inflate, R.id.agreeButton);

                    // Required children are looked up in order: agree button, card view, go-back
                    // button, title. n advances before each lookup, so if the card view is absent,
                    // for example, the exception names R.id.cardView.
                    if (viewById != null) {
                        n = R.id.cardView;
                        if (ViewBindings.findChildViewById(inflate, R.id.cardView) != null) {
                            n = R.id.goBackButton;
                            final Button viewById2 = ViewBindings.findChildViewById(inflate, R.id.goBackButton);

                            if (viewById2 != null) {
                                n = R.id.titleTextView;
                                if (ViewBindings.findChildViewById(inflate, R.id.titleTextView) != null) {
                                    final ConstraintLayout constraintLayout = (ConstraintLayout) inflate;

                                    final Context context2 = dialog.context;
                                    if (context2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("context");
                                        throw null;
                                    }

                                    // The confirmation dialog uses the custom dialog theme and
                                    // takes the inflated root as its whole content.
                                    final AlertDialog create = new AlertDialog.Builder(context2, R.style.DialogCustomTheme).setView((View) constraintLayout).create();

                                    create.setOnCancelListener(new CancelDialogListener(2, dialog));

                                    // The go-back button gets code 0 and the agree button code 1.
                                    // Both handlers hold the terms dialog and the new AlertDialog
                                    // so they can act on either.
                                    viewById2.setOnClickListener(new RadioChoiceClickListener(dialog, create, 0));
                                    viewById.setOnClickListener(new RadioChoiceClickListener(dialog, create, 1));
                                    create.show();
                                    create.setCanceledOnTouchOutside(false);
                                    Window window = create.getWindow();
                                    if (window != null) {
                                        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the
                                        // confirmation spans the full width and its height fits
                                        // the content.
                                        window.setLayout(-1, -2);
                                        return;
                                    }
                                    return;
                                }
                            }
                        }
                    }
                    // Reached only when one of the four lookups returned null. The message
                    // includes the resource name of the id held in n.
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n)));
                }
            }
        }
    }
}

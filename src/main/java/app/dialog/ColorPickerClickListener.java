/*
 * Handles the two clicks of a ColorPickerDialog, chosen by actionId. A value of 0 resets the
 * screen color and closes the dialog. Any other value logs the tap and swaps the "change color"
 * text for the color seek bar.
 */
package app.dialog;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import com.briletia.flashlight.databinding.ColorPickerDialogBinding;

import app.analytics.EventLogger;
import app.flashlight.util.AppHelpersKt;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class ColorPickerClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor. Only 0 is tested, so every other value takes the default
     * branch.
     */
    public final int actionId;

    public final ColorPickerDialog dialog;

    public ColorPickerClickListener(ColorPickerDialog colorPickerDialog, int i) {
        this.actionId = i;
        this.dialog = colorPickerDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                ColorPickerDialog colorPickerDialog = this.dialog;
                // A failure in resetScreenColor is only printed, so the dismiss below still runs.
                try {
                    Context context = colorPickerDialog.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    AppHelpersKt.resetScreenColor(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                colorPickerDialog.dismiss();
                return;
            }
            default: {
                // The Crashlytics breadcrumb and the analytics event go out before the binding
                // check, so they are sent even if binding is unset and the lines below throw.
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log("ScreenFlashScreen_TapHereToChangeColorClk");
                ColorPickerDialog colorPickerDialog = this.dialog;
                EventLogger.logEvent(FirebaseAnalytics.getInstance(colorPickerDialog.getContext()), "Colorpicker_Clk");
                ColorPickerDialogBinding binding = colorPickerDialog.binding;
                // An unset binding throws here. Otherwise the seek bar is made VISIBLE (0).
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((AppCompatSeekBar) binding.colorSeekbar).setVisibility(0);
                // The prompt text is set to GONE (8), so it also stops taking layout space.
                ColorPickerDialogBinding binding2 = colorPickerDialog.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) binding2.txtChangeColor).setVisibility(8);
                return;
            }
        }
    }
}

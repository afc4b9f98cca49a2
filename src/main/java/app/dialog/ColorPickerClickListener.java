package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.lifecycle.y0;

import app.analytics.EventLogger;
import app.flashlight.util.AppHelpersKt;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Buttons of ColorPickerDialog. actionId 0 resets the screen color and closes; any other value
 * reveals the seek bar.
 */
public final class ColorPickerClickListener implements View.OnClickListener {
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
                try {
                    Context context = colorPickerDialog.getContext();
                    vc.i.d("getContext(...)", context);
                    // A failure to reset the color is only printed, and the dialog is dismissed
                    // either way.
                    AppHelpersKt.resetScreenColor(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                colorPickerDialog.dismiss();
                return;
            }
            default: {
                // Both events are sent on every tap, before the views change.
                ga.b_2.a().b("ScreenFlashScreen_TapHereToChangeColorClk");
                ColorPickerDialog colorPickerDialog = this.dialog;
                EventLogger.logEvent(FirebaseAnalytics.getInstance(colorPickerDialog.getContext()), "Colorpicker_Clk");
                y0 binding = colorPickerDialog.binding;
                if (binding == null) {
                    vc.i.j("binding");
                    throw null;
                }
                ((AppCompatSeekBar) binding.n0).setVisibility(0);
                y0 binding2 = colorPickerDialog.binding;
                if (binding2 == null) {
                    vc.i.j("binding");
                    throw null;
                }
                ((TextView) binding2.o0).setVisibility(8);
                return;
            }
        }
    }
}

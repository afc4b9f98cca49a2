package app.callbacks;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.briletia.flashlight.ui.activity.SettingsActivity;

import app.flashlight.util.AppHelpersKt;
import app.flashlight.util.FlashlightPreferences;

/**
 * kind decides the type of target: 0 needs a SettingsActivity, and anything else needs a Chip. A
 * mismatch fails on the cast.
 */
public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final KeyEvent.Callback target;

    public SwitchCheckedListener(KeyEvent.Callback callback, int i2) {
        this.kind = i2;
        this.target = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (kind) {
            case 0:
                SettingsActivity settingsActivity = (SettingsActivity) target;
                int i2 = SettingsActivity.DEFAULT_MODE;
                // The in-memory flag changes before the "Sound" value is handed to h0.i.p.
                AppHelpersKt.soundEnabled = z;
                FlashlightPreferences prefHelper = AppHelpersKt.prefHelper;
                prefHelper.ensurePreferences(settingsActivity);
                h0.i.p(prefHelper.preferences, "Sound", z);
                return;
            default:
                Chip chip = (Chip) target;
                // Forwards to the chip's own listener in u0. With none set, the change is ignored.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.u0;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                    return;
                }
                return;
        }
    }
}

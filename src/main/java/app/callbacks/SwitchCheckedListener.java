/*
 * Saves the sound switch from SettingsActivity: the checked state becomes
 * AppHelpersKt.soundEnabled and is written to the Sound preference.
 */
package app.callbacks;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.briletia.flashlight.ui.activity.SettingsActivity;

import app.flashlight.util.AppHelpersKt;
import app.flashlight.util.FlashlightPreferences;

/**
 * kind 0 (the only kind the app builds) needs a SettingsActivity target.
 */
public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    /**
     * Typed as KeyEvent.Callback so views and activities both fit; kind 0 casts it to
     * SettingsActivity.
     */
    public final KeyEvent.Callback target;

    public SwitchCheckedListener(KeyEvent.Callback callback, int i2) {
        this.kind = i2;
        this.target = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // A kind other than 0 does nothing, because the switch has no default branch.
        switch (kind) {
            case 0:
                SettingsActivity settingsActivity = (SettingsActivity) target;
                int i2 = SettingsActivity.DEFAULT_MODE;
                // The in-memory flag changes before the "Sound" value is stored.
                AppHelpersKt.soundEnabled = z;
                FlashlightPreferences prefHelper = AppHelpersKt.prefHelper;
                // ensurePreferences runs first so preferences is loaded before
                // PrefsUtil.putBoolean writes to it.
                prefHelper.ensurePreferences(settingsActivity);
                FlashlightPreferences.PrefsUtil.putBoolean(prefHelper.preferences, "Sound", z);
                return;
        }
    }
}

/*
 * Flips the stored altitude unit between "m" and "ft" whenever the settings screen's unit radio
 * group reports a change. The handler ignores which button was checked. It reads the current unit
 * from the shared preference helper, then sets both buttons' checked state and text colors for the
 * opposite unit, and stores that unit. The stored value, not the click, decides the result.
 */
package app.callbacks;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.flashlight.util.AppHelpersKt;
import app.flashlight.util.FlashlightPreferences;
import com.briletia.flashlight.R;
import com.briletia.flashlight.ui.activity.SettingsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AltitudeUnitListener implements RadioGroup.OnCheckedChangeListener {
    public final SettingsActivity activity;
    public final RadioButton meterButton;
    public final RadioButton feetButton;

    public AltitudeUnitListener(SettingsActivity activity, RadioButton meterButton, RadioButton feetButton) {
        this.activity = activity;
        this.meterButton = meterButton;
        this.feetButton = feetButton;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        int marker = SettingsActivity.initMarker;

        Intrinsics.checkNotNullParameter(radioGroup, "<unused var>");

        FirebaseCrashlytics.getInstance().log("SettingScreen_AltitudeClk");

        RadioButton yesBtn = meterButton;
        RadioButton noBtn = feetButton;

        SettingsActivity settingsActivity = activity;
        AppHelpersKt.playClickSound(settingsActivity);

        FlashlightPreferences preferences = AppHelpersKt.prefHelper;
        // Only the exact string "m" counts as meters. "ft" or any other stored value goes to the
        // else branch and becomes "m".
        boolean isMeterSelected = preferences.getAltitude(settingsActivity).equals("m");

        if (isMeterSelected) {
            yesBtn.setChecked(false);
            noBtn.setChecked(true);
            // The unselected button is dimmed with switch_disable and the selected one is set to
            // white, so the colors always follow the new unit.
            yesBtn.setTextColor(settingsActivity.getColor(R.color.switch_disable));
            noBtn.setTextColor(settingsActivity.getColor(R.color.white));
            // The preference is written last, after both buttons already show the new unit.
            preferences.setAltitude(settingsActivity, "ft");
        } else {
            yesBtn.setChecked(true);
            noBtn.setChecked(false);
            yesBtn.setTextColor(settingsActivity.getColor(R.color.white));
            noBtn.setTextColor(settingsActivity.getColor(R.color.switch_disable));
            preferences.setAltitude(settingsActivity, "m");
        }
    }
}

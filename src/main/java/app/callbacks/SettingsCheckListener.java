/*
 * Switch handlers for the settings screen, chosen by caseId. Case 0 stores the proximity setting.
 * When the switch turns on, it shows a help dialog on first use, records feature use and
 * analytics, and registers the activity as a sensor listener; when it turns off, it unregisters
 * it. Any other caseId handles the compass switch. With a compass sensor it flips the stored flag;
 * without one it forces the switch off, shows the no-magnetic-sensor message and stores false.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import app.dialog.ScreenDialog;
import app.flashlight.util.AppHelpersKt;
import app.flashlight.util.AppMessage;
import app.flashlight.util.FeatureType;
import app.flashlight.util.FlashlightPreferences;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.briletia.flashlight.R;
import com.briletia.flashlight.ui.activity.SettingsActivity;
import androidx.fragment.app.FragmentManager;
import app.analytics.EventLogger;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int caseId;
    public final SwitchCompat switchView;
    public final SettingsActivity activity;

    public SettingsCheckListener(SettingsActivity activity, SwitchCompat switchView, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
        this.switchView = switchView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (caseId) {
            case 0: {
            int marker = SettingsActivity.initMarker;

            Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
            AppHelpersKt.playClickSound(activity);
            FirebaseCrashlytics.getInstance().log("SettingScreen_ProximityClk");

            FlashlightPreferences prefHelper = AppHelpersKt.prefHelper;

            // Set proximity sensor status
            prefHelper.setProximity(activity, b);
            // The preference is written before any sensor work, so it matches b even when
            // sensorManager is null.
            switchView.setSelected(b);

            if (b) {
                prefHelper.ensurePreferences(activity);
                SharedPreferences preferences = prefHelper.preferences;
                Intrinsics.checkNotNull(preferences);

                // The flag defaults to true, so the help dialog appears on the first enable. The
                // flag is then stored as false, so later enables skip the dialog.
                boolean isFirstTimeUser = preferences.getBoolean("proximity_help", true);
                if (isFirstTimeUser) {
                    prefHelper.ensurePreferences(activity);

                    SharedPreferences preferences2 = prefHelper.preferences;
                    Intrinsics.checkNotNull(preferences2);

                    SharedPreferences.Editor edit = preferences2.edit();
                    edit.putBoolean("proximity_help", false);
                    // apply() writes in the background, but the in-memory preferences already hold
                    // false before the dialog is shown.
                    edit.apply();

                    ScreenDialog dialog = new ScreenDialog(activity, R.style.Theme_Gangully, 1);
                    dialog.show();
                }

                prefHelper.markFeatureUsed(activity, FeatureType.PROXIMITY);

                EventLogger.logEvent(FirebaseAnalytics.getInstance(activity), "Setting_Proximity_Clk");

                SensorManager sensorManager = activity.sensorManager;
                if (sensorManager != null) {
                    // The activity itself is the listener. A delay code of 3 is
                    // SensorManager.SENSOR_DELAY_NORMAL.
                    sensorManager.registerListener(activity, activity.proximitySensor, 3);
                }
            } else {
                SensorManager sensorManager2 = activity.sensorManager;
                if (sensorManager2 != null) {
                    // unregisterListener(activity) removes the activity from every sensor it was
                    // registered for, not only the proximity sensor.
                    sensorManager2.unregisterListener(activity);
                }
            }

                break;
            }

            default: {
            int marker = SettingsActivity.initMarker;

            Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
            FirebaseCrashlytics.getInstance().log("SettingScreen_CompassClk");

            try {
                // A failing click sound is swallowed so the compass toggle still goes ahead.
                AppHelpersKt.playClickSound(activity);
            } catch (Exception e) {
                // ignored
            }

            if (activity.compassSensor != null) {
                if (b) {
                    EventLogger.logEvent(FirebaseAnalytics.getInstance(activity), "Setting_Compass_Clk");
                }
                FlashlightPreferences prefHelper2 = AppHelpersKt.prefHelper;
                // The new state comes from the stored flag, not from b: a stored false becomes
                // true, and that value is written to both the switch and the preferences.
                boolean newStatus = !prefHelper2.isCompass(activity);
                switchView.setChecked(newStatus);
                prefHelper2.setCompass(activity, newStatus);
            } else {
                // Without a compass sensor, the switch and the stored flag are both forced to
                // false, whatever b was.
                switchView.setChecked(false);
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");

                AppHelpersKt.showDialog(supportFragmentManager, AppMessage.NO_MAGNETIC);
                AppHelpersKt.prefHelper.setCompass(activity, false);
            }

                break;
            }
        }
    }
}

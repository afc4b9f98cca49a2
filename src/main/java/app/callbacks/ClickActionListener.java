/*
 * Handles clicks on five screens with one listener type, choosing the behaviour by kind and
 * casting primary and secondary to what that branch needs. Branch 0 unchecks a settings switch,
 * plays the off sound and shows a no-proxy message dialog. Branch 1 animates the button and
 * schedules a feature task. Branch 2 opens a promoted app's store page and closes its dialog.
 * Branch 3 and the default try to open the promoted app and fall back to its store page. Branches
 * 1 and 2 continue only when AppHelpersKt.postDelayedOnce(500L) returns true.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.briletia.flashlight.ui.activity.SettingsActivity;
import com.briletia.flashlight.ui.activity.UnlockFeaturesActivity;

import app.dialog.GoogleRedirectDialog;
import app.flashlight.TaskDispatcher;
import app.flashlight.util.AppHelpersKt;
import app.flashlight.util.AppMessage;
import app.flashlight.util.FeatureType;
import ads.LocalAppData;
import ads.PromoHelper;

/**
 * The kind decides what primary and secondary must be: 0 a SwitchCompat and SettingsActivity, 1
 * UnlockFeaturesActivity and FeatureType, 2 GoogleRedirectDialog and LocalAppData, 3 an AppCompatActivity and
 * LocalAppData, and anything else an Activity and LocalAppData.
 */
public final class ClickActionListener implements View.OnClickListener {
    /**
     * Set once at construction and selects the onClick branch.
     */
    public final int kind;
    /**
     * Cast in onClick to a type that depends on kind; a mismatch throws ClassCastException on the
     * click, not at construction.
     */
    public final Object primary;
    public final Object secondary;

    public ClickActionListener(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                SwitchCompat switchCompat = (SwitchCompat) primary;
                SettingsActivity settingsActivity = (SettingsActivity) secondary;
                int i2 = SettingsActivity.DEFAULT_MODE;
                // The switch is forced off before the sound plays and the dialog is shown.
                switchCompat.setChecked(false);
                AppHelpersKt.playOffSound(settingsActivity);
                FragmentManager fragmentManager = settingsActivity.getSupportFragmentManager();
                AppHelpersKt.showDialog(fragmentManager, AppMessage.NO_PROXY);
                return;
            case 1:
                UnlockFeaturesActivity unlockFeaturesActivity = (UnlockFeaturesActivity) primary;
                FeatureType featureType = (FeatureType) secondary;
                // Throws before any animation or sound if the click arrives with a null view.
                Intrinsics.checkNotNull(view);
                // Any exception from the animation, sound or scheduling is swallowed, so a failed
                // click does nothing more.
                try {
                    if (AppHelpersKt.postDelayedOnce(500L)) {
                        AppHelpersKt.animateButton(view);
                        AppHelpersKt.playOnSound(unlockFeaturesActivity);
                        // TaskDispatcher kind 11 runs on the main thread 100 ms later, after the
                        // button animation has started.
                        new Handler(Looper.getMainLooper()).postDelayed(new TaskDispatcher(11, unlockFeaturesActivity, featureType), 100L);
                        break;
                    }
                } catch (Exception unused) {
                    break;
                }
                break;
            case 2:
                GoogleRedirectDialog googleRedirectDialog = (GoogleRedirectDialog) primary;
                LocalAppData localAppData = (LocalAppData) secondary;
                if (AppHelpersKt.postDelayedOnce(500L)) {
                    FragmentActivity hostActivity = googleRedirectDialog.getActivity();
                    // getActivity is null when the dialog is not attached; the store is then
                    // skipped but the dialog is still dismissed.
                    if (hostActivity != null) {
                        PromoHelper.openStore(hostActivity, 0, localAppData.adPackageName);
                    }
                    googleRedirectDialog.dismiss();
                    break;
                }
                break;
            case 3:
                AppCompatActivity appCompatActivity = (AppCompatActivity) primary;
                LocalAppData localAppData2 = (LocalAppData) secondary;
                String adPackageName = localAppData2.adPackageName;
                // The store page opens, with the same number and package, only when openApp
                // returns false.
                if (!PromoHelper.openApp(appCompatActivity, 1, adPackageName)) {
                    PromoHelper.openStore(appCompatActivity, 1, adPackageName);
                    break;
                }
                break;
            // Any kind outside 0 to 3 lands here, so primary must still be an Activity.
            default:
                Activity activity = (Activity) primary;
                LocalAppData localAppData3 = (LocalAppData) secondary;
                String adPackageName2 = localAppData3.adPackageName;
                if (!PromoHelper.openApp(activity, 2, adPackageName2)) {
                    PromoHelper.openStore(activity, 2, adPackageName2);
                    break;
                }
                break;
        }
    }
}

/*
 * Handles taps on the GDPR consent screen, with the branch fixed at construction choosing the
 * action. Branches 0 and 1 open the privacy policy through AppHelpersKt. Every other branch
 * records acceptance in the preferences held by AppHelpersKt.prefHelper, updates AppHelpersKt
 * globals, returns a result to the caller and closes the activity.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.view.View;

import app.flashlight.util.AppHelpersKt;
import com.briletia.flashlight.ui.activity.GDPRActivity;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Click handler for the buttons on GDPRActivity; the branch index selects the action.
 */
public final class GdprClickListener implements View.OnClickListener {

    /**
     * Set once at construction and never changed, so each instance always performs the same
     * action: 0 and 1 open the privacy policy, and any other value, negative ones included,
     * accepts.
     */
    public final int branch;
    public final GDPRActivity host;

    public GdprClickListener(GDPRActivity host, int branch) {
        this.branch = branch;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        GDPRActivity h = this.host;

        switch (branch) {
            case 0:
                // Open the privacy policy
                if (!AppHelpersKt.postDelayedOnce(500L)) return;
                AppHelpersKt.openPrivacyPolicy(h);
                break;

            case 1:
                // Open the privacy policy
                if (!AppHelpersKt.postDelayedOnce(500L)) return;
                AppHelpersKt.openPrivacyPolicy(h);
                break;

            default: {
                // Accept & Continue button
                AppHelpersKt.playOffSound(h);
                FirebaseCrashlytics.getInstance().log("GDPRScreen_AcceptButtonClk");

                // Mark GDPR accepted in preferences
                AppHelpersKt.prefHelper.getClass();
                // ensurePreferences runs before every read of prefHelper.preferences. checkNotNull
                // then throws a NullPointerException if the field is still null, which stops the
                // accept sequence at that write.
                AppHelpersKt.prefHelper.ensurePreferences(h);
                SharedPreferences prefs = AppHelpersKt.prefHelper.preferences;
                Intrinsics.checkNotNull(prefs);
                SharedPreferences.Editor editor = prefs.edit();
                // Each key gets its own editor and apply(). apply() updates the in-memory
                // preferences at once and writes to disk in the background, without reporting
                // failure.
                editor.putBoolean("splashscreen", true);
                editor.apply();

                // Clear old preference merge flag
                AppHelpersKt.prefHelper.ensurePreferences(h);
                SharedPreferences prefs2 = AppHelpersKt.prefHelper.preferences;
                Intrinsics.checkNotNull(prefs2);
                SharedPreferences.Editor editor2 = prefs2.edit();
                editor2.putBoolean("IsHaveToMergerOldPreferences", false);
                editor2.apply();

                // Set launch count to 1
                AppHelpersKt.prefHelper.ensurePreferences(h);
                SharedPreferences prefs3 = AppHelpersKt.prefHelper.preferences;
                Intrinsics.checkNotNull(prefs3);
                SharedPreferences.Editor editor3 = prefs3.edit();
                editor3.putInt("launchcount", 1);
                editor3.apply();
                // Keeps the static launchCount equal to the value just stored.
                AppHelpersKt.launchCount = 1;

                // -1 is Activity.RESULT_OK. It must be set before finish() for the launching
                // component to receive it.
                h.setResult(-1);
                AppHelpersKt.isFlashOn = true;

                // Flag that permissions should be asked
                AppHelpersKt.prefHelper.ensurePreferences(h);
                SharedPreferences prefs4 = AppHelpersKt.prefHelper.preferences;
                Intrinsics.checkNotNull(prefs4);
                SharedPreferences.Editor editor4 = prefs4.edit();
                editor4.putBoolean("isAskPermission", true);
                editor4.apply();

                // Runs only after all four preference writes have been queued.
                h.finish();
                break;
            }
        }
    }
}

/*
 * Handles the end of a consent form shown from SettingsActivity. With no error it only hides the
 * loading dialog. On error code 3 while retryCount is above zero, it shows a loading dialog if
 * none is open, uses up one retry and reposts the activity's pending runnable after three seconds.
 * Any other error, or no retries left, hides the dialog and shows the error message in a long
 * toast.
 */
package app.callbacks;

import android.widget.Toast;

import app.dialog.LoadingDialog;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import com.briletia.flashlight.ui.activity.SettingsActivity;

public final class SettingsLoadCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final SettingsActivity activity;

    public SettingsLoadCallback(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onConsentFormDismissed(FormError result) {
        int i2 = SettingsActivity.DEFAULT_MODE;
        SettingsActivity settingsActivity = activity;
        if (result != null) {
            try {
                // Error code 3: show the loading dialog and retry later while retries remain
                if (result.getErrorCode() == 3 && settingsActivity.retryCount > 0) {
                    // Found by tag so repeated retries do not stack a second dialog.
                    if (settingsActivity.getSupportFragmentManager().findFragmentByTag("LoadingDialog") == null) {
                        new LoadingDialog().show(settingsActivity.getSupportFragmentManager(), "LoadingDialog");
                    }
                    // Example: retryCount 2 allows two delayed retries; at 0 the next code-3 error
                    // goes to the toast.
                    settingsActivity.retryCount--;
                    settingsActivity.mainHandler.postDelayed((Runnable) settingsActivity.pendingRunnable.getValue(), 3000L);
                    return;
                }
                settingsActivity.dismissLoadingDialog();
                Toast.makeText(settingsActivity, result.getMessage(), 1).show();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                settingsActivity.dismissLoadingDialog();
                Toast.makeText(settingsActivity, result.getMessage(), 1).show();
                return;
            }
        }
        settingsActivity.dismissLoadingDialog();
    }
}

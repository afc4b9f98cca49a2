/*
 * Dismiss handler whose caseId picks what to reset on the host activity when a dialog closes. Case
 * 0 turns the main screen's flash button off in both its selected state and its UI. Cases 1 and 2
 * both set the active feature back to FlashMode.NONE. Any other caseId clears the ads-removed
 * flag, resets settings and sets the shared title text to "00:00". Cases 0 to 2 need a
 * MainActivity host and the default case needs a SettingsActivity, or the cast fails.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.widget.TextView;

import app.flashlight.util.AppHelpersKt;
import app.flashlight.util.FlashMode;
import androidx.appcompat.app.AppCompatActivity;
import com.briletia.flashlight.ui.activity.MainActivity;
import com.briletia.flashlight.ui.activity.SettingsActivity;
import databinding.MainBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenDismissListener implements DialogInterface.OnDismissListener {
    public final int caseId;
    public final AppCompatActivity host;

    public ScreenDismissListener(AppCompatActivity host, int caseId) {
        this.caseId = caseId;
        this.host = host;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (caseId) {
            case 0: {
                // A missing binding throws an uninitialized-property exception rather than
                // skipping the reset.
                MainBinding binding = ((MainActivity) host).binding;
                if (binding != null) {
                    binding.flashButton.setSelected(false);
                    ((MainActivity) host).updateFlashlightButtonUI(false);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            }

            case 1: {
                ((MainActivity) host).activeFeature.setValue(FlashMode.NONE);
                break;
            }

            case 2: {
                ((MainActivity) host).activeFeature.setValue(FlashMode.NONE);
                break;
            }

            default: {
                SettingsActivity activity = (SettingsActivity) host;
                int marker = SettingsActivity.initMarker;
                AppHelpersKt.adsRemoved = false;
                AppHelpersKt.resetSettings(activity);
                // titleText is a shared static that may be null; in that case only the settings
                // reset and the ads flag change take effect.
                TextView timerText = AppHelpersKt.titleText;
                if (timerText != null) {
                    timerText.setText("00:00");
                }
                break;
            }
        }
    }
}

package app.callbacks;

import android.app.Dialog;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.DialogFragment;

import com.briletia.flashlight.ui.activity.UnlockFeaturesActivity;

/**
 * One click listener shared by the simple buttons of several screens and dialogs. kind picks the
 * action and host is the screen or dialog the button belongs to:
 * 0 LanguageActivity back image, 2 MoreAppsActivity toolbar navigation, 3 StrobeLightActivity back
 * button and 5 UsageTipsActivity back image leave the screen through its own back callback; 1 closes the personal-data dialog of
 * LegalActivity (host is that Dialog); 9 is the GoogleRedirectDialog "later" button, which closes
 * the dialog.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;

    public ButtonClickListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
            case 2:
            case 3:
            case 5:
                // The screen's registered back callback does the leaving (sound, flags, finish).
                ((ComponentActivity) host).getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
            case 8:
            case 11:
            case 12:
                // 8 the white screen's back image, 11 the proximity help dialog's OK, 12 the
                // tap-to-lock overlay's unlock button.
                ((Dialog) host).dismiss();
                return;
            case 4:
                // UnlockFeaturesActivity close image: the same handling as its back press.
                ((UnlockFeaturesActivity) host).handleBackPressed();
                return;
            case 6:
            case 7:
            case 9:
            case 10:
                // 6 CongOneFeatureDialog continue, 7 RemoveAdsDialog "great", 10 NoVideoDialog OK.
                ((DialogFragment) host).dismiss();
                return;
            default:
                return;
        }
    }
}

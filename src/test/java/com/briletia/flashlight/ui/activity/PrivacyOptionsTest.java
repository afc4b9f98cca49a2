package com.briletia.flashlight.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import androidx.fragment.app.DialogFragment;
import app.flashlight.util.AppHelpersKt;
import com.briletia.flashlight.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Settings' privacy-options row: the network check, then the app's terms-and-privacy dialog. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyOptionsTest {
    static void network(boolean up) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (up) {
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void withoutNetworkItSaysSoAndWithNetworkTheAnswerIsStored() {
        AppHelpersKt.isReady = true;
        com.google.firebase.FirebaseApp.initializeApp(RuntimeEnvironment.getApplication()); // as the manifest's FirebaseInitProvider does
        AppHelpersKt.prefHelper.preferences = null;
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        network(false);
        settings.findViewById(R.id.adExpConstraintLayout).performClick();
        idle(600);
        assertNotNull(settings.getSupportFragmentManager().findFragmentByTag("MyAlertDialog"));
        assertNull(settings.getSupportFragmentManager().findFragmentByTag("TermsAndPrivacy"));

        network(true);
        settings.findViewById(R.id.adExpConstraintLayout).performClick();
        idle(4000);
        DialogFragment terms = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("TermsAndPrivacy");
        assertNotNull(terms);

        terms.getDialog().findViewById(R.id.noRadioButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.agreeButton).performClick();
        assertFalse(prefs.getBoolean("TERM_YES_NO", true));

        terms.getDialog().findViewById(R.id.yesRadioButton).performClick();
        assertTrue(prefs.getBoolean("TERM_YES_NO", false));
    }
}

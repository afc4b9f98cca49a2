package app.spotlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import androidx.fragment.app.DialogFragment;
import app.ads.RewardedAdLoader;
import app.flashlight.util.AppHelpersKt;
import com.briletia.flashlight.Device;
import com.briletia.flashlight.R;
import com.briletia.flashlight.ui.activity.MainActivity;
import com.briletia.flashlight.ui.activity.UnlockFeaturesActivity;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** On a launch, a hint points at a feature that is unlocked but not used yet. */
@RunWith(RobolectricTestRunner.class)
public class SpotlightControllerTest {
    @After
    public void noHeldAd() {
        // The rewarded-ad loader is shared and static: the tests that follow start without it.
        RewardedAdLoader.instance = null;
        AppHelpersKt.isPremium = false;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        AppHelpersKt.isReady = true;
    }

    @Test
    public void aLaunchAfterUnlockingMorseShowsItsHintOnTheMorseButton() {
        Context app = RuntimeEnvironment.getApplication();
        Device.newProcess();
        Device.withFlash();
        AppHelpersKt.isPremium = false;
        RewardedAdLoader.instance = null;
        app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).edit().putBoolean("splashscreen", true).commit();
        Device.online();

        // Morse is unlocked by watching the rewarded ad.
        UnlockFeaturesActivity unlock = Robolectric.buildActivity(UnlockFeaturesActivity.class).setup().get();
        unlock.findViewById(R.id.morseCodeUnlockNowTextView).performClick();
        idle(1000);
        DialogFragment cong = (DialogFragment) unlock.getSupportFragmentManager().findFragmentByTag("CongOneFeatureDialog");
        cong.getDialog().findViewById(R.id.continueButton).performClick();
        idle(1000);

        Device.newProcess();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1500);
        assertNull(main.spotlightController);
        idle(1000);
        SpotlightController hint = main.spotlightController;
        assertNotNull(hint);
        assertSame(main.findViewById(R.id.btnMorse), hint.overlay.targetView);
        assertEquals(main.getString(R.string.morse_code_title), hint.tooltip.titleView.getText().toString());
        assertSame(hint.rootView, hint.tooltip.getParent());

        // Features are still locked: the gift box's hand animation plays a few seconds later.
        idle(3000);
        assertTrue(main.isAnimating);
    }
}

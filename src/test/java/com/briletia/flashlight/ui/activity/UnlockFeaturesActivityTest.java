package com.briletia.flashlight.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import app.ads.RewardedAdLoader;
import app.flashlight.util.AppHelpersKt;
import com.briletia.flashlight.Device;
import com.briletia.flashlight.R;
import java.time.Duration;
import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** A locked feature is unlocked by watching the (stand-in) rewarded ad. */
@RunWith(RobolectricTestRunner.class)
public class UnlockFeaturesActivityTest {
    @After
    public void noHeldAd() {
        // The rewarded-ad loader is shared and static: the tests that follow start without it.
        RewardedAdLoader.instance = null;
        AppHelpersKt.isPremium = false;
    }

    private Context app;
    private SharedPreferences prefs;

    @Before
    public void freshStart() {
        app = RuntimeEnvironment.getApplication();
        AppHelpersKt.isReady = true;
        AppHelpersKt.isPremium = false;
        AppHelpersKt.prefHelper.preferences = null;
        RewardedAdLoader.instance = null;
        UnlockFeaturesActivity.selectedFeature = null;
        MainActivity.firstLaunch = true;
        prefs = app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("splashscreen", true).commit();
        Device.withFlash();
    }

    static void online(Context app, boolean on) {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (on) {
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        AppHelpersKt.isReady = true;
    }

    /** Taps a main-screen button and returns the screen it started for a result. */
    private static ShadowActivity.IntentForResult tap(MainActivity main, int id) {
        main.findViewById(id).performClick();
        idle(0);
        return shadowOf(main).getNextStartedActivityForResult();
    }

    /** On the unlock screen: "Unlock now" on one row, the ad plays, Continue, then close. */
    private void unlock(MainActivity main, ShadowActivity.IntentForResult started, int unlockNow) {
        assertEquals(UnlockFeaturesActivity.class.getName(), started.intent.getComponent().getClassName());
        ActivityController<UnlockFeaturesActivity> c = Robolectric.buildActivity(UnlockFeaturesActivity.class, started.intent).setup();
        UnlockFeaturesActivity unlock = c.get();
        unlock.findViewById(unlockNow).performClick();
        idle(1000);
        DialogFragment cong = (DialogFragment) unlock.getSupportFragmentManager().findFragmentByTag("CongOneFeatureDialog");
        assertNotNull(cong);
        cong.getDialog().findViewById(R.id.continueButton).performClick();
        idle(1000);
        assertEquals(View.GONE, unlock.findViewById(unlockNow).getVisibility());
        unlock.findViewById(R.id.closeImageView).performClick();
        idle(1000);
        assertTrue(unlock.isFinishing());
        shadowOf(main).receiveResult(started.intent, shadowOf(unlock).getResultCode(), shadowOf(unlock).getResultIntent());
        c.pause().stop().destroy();
        idle(1000);
    }

    @Test
    public void watchingTheAdUnlocksMorseThenLedAndTheirButtonsOpenThem() {
        online(app, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(3000);
        assertFalse(prefs.getBoolean("morse_code_enable", false));

        unlock(main, tap(main, R.id.btnMorse), R.id.morseCodeUnlockNowTextView);
        assertTrue(prefs.getBoolean("morse_code_enable", false));
        assertEquals(MorseCodeActivity.class.getName(), tap(main, R.id.btnMorse).intent.getComponent().getClassName());

        unlock(main, tap(main, R.id.btnGiftBox), R.id.ledScreenUnlockNowTextView);
        assertTrue(prefs.getBoolean("led_screen_enable", false));
        assertEquals(LEDScreenActivity.class.getName(), tap(main, R.id.btnDisplay).intent.getComponent().getClassName());
    }

    @Test
    public void withoutTheNetworkNoAdIsShownAndNothingUnlocks() {
        online(app, false);
        UnlockFeaturesActivity unlock = Robolectric.buildActivity(UnlockFeaturesActivity.class).setup().get();
        unlock.findViewById(R.id.sosUnlockNowTextView).performClick();
        idle(1000);
        assertEquals(null, unlock.getSupportFragmentManager().findFragmentByTag("CongOneFeatureDialog"));
        assertFalse(prefs.getBoolean("sos_enable", false));
        assertEquals(View.VISIBLE, unlock.findViewById(R.id.sosUnlockNowTextView).getVisibility());
    }

    @Test
    public void whenNoAdCanBeHadTheNoVideoDialogShowsAndNothingUnlocks() {
        online(app, true);
        // Ads are off after a JavascriptEngine failure: the loader reports no ad.
        ads.PromoHelper.initialized = true;
        try {
            UnlockFeaturesActivity unlock = Robolectric.buildActivity(UnlockFeaturesActivity.class).setup().get();
            unlock.findViewById(R.id.proximityUnlockNowTextView).performClick();
            idle(16000);
            assertNotNull(unlock.getSupportFragmentManager().findFragmentByTag("NoVideoAdAvailableDialog"));
            // Asked again, the dialog is closed and shown anew.
            unlock.findViewById(R.id.proximityUnlockNowTextView).performClick();
            idle(16000);
            assertNotNull(unlock.getSupportFragmentManager().findFragmentByTag("NoVideoAdAvailableDialog"));
            assertEquals(null, unlock.getSupportFragmentManager().findFragmentByTag("LoadingDialog"));
            assertEquals(null, unlock.getSupportFragmentManager().findFragmentByTag("CongOneFeatureDialog"));
            assertFalse(prefs.getBoolean("proximity_enable", false));
        } finally {
            ads.PromoHelper.initialized = false;
        }
    }
}

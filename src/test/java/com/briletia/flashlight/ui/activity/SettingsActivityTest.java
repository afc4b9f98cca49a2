package com.briletia.flashlight.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.dialog.MyAlertDialog;
import app.dialog.TimerDialogFragment;
import app.flashlight.FlashlightController;
import app.flashlight.util.AppHelpersKt;
import app.flashlight.util.AppMessage;
import com.briletia.flashlight.Device;
import com.briletia.flashlight.R;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

/** Settings: toggles that persist, the light timer and share, opened from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private Context app;
    private MainActivity main;

    @Before
    public void startMainScreen() {
        app = RuntimeEnvironment.getApplication();
        Device.newProcess();
        app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).edit().putBoolean("splashscreen", true).commit();
        Device.withFlash();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(Duration.ZERO);
    }

    private static void idle(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
        AppHelpersKt.isReady = true;
    }

    /** Taps Settings on the main screen and starts the screen it asks for. */
    private ActivityController<SettingsActivity> openSettings() {
        main.findViewById(R.id.btnInfo).performClick();
        idle(Duration.ZERO);
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        idle(Duration.ZERO);
        return settings;
    }

    /** The gift box on the main screen opens the unlock screen; unlockNowId (if any) is unlocked by watching the ad. */
    private void unlockScreen(int unlockNowId) {
        Device.online();
        main.findViewById(R.id.btnGiftBox).performClick();
        idle(Duration.ZERO);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        ActivityController<UnlockFeaturesActivity> unlock = Robolectric.buildActivity(UnlockFeaturesActivity.class, started.intent).setup();
        idle(Duration.ZERO);
        if (unlockNowId != 0) {
            unlock.get().findViewById(unlockNowId).performClick();
            idle(Duration.ofSeconds(1));
            Fragment cong = unlock.get().getSupportFragmentManager().findFragmentByTag("CongOneFeatureDialog");
            cong.requireView().findViewById(R.id.continueButton).performClick();
        }
        unlock.get().findViewById(R.id.closeImageView).performClick();
        idle(Duration.ofSeconds(1));
        shadowOf(main).receiveResult(started.intent, shadowOf(unlock.get()).getResultCode(), shadowOf(unlock.get()).getResultIntent());
        unlock.pause().stop().destroy();
        idle(Duration.ZERO);
    }

    private void closeSettings(ActivityController<SettingsActivity> settings) {
        settings.get().findViewById(R.id.imgInfoBack).performClick();
        assertTrue(settings.get().isFinishing());
        settings.pause().stop().destroy();
        idle(Duration.ZERO);
    }

    @Test
    public void soundAndAltitudeUnitSurviveReopening() {
        ActivityController<SettingsActivity> first = openSettings();
        // The altitude row shows once the map is unlocked.
        assertEquals(View.GONE, first.get().findViewById(R.id.altitudeConstraintLayout).getVisibility());
        closeSettings(first);
        unlockScreen(R.id.locationMapUnlockNowTextView);

        ActivityController<SettingsActivity> second = openSettings();
        assertEquals(View.VISIBLE, second.get().findViewById(R.id.altitudeConstraintLayout).getVisibility());
        CompoundButton sound = second.get().findViewById(R.id.soundSwitchCompat);
        assertTrue(sound.isChecked());
        assertTrue(((CompoundButton) second.get().findViewById(R.id.rbMeter)).isChecked());
        sound.performClick();
        second.get().findViewById(R.id.rbft).performClick();
        closeSettings(second);

        SettingsActivity again = openSettings().get();
        assertFalse(((CompoundButton) again.findViewById(R.id.soundSwitchCompat)).isChecked());
        assertTrue(((CompoundButton) again.findViewById(R.id.rbft)).isChecked());
        assertFalse(((CompoundButton) again.findViewById(R.id.rbMeter)).isChecked());
        assertFalse(AppHelpersKt.soundEnabled);
    }

    @Test
    public void compassIsRefusedWithoutAMagneticSensor() {
        unlockScreen(R.id.locationMapUnlockNowTextView);
        // The unlock screen unlocks the compass with the map.
        unlockScreen(0);
        SettingsActivity settings = openSettings().get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.compassConstraintLayout).getVisibility());
        CompoundButton compass = settings.findViewById(R.id.compassSwitchCompat);
        compass.performClick();
        idle(Duration.ZERO);
        assertFalse(compass.isChecked());
        assertFalse(AppHelpersKt.prefHelper.isCompass(settings));
        assertEquals(AppMessage.NO_MAGNETIC, MyAlertDialog.lastResult);
        assertNotNull(settings.getSupportFragmentManager().findFragmentByTag("MyAlertDialog"));
    }

    private TimerDialogFragment openTimer(SettingsActivity settings) {
        settings.findViewById(R.id.lightTimingConstraintLayout).performClick();
        idle(Duration.ZERO);
        TimerDialogFragment timer = (TimerDialogFragment) settings.getSupportFragmentManager().findFragmentByTag("LightTimingDialog");
        assertNotNull(timer);
        return timer;
    }

    @Test
    public void lightTimerTurnsTheTorchOffWhenItRunsOut() throws Exception {
        assertTrue(Device.torchOn());
        SettingsActivity settings = openSettings().get();
        TimerDialogFragment timer = openTimer(settings);
        timer.binding.min.setCurrentItem(0);
        timer.binding.sec.setCurrentItem(2);
        timer.binding.btnInfoDone.performClick();
        idle(Duration.ZERO);
        assertEquals("00:02", ((TextView) settings.findViewById(R.id.txtTimeVal)).getText().toString());
        assertTrue(Device.torchOn());
        for (int i = 0; i < 40 && FlashlightController.torchEnabled; i++) {
            Thread.sleep(100);
            idle(Duration.ZERO);
        }
        assertFalse(Device.torchOn());
        // The timer that ran out is reset: it opens again at 0 seconds.
        assertEquals(0, openTimer(settings).binding.sec.getCurrentItem());
        // The countdown is over: a torch lit again stays lit.
        main.findViewById(R.id.btnInnerCircle).performClick();
        idle(Duration.ZERO);
        Thread.sleep(1200);
        idle(Duration.ZERO);
        assertTrue(Device.torchOn());
    }

    @Test
    public void lightTimerRefusesLessThanTwoSeconds() {
        SettingsActivity settings = openSettings().get();
        TimerDialogFragment timer = openTimer(settings);
        timer.binding.min.setCurrentItem(0);
        timer.binding.sec.setCurrentItem(1);
        timer.binding.btnInfoDone.performClick();
        idle(Duration.ZERO);
        assertEquals(app.getString(R.string.selection_error), ShadowToast.getTextOfLatestToast());
        assertTrue(timer.getDialog().isShowing());
    }

    @Test
    public void shareOpensTheChooserWithTheShareText() {
        SettingsActivity settings = openSettings().get();
        settings.findViewById(R.id.shareConstraintLayout).performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(app.getString(R.string.twitter_msg), send.getStringExtra(Intent.EXTRA_TEXT));
    }
}

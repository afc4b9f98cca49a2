package com.briletia.flashlight.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import app.flashlight.CameraRecorder;
import app.flashlight.util.AppHelpersKt;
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
import org.robolectric.shadows.ShadowDialog;

/** The main screen's own jobs: torch, back, one-tap blink, tap-to-lock, battery, shake, clap, proximity. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Context app;

    @Before
    public void freshStart() {
        app = RuntimeEnvironment.getApplication();
        Device.newProcess();
        com.google.firebase.FirebaseApp.initializeApp(app); // the manifest's FirebaseInitProvider
        // The GDPR screen was accepted on an earlier start.
        app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).edit().putBoolean("splashscreen", true).commit();
    }

    private MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(Duration.ZERO);
        return main;
    }

    private static void idle(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
        AppHelpersKt.isReady = true;
    }

    /** The camera service takes the torch on a worker coroutine: wait for it to get there. */

    private void click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        idle(Duration.ZERO);
    }

    @Test
    public void powerButtonTogglesTheTorchAndShowsItsState() throws Exception {
        Device.withFlash();
        MainActivity main = start();
        View power = main.findViewById(R.id.btnInnerCircle);
        assertTrue(Device.torchOn());
        assertTrue(power.isSelected());

        click(main, R.id.btnInnerCircle);
        assertFalse(Device.torchOn());
        assertFalse(power.isSelected());

        click(main, R.id.btnInnerCircle);
        assertTrue(Device.torchOn());
        assertTrue(power.isSelected());
    }

    @Test
    public void withoutAFlashThePowerButtonShowsTheWhiteScreen() {
        MainActivity main = start();
        click(main, R.id.btnInnerCircle);
        Dialog white = ShadowDialog.getLatestDialog();
        assertEquals(app.dialog.WhiteScreenDialog.class, white.getClass());
        assertTrue(white.isShowing());
        assertTrue(main.findViewById(R.id.btnInnerCircle).isSelected());
    }

    @Test
    public void backTurnsTheTorchOffThenClosesTheApp() throws Exception {
        Device.withFlash();
        MainActivity main = start();
        assertTrue(Device.torchOn());

        main.getOnBackPressedDispatcher().onBackPressed();
        idle(Duration.ZERO);
        assertFalse(Device.torchOn());
        assertFalse(main.isFinishing());

        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void oneTapGivesOneShortFlash() throws Exception {
        Device.withFlash();
        MainActivity main = start();
        click(main, R.id.btnTap);
        idle(Duration.ofMillis(250));
        assertFalse(Device.torchOn());
        assertFalse(main.findViewById(R.id.btnInnerCircle).isSelected());
        idle(Duration.ofMillis(80));
        assertTrue(Device.torchOn());
        // The controls stay off through the blink.
        assertFalse(main.findViewById(R.id.btnInnerCircle).isEnabled());
        assertFalse(main.findViewById(R.id.btnTap).isEnabled());
        idle(Duration.ofMillis(350));
        assertFalse(Device.torchOn());
        assertTrue(main.findViewById(R.id.btnInnerCircle).isEnabled());
        assertTrue(main.findViewById(R.id.btnTap).isEnabled());
    }

    @Test
    public void tapToLockCoversTheScreenUntilUnlocked() throws Exception {
        Device.withFlash();
        MainActivity main = start();
        click(main, R.id.btnTapToLock);
        Dialog lock = ShadowDialog.getLatestDialog();
        assertTrue(lock.isShowing());
        assertNotNull(lock.findViewById(R.id.shieldImageView));

        lock.findViewById(R.id.unlockButton).performClick();
        idle(Duration.ZERO);
        assertFalse(lock.isShowing());
        assertTrue(Device.torchOn());
    }

    @Test
    public void batteryIconFollowsTheLevel() {
        MainActivity main = start();
        View battery = main.findViewById(R.id.btnBattery_horizontal);
        Device.battery(20);
        idle(Duration.ZERO);
        assertEquals(View.VISIBLE, battery.getVisibility());
        assertEquals(R.drawable.battery_25s1_iphone, shadowOf(battery.getBackground()).getCreatedFromResId());

        Device.battery(90);
        idle(Duration.ZERO);
        assertEquals(R.drawable.battery_100s1_iphone, shadowOf(battery.getBackground()).getCreatedFromResId());
    }

    @Test
    public void shakeModeFlipsTheTorchOnTwoStrongMovements() throws Exception {
        Device.withFlash();
        Device.withSensors();
        MainActivity main = start();

        click(main, R.id.btnShake);
        assertTrue(main.findViewById(R.id.btnShake).isSelected());
        assertFalse(Device.torchOn());
        Device.shake();
        assertTrue(Device.torchOn());

        click(main, R.id.btnShake);
        assertFalse(main.findViewById(R.id.btnShake).isSelected());
        assertFalse(Device.torchOn());
        assertFalse(shadowOf(app.getSystemService(SensorManager.class)).hasListener(main.shakeDetector));
    }

    @Test
    public void clapModeAsksForTheMicrophoneThenFlipsTheTorchOnALoudSound() throws Exception {
        Device.withFlash();
        Device.withSensors();
        MainActivity main = start();
        click(main, R.id.btnInnerCircle); // the torch the first start turned on goes off

        click(main, R.id.btnClap);
        androidx.fragment.app.DialogFragment ask = (androidx.fragment.app.DialogFragment)
                main.getSupportFragmentManager().findFragmentByTag("PermissionDialog");
        ask.getDialog().findViewById(R.id.btnAllowAccess).performClick();
        idle(Duration.ZERO);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals("android.permission.RECORD_AUDIO", request.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0});
        idle(Duration.ZERO);
        assertTrue(main.findViewById(R.id.btnClap).isSelected());

        // The microphone starts on a worker thread, which then hands the listening loop to the main thread.
        for (int i = 0; i < 200 && !CameraRecorder.recording.get(); i++) Thread.sleep(10);
        Thread.sleep(50);
        idle(Duration.ofMillis(500));
        assertFalse(Device.torchOn());
        Device.clap();
        idle(Duration.ofMillis(300));
        assertTrue(Device.torchOn());

        click(main, R.id.btnClap);
        assertFalse(main.findViewById(R.id.btnClap).isSelected());
        assertFalse(Device.torchOn());
        assertFalse(CameraRecorder.recording.get());
    }

    /** Proximity unlocked by a rewarded video, on a phone with or without sensors. */
    private ActivityController<MainActivity> mainWithProximityUnlocked(boolean sensor) {
        if (sensor) Device.withSensors();
        ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        idle(Duration.ZERO);
        FeatureFlow.unlock(mainScreen.get(), R.id.proximityUnlockNowTextView);
        return mainScreen;
    }

    /** Settings from the main screen: tap the proximity switch, close what it shows, come back. */
    private Dialog tapProximitySwitch(ActivityController<MainActivity> mainScreen) {
        click(mainScreen.get(), R.id.btnInfo);
        mainScreen.pause();
        ActivityController<SettingsActivity> settings = FeatureFlow.follow(mainScreen.get(), SettingsActivity.class);
        assertEquals(View.VISIBLE, settings.get().findViewById(R.id.proxyConstraintLayout).getVisibility());
        settings.get().findViewById(R.id.proxySwitchCompat).performClick();
        idle(Duration.ZERO);
        Dialog shown = ShadowDialog.getLatestDialog();
        if (shown != null && shown.isShowing()) shown.findViewById(R.id.btnOk).performClick();
        settings.pause().stop().destroy();
        mainScreen.resume();
        idle(Duration.ZERO);
        return shown;
    }

    private void proximity(boolean near) {
        Device.proximity(near);
        idle(Duration.ZERO);
    }

    @Test
    public void proximityTurnedOnInSettingsBlanksTheScreenAndFlipsTheTorch() throws Exception {
        Device.withFlash();
        ActivityController<MainActivity> mainScreen = mainWithProximityUnlocked(true);
        Dialog help = tapProximitySwitch(mainScreen);
        assertEquals(app.dialog.ScreenDialog.class, help.getClass());
        assertFalse(help.isShowing());

        boolean before = Device.torchOn();
        proximity(true);
        Dialog black = ShadowDialog.getLatestDialog();
        assertEquals(app.dialog.ScreenDialog.class, black.getClass());
        assertTrue(black.isShowing());
        assertEquals(!before, Device.torchOn());
        proximity(false);
        assertFalse(black.isShowing());
        assertEquals(before, Device.torchOn());

        // Switched off again in Settings (no help this time), covering the sensor does nothing.
        assertTrue(tapProximitySwitch(mainScreen) == black);
        proximity(true);
        assertFalse(black.isShowing());
        assertEquals(before, Device.torchOn());
    }

    @Test
    public void coveredInSettingsTheTorchGoesOffWhenItPausesAndComesBackOnTheNextCover() throws Exception {
        Device.withFlash();
        ActivityController<MainActivity> mainScreen = mainWithProximityUnlocked(true);
        tapProximitySwitch(mainScreen);
        click(mainScreen.get(), R.id.btnInfo);
        mainScreen.pause();
        ActivityController<SettingsActivity> settings = FeatureFlow.follow(mainScreen.get(), SettingsActivity.class);
        proximity(true);
        Dialog black = ShadowDialog.getLatestDialog();
        assertTrue(black.isShowing());
        assertTrue(Device.torchOn());

        settings.pause();
        assertFalse(black.isShowing());
        assertFalse(Device.torchOn());
        settings.resume();
        proximity(true);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Device.torchOn());
    }

    @Test
    public void withoutAProximitySensorTheSwitchStaysOffAndATapExplainsWhy() {
        ActivityController<MainActivity> mainScreen = mainWithProximityUnlocked(false);
        click(mainScreen.get(), R.id.btnInfo);
        SettingsActivity settings = FeatureFlow.follow(mainScreen.get(), SettingsActivity.class).get();
        androidx.appcompat.widget.SwitchCompat proximity = settings.findViewById(R.id.proxySwitchCompat);
        proximity.performClick();
        idle(Duration.ZERO);
        assertFalse(proximity.isChecked());
        androidx.fragment.app.DialogFragment why = (androidx.fragment.app.DialogFragment)
                settings.getSupportFragmentManager().findFragmentByTag("MyAlertDialog");
        android.widget.TextView message = why.getDialog().findViewById(R.id.messageTextView);
        assertEquals(settings.getString(R.string.txtProximityError), message.getText().toString());
    }
}

package com.briletia.flashlight.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import app.flashlight.FlashlightController;
import app.flashlight.FlashlightHelper;
import app.flashlight.util.AppHelpersKt;
import com.briletia.flashlight.Device;
import com.briletia.flashlight.R;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The way a user reaches the feature screens: the main screen, the gift box's rewarded ads, the torch. */
final class FeatureFlow {
    private FeatureFlow() {}

    /** Every torch switch the app makes, with the real time it was made at (ms, on = positive). */
    static final List<Long> torch = Collections.synchronizedList(new ArrayList<>());

    /** The camera service, recording each torch switch as it happens. */
    @Implements(CameraManager.class)
    public static class RecordingCameraManager extends ShadowCameraManager {
        @Implementation
        @Override
        protected void setTorchMode(String cameraId, boolean enabled) {
            torch.add(enabled ? System.nanoTime() / 1_000_000 : -System.nanoTime() / 1_000_000);
            super.setTorchMode(cameraId, enabled);
        }
    }

    /** Opens the main screen on a phone with a flash, the GDPR screen accepted earlier. */
    static MainActivity startMain() {
        Context app = RuntimeEnvironment.getApplication();
        // Statics outlive a test: the torch, the click debounce, the preferences, the running features.
        FlashlightController.cameraManager = null;
        FlashlightController.cameraId = null;
        FlashlightController.torchEnabled = false;
        FlashlightHelper.running = false;
        AppHelpersKt.isPremiumPending = false;
        AppHelpersKt.isReady = true;
        AppHelpersKt.isTouchLocked = false;
        AppHelpersKt.prefHelper.preferences = null;
        StrobeLightActivity.sharedAd = null;
        MainActivity.firstLaunch = true;
        torch.clear();
        Device.withFlash();
        app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).edit().putBoolean("splashscreen", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ZERO);
        AppHelpersKt.isReady = true;
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static void click(android.app.Dialog d, int id) {
        d.findViewById(id).performClick();
        idle();
    }

    /** Starts the screen the activity just asked for, checking it is the expected one. */
    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> screen) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        ActivityController<T> opened = Robolectric.buildActivity(screen, started.intent).setup();
        idle();
        return opened;
    }

    /** Unlocks one feature as a user does: gift box, "Unlock now", the rewarded ad, continue, close. */
    static void unlock(MainActivity main, int unlockNowId) {
        Context app = RuntimeEnvironment.getApplication();
        Device.online();

        click(main, R.id.btnGiftBox);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        UnlockFeaturesActivity unlock = Robolectric.buildActivity(UnlockFeaturesActivity.class, started.intent).setup().get();
        idle();
        click(unlock, unlockNowId);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        androidx.fragment.app.Fragment cong = unlock.getSupportFragmentManager().findFragmentByTag("CongOneFeatureDialog");
        assertNotNull("the rewarded ad's reward shows the unlocked feature", cong);
        cong.requireView().findViewById(R.id.continueButton).performClick();
        idle();
        click(unlock, R.id.closeImageView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(main).receiveResult(started.intent, shadowOf(unlock).getResultCode(), shadowOf(unlock).getResultIntent());
        idle();
    }

    /**
     * Waits (really: the torch runs on worker threads) until the app has switched the torch n times,
     * running what the workers hand to the main thread meanwhile.
     */
    static void awaitSwitches(int n, long timeoutMs) throws InterruptedException {
        long stop = System.nanoTime() / 1_000_000 + timeoutMs;
        while (torch.size() < n && System.nanoTime() / 1_000_000 < stop) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }
}

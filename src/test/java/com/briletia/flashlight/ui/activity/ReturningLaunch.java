package com.briletia.flashlight.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import app.flashlight.util.AppHelpersKt;
import com.briletia.flashlight.Device;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the main screen as on a later launch (terms accepted earlier, storedLaunchCount launches before). */
final class ReturningLaunch {
    private ReturningLaunch() {}

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPreferences", 0);
    }

    static ActivityController<MainActivity> start(int storedLaunchCount, SharedPreferences.Editor extra) {
        AppHelpersKt.isReady = true;
        AppHelpersKt.prefHelper.preferences = null;
        app.ads.AdHolder.enabled = true; // as in a fresh process (a dismissed interstitial clears it)
        try {
            if (RuntimeEnvironment.getApplication().getSystemService(CameraManager.class).getCameraIdList().length == 0) Device.withFlash();
        } catch (CameraAccessException e) {
            throw new AssertionError(e);
        }
        extra.putBoolean("splashscreen", true).putInt("launchcount", storedLaunchCount)
                .putBoolean("isAskPermission", true).commit();
        MainActivity.firstLaunch = true;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Lets the app's background coroutines and the main looper run until the condition holds (5 s at most). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}

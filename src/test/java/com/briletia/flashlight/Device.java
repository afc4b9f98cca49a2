package com.briletia.flashlight;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The simulated phone: a back camera with a flash, as the app's host would have. */
public final class Device {
    private Device() {}

    /** What a new app process starts with: the statics that outlive a test put back to their first values. */
    public static void newProcess() {
        app.flashlight.FlashlightController.cameraManager = null;
        app.flashlight.FlashlightController.cameraId = null;
        app.flashlight.FlashlightController.torchEnabled = false;
        app.flashlight.util.AppHelpersKt.isReady = true;
        app.flashlight.util.AppHelpersKt.isTouchLocked = false;
        app.flashlight.util.AppHelpersKt.prefHelper.preferences = null;
        app.flashlight.CameraRecorder.instance = null;
        com.briletia.flashlight.ui.activity.MainActivity.firstLaunch = true;
        // what the manifest's FirebaseInitProvider does when a process starts
        com.google.firebase.FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    /** A validated internet connection, which the ad, unlock and purchase flows check first. */
    public static void online() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    public static void withFlash() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(context.getSystemService(CameraManager.class)).addCamera("0", characteristics);
    }
}

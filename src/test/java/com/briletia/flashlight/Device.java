package com.briletia.flashlight;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.ConnectivityManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.NetworkCapabilities;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Range;
import android.util.Size;
import app.flashlight.FlashlightController;
import java.time.Duration;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

/** The simulated phone: a back camera with a flash, sensors, a microphone, GPS and a battery, as the app's host would have. */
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

    /** The torch as the camera service has it, once the app's last switch has reached it (on a worker thread). */
    public static boolean torchOn() throws InterruptedException {
        CameraManager cm = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        for (int i = 0; i < 200 && shadowOf(cm).getTorchMode("0") != FlashlightController.torchEnabled; i++) Thread.sleep(10);
        return shadowOf(cm).getTorchMode("0");
    }

    public static void withFlash() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        // what a real back camera also reports: its output sizes, hardware level and zoom range;
        // the map takes the camera service's own format codes: 0x21 blob (JPEG), 0x22 private, 0x23 YUV
        StreamConfigurationMapBuilder streams = StreamConfigurationMapBuilder.newBuilder();
        for (Size size : new Size[] {new Size(640, 480), new Size(1280, 720), new Size(1920, 1080), new Size(4000, 3000)}) {
            streams.addOutputSize(0x21, size).addOutputSize(0x22, size).addOutputSize(0x23, size);
        }
        shadowOf(characteristics).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, streams.build());
        shadowOf(characteristics).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        shadowOf(characteristics).set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadowOf(characteristics).set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 1280, 720));
        shadowOf(characteristics).set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4f);
        shadowOf(characteristics).set(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE, new Range<>(1f, 4f));
        shadowOf(characteristics).set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, new int[] {0});
        CameraManager cameras = context.getSystemService(CameraManager.class);
        shadowOf(cameras).addCamera("0", characteristics);
        try {
            cameras.setTorchMode("0", false); // its torch starts off, and reads so before the app's first request lands
        } catch (android.hardware.camera2.CameraAccessException e) {
            throw new AssertionError(e);
        }
        // and free storage for its pictures
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
    }

    /** An accelerometer, a proximity sensor (near below 5 cm), a compass, a microphone and GPS. */
    public static void withSensors() {
        Context context = RuntimeEnvironment.getApplication();
        SensorManager sensors = context.getSystemService(SensorManager.class);
        for (int type : new int[] {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_ORIENTATION, Sensor.TYPE_PROXIMITY}) {
            Sensor sensor = ShadowSensor.newInstance(type);
            shadowOf(sensor).setMaximumRange(5f);
            shadowOf(sensors).addSensor(sensor);
        }
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_MICROPHONE, true);
        shadowOf(context.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private static void sense(int type, float... values) {
        SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        Sensor sensor = sensors.getDefaultSensor(type);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build(), sensor);
    }

    /** The phone shaken hard, twice: up, a jolt, down again, as the accelerometer reads it in real time. */
    public static void shake() throws InterruptedException {
        Thread.sleep(700);
        for (float[] move : new float[][] {{0, 0, 9.8f}, {30, 30, 30}, {0, 0, 9.8f}}) {
            Thread.sleep(150);
            sense(Sensor.TYPE_ACCELEROMETER, move);
        }
    }

    /** A hand over the proximity sensor, or taken away. */
    public static void proximity(boolean near) {
        sense(Sensor.TYPE_PROXIMITY, near ? 0f : 5f);
    }

    /** The phone turned to a heading of so many degrees. */
    public static void turn(float degrees) {
        sense(Sensor.TYPE_ORIENTATION, degrees, 0f, 0f);
    }

    public static void clap() {
        host.Microphone.clap();
    }

    /** A fix from the GPS provider, which gives one at the app's 10 s interval. */
    public static void fix(double latitude, double longitude, double altitude) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAltitude(altitude);
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
    }

    public static void battery(int percent) {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", percent).putExtra("scale", 100));
    }
}

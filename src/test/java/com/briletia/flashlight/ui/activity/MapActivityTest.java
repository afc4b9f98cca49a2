package com.briletia.flashlight.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.flashlight.FlashlightController;
import app.flashlight.util.AppHelpersKt;
import com.briletia.flashlight.Device;
import com.briletia.flashlight.R;
import com.google.android.gms.maps.GoogleMap;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The map button of the main screen, its locks and checks, and the map screen with two fixes. */
@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {
    private Context app;
    private MainActivity main;
    private ShadowLocationManager location;

    @Before
    public void startMainScreen() {
        app = RuntimeEnvironment.getApplication();
        Device.newProcess();
        app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).edit().putBoolean("splashscreen", true).commit();
        Device.withFlash();
        Device.online();
        location = shadowOf(app.getSystemService(LocationManager.class));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppHelpersKt.isReady = true;
    }

    private ShadowActivity.IntentForResult tapMap() {
        main.findViewById(R.id.btnScreenMap).performClick();
        idle();
        return shadowOf(main).getNextStartedActivityForResult();
    }

    /** Locked: the map button opens the unlock screen, where a rewarded ad unlocks the map. */
    private void unlockMapByWatchingAnAd() {
        ShadowActivity.IntentForResult started = tapMap();
        assertEquals(UnlockFeaturesActivity.class.getName(), started.intent.getComponent().getClassName());
        ActivityController<UnlockFeaturesActivity> unlock = Robolectric.buildActivity(UnlockFeaturesActivity.class, started.intent).setup();
        idle();
        unlock.get().findViewById(R.id.locationMapUnlockNowTextView).performClick();
        idle();
        Fragment cong = unlock.get().getSupportFragmentManager().findFragmentByTag("CongOneFeatureDialog");
        cong.requireView().findViewById(R.id.continueButton).performClick();
        unlock.get().findViewById(R.id.closeImageView).performClick();
        idle();
        shadowOf(main).receiveResult(started.intent, shadowOf(unlock.get()).getResultCode(), shadowOf(unlock.get()).getResultIntent());
        unlock.pause().stop().destroy();
        idle();
    }

    @Test
    public void lockedMapOpensTheUnlockScreenThenThePermissionAndLocationChecks() {
        unlockMapByWatchingAnAd();

        // Unlocked, but no location permission: the permission dialog for the map.
        assertEquals(null, tapMap());
        Fragment ask = main.getSupportFragmentManager().findFragmentByTag("PermissionDialog");
        assertNotNull(ask);
        assertEquals("map", ask.requireArguments().getString("type"));
        ((androidx.fragment.app.DialogFragment) ask).dismiss();
        idle();

        // Permission, but both location providers off: the offer to open the location settings.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        assertEquals(null, tapMap());
        Dialog settings = ShadowDialog.getLatestDialog();
        assertTrue(settings.isShowing());
        settings.findViewById(android.R.id.button1).performClick();
        idle();
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void twoFixesShowTwoPositionsOnTheMapAndInTheTexts() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        unlockMapByWatchingAnAd();
        ShadowActivity.IntentForResult started = tapMap();
        assertEquals(MapActivity.class.getName(), started.intent.getComponent().getClassName());
        MapActivity map = Robolectric.buildActivity(MapActivity.class, started.intent).setup().get();
        idle();
        // The screen lights the torch (the camera service takes it on a worker thread).
        assertTrue(Device.torchOn());
        assertTrue(map.findViewById(R.id.flash_button).isSelected());
        GoogleMap google = map.getGoogleMap();
        assertNotNull(google);

        Device.fix(48.85837, 2.29448, 35.0);
        idle();
        assertEquals(1, google.getMarkers().size());
        assertEquals(48.85837, google.getMarkers().get(0).getPosition().latitude, 1e-9);
        assertEquals(48.85837, google.getCameraPosition().target.latitude, 1e-9);
        assertEquals(20f, google.getCameraPosition().zoom, 0f);
        assertEquals(app.getString(R.string.location_title_latitude) + ": 48.85", text(map, R.id.latitudeTextView));
        assertEquals(app.getString(R.string.location_title_longitude) + ": 2.294", text(map, R.id.longitudeTextView));
        assertEquals(app.getString(R.string.info_altitude) + ": 35 " + app.getString(R.string.map_meter), awaitAltitude(map, "35"));

        Device.fix(-33.85678, 151.21529, 10.0);
        idle();
        assertEquals(1, google.getMarkers().size());
        assertEquals(151.21529, google.getMarkers().get(0).getPosition().longitude, 1e-9);
        // The camera followed the first fix only.
        assertEquals(48.85837, google.getCameraPosition().target.latitude, 1e-9);
        assertEquals(app.getString(R.string.location_title_latitude) + ": -33.8", text(map, R.id.latitudeTextView));
        assertEquals(app.getString(R.string.location_title_longitude) + ": 151.2", text(map, R.id.longitudeTextView));
        assertEquals(app.getString(R.string.info_altitude) + ": 10 " + app.getString(R.string.map_meter), awaitAltitude(map, "10"));
    }

    @Test
    public void compassTurnsWithTheOrientationSensor() {
        Device.withSensors();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        unlockMapByWatchingAnAd();
        // With the map unlocked, the unlock screen unlocks the compass, and on the next visit switches it on.
        for (int visit = 0; visit < 2; visit++) {
            main.findViewById(R.id.btnGiftBox).performClick();
            idle();
            ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
            ActivityController<UnlockFeaturesActivity> unlock = Robolectric.buildActivity(UnlockFeaturesActivity.class, started.intent).setup();
            unlock.get().findViewById(R.id.closeImageView).performClick();
            idle();
            unlock.pause().stop().destroy();
        }
        ShadowActivity.IntentForResult started = tapMap();
        ActivityController<MapActivity> mapScreen = Robolectric.buildActivity(MapActivity.class, started.intent).setup();
        MapActivity map = mapScreen.get();
        idle();
        assertTrue(shadowOf(app.getSystemService(SensorManager.class)).hasListener(map));
        Device.turn(90.4f);
        assertEquals(-90f, map.getCurrentRotation(), 0f);
        assertNotNull(map.findViewById(R.id.compassView).getAnimation());
        // The compass listens only while the screen is started.
        mapScreen.pause().stop();
        assertFalse(shadowOf(app.getSystemService(SensorManager.class)).hasListener(map));
        mapScreen.restart();
        assertTrue(shadowOf(app.getSystemService(SensorManager.class)).hasListener(map));
    }

    private static String text(MapActivity map, int id) {
        return ((TextView) map.findViewById(id)).getText().toString();
    }

    /** The altitude is worked out on a worker thread, then written on the main thread. */
    private static String awaitAltitude(MapActivity map, String value) throws InterruptedException {
        for (int i = 0; i < 200 && !text(map, R.id.altitudeTextView).contains(": " + value + " "); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return text(map, R.id.altitudeTextView);
    }
}

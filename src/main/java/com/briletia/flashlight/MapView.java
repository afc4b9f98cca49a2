/*
 * Shows the device's position on a map fragment with a marker, coordinate labels and an altitude
 * readout, rotates an optional compass image from orientation sensor readings, and carries a
 * flashlight toggle and a back button. The lifecycle drives it: onCreate loads the layout, onStart
 * runs onStarted to size every view and call SetUp, which hands this activity to the map fragment
 * so onMapReady is called back, and onResume registers the compass, picks the flash on/off methods
 * and restores the flash state. Each location fix updates the marker and labels and passes the
 * altitude to a background executor, which posts the display back to the main thread. onPause
 * turns the flash off, releases the legacy camera and resets the home-screen widget. Shared state
 * lives in static fields of Constant and in its singleton instance.
 */
package com.briletia.flashlight;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.location.Location;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import b.g.e.a_2;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.briletia.dialog.Dialog_BlackScreen;
import com.briletia.template.Constant;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Suppresses the lint checks for repeated view ids in findViewById and for touch listeners that
 * never call performClick.
 */
@SuppressLint({"CutPasteId", "ClickableViewAccessibility"})
public class MapView extends Activity implements OnMapReadyCallback,
        SensorEventListener, SurfaceHolder.Callback {
    // Assigned only in onMapReady, and only when that branch's permission check passes; the
    // location handlers registered there are the only other users, so they always see it set.
    public GoogleMap mMap;
    SurfaceView surfaceView;
    Button btnOnOff;
    // Scratch values reused by onStarted and SetUp while building each view's layout params; after
    // those calls they hold only the last view's numbers.
    int mWidth, mHeight, mTop;
    Location mlocation;
    // altitude is the value actually displayed: updateAltitude copies maltitute into it, and
    // showAltitude overwrites it with the converted number when the unit preference is "m".
    double lat, lng, altitude = 0.0, maltitute;
    TextView txtSetLong, txtSetLat, txtAltitude;
    RelativeLayout viewCompass, relative;
    Constant _constants;
    // Read from the "Compass" preference both in onStarted, to pick the compass image, and in
    // resumed, to decide whether to register the sensor listener.
    boolean mCompassOn = false;
    LinearLayout.LayoutParams lParam;
    RelativeLayout.LayoutParams rParam;
    LinearLayout linear;
    LatLng latLong;
    // True until the first location fix; that fix moves the map camera once and clears it, so
    // later fixes update the marker without moving the view.
    boolean animate = true;
    // Start angle of the next compass rotation, so each animation continues from the angle the
    // previous one ended at.
    private float currentDegree = 0f;
    // Set by onCreate and consumed by the next onResume, which then takes the "switch the flash on
    // when the screen opens" branch; later resumes fall through to the isFlashOnCamera or off
    // branches.
    boolean isOnCreateCalled = false;
    // Remembers across pause and resume whether the user left the flash on here, because onPause
    // always forces Constant.isFlashOn to false.
    public boolean isFlashOnCamera = false;

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        //various initialization tasks
        _constants = Constant.getInstance();
        _constants.setfontscale(this);
        setContentView(R.layout.map);
        isOnCreateCalled = true;
        // The preference holder is a field of the shared singleton, so another screen may already
        // have filled it; it is fetched only when still null.
        if (_constants.preference == null)
            _constants.preference = PreferenceManager
                    .getDefaultSharedPreferences(this);
        if (_constants != null)
            _constants.firebaseCustomKey(1, "MapView");
        DisplayMetrics displaymetrics1 = getApplicationContext().getResources()
                .getDisplayMetrics();
        int width1 = displaymetrics1.widthPixels;
        int height1 = displaymetrics1.heightPixels;
        // Height divided by width, not a pixel density; for example 1080x2160 gives 2.0, above
        // 1.9, so the fullscreen flag is cleared, while 1080x1920 gives about 1.78 and keeps it.
        float density = (float) height1 / (float) width1;
        if (density > 1.9) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Records a "MainScreen" screen event on the shared instance when this activity is
        // destroyed; onResume records "MapScreen" for this screen.
        _constants.addScreenEvent("MainScreen");
    }

    @Override
    public boolean onKeyDown(int mkeycode, KeyEvent mevent) {
        // The back key turns the flash off and returns to MainActivity. Without braces each else
        // pairs with the inner OS-version test, so when the flash is on exactly one of the two off
        // calls runs: flashOff_M from API 23, flashOff below it.
        if (mkeycode == KeyEvent.KEYCODE_BACK) {
            if (Constant.mAudioOn)
                _constants.buttonOnOffSound(false);
            if (Constant.isFlashOn)
                if (Constant.checkOsVersion(23))
                    Constant.flashOff_M(this);
                else
                    Constant.flashOff();
            Constant.isFlashOn = false;
            Constant.startingActivity(MapView.this, MainActivity.class, "");
        }
        // Returning false leaves the key unconsumed, so the system's own back handling still runs
        // after MainActivity has been started.
        return false;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // configure the map and follow location changes once permission is granted
        if (Constant.checkOsVersion(31)) {
            // From API 31 only the coarse location permission is checked, from API 23 the fine
            // one, and below 23 there is no runtime check. The three branches configure the map
            // the same way and register a lambda that passes each received location to one of
            // three handlers with the same body. If the permission is missing, mMap stays null and
            // no handler is registered.
            if (Constant.mContext.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                mMap = googleMap;
                mMap.i(true);
                mMap.g(true);
                mMap.f(4);
                mMap.e(true);
                mMap.d().a(true);

                mMap.h(location -> showLocation(location));
            }
        } else if (Constant.checkOsVersion(23)) {
            if (Constant.mContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                mMap = googleMap;
                mMap.i(true);
                mMap.g(true);
                mMap.f(4);
                mMap.e(true);
                mMap.d().a(true);

                mMap.h(location -> showLocationFine(location));
            }
        } else {
            mMap = googleMap;
            mMap.i(true);
            mMap.g(true);
            mMap.f(4);
            mMap.e(true);
            mMap.d().a(true);

            mMap.h(location -> showLocationLegacy(location));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // app become background update time
        SimpleDateFormat timerFormat = new SimpleDateFormat("hh:mm");
        // Constant.editor is created or checked in onResume, which always runs before onPause, so
        // it is non-null here.
        Constant.editor.putBoolean("isappBackground", true);
        Calendar c = Calendar.getInstance();
        String Backgoundtime = timerFormat.format(c.getTime());
        Constant.editor.putString("Backgoundtime", Backgoundtime);
        Constant.editor.apply();
        // Flag on the shared instance marking that this screen is giving up the camera.
        _constants.isCameraReleased = true;
        // Same dangling-else pairing as in onKeyDown: only the off call matching the OS version
        // runs, and only when the flash is on.
        if (Constant.isFlashOn)
            if (Constant.checkOsVersion(23))
                Constant.flashOff_M(this);
            else
                Constant.flashOff();
        // Only the legacy Camera API holds an open camera object, so below API 23 it is stopped,
        // released and nulled; the null is what the mCamera checks in onResume and surfaceCreated
        // test.
        if (!Constant.checkOsVersion(23)) {
            if (Constant.mCamera != null) {
                Constant.mCamera.stopPreview();
                Constant.mCamera.release();
                Constant.mCamera = null;
            }
        }

        // Rebuilds the home-screen widget with the innercircle image and its click intent and
        // pushes it, since the flash has just been switched off from this screen.
        RemoteViews remoteViews = new RemoteViews(getPackageName(),
                R.layout.widget_layout);
        remoteViews.setImageViewResource(R.id.widget_image,
                R.drawable.innercircle_ipad);
        remoteViews.setOnClickPendingIntent(R.id.widget_image,
                MyWidgetProvider.buildButtonPendingIntent(this));
        MyWidgetProvider.pushWidgetUpdate(this, remoteViews);
        // The global flag is cleared unconditionally, while isFlashOnCamera is kept so onResume
        // can switch the flash back on.
        Constant.isFlashOn = false;
        Constant.mCurrentlyActiveId = 0;
    }

    @Override
    @SuppressLint("NewApi")
    protected void onResume() {
        super.onResume();
        _constants.addScreenEvent("MapScreen");
        // app becomes foreground update time
        if (_constants.preference == null) {
            _constants.preference = PreferenceManager
                    .getDefaultSharedPreferences(this);
            Constant.editor = _constants.preference.edit();
        }
        if (Constant.editor == null)
            Constant.editor = _constants.preference.edit();
        // Marks the app as in the foreground and resets the stored time; this is the counterpart
        // of what onPause writes.
        Constant.editor.putBoolean("isappBackground", false); // value to store
        Constant.editor.putString("Backgoundtime", "00:00"); // value to store
        Constant.editor.apply();
        // The permission checks in onMapReady and the drawable loading in onStarted and SetUp read
        // this shared context.
        Constant.mContext = this;

        //creating Dialog for info
        _constants.dialogBlackScreenInfo = new Dialog_BlackScreen(
                Constant.mContext, R.style.Theme_Gangully);

        // button sound
        Constant.soundOnOff = MediaPlayer.create(getApplicationContext(),
                R.raw.button_tap_sound_flash);
        // resumed registers the compass listener; a failure there is printed so the flash setup
        // below still runs.
        try {
            resumed();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // From API 23 the camera ids are scanned and the loop stops at the first one whose
        // characteristics report a flash. For example, with ids "0" without flash and "1" with
        // flash, "0" sets availFlash false and the loop continues, then "1" sets it true and
        // breaks.
        if (Constant.checkOsVersion(23)) {
            Constant.mCameraManager = (CameraManager) Constant.mContext
                    .getSystemService(Context.CAMERA_SERVICE);
            try {
                String[] getcameraId = Constant.mCameraManager.getCameraIdList();
                if (getcameraId != null)
                    for (int k = 0; k < getcameraId.length; k++) {
                        Constant.cameraCharacteristics = Constant.mCameraManager
                                .getCameraCharacteristics(getcameraId[k]);
                        if (Constant.cameraCharacteristics != null)
                            Constant.availFlash = Constant.cameraCharacteristics
                                    .get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                        if (Constant.availFlash)
                            break;
                    }
            } catch (CameraAccessException e) {
                if (_constants.DEBUGBUILD)
                    e.printStackTrace();
            } catch (IllegalArgumentException e) {
                if (_constants.DEBUGBUILD)
                    e.printStackTrace();
            }
            // availFlash is an object that stays null when it was never assigned, for example when
            // there are no camera ids; false is substituted so the tests below have a value to
            // unbox.
            if (Constant.availFlash == null)
                Constant.availFlash = false;
            // Every later flash switch goes through these two Method objects, looked up by name on
            // Constant: the timer on/off pair when a flash exists, otherwise a pair that shows and
            // dismisses a dialog. getMethod is given no parameter types, so each name must match a
            // public no-argument method.
            try {
                if (Constant.availFlash) {
                    Constant.off = Constant.class.getMethod("flashOff_Timer_M");
                    Constant.turnOn = Constant.class.getMethod("flashOn_Timer_M");
                } else {
                    Constant.off = Constant.class.getMethod("dismisDialog");
                    Constant.turnOn = Constant.class.getMethod("showDialog");
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            if (Constant.checkOsVersion(23)) {
                // Registered with a null handler, so torch changes are delivered on the current
                // thread's looper, which is the main thread during onResume.
                torchiCallback callback = new torchiCallback();
                Constant.mCameraManager.registerTorchCallback(callback, null);
            }
        } else {
            // Below API 23, handlingCamera opens the legacy camera and selects the
            // flashOn/flashOff methods.
            handlingCamera();
        }
        surfaceView = (SurfaceView) findViewById(R.id.surfaceview);
        SurfaceHolder holder = surfaceView.getHolder();
        holder.addCallback(this);
        // Called directly as well as registered, so a legacy camera that is already open gets this
        // holder as its preview display now, not only when the system reports the surface.
        surfaceCreated(holder);
        btnOnOff = (Button) findViewById(R.id.btnOnOff);
        // flash on
        if (isOnCreateCalled) {
            isOnCreateCalled = false;
            if (Constant.availFlash && !Constant.isFlashOn) {
                try {
                    Constant.turnOn.invoke(this);
                    btnOnOff.setSelected(true);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
                // Set even when the invoke above threw, so the next resume will try to switch the
                // flash on again.
                isFlashOnCamera = true;
            }
        } // when moving from one view to other flash on state
        else if (isFlashOnCamera) {
            try {
                Constant.turnOn.invoke(this);
                btnOnOff.setSelected(true);
                Constant.isFlashOn = true;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        // when flash off
        else {
            try {
                Constant.off.invoke(this);
                btnOnOff.setSelected(false);
                Constant.isFlashOn = false;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        // Legacy path only: ShowCameraOccupied becomes true only when cameras exist, the shared
        // camera is still null, a back-facing camera exists, some app handles the image-capture
        // intent and a flash is available; every other combination sets it false. onFlashToggle
        // shows the camera-occupied alert when it is true.
        if (!Constant.checkOsVersion(23))

            if (Camera.getNumberOfCameras() > 0) {
                if (Constant.mCamera == null)
                    if (findBackFacingCamera() != -1)
                        if (canHandleCameraIntent())
                            if (Constant.availFlash) {
                                _constants.ShowCameraOccupied = true;

                                if (btnOnOff != null)
                                    // changing the state of button
                                    btnOnOff.setSelected(false);

                            } else
                                _constants.ShowCameraOccupied = false;
                        else
                            _constants.ShowCameraOccupied = false;
                    else
                        _constants.ShowCameraOccupied = false;
                else
                    _constants.ShowCameraOccupied = false;
            } else
                _constants.ShowCameraOccupied = false;

    }

    // here to read the Sensors/Compass
    @Override
    public void onSensorChanged(SensorEvent event) {
        // For the orientation sensor values[0] is the azimuth in degrees; it is rounded and
        // negated so the compass image turns against the device heading. For example, a heading of
        // 90.4 gives -90, animated about the view's center from currentDegree to -90 over 210 ms.
        float degree = Math.round(event.values[0]);
        degree *= -1;
        RotateAnimation ra = new RotateAnimation(currentDegree, degree,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        ra.setDuration(210);
        ra.setFillAfter(true);
        ra.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                // The animation is cleared from the view once it ends, so the next sensor event
                // starts its rotation on a view with no animation attached.
                viewCompass.clearAnimation();
                viewCompass.setAnimation(null);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });
        viewCompass.startAnimation(ra);
        currentDegree = degree;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    // here to show the Altitude
    private void showAltitude() {
        // The "Altitude" preference "m" selects meters; any other value, including the "" default,
        // selects feet. In the meters branch the stored altitude is multiplied by 0.3048 and
        // overwritten with the result.
        String showing = _constants.preference.getString("Altitude", "");
        if (showing.equals("m")) {
            String value = null, result;
            altitude = altitude * .3048;
            value = String.valueOf(altitude);
            if (value != null && !value.equalsIgnoreCase("nan")) {
                // The decimal string is cut by length: five or more characters keep the first
                // four, so 1234.5 shows "1234" and 100.0 shows "100."; three or four keep the
                // first two, so 12.5 shows "12". A "NaN" value leaves the label unchanged.
                if (value.length() >= 5)
                    result = value.substring(0, 4);
                else if (value.length() >= 3)
                    result = value.substring(0, 2);
                else
                    result = value.substring(0, value.length() - 1);

                txtAltitude.setText(getResources().getStringArray(
                        R.array.info_altitude)[0]
                        + ": " + result + " "
                        + getResources().getString(R.string.map_meter));
            }
        } else {
            // The feet branch shows the stored altitude unconverted, cut by the same length rules,
            // next to the first entry of the map_feet array.
            String value = null, result;
            value = String.valueOf(altitude);
            if (value != null && !value.equalsIgnoreCase("nan")) {
                if (value.length() >= 5)
                    result = value.substring(0, 4);
                else if (value.length() >= 3)
                    result = value.substring(0, 2);
                else
                    result = value.substring(0, value.length() - 1);
                txtAltitude.setText(getResources().getStringArray(
                        R.array.info_altitude)[0]
                        + ": "
                        + result
                        + " "
                        + getResources().getStringArray(R.array.map_feet)[0]);
            }
        }
    }

    // here for setting Altitude
    private void updateAltitude(Handler handler) {
        // Runs on the executor thread; the TextView update is posted to the main-looper handler
        // because views must be changed on the main thread.
        altitude = maltitute;
        handler.post(this::showAltitude);
    }

    // drawable to bitmap
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable's own bitmap is returned as is; any other drawable is drawn into a new
        // ARGB_8888 bitmap of its intrinsic size. A drawable without an intrinsic size, such as
        // one that reports -1, gets a 1x1 bitmap.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable d = (BitmapDrawable) drawable;
            if (d.getBitmap() != null) {
                return d.getBitmap();
            }
        }
        // without an intrinsic size a 1x1 pixel bitmap is created
        Bitmap bitmap = drawable.getIntrinsicWidth() <= 0
                || drawable.getIntrinsicHeight() <= 0 ? Bitmap.createBitmap(1,
                1, Bitmap.Config.ARGB_8888) : Bitmap.createBitmap(
                drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    // here to show my current location on google map
    private void showLocation(Location location) {
        // The three location handlers share this body: each fix replaces the marker with the fix's
        // coordinates and labels, stores lat and lng, and shows each coordinate cut to five
        // characters, so 12.971598 becomes "12.97" and -122.4194 becomes "-122.". A string of five
        // characters or fewer, such as "0.0", leaves the label's previous text.
        mMap.c();
        latLong = new LatLng(location.getLatitude(), location.getLongitude());
        mMap.a(new MarkerOptions().O0(latLong)
                .Q0(getResources().getString(R.string.location_title))
                .P0(getResources().getStringArray(R.array.location_title_latitude)[0]
                        + ": "
                        + latLong.l
                        + "\n "
                        + getResources().getStringArray(R.array.location_title_longitude)[0]
                        + ": " + latLong.m));
        String Latitude = "" + location.getLatitude();
        String Longitude = "" + location.getLongitude();
        lat = location.getLatitude();
        lng = location.getLongitude();
        if (Latitude.length() > 5)
            txtSetLat.setText(Latitude.substring(0, 5));
        // The longitude view is looked up again on every fix, while txtSetLat was looked up once
        // in onStarted.
        txtSetLong = (TextView) findViewById(R.id.txtSetLong);
        if (Longitude.length() > 5)
            txtSetLong.setText(Longitude.substring(0, 5));

        if (animate) {
            animate = false;
            // Only on the first fix: a camera position at the fix with zoom 20, tilt 0 and bearing
            // 0.
            mMap.b(CameraUpdateFactory.a(new CameraPosition(latLong, 20, 0, 0)));
        }
        // for elevation
        maltitute = location.getAltitude();
        myTask();
    }

    //find camera with backfocus
    @SuppressLint("NewApi")
    private int findBackFacingCamera() {
        // Returns -1 when no camera faces back; otherwise the index of the first back-facing
        // camera, for example 1 when camera 0 faces front and camera 1 faces back.
        int cameraId = -1;
        // Search for the back facing camera
        // get the number of cameras
        int numberOfCameras = Camera.getNumberOfCameras();
        // for every camera check
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                break;
            }
        }
        return cameraId;
    }

    // showing method location
    private void showLocationFine(Location location) {
        mMap.c();
        latLong = new LatLng(location.getLatitude(), location.getLongitude());
        mMap.a(new MarkerOptions().O0(latLong)
                .Q0(getResources().getString(R.string.location_title))
                .P0(getResources().getStringArray(R.array.location_title_latitude)[0]
                        + ": "
                        + latLong.l
                        + "\n "
                        + getResources().getStringArray(R.array.location_title_longitude)[0]
                        + ": " + latLong.m));
        String Latitude = "" + location.getLatitude();
        String Longitude = "" + location.getLongitude();
        lat = location.getLatitude();
        lng = location.getLongitude();
        if (Latitude.length() > 5)
            txtSetLat.setText(Latitude.substring(0, 5));
        txtSetLong = (TextView) findViewById(R.id.txtSetLong);
        if (Longitude.length() > 5)
            txtSetLong.setText(Longitude.substring(0, 5));

        if (animate) {
            animate = false;
            mMap.b(CameraUpdateFactory.a(new CameraPosition(latLong, 20, 0, 0)));
        }
        // for elevation
        maltitute = location.getAltitude();
        myTask();
    }

    // The parameters come longitude first, but the query places latitude first. The whole response
    // is read and the text between the first <elevation> and </elevation> tags is parsed and
    // multiplied by 3.2808399, converting meters to feet. NaN is returned when the tag is absent
    // or the request fails.
    private double getElevationFromGoogleMaps(double longitude, double latitude) {
        double result = Double.NaN;
        String url = "https://maps.googleapis.com/maps/api/elevation/xml?"
                + "locations=" + String.valueOf(latitude) + ","
                + String.valueOf(longitude) + "&sensor=true";

        // Making HTTP request
        BufferedReader reader = null;
        URL getUrl;
        URLConnection connection = null;

        try {
            getUrl = new URL(url);
            // The connection is wrapped by the Firebase Performance instrumentation before any
            // input is read.
            connection = (URLConnection) FirebasePerfUrlConnection.instrument(getUrl.openConnection());
            connection.setDoInput(true);
            reader = new BufferedReader(new InputStreamReader(
                    connection.getInputStream()));

            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }

            if (sb.indexOf("<elevation>") != -1) {
                // 11 is the length of "<elevation>", so mIndex points at the first character of
                // the value; for "<elevation>100.0</elevation>" the value is "100.0", which gives
                // 328.08399.
                int mIndex = sb.indexOf("<elevation>") + 11;
                int mIndex2 = sb.indexOf("</elevation>");
                try {
                    // A missing closing tag makes mIndex2 -1, which passes this check, and the
                    // substring then throws StringIndexOutOfBoundsException, which is caught and
                    // leaves the result as NaN.
                    if ((sb.length() - 1) >= mIndex2) {
                        String Var = sb.substring(mIndex, mIndex2);
                        result = Double.parseDouble(Var); // Here the result
                        // is in meters
                        // so convert it
                        // into feet
                        result *= 3.2808399;
                    }
                } catch (StringIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The catch-all also covers the case where the reader was never created because the
            // connection failed first.
            try {
                reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    // Same as showLocation, except the fix is also kept in mlocation.
    private void showLocationLegacy(Location location) {
        mlocation = location;
        mMap.c();
        latLong = new LatLng(location.getLatitude(), location.getLongitude());
        mMap.a(new MarkerOptions().O0(latLong)
                .Q0(getResources().getString(R.string.location_title))
                .P0(getResources().getStringArray(R.array.location_title_latitude)[0]
                        + ": "
                        + latLong.l
                        + "\n "
                        + getResources().getStringArray(R.array.location_title_longitude)[0]
                        + ": " + latLong.m));
        String Latitude = "" + location.getLatitude();
        String Longitude = "" + location.getLongitude();
        lat = location.getLatitude();
        lng = location.getLongitude();
        if (Latitude.length() > 5)
            txtSetLat.setText(Latitude.substring(0, 5));
        txtSetLong = (TextView) findViewById(R.id.txtSetLong);
        if (Longitude.length() > 5)
            txtSetLong.setText(Longitude.substring(0, 5));

        if (animate) {
            animate = false;
            mMap.b(CameraUpdateFactory.a(new CameraPosition(latLong, 20, 0, 0)));
        }
        // for elevation
        maltitute = location.getAltitude();
        myTask();
    }

    // Keeps the flash button's selected state in step with the torch state reported by the camera
    // service for any camera, including changes made outside this screen.
    class torchiCallback extends CameraManager.TorchCallback {
        @SuppressLint("NewApi")
        @Override
        public void onTorchModeChanged(String cameraId, boolean enabled) {
            super.onTorchModeChanged(cameraId, enabled);
            if (btnOnOff != null)
                btnOnOff.setSelected(enabled);
        }

        @SuppressLint("NewApi")
        @Override
        public void onTorchModeUnavailable(String cameraId) {
            super.onTorchModeUnavailable(cameraId);
        }
    }

    // back button touch
    private boolean onFlashButtonTouch(Button btnOnOff, View v, MotionEvent event) {
        // ACTION_DOWN switches the flash off at once and plays the sound; ACTION_UP switches it
        // off again if the flag is still set, clears the flag and starts MainActivity. Returning
        // false leaves the touch unconsumed, so the button's own touch handling still shows the
        // pressed image from SelectorBack.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // flash off
                if (Constant.checkOsVersion(23))
                    Constant.flashOff_M(MapView.this);
                else
                    Constant.flashOff();
                if (Constant.mAudioOn)
                    _constants.buttonOnOffSound(false);
                break;
            case MotionEvent.ACTION_UP:
                // flash off
                if (Constant.isFlashOn == true) {
                    if (Constant.checkOsVersion(23))
                        Constant.flashOff_M(MapView.this);
                    else
                        Constant.flashOff();
                }
                btnOnOff.setSelected(true);
                Constant.isFlashOn = false;
                Constant.startingActivity(MapView.this,
                        MainActivity.class, "");

                break;
        }
        return false;
    }

    // retry setup
    private void retrySetUp() {
        // Target of the delayed retry that onStarted schedules when SetUp returns false.
        SetUp();
    }

    //start a executor service
    private void myTask() {
        // A new single-thread executor is created for each location fix; the handler is bound to
        // the main looper so showAltitude runs on the UI thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> updateAltitude(handler));
    }

    private void deselectButton() {
        btnOnOff.setSelected(false);
    }

    private void onStarted() {
        // Both sizes are read before setScreenSize is called again here; onStart has already
        // called it once before onStarted.
        int falshheight = Constant.screenHeight;
        int screenWidth = Constant.screenWidth;
        _constants.setScreenSize(this);
        viewCompass = (RelativeLayout) findViewById(R.id.viewCompassrel);
        txtSetLat = (TextView) findViewById(R.id.txtSetLat);
        TextView txtSetLongView = (TextView) findViewById(R.id.txtSetLong);

        // for setting Background image to main Layout
        relative = (RelativeLayout) findViewById(R.id.relativeLocationMainView);
        BitmapDrawable bg = new BitmapDrawable(BitmapFactory.decodeResource(
                getResources(), R.drawable.bgplain_iphone));
        bg.setTileModeX(Shader.TileMode.REPEAT);
        bg.setTileModeY(Shader.TileMode.REPEAT);
        relative.setBackgroundDrawable(bg);

        linear = (LinearLayout) findViewById(R.id.linearAltitude);
        // Sizes are fractions of a 320x480 reference grid with integer division; for example a
        // newWidth of 1080 gives 1080*190/320 = 641 px, and a height of 1920 gives 1920*32/480 =
        // 128 px.
        mWidth = (Constant.newWidth * 190 / 320);
        mHeight = (falshheight * 32 / 480);
        linear.setBackgroundResource(R.drawable.round);
        linear.getBackground().setAlpha(105);
        rParam = new RelativeLayout.LayoutParams(mWidth, mHeight);
        rParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mTop = falshheight * 7 / 480;
        rParam.setMargins(0, mTop, 0, 0);
        linear.setLayoutParams(rParam);

        // for altitude
        txtAltitude = (TextView) findViewById(R.id.txtAltitude);
        lParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Slovak ("sk") uses 10/320 of scaleX for the altitude text size, other languages 17/320;
        // for example a scaleX of 720 gives 22 or 38 (720*17/320 = 38.25, truncated).
        int TYPE = 0;
        if (_constants.preference.getString("Language", "en").equalsIgnoreCase(
                "sk")) {
            TYPE = (int) (Constant.scaleX * 10 / 320);
        } else
            TYPE = (int) (Constant.scaleX * 17 / 320);
        txtAltitude
                .setText(getResources().getStringArray(R.array.info_altitude)[0]
                        + ":  --");
        txtAltitude.setTextSize(TYPE); // txt textsize

        relative = (RelativeLayout) findViewById(R.id.relativeBlackBg);
        relative.getLayoutParams().width = (Constant.newWidth * 272 / 320);
        relative.getLayoutParams().height = (falshheight * 360 / 480);
        rParam = (RelativeLayout.LayoutParams) relative.getLayoutParams();
        rParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relative.setBackgroundResource(R.drawable.round);
        relative.getBackground().setAlpha(150);
        mTop = falshheight * 5 / 480;
        rParam.setMargins(0, mTop, 0, 0);
        relative.setLayoutParams(rParam);
        //Google map
        relative = (RelativeLayout) findViewById(R.id.relativeMap);
        mWidth = (Constant.newWidth * 290 / 320);
        mHeight = (falshheight * 380 / 480);
        rParam = new RelativeLayout.LayoutParams(mWidth, mHeight);
        rParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mTop = falshheight * 40 / 480;
        rParam.setMargins(0, mTop, 0, 0);
        relative.setLayoutParams(rParam);
        try {
            relative.setBackground(a_2.f(Constant.mContext, R.drawable.stitches));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set the Latitude and Longtitude values in landscape  & portrait

        relative = (RelativeLayout) findViewById(R.id.relativeLatLong);
        mHeight = (falshheight * 30 / 480);
        rParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, mHeight);
        rParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relative.setLayoutParams(rParam);
        linear = (LinearLayout) findViewById(R.id.linearLong);
        mWidth = (Constant.newWidth * 80 / 320);
        mHeight = (falshheight * 32 / 480);
        rParam = new RelativeLayout.LayoutParams(mWidth, mHeight);
        rParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        linear.setLayoutParams(rParam);
        //Setting up the Longitude
        TextView txtLong = (TextView) findViewById(R.id.txtLong);
        lParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Index 1 of the longitude title array is parsed as the text-size factor and index 0 is
        // the label, so the array must keep a whole number at index 1 or parseInt throws.
        TYPE = (int) (Constant.scaleX
                * Integer.parseInt(getResources().getStringArray(
                R.array.location_title_longitude)[1]) / 320);
        txtLong.setTextSize(TYPE);
        lParam.setMargins(0, falshheight * 5 / 480, 0, 0);
        txtLong.setLayoutParams(lParam);
        txtLong.setText(getResources().getStringArray(
                R.array.location_title_longitude)[0]
                + ":  ");
        lParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lParam.setMargins(0, falshheight * 5 / 480, 0, 0);
        txtSetLongView.setLayoutParams(lParam);
        txtSetLongView.setTextSize(TYPE);
        //Setting up the Latitude
        TextView txtLat = (TextView) findViewById(R.id.txtLat);
        lParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lParam.setMargins(0, falshheight * 5 / 480, 0, 0);
        txtLat.setLayoutParams(lParam);
        // The latitude labels take their size factor from index 1 of their own title array in the
        // same way.
        TYPE = (int) (Constant.scaleX
                * Integer.parseInt(getResources().getStringArray(
                R.array.location_title_latitude)[1]) / 320);
        txtLat.setTextSize(TYPE);
        txtLat.setText(getResources().getStringArray(
                R.array.location_title_latitude)[0]
                + ":  ");
        lParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lParam.setMargins(0, falshheight * 5 / 480, 0, 0);
        txtSetLat.setLayoutParams(lParam);
        txtSetLat.setTextSize(TYPE);
        linear = (LinearLayout) findViewById(R.id.linearBlank);
        mWidth = (Constant.newWidth * 110 / 320);
        mHeight = (falshheight * 32 / 480);
        rParam = new RelativeLayout.LayoutParams(mWidth, mHeight);
        rParam.addRule(RelativeLayout.RIGHT_OF, R.id.linearLong);
        linear.setLayoutParams(rParam);
        linear = (LinearLayout) findViewById(R.id.linearLat);
        mWidth = (Constant.newWidth * 80 / 320);
        mHeight = (falshheight * 32 / 480);
        rParam = new RelativeLayout.LayoutParams(mWidth, mHeight);
        rParam.addRule(RelativeLayout.RIGHT_OF, R.id.linearBlank);
        linear.setLayoutParams(rParam);

        // Compass intialization
        relative = (RelativeLayout) findViewById(R.id.viewCompassrel);
        mWidth = (Constant.newWidth * 88 / 320);
        // The compass container is square: its height equals its width, 88/320 of newWidth.
        mHeight = mWidth;
        rParam = new RelativeLayout.LayoutParams(mWidth, mHeight);
        rParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mTop = (falshheight * 37 / 480);
        rParam.setMargins(0, 0, 0, mTop);

        // if compass is on then set enable image
        mCompassOn = _constants.preference.getBoolean("Compass", false);
        try {
            if (mCompassOn)
                relative.setBackground(a_2.f(Constant.mContext,
                        R.drawable.compass_circle)); // enable
            else
                relative.setBackground(a_2.f(Constant.mContext,
                        R.drawable.compass_circle_disable));

        } catch (Exception e) {
            e.printStackTrace();
        }
        relative.setLayoutParams(rParam);

        // under map Back button Layout
        relative = (RelativeLayout) findViewById(R.id.relativeBack);
        mWidth = (Constant.newWidth * 290 / 320);
        rParam = new RelativeLayout.LayoutParams(mWidth,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        rParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mTop = falshheight * 14 / 480;
        rParam.setMargins(0, mTop, 0, 0);
        rParam.addRule(RelativeLayout.BELOW, R.id.relativeMap);
        relative.setLayoutParams(rParam);

        // map Back button
        Button btnSet = (Button) findViewById(R.id.btnMapBack);
        mWidth = (Constant.newWidth * 47 / 320);
        mHeight = falshheight * 38 / 480;
        rParam = new RelativeLayout.LayoutParams(mWidth, mHeight);
        btnSet.setLayoutParams(rParam);
        try {
            btnSet.setBackgroundDrawable(Constant.SelectorBack(
                    drawableToBitmap(a_2.f(Constant.mContext,
                            R.drawable.back_down)),
                    drawableToBitmap(a_2.f(Constant.mContext, R.drawable.back))));
        } catch (Exception e) {
            if (_constants.DEBUGBUILD)
                e.printStackTrace();
        }

        btnSet.setOnTouchListener((v, event) -> onFlashButtonTouch(btnSet, v, event));
        //SetUp for map initialization
        try {
            // SetUp returns true on every path that returns, so the one-second retry is posted
            // only if it returns false. A NullPointerException from the lookups inside it, such as
            // a missing fragment or view, is printed instead of crashing the screen.
            if (!SetUp()) {
                final Handler mHandler = new Handler();
                mHandler.postDelayed(this::retrySetUp, 1000);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        //btnOnOff button (flashlight button)
        btnOnOff = (Button) findViewById(R.id.btnOnOff);
        btnOnOff.getLayoutParams().width = (Constant.newWidth * 47 / 320);
        btnOnOff.getLayoutParams().height = (falshheight * 38 / 480);
        rParam = (RelativeLayout.LayoutParams) btnOnOff.getLayoutParams();
        // The left margin uses the screenWidth captured at the top of onStarted, while the sizes
        // use newWidth.
        rParam.setMargins((screenWidth * 27 / 320), 0, 0, 0);
        btnOnOff.setLayoutParams(rParam);

        // Constant.mContext is set in onResume and may still be null when the screen first starts,
        // so the activity itself is the fallback context for loading the images.
        if (Constant.mContext != null)
            btnOnOff.setBackgroundDrawable(Constant.Selector(
                    drawableToBitmap(a_2.f(Constant.mContext,
                            R.drawable.flashlight_on)),
                    drawableToBitmap(a_2.f(Constant.mContext,
                            R.drawable.flashlight_off))));
        else
            btnOnOff.setBackgroundDrawable(Constant.Selector(
                    drawableToBitmap(a_2.f(this, R.drawable.flashlight_on)),
                    drawableToBitmap(a_2.f(this, R.drawable.flashlight_off))));

        btnOnOff.setOnClickListener(this::onFlashToggle);
    }

    // deselect the connected button
    private void deselectButtonLater() {
        btnOnOff.setSelected(false);
    }

    @SuppressLint("NewApi")
    private void resumed() {
        // The listener is registered only when the compass preference is on, at game rate, so
        // onSensorChanged fires frequently while the compass is enabled.
        mCompassOn = _constants.preference.getBoolean("Compass", false);
        SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        if (mCompassOn) {
            try {
                sensorManager.registerListener(this,
                        sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                        SensorManager.SENSOR_DELAY_GAME);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // toggle action on flash
    private void onFlashToggle(View view) {
        // play on/off sound
        if (Constant.mAudioOn)
            _constants.buttonOnOffSound(false);
        // when availability is for flash
        if (Constant.availFlash) {
            // when flash Is on then we off it
            if (Constant.isFlashOn) {
                // The shared inner-circle button of another screen is kept in step with this
                // toggle; its selected state is cleared here and set in the on branch.
                if (_constants.btnInnerCircle != null)
                    _constants.btnInnerCircle.setSelected(false);
                _constants.requestStop = false;
                try {
                    Constant.off.invoke(MapView.this);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
                // The flags are updated even if the invoke threw, so they reflect the requested
                // state, not a confirmed one.
                Constant.isFlashOn = false;
                btnOnOff.setSelected(false);
                isFlashOnCamera = false;
            }
            // when flash Is off then we on it
            else {
                if (_constants.btnInnerCircle != null)
                    _constants.btnInnerCircle.setSelected(true);
                try {
                    Constant.turnOn.invoke(MapView.this);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
                Constant.isFlashOn = true;
                isFlashOnCamera = true;
                btnOnOff.setSelected(true);
            }
        } else {
            // Without a flash the button is shown selected for 50 ms and then deselected, and an
            // alert says the device has no flash.
            btnOnOff.setSelected(true);
            Handler mHandler = new Handler();
            mHandler.postDelayed(this::deselectButton, 50);
            Constant.mTouchStopTime = 2 * 1000;
            Constant.alertDialog(
                    getResources().getString(R.string.AppNotHaveFl), 1,
                    getResources().getString(R.string.note));
        }
        // Legacy path only: when onResume marked the camera as occupied, a second alert is shown
        // and the button is flashed selected for 50 ms the same way.
        if (!Constant.checkOsVersion(23))
            if (_constants.ShowCameraOccupied) {
                Constant.alertDialog(
                        getResources().getString(
                                R.string.RuntimeExceptionCameraOpen), 66,
                        getResources().getString(R.string.note));
                btnOnOff.setSelected(true);
                Handler mHandler = new Handler();
                mHandler.postDelayed(this::deselectButtonLater, 50);
            }
    }

    // sets up the map fragment and its container
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    boolean SetUp() {
        // The activity is passed to the map fragment as its OnMapReadyCallback, and the fragment's
        // container is sized to 260/320 of newWidth and 330/480 of the screen height, with a top
        // margin of 1/480 of the height, for example 4 px at a height of 1920.
        int screenHeight = Constant.screenHeight;
        MapFragment fm = ((MapFragment) getFragmentManager().findFragmentById(
                R.id.map));
        fm.a(this);
        relative = (RelativeLayout) findViewById(R.id.relativeMapFrag);
        relative.getLayoutParams().width = (Constant.newWidth * 260 / 320);
        relative.getLayoutParams().height = (screenHeight * 330 / 480);
        rParam = (RelativeLayout.LayoutParams) relative.getLayoutParams();
        rParam.setMargins(0, screenHeight * 1 / 480, 0, 0);
        rParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relative.setLayoutParams(rParam);
        return true;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    // True when at least one installed activity can handle the image-capture intent; onResume uses
    // it as one condition for ShowCameraOccupied.
    protected boolean canHandleCameraIntent() {

        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, 0);
        return list.size() > 0;
    }

    @Override
    protected void onStart() {
        // onStart runs each time the activity becomes visible again, so every layout param and
        // listener in onStarted is rebuilt on each return.
        super.onStart();
        _constants.setScreenSize(this);
        onStarted();
    }

    //surface on creation

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Acts only when a legacy camera is open: the holder is stored in SurfaceViewCommon's
        // shared field, and the preview is stopped, pointed at that holder and restarted. Each
        // step catches its own exception, so a failed step does not stop the next one from being
        // tried.
        if (Constant.mCamera != null) {
            SurfaceViewCommon.surfaceHolder = holder;
            SurfaceViewCommon.surfaceHolder.addCallback(this);
            SurfaceViewCommon.surfaceHolder
                    .setType(SurfaceHolder.SURFACE_TYPE_HARDWARE);
            if (Constant.mCamera != null) {
                try {
                    Constant.mCamera.stopPreview();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }

                try {
                    Constant.mCamera
                            .setPreviewDisplay(SurfaceViewCommon.surfaceHolder);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                try {
                    Constant.mCamera.startPreview();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

        // Removes this activity from the holder's callbacks once the surface is destroyed.
        surfaceView.getHolder().removeCallback(this);
    }

    // setup
    void handlingCamera() {
        // The flash-feature result is overwritten two lines later by the negation of initCamera's
        // result, so only initCamera decides availFlash on this path. When availFlash is false,
        // off and turnOn keep whatever Method objects they held before.
        Constant.availFlash = this.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA_FLASH);
        _constants.initcamera = Constant.initCamera();

        Constant.availFlash = !_constants.initcamera;

        try {
            if (Constant.availFlash) {
                Constant.off = Constant.class.getMethod("flashOff");
                Constant.turnOn = Constant.class.getMethod("flashOn");
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Shows a hybrid map of the user's location with latitude, longitude and altitude readouts, a
 * compass dial and a flashlight toggle, all sized from a 320x480 baseline. onCreate loads the
 * layout; onStart measures the screen and calls onStarted to size views and wire the buttons;
 * onResume registers the compass sensor, finds a camera with a flash, picks reflective on/off
 * actions and restores the torch state that onPause turned off. Location updates from the map feed
 * the coordinate labels and, through myTask, the altitude label. Flash state is shared with other
 * screens through static fields on Constant, and leaving the screen goes back to MainActivity with
 * Constant.isFromMap set.
 */
package com.briletia.flashlight;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.content.a_2;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.briletia.dialog.Dialog_BlackScreen;
import com.briletia.template.Constant;
import com.briletia.template.FirebaseUtil;
import com.briletia.template.SharePreferenceApplication;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The activity is its own surface callback, map-ready callback and sensor listener, so the same
 * instance is registered with the surface holder, the map fragment and the sensor manager.
 */
@SuppressLint({"CutPasteId", "ClickableViewAccessibility"})
public class MapScreen extends Activity implements SurfaceHolder.Callback, OnMapReadyCallback, SensorEventListener {
    // Remembers whether the user wanted the torch on; onPause clears Constant.isFlashOn but leaves
    // this, so onResume can relight the torch.
    public boolean isFlashOnCamera = false;
    // Set only in onCreate and cleared by the next onResume, so the torch is switched on
    // automatically only on the first resume after creation.
    boolean isOnCreateCalled = false;
    public GoogleMap mMap;
    SurfaceView surfaceView;
    // Lets only the first location fix move the map camera; later fixes update labels and marker
    // without re-centering.
    boolean animate = true;
    LatLng latLong;
    double altitude = 0.0;
    TextView txtSetLat, txtSetLong;
    RelativeLayout relative, viewCompass;
    LinearLayout.LayoutParams lParam;
    RelativeLayout.LayoutParams rParam;
    Button btnOnOff;
    LinearLayout linear;
    TextView txtAltitude;
    double maltitute;
    boolean mCompassOn = false;
    // Angle the compass view ended at after the last rotation, used as the start angle of the next
    // one.
    private float currentDegree = 0f;
    double lat, lng;
    SharePreferenceApplication sh;
    // Scratch sizes reused for each view in onStarted; the flash button later reads whatever
    // mHeight was last set to.
    int mHeight, mWidth, mTop;
    Constant _constants;

    // Records that creation happened so onResume can tell a fresh start from a return to the
    // screen.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        _constants = Constant.getInstance();
        _constants.setfontscale(MapScreen.this);
        setContentView(R.layout.activity_mapscreen);
        isOnCreateCalled = true;

        if (_constants.preference == null) {
            _constants.preference = PreferenceManager.getDefaultSharedPreferences(this);
        }
        FirebaseUtil.crashlyticsCurrentScreen("MapView");

        DisplayMetrics mDisplayMetrics = this.getApplicationContext().getResources().getDisplayMetrics();

        int screenwidth = mDisplayMetrics.widthPixels;
        int screenheight = mDisplayMetrics.heightPixels;

        // Height over width; for example 2340 by 1080 gives about 2.17, so the fullscreen flag is
        // cleared on tall screens.
        float ratio = (float) screenheight / screenwidth;

        if (ratio > 1.9) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        SharePreferenceApplication sharePreferenceApplication = SharePreferenceApplication.getInstance();
        sh = sharePreferenceApplication;

        FirebaseUtil.crashlyticsLog("MapScreen_Show");

    }

    // Back tears down sound and torch state and starts MainActivity, but the method returns false
    // for every key, so the system still handles back itself.
    @Override
    @SuppressLint({"NewApi", "InlinedApi"})
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {

            if (Constant.mAudioOn) {
                _constants.buttonOnOffSound(false);
            }

            if (Constant.isFlashOn) {
                Constant.flashOff_M(MapScreen.this);
            }

            Constant.isFromMap = true;
            Constant.isFlashOn = false;
            Constant.startingActivity(MapScreen.this, MainActivity.class, "");


        }
        return false;
    }

    /**
     * method to initialise dimensions of views as fractional  to screensize
     * Call After screen size is set in _constants
     */
    private void onStarted() {

        // These are read before setScreenSize refreshes them; onStart has already called
        // setScreenSize just before this method.
        int screenHeight = Constant.screenHeight;
        int screenWidth = Constant.screenWidth;
        _constants.setScreenSize(MapScreen.this);

        viewCompass = (RelativeLayout) findViewById(R.id.view_compass);
        txtSetLat = (TextView) findViewById(R.id.txtSetLat);
        txtSetLong = (TextView) findViewById(R.id.txtSetLong);


        linear = (LinearLayout) findViewById(R.id.linearAltitude); // 190x 32

        // Widths scale from a 320-wide baseline and heights from 480; with newWidth 1080 the
        // altitude bar is 190*1080/320 = 641 px after integer division.
        this.mWidth = 190 * Constant.newWidth / 320;
        this.mHeight = 32 * screenHeight / 480;
        linear.setBackgroundResource(R.drawable.slider_dynamic_);
        linear.getBackground().setAlpha(105);
        rParam = new RelativeLayout.LayoutParams(mWidth, mHeight);
        rParam.addRule(RelativeLayout.CENTER_HORIZONTAL);

        mTop = 7 * screenHeight / 480;
        rParam.setMargins(0, mTop, 0, 0);
        linear.setLayoutParams(rParam);

        txtAltitude = (TextView) findViewById(R.id.txtAltitude);

        lParam = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        int temp = 0;
        // Slovak text gets a smaller base size, 10 instead of 17; with scaleX 640 that is 20
        // versus 34.
        if (_constants.preference.getString("Language", "en").equalsIgnoreCase("sk")) {
            temp = (int) (10 * Constant.scaleX / 320);
        } else {
            temp = (int) (17 * Constant.scaleX / 320);
        }

        String str = getResources().getStringArray(R.array.Altitude)[0];
        txtAltitude.setText(String.format("%s:  --", str));
        txtAltitude.setTextSize(temp);


        relative = (RelativeLayout) findViewById(R.id.linearMap);
        rParam = (RelativeLayout.LayoutParams) relative.getLayoutParams();
        rParam.width = 272 * Constant.newWidth / 320;
        rParam.height = 360 * screenHeight / 480;
        rParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relative.setBackgroundResource(R.drawable.slider_dynamic_);
        relative.getBackground().setAlpha(150);
        // top margin shared by the location text views below
        int textTop = 5 * screenHeight / 480;
        mTop = textTop;
        rParam.setMargins(0, mTop, 0, 0);
        relative.setLayoutParams(rParam);


        relative = (RelativeLayout) findViewById(R.id.re_Map);
        this.mWidth = 290 * Constant.newWidth / 320;
        mHeight = 380 * screenHeight / 480;
        rParam = new RelativeLayout.LayoutParams(mWidth, mHeight);
        rParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mTop = 40 * screenHeight / 480;
        rParam.setMargins(0, mTop, 0, 0);
        relative.setLayoutParams(rParam);
        try {
            Drawable drawable = a_2.f(Constant.mContext, R.drawable.pnl);
            relative.setBackground(drawable);
        } catch (Exception ignored) {

        }


        relative = (RelativeLayout) findViewById(R.id.relorminiad);
        mHeight = 30 * screenHeight / 480;
        rParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, mHeight);
        rParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relative.setLayoutParams(rParam);


        linear = (LinearLayout) findViewById(R.id.linearLong);
        this.mWidth = 80 * Constant.newWidth / 320;
        mHeight = 32 * screenHeight / 480;
        rParam = new RelativeLayout.LayoutParams(mWidth, mHeight);
        rParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        linear.setLayoutParams(rParam);


        TextView textLong = (TextView) findViewById(R.id.text_long);
        lParam = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Item 1 of the Longitude string array must parse as an integer base text size, else
        // parseInt throws; item 0 is the label.
        int temp_textSize = (int) (Constant.scaleX * Integer.parseInt(getResources().getStringArray(R.array.Longitude)[1]) / 320);
        textLong.setTextSize(temp_textSize);

        lParam.setMargins(0, textTop, 0, 0);
        textLong.setLayoutParams(lParam);

        str = getResources().getStringArray(R.array.Longitude)[0];
        textLong.setText(String.format("%s:  ", str));

        lParam = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lParam.setMargins(0, textTop, 0, 0);
        txtSetLong.setLayoutParams(lParam);
        txtSetLong.setTextSize(temp_textSize);


        TextView textLat = (TextView) findViewById(R.id.text_lat);
        lParam = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lParam.setMargins(0, textTop, 0, 0);
        textLat.setLayoutParams(lParam);
        temp_textSize = (int) (Constant.scaleX * Integer.parseInt(getResources().getStringArray(R.array.Latitude)[1]) / 320);
        textLat.setTextSize(temp_textSize);
        str = getResources().getStringArray(R.array.Latitude)[0];
        textLat.setText(String.format("%s:  ", str));

        lParam = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lParam.setMargins(0, textTop, 0, 0);
        txtSetLat.setLayoutParams(lParam);
        txtSetLat.setTextSize(temp_textSize);


        linear = (LinearLayout) findViewById(R.id.linerlat);
        this.mWidth = 110 * Constant.newWidth / 320;
        mHeight = 32 * screenHeight / 480;
        rParam = new RelativeLayout.LayoutParams(mWidth, mHeight);
        rParam.addRule(RelativeLayout.RIGHT_OF, R.id.linearLong);
        linear.setLayoutParams(rParam);


        linear = (LinearLayout) findViewById(R.id.linerAlt___);
        this.mWidth = 80 * Constant.newWidth / 320;
        mHeight = 32 * screenHeight / 480;
        rParam = new RelativeLayout.LayoutParams(mWidth, mHeight);
        rParam.addRule(RelativeLayout.RIGHT_OF, R.id.linerlat);
        linear.setLayoutParams(rParam);


        relative = (RelativeLayout) findViewById(R.id.view_compass);
        this.mWidth = 88 * Constant.newWidth / 320;
        // Width is copied into height so the compass view stays square.
        mHeight = mWidth;
        rParam = new RelativeLayout.LayoutParams(mWidth, mHeight);
        rParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mTop = 37 * screenHeight / 480;
        rParam.setMargins(0, 0, 0, mTop);

        // Constant.mContext is needed below for the sensor service and drawables; onStart has
        // normally set it already.
        if (Constant.mContext == null) {
            Constant.mContext = this.getApplicationContext();
        }


        {
            mCompassOn = _constants.preference.getBoolean("Compass", false);
            SensorManager sensorManager = (SensorManager) Constant.mContext.getSystemService(Context.SENSOR_SERVICE);
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            try {

                // The dial background is chosen by the Compass preference and by whether a
                // magnetic field sensor exists; either is missing, the plain direction drawable is
                // used.
                if (mCompassOn && sensor != null) {
                    Drawable drawable = a_2.f(Constant.mContext, R.drawable.compas_circle_square);
                    relative.setBackground(drawable);
                }// Compass is off ,or compress not supported
                else {
                    Drawable drawable = a_2.f(Constant.mContext, R.drawable.compas_direction);
                    relative.setBackground(drawable);
                }

            } catch (Exception ignored) {
            }


        }

        // Layout params are applied after the background so the compass keeps the size and bottom
        // margin built above.
        relative.setLayoutParams(rParam);

        relative = (RelativeLayout) findViewById(R.id.text_relativeLocation);
        this.mWidth = 290 * Constant.newWidth / 320;
        rParam = new RelativeLayout.LayoutParams(mWidth, LayoutParams.WRAP_CONTENT);
        rParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mTop = 14 * screenHeight / 480;
        rParam.setMargins(0, mTop, 0, 0);
        rParam.addRule(RelativeLayout.BELOW, R.id.re_Map);
        relative.setLayoutParams(rParam);


        Button button = (Button) findViewById(R.id.btnBack);
        this.mWidth = 47 * Constant.newWidth / 320;
        mHeight = 38 * screenHeight / 480;
        rParam = new RelativeLayout.LayoutParams(mWidth, mHeight);
        button.setLayoutParams(rParam);

        try {
            button.setBackgroundResource(R.drawable.btnbackselector);
        } catch (Exception ignored) {
        }
        // Button Back listener
        button.setOnTouchListener((v, event) -> {

            FirebaseUtil.crashlyticsLog("MapScreen_BackButtonClk");
            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    Constant.flashOff_M(MapScreen.this);
                    if (Constant.mAudioOn) {
                        _constants.buttonOnOffSound(false);
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    if (Constant.isFlashOn) {
                        Constant.flashOff_M(MapScreen.this);
                    }
                    button.setSelected(true);
                    Constant.isFromMap = true;
                    Constant.isFlashOn = false;
                    Constant.startingActivity(MapScreen.this, MainActivity.class, "");


                    break;

                default:
                    break;
            }

            return false;
        });

        // to call Google Map fragment
        try {
            // If SetUp reports false, it is run once more after 1000 ms; a missing map fragment
            // surfaces as the caught NullPointerException.
            if (!SetUp()) {
                Handler _Handler = new Handler();
                _Handler.postDelayed(this::SetUp, 1000);
            }
        } catch (NullPointerException ignored) {

        }

		/*
         * Flash Button Listener
		 */
        btnOnOff = findViewById(R.id.btnFlash);
        btnOnOff.getLayoutParams().width = 47 * Constant.newWidth / 320;
        // mHeight still holds the back button's 38*screenHeight/480 from above, so both buttons
        // share a height; moving code between them changes this.
        btnOnOff.getLayoutParams().height = mHeight;
        rParam = (RelativeLayout.LayoutParams) btnOnOff.getLayoutParams();
        rParam.setMargins(27 * screenWidth / 320, 0, 0, 0);
        btnOnOff.setLayoutParams(rParam);

        if (Constant.mContext != null) {
            btnOnOff.setBackgroundResource(R.drawable.back_btn);
        } else {
            btnOnOff.setBackgroundResource(R.drawable.back_btn);
        }

        // With a flash available, each click flips Constant.isFlashOn and calls the reflective off
        // or on method chosen in onResume, keeping the button, the shared inner-circle button and
        // isFlashOnCamera in step.
        btnOnOff.setOnClickListener(v -> {

            FirebaseUtil.crashlyticsLog("MapScreen_FlashButtonClk");

            if (Constant.mAudioOn) {
                _constants.buttonOnOffSound(false);
            }

            if (Boolean.TRUE.equals(Constant.availFlash)) {
                if (Constant.isFlashOn) {

                    if (_constants.btnInnerCircle != null) {
                        _constants.btnInnerCircle.setSelected(false);
                    }

                    _constants.requestStop = false;
                    if (Constant.off != null) {
                        try {
                            Constant.off.invoke(MapScreen.this);
                        } catch (Exception ignored) {
                        }
                    }
                    Constant.isFlashOn = false;
                    btnOnOff.setSelected(false);
                    isFlashOnCamera = false;


                } else {

                    if (_constants.btnInnerCircle != null) {
                        _constants.btnInnerCircle.setSelected(true);

                    }

                    if (Constant.turnOn != null) {
                        try {
                            Constant.turnOn.invoke(MapScreen.this);
                        } catch (Exception ignored) {
                        }
                    }
                    Constant.isFlashOn = true;
                    isFlashOnCamera = true;

                    btnOnOff.setSelected(true);

                    }
            } else {
                // Without a flash the button lights for 50 ms as press feedback and an alert is
                // shown instead.
                btnOnOff.setSelected(true);
                Handler _handler = new Handler();
                _handler.postDelayed(() -> btnOnOff.setSelected(false), 50);
                Constant.mTouchStopTime = 2000L;
                Constant.alertDialog(getResources().getString(R.string.flashNotAvailable), 1, getResources().getString(R.string.dialog_Ok));
            }
            // Checked after either branch, so a busy camera shows its own alert even right after a
            // toggle.
            if (_constants.ShowCameraOccupied) {
                Constant.alertDialog(getResources().getString(R.string.cameraInUse), 66, getResources().getString(R.string.dialog_Ok));
                btnOnOff.setSelected(true);
                Handler handler = new Handler();
                handler.postDelayed(() -> btnOnOff.setSelected(false), 50);
            }


        });// End Flash Button Listener

    }


    /**
     * Requests the map and sizes the map view.
     *
     * @return true once the map has been requested
     */
    boolean SetUp() {

        // Sizes the map container from Constant.newWidth and screenHeight and passes this activity
        // to the map fragment, which later calls onMapReady. The top margin is screenHeight/480,
        // for example 4 px on a 1920-px screen.
        int temp = Constant.screenHeight;
        MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
        mapFragment.a(this);

        relative = (RelativeLayout) findViewById(R.id.mapview);
        rParam = (RelativeLayout.LayoutParams) relative.getLayoutParams();
        rParam.width = 260 * Constant.newWidth / 320;
        rParam.height = 330 * temp / 480;
        rParam.setMargins(0, temp / 480, 0, 0);
        rParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relative.setLayoutParams(rParam);

        // Returns true on every path that gets this far, so the caller's delayed retry is skipped
        // after a normal run.
        return true;

    }

    // Marks the app as backgrounded with a 12-hour "hh:mm" timestamp, turns the torch off and
    // resets the home-screen widget button to its on_off image.
    @Override
    protected void onPause() {

        super.onPause();

        final DateFormat mDateFormat = new SimpleDateFormat("hh:mm");
        Constant.editor.putBoolean("isappBackground", true);
        Constant.editor.putString("Backgoundtime", mDateFormat.format(Calendar.getInstance().getTime()));
        Constant.editor.apply();

        _constants.isCameraReleased = true;
        if (Constant.isFlashOn) {
            Constant.flashOff_M(MapScreen.this);
        }
        RemoteViews mRemoteViews = new RemoteViews(getPackageName(), R.layout.layout_widget);
        mRemoteViews.setImageViewResource(R.id.widgetButton, R.drawable.on_off);
        mRemoteViews.setOnClickPendingIntent(R.id.widgetButton, MyWidgetProvider.buildButtonPendingIntent(this));
        MyWidgetProvider.pushWidgetUpdate(this, mRemoteViews);

        // Cleared after the widget update; isFlashOnCamera keeps the user's choice for onResume.
        Constant.isFlashOn = false;
        Constant.mCurrentlyActiveId = 0L;
    }

    // Order matters: preferences and editor must exist before the background flag is written, and
    // availFlash must be settled before the on/off methods are picked and the torch is restored.
    @SuppressLint("NewApi")
    @SuppressWarnings({"deprecation", "ConstantConditions"})
    @Override
    protected void onResume() {

        super.onResume();

        // A recreated preference object also needs a fresh editor, since the old editor may belong
        // to a different instance.
        if (_constants.preference == null) {
            _constants.preference = PreferenceManager.getDefaultSharedPreferences(this);
            Constant.editor = _constants.preference.edit();
        }

        if (Constant.editor == null) {
            Constant.editor = _constants.preference.edit();
        }

        Constant.editor.putBoolean("isappBackground", false);
        Constant.editor.putString("Backgoundtime", "00:00");
        Constant.editor.apply();

        // The activity itself replaces the application context stored in onStart, because the
        // dialog built next needs an activity context.
        Constant.mContext = this;
        _constants.dialogBlackScreenInfo = new Dialog_BlackScreen(Constant.mContext, R.style.BlackScreenDialog);

        if (Constant.soundOnOff == null) {
            Constant.soundOnOff = MediaPlayer.create(this.getApplicationContext(), R.raw.click);
        }

        // Sensor is register
        try {
            resumed();
        } catch (Exception ignored) {
        }

        // Find a camera with a flash unit
        Constant.mCameraManager = (CameraManager) Constant.mContext.getSystemService(Context.CAMERA_SERVICE);
        try {
            // Stops at the first camera reporting a flash; if none does, availFlash keeps the last
            // camera's value.
            for (String id : Constant.mCameraManager.getCameraIdList()) {
                Constant.cameraCharacteristics = Constant.mCameraManager.getCameraCharacteristics(id);
                Constant.availFlash = Constant.cameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (Boolean.TRUE.equals(Constant.availFlash)) break;
            }
        } catch (Exception ignored) {
        }
        // A null from the characteristics or an empty camera list becomes false, so the unboxing
        // at the next check cannot fail.
        if (Constant.availFlash == null) {
            Constant.availFlash = false;
        }

        try {
            // Both toggles go through Method objects, so the same click and resume code drives
            // either the real torch timer methods or the dialog fallbacks when there is no flash.
            if (Constant.availFlash) {
                Constant.off = Constant.class
                        .getMethod("flashOff_Timer_M");
                Constant.turnOn = Constant.class
                        .getMethod("flashOn_Timer_M");
            } else {
                Constant.off = Constant.class.getMethod("dismisDialog");
                Constant.turnOn = Constant.class.getMethod("showDialog");
            }
        } catch (Exception ignored) {
        }
        torchiCallback mTorchCallback = new torchiCallback();
        // A null handler means torch callbacks arrive on the current thread's looper.
        Constant.mCameraManager.registerTorchCallback(mTorchCallback, null);

        surfaceView = (SurfaceView) findViewById(R.id.surfaceviewmap);
        SurfaceHolder holder = surfaceView.getHolder();
        holder.addCallback(this);
        // Called directly as well as through the holder callback, so an existing camera preview is
        // attached even if the surface already exists.
        surfaceCreated(holder);

        btnOnOff = (Button) findViewById(R.id.btnFlash);

        try {
            // First resume after creation lights the torch if possible; later resumes replay
            // isFlashOnCamera. A null turnOn or off method throws and is swallowed by the outer
            // catch.
            if (isOnCreateCalled) {
                isOnCreateCalled = false;
                if (Constant.availFlash && !Constant.isFlashOn) {
                    try {
                        Constant.turnOn.invoke(MapScreen.this);
                        btnOnOff.setSelected(true);
                    } catch (Exception ignored) {
                    }
                    isFlashOnCamera = true;
                }
            } else if (isFlashOnCamera) {
                Constant.turnOn.invoke(MapScreen.this);
                btnOnOff.setSelected(true);
                Constant.isFlashOn = true;
            } else {
                Constant.off.invoke(MapScreen.this);
                btnOnOff.setSelected(false);
                Constant.isFlashOn = false;
            }
        } catch (Exception ignored) {
        }
    }

    // Keeps the flash button's selected state matched to torch mode changes reported for any
    // camera, including ones made elsewhere.
    @SuppressLint("NewApi")
    class torchiCallback extends CameraManager.TorchCallback {
        @Override
        public void onTorchModeChanged(String cameraId, boolean enabled) {
            super.onTorchModeChanged(cameraId, enabled);
            if (btnOnOff != null)
                btnOnOff.setSelected(enabled);
        }

        @Override
        public void onTorchModeUnavailable(String cameraId) {
            super.onTorchModeUnavailable(cameraId);
        }
    }

    // The map is set up only when location permission is granted; coarse is checked when
    // Constant.checkOsVersion(31) is true, fine otherwise. Without permission mMap stays null and
    // no location listener is added. Both branches are otherwise the same.
    @Override
    public void onMapReady(GoogleMap googleMap) {

        if (Constant.checkOsVersion(31)) {
            if (Constant.mContext.checkSelfPermission(ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                mMap = googleMap;
                mMap.i(true);
                mMap.g(true);
                mMap.f(GoogleMap.MAP_TYPE_HYBRID);
                mMap.e(true);
                mMap.d().a(true);
                mMap.h(location -> {

                    mMap.c();

                    // Each fix rebuilds the marker from a LatLng and localized label strings, then
                    // updates the text labels and altitude.
                    latLong = new LatLng(location.getLatitude(), location.getLongitude());
                    mMap.a(new MarkerOptions().K0(latLong)
                            .M0(getResources().getString(R.string.yourCurrentLoc))
                            .L0(getResources().getStringArray(R.array.Latitude)[0] + ": " + latLong.r + "\n " + getResources().getStringArray(R.array.Longitude)[0] + ": " + latLong.s));

                    String latitude = "" + location.getLatitude();
                    String longitude = "" + location.getLongitude();

                    lat = location.getLatitude();
                    lng = location.getLongitude();

                    // Only values longer than five characters are shown, cut to five: 48.8566
                    // shows "48.85" and -33.8688 shows "-33.8"; shorter values leave the old text.
                    if (latitude.length() > 5) {
                        txtSetLat.setText(latitude.substring(0, 5));
                    }

                    txtSetLong = findViewById(R.id.txtSetLong);
                    if (longitude.length() > 5)
                        txtSetLong.setText(longitude.substring(0, 5));

                    if (animate) {
                        animate = false;
                        // Zoom 20 with tilt and bearing 0 centers tightly on the first fix.
                        mMap.b(CameraUpdateFactory.a(new CameraPosition(latLong, 20, 0, 0)));
                    }
                    // Altitude is stored in a field so myTask can read it from its worker thread.
                    maltitute = location.getAltitude();
                    myTask();

                });
            }

        } else {
            if (Constant.mContext.checkSelfPermission(ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                mMap = googleMap;
                mMap.i(true);
                mMap.g(true);
                mMap.f(GoogleMap.MAP_TYPE_HYBRID);
                mMap.e(true);
                mMap.d().a(true);
                mMap.h(location -> {

                    mMap.c();

                    latLong = new LatLng(location.getLatitude(), location.getLongitude());
                    mMap.a(new MarkerOptions().K0(latLong)
                            .M0(getResources().getString(R.string.yourCurrentLoc))
                            .L0(getResources().getStringArray(R.array.Latitude)[0] + ": " + latLong.r + "\n " + getResources().getStringArray(R.array.Longitude)[0] + ": " + latLong.s));

                    String latitude = "" + location.getLatitude();
                    String longitude = "" + location.getLongitude();
                    lat = location.getLatitude();
                    lng = location.getLongitude();

                    if (latitude.length() > 5) {
                        txtSetLat.setText(latitude.substring(0, 5));
                    }

                    txtSetLong = findViewById(R.id.txtSetLong);
                    if (longitude.length() > 5)
                        txtSetLong.setText(longitude.substring(0, 5));

                    if (animate) {
                        animate = false;
                        mMap.b(CameraUpdateFactory.a(new CameraPosition(latLong, 20, 0, 0)));
                    }
                    maltitute = location.getAltitude();
                    myTask();

                });
            }
        }
    }

    /**
     * Rotates the compass view to the heading reported by the sensor.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        // Uses the first sensor value as a heading rounded to whole degrees; the view turns the
        // opposite way so its marks stay fixed against the heading. For a heading of 90 the view
        // rotates from currentDegree to -90 around its center.
        float degree = Math.round(event.values[0]);
        float rotateDegree = -degree;

        RotateAnimation ra = new RotateAnimation(
                currentDegree,
                rotateDegree,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);

        // how long the animation will take place
        ra.setDuration(210);

        // keep the final rotation after the animation ends
        ra.setFillAfter(true);
        ra.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Clearing the animation ends the fillAfter state, so each new animation starts
                // from currentDegree instead of a leftover transform.
                viewCompass.clearAnimation();
                viewCompass.setAnimation(null);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Start the animation
        viewCompass.startAnimation(ra);
        currentDegree = rotateDegree;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    // Runs on every return to the screen, so onStarted re-sizes the views and re-attaches the
    // button listeners each time.
    @Override
    protected void onStart() {
        super.onStart();

        Constant.mContext = this.getApplicationContext();

        _constants.setScreenSize(MapScreen.this);
        onStarted();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        // Does nothing unless a shared camera already exists; then the preview is stopped, pointed
        // at this holder and restarted, each step in its own try.
        if (Constant.mCamera != null) {

            Constant.surfaceHolder = holder;
            Constant.surfaceHolder.addCallback(this);
            Constant.surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_HARDWARE);
            if (Constant.mCamera != null) {
                try {
                    Constant.mCamera.stopPreview();
                } catch (Exception ignored) {
                }
                try {
                    Constant.mCamera.setPreviewDisplay(Constant.surfaceHolder);
                } catch (Exception ignored) {
                }
                try {
                    Constant.mCamera.startPreview();
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Unhooks only this activity from the holder; the camera's preview display is left as set.
        SurfaceView mSurfaceView = surfaceView;
        mSurfaceView.getHolder().removeCallback(this);
    }


    @SuppressWarnings("deprecation")
    @SuppressLint({"NewApi", "InlinedApi"})
    private void resumed() {
        // The orientation sensor is registered at game rate if either the Compass preference or
        // the stored compass setting is on.
        mCompassOn = _constants.preference.getBoolean("Compass", false);
        SensorManager mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        if (mCompassOn || sh.getCompass_enable(Constant.mContext)) {
            try {
                mSensorManager.registerListener(this,
                        mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                        SensorManager.SENSOR_DELAY_GAME);
            } catch (Exception ignored) {
            }
        }
    }

    // Each call hands the latest altitude to a new single-thread executor, then posts the label
    // update to the main looper, since views may only be touched there.
    private void myTask() {

        Executor executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            double change = maltitute; //background thread work
            handler.post(() -> {
                // When the Altitude preference is "m" the value is multiplied by 0.3048; any other
                // value shows it unscaled with the first typeAltitude unit.
                if (_constants.preference.getString("Altitude", "").equals("m")) {


                    altitude = change;
                    String string = String.valueOf(altitude *= 0.3048);
                    // A NaN altitude prints as "NaN", so it is skipped and the previous label
                    // stays.
                    if (!string.equalsIgnoreCase("nan")) {
                        int leng = string.length();

                        // Strings of 5 or more characters keep 4, strings of 3 or 4 keep 2,
                        // shorter ones drop their last character: 12.0 shows "12" and 5.0 shows
                        // "5".
                        if (leng >= 5) {
                            string = string.substring(0, 4);
                        } else if (leng >= 3) {
                            string = string.substring(0, 2);
                        } else {
                            string = string.substring(0, leng - 1);
                        }
                        String temp = getResources().getStringArray(R.array.Altitude)[0];
                        txtAltitude.setText(String.format("%s: %s %s", temp, string, getResources().getString(R.string.type_m)));
                    }
                } else {


                    altitude = change;

                    String string = String.valueOf(altitude);
                    if (!string.equalsIgnoreCase("nan")) {
                        int leng = string.length();

                        // Same cutting rule as the metric branch: "250.5" has five characters and
                        // shows "250.".
                        if (leng >= 5) {
                            string = string.substring(0, 4);
                        } else if (leng >= 3) {
                            string = string.substring(0, 2);
                        } else {
                            string = string.substring(0, leng - 1);
                        }
                        String temp = getResources().getStringArray(R.array.Altitude)[0];
                        txtAltitude.setText(String.format("%s: %s %s", temp, string, getResources().getStringArray(R.array.typeAltitude)[0]));

                    }
                }
            });
        });
    }
}

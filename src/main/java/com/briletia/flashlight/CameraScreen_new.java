/*
 * Runs a camera screen that shows a live preview, toggles the flash, zooms through a seek bar,
 * saves JPEG captures into MediaStore and can show the last capture full-size over the preview.
 * onCreate calls setimage, which wires the buttons, creates the black-screen dialog and may
 * register the proximity sensor. onStart sets the locale, may preload an interstitial ad, starts
 * the asynchronous camera setup (startCamera, then bindPreview), sizes the zoom bar and installs
 * the back handler. Most state is shared through the Constant singleton and its static fields,
 * such as isFlashOn, mainActivity, imgPic, dialogCameraTouch and isinterAdsShown, so other screens
 * see the flags this one sets. onStop and onDestroy call A() on the camera provider.
 */
package com.briletia.flashlight;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.activity.o_2;
import androidx.camera.core.CameraControl;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.b_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.briletia.ads.AdsInterstitialController;
import com.briletia.dialog.Dialog_BlackScreen;
import com.briletia.template.Constant;
import com.briletia.template.FirebaseUtil;
import com.briletia.template.SharePreferenceApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import x.A_2;
import x.P;
import x.c0_2;
import x.i_2;
import x.j0_2;
import x.q_2;

/**
 * Activity that is its own click listener for the back, capture and thumbnail views and its own
 * SensorEventListener for proximity events.
 */
@SuppressWarnings("deprecation")
public class CameraScreen_new extends androidx.appcompat.app.d_2 implements View.OnClickListener, SensorEventListener {
    /**
     * Filled only by getInstance, which builds an object with new; the activity Android starts
     * registers itself as Constant.mainActivity in onCreate and onStart instead.
     */
    private static CameraScreen_new _instance;
    /**
     * Shared Constant singleton; flags kept here, such as dialogCameraTouch, near and
     * isinterAdsShown, persist beyond this activity's lifetime.
     */
    private final Constant _constants = Constant.getInstance();
    /**
     * Stays null until the first capture's onImageSaved; a thumbnail click does nothing while it
     * is null.
     */
    private Uri savedImageUri;
    private ImageView imgViewThumbnail;
    /**
     * Copied from Constant.screenWidth and Constant.screenHeight in onStart and used to size the
     * zoom bar.
     */
    private int width, height;

    /**
     * Last zoom fraction passed to cControl.b, computed as progress / 100; for example, progress
     * 45 gives 0.45.
     */
    float mat;



    /**
     * True while the full-size capture covers the preview; a back press then closes the overlay
     * instead of leaving the screen.
     */
    boolean imageIsShown = false;
    /**
     * Blocks repeat capture presses; it is cleared on press and set again in onImageSaved or when
     * storage permission is missing.
     */
    boolean canClick = true;
    /**
     * Cleared by cameraNotFound and set again by bindPreview; the exit ad is attempted only while
     * it is true.
     */
    boolean canShowAds = true;


    //Camera Variable
    private q_2 cameraSelector;
    /**
     * Stays null until bindPreview runs, and the flash button takes a separate path while it is
     * null.
     */
    private i_2 cameraX;
    private androidx.camera.lifecycle.e_2 cameraProvider;
    private PreviewView previewView;
    private P imageCapture;

    private Button btnOnOff, btnCancel;
    private CameraControl cControl;
    /**
     * Set true by setimage before any camera exists, then follows each flash-button toggle.
     */
    public boolean isFlashOnCamera = false;
    private Context mContext;

    private final SharePreferenceApplication sh = SharePreferenceApplication.getInstance();


    /**
     * Future from e_2.s(this); startCamera attaches a listener to it and reads the provider from
     * it once ready.
     */
    private com.google.common.util.concurrent.d_2 cameraProviderFuture = null;


    // Proximity sensor
    Sensor sensor;
    SensorManager sensorManager;
    /**
     * Set by activateProximity once the sensor is set up; onSensorChanged ignores every event
     * while it is false.
     */
    private boolean activePro1 = false;

    private AlertDialog alertDialog;

    private SeekBar Zoom;

    /**
     * Copies of width and height read by scaleImageThumb to size the seek-bar thumb.
     */
    private int width1, height1;

    /**
     * Lazily builds one object with new on the first call and returns that same object afterwards.
     */
    public static CameraScreen_new getInstance() {
        if (_instance == null) {
            _instance = new CameraScreen_new();
        }

        return _instance;
    }


    /**
     * Shows a non-cancelable warning whose OK button finishes the activity; canShowAds is cleared
     * first so leaving this way triggers no interstitial.
     */
    private void cameraNotFound() {
        try {
            canShowAds = false;
            alertDialog = new AlertDialog.Builder(CameraScreen_new.this).setTitle(getText(R.string.warning)).setMessage(getString(R.string.cameraNotFound_)).setCancelable(false).setPositiveButton(getText(R.string.ok), (dialogInterface, i) -> {
                dialogInterface.dismiss();
                finish();
            }).create();
            alertDialog.show();
            // Returns true for every key, so all keys are consumed while the dialog is up, and
            // only Back finishes the screen.
            alertDialog.setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    finish();
                    dialog.dismiss();
                }
                return true;
            });
        } catch (Exception e) {
            // Failures while building or showing the dialog are swallowed, leaving the screen
            // open.
            e.getMessage();
        }
    }


    /**
     * The layout must be set before setimage looks up views, and mContext must be assigned first
     * because activateProximity reads it.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_view_);
        mContext = getApplicationContext();

        // Publishes the layout's videoview through a static field so code outside this class can
        // reach it.
        Constant.videoview = findViewById(R.id.videoview);

        setimage();
        Constant.mainActivity = CameraScreen_new.this;


    }


    /**
     * Returns free bytes on external storage as available blocks times block size; for example,
     * 1000 blocks of 4096 bytes give 4,096,000. It returns -1 if StatFs throws, and takePicture
     * treats -1 and 0 alike as no space.
     */
    public static long getExternalStorageAvailableSpace() {
        long bytes = -1;
        try {
            StatFs statfs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            // restat refreshes the statistics for the same path before the counts are read.
            statfs.restat(Environment.getExternalStorageDirectory().getPath());
            bytes = statfs.getAvailableBlocksLong() * statfs.getBlockSizeLong();
        } catch (Exception ignored) {
        }
        return bytes;
    }

    /**
     * Builds the button visuals and listeners. isFlashOnCamera is set and proximity is activated
     * before any camera is bound, so sensor events can arrive while cameraX is still null.
     */
    private void setimage() {
        isFlashOnCamera = true;
        activateProximity();
        // This dialog is what onSensorChanged shows while something is near the sensor and
        // dismisses when it moves away.
        _constants.dialogBlackScreenCamera = new Dialog_BlackScreen(this, R.style.mydialog);


        ImageView backscreenbtn = findViewById(R.id.backscreenbtn);
        // Each SelectorBack call receives two bitmaps made from drawables, giving the button
        // separate images for its two states.
        backscreenbtn.setBackground(Constant.SelectorBack(Constant.drawableToBitmap(androidx.core.content.a_2.f(mContext, R.drawable.back_btn_pressed_new)), Constant.drawableToBitmap(androidx.core.content.a_2.f(mContext, R.drawable.back_btn_new))));
        backscreenbtn.setOnClickListener(this);

        btnOnOff = findViewById(R.id.btn_onoff);
        btnOnOff.setBackgroundResource(R.drawable.on_off_focus);

        Button btn_takepicture = findViewById(R.id.btn_takepicture);
        btn_takepicture.setBackground(Constant.SelectorBack(Constant.drawableToBitmap(androidx.core.content.a_2.f(mContext, R.drawable.take_photo_icon)), Constant.drawableToBitmap(androidx.core.content.a_2.f(mContext, R.drawable.take_photo_icon_focused))));
        btn_takepicture.setOnClickListener(this);

        btnCancel = findViewById(R.id.btn_cancel);
        imgViewThumbnail = findViewById(R.id.viewphoto);

        imgViewThumbnail.setOnClickListener(this);

        Constant.imgPic = findViewById(R.id.imgPic);

        // Takes one of three paths. If cameraX is null, it only records whether the device reports
        // a camera flash, into Constant.availFlash and initcamera. If cameraX exists and a().j()
        // is true, it flips Constant.isFlashOn and passes the new value to c().h. Otherwise it
        // briefly marks the button selected and shows the unavailable alert.
        btnOnOff.setOnClickListener(view -> {
            FirebaseUtil.crashlyticsLog("CameraScreen_FlashButtonClk");
            if (cameraX == null || cameraX.a().j()) {

                if (cameraX == null) {
                    Constant.availFlash = mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
                    _constants.initcamera = Constant.availFlash;
                }
                if (cameraX != null) {

                    // Constant.isFlashOn, not the button's selected state, decides the direction,
                    // so this toggle agrees with changes made by the proximity handler and
                    // bindPreview.
                    if (Constant.isFlashOn) {

                        btnOnOff.setSelected(false);
                        cameraX.c().h(false);
                        Constant.isFlashOn = false;
                        if (Constant.mAudioOn) {
                            _constants.buttonOnOffSound(false);
                        }
                        isFlashOnCamera = false;

                    } else {
                        cameraX.c().h(true);
                        btnOnOff.setSelected(true);
                        Constant.isFlashOn = true;
                        if (Constant.mAudioOn) {
                            _constants.buttonOnOffSound(true);
                        }
                        isFlashOnCamera = true;
                    }
                }


            } else {

                btnOnOff.setSelected(true);
                // Clears the selection after 50 ms, so the button only blinks on a refused press.
                new Handler().postDelayed(() -> {
                    btnOnOff.setSelected(false);
                    isFlashOnCamera = false;


                }, 50);

                Constant.alertDialog(getResources().getString(R.string.error_camera_unavailable), 1, getResources().getString(R.string.warning));

            }
        });
    }

    /**
     * Shows a warning-titled dialog with the saved-image message and the given text; takePicture
     * passes the display name, "Picture_" plus a 14-digit timestamp plus ".jpg".
     */
    private void showImagePath(String imgPath) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogThemeview);
        builder.setTitle(mContext.getResources().getString(R.string.warning)).setMessage(mContext.getResources().getString(R.string.imgsavedatpath) + "\n" + imgPath).setPositiveButton(mContext.getResources().getString(R.string.ok), (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }


    /**
     * Sends clicks by view id to three actions: leaving the screen, taking a picture, or opening
     * the last capture.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backscreenbtn) {
            FirebaseUtil.crashlyticsLog("CameraScreen_BackButtonClk");
            // Back is ignored while dialogCameraTouch is false, which the thumbnail click causes
            // for 500 ms.
            if (_constants.dialogCameraTouch) {
                // The ad path needs all of the following: ads not removed, launch count at or past
                // the configured threshold, canShowAds, the preuser_payment preference (default
                // true), and no interstitial shown yet.
                if (!sh.getRemoveAds(this) && sh.getLaunchCount(this) >= sh.getInterstitialAdsShowFromLaunch(this)  && canShowAds && _constants.preference.getBoolean("preuser_payment", true) && !_constants.isinterAdsShown) {


                    if (AdsInterstitialController.Companion.getInstance().isInterstitialAdLoaded()) {
                        AdsInterstitialController.Companion.getInstance().showInterstitialAd(CameraScreen_new.this);
                    }
                    // Both flags are set even when no ad was loaded, so later exits in this
                    // session make no further attempt.
                    _constants.fbInterstitialAd = true;
                    _constants.isinterAdsShown = true;
                }

                finish();
                if (Constant.mAudioOn) {
                    _constants.buttonOnOffSound(false);
                }
                // btnCameraClick is restored after 500 ms on a fresh Handler, which still runs
                // after finish.
                new Handler().postDelayed(() -> _constants.btnCameraClick = true, 500);
                Constant.currentScreen = "main";

            }

        } else if (id == R.id.btn_takepicture) {
            // canClick blocks further presses until the capture finishes or permission handling
            // resets it.
            if (canClick) {
                canClick = false;
                FirebaseUtil.crashlyticsLog("CameraScreen_PhotoButtonClk");
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
                Bundle bundle1 = new Bundle();
                mFirebaseAnalytics.a("Camera_TakePhoto_Clk", bundle1);
                // On Android 10 (Q) and later the capture starts straight away with no storage
                // permission check; older versions go through the checks below.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    takePicture();
                } else {
                    // The capture proceeds only when Constant.allowTouch(80) allows it.
                    if (Constant.allowTouch(80)) {
                        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            // Records which action asked for permission and re-enables the button
                            // so the user can retry after granting.
                            _constants.getButton = "takepicture";
                            canClick = true;
                            // This flag is written by onRequestPermissionsResult after a denial
                            // with no rationale, so a never-ask dialog replaces the normal request
                            // dialog.
                            if (_constants.preference.getBoolean("PicturePermenantDenied", false)) {
                                _constants.setDialogNeverAsk();
                                if (_constants.dialogNeverAsk != null) {
                                    _constants.dialogNeverAsk.show();
                                    _constants.dialogNeverAsk.setOnDismissListener(dialogInterface -> FirebaseUtil.crashlyticsLog("CameraScreen_Show"));
                                    FirebaseUtil.crashlyticsLog("NeverAskPermissionScreen_Show");
                                }
                            } else {
                                _constants.setDialogPermission();
                                if (_constants.dialogPermission != null) {
                                    _constants.dialogPermission.show();
                                    FirebaseUtil.crashlyticsLog("PermissionScreen_Show");
                                    _constants.dialogPermission.setOnDismissListener(dialogInterface -> FirebaseUtil.crashlyticsLog("CameraScreen_Show"));
                                }
                            }

                            // Returns before takePicture, so nothing is captured without the
                            // permission.
                            return;
                        }
                        takePicture();
                    }
                }
            }
        } else if (id == R.id.viewphoto) {
            FirebaseUtil.crashlyticsLog("CameraScreen_ViewPhotoButtonClk");

            if (Constant.allowTouch(80)) {
                // Opens the full-size view only with a saved capture and while dialogCameraTouch
                // allows it; that flag is then held false for 500 ms to absorb repeat taps.
                if (_constants.dialogCameraTouch && savedImageUri != null) {
                    _constants.dialogCameraTouch = false;
                    new Handler().postDelayed(() -> _constants.dialogCameraTouch = true, 500);
                    if (Constant.mAudioOn) {
                        _constants.buttonOnOffSound(true);
                    }
                    Constant.imgPic.setVisibility(View.VISIBLE);
                    Zoom.setVisibility(View.GONE);
                    // Passes savedImageUri and Constant.imgPic to the b_2 chain for the full-size
                    // view, while the zoom bar and sound row are hidden.
                    b_2.u(CameraScreen_new.this).r(savedImageUri).z0(Constant.imgPic);
                    imageIsShown = true;
                    ConstraintLayout llbtnSound = findViewById(R.id.llbtnSound);
                    llbtnSound.setVisibility(View.GONE);
                    btnCancel.setVisibility(View.VISIBLE);
                    btnCancel.setBackground(Constant.SelectorBack(Constant.drawableToBitmap(androidx.core.content.a_2.f(mContext, R.drawable.ic_bottom_cancel_)), Constant.drawableToBitmap(androidx.core.content.a_2.f(mContext, R.drawable.ic_bottom_cancel))));

                    btnCancel.setVisibility(View.VISIBLE);
                    // Restores the preview layout. The click sound here also requires the "Sound"
                    // preference, which other sounds on this screen do not check.
                    btnCancel.setOnClickListener(view -> {
                        _constants.dialogCameraTouch = true;
                        if (_constants.preference.getBoolean("Sound", false)) {
                            if (Constant.mAudioOn) {
                                _constants.buttonOnOffSound(true);
                            }
                        }

                        Constant.imgPic.setVisibility(View.GONE);
                        imgViewThumbnail.setVisibility(View.VISIBLE);
                        imageIsShown = false;
                        btnCancel.setVisibility(View.GONE);
                        Zoom.setVisibility(View.VISIBLE);
                        llbtnSound.setVisibility(View.VISIBLE);

                    });
                }
            }

        }

    }

    /**
     * Any open permission dialog is dismissed first, whatever the result.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (_constants.dialogPermission != null && _constants.dialogPermission.isShowing()) {
            _constants.dialogPermission.dismiss();
        }

        // For request code 112, a WRITE_EXTERNAL_STORAGE denial with no rationale to show is
        // stored as permanent under PicturePermenantDenied.
        if (requestCode == 112) {
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_DENIED  && permissions.length != 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && !shouldShowRequestPermissionRationale(permissions[0])) {
                Constant.editor = _constants.preference.edit();
                Constant.editor.putBoolean("PicturePermenantDenied", true);
                Constant.editor.apply();
            }
        }

    }


    /**
     * The order matters here: screen sizes are copied before setProgress uses them, and
     * startCamera only starts an asynchronous request that finishes later in bindPreview.
     */
    @Override
    protected void onStart() {
        super.onStart();
        setLocale(_constants.preference.getString("Language", _constants.language));
        Constant.mainActivity = this;

        height = Constant.screenHeight;
        width = Constant.screenWidth;

        width1 = width;
        height1 = height;

        // Preloads an interstitial when none has been shown, the launch threshold is reached and
        // ads are not removed, so one may be ready when the user leaves.
        if (!_constants.isinterAdsShown && sh.getLaunchCount(mContext) >= sh.getInterstitialAdsShowFromLaunch(mContext)  && !sh.getRemoveAds(mContext)) {
            AdsInterstitialController.Companion.getInstance().loadInterstitialAd(Constant.mainActivity);
        }
        Constant.mContext = CameraScreen_new.this;
        startCamera();
        setProgress();


        // A back press first closes the full-size overlay if it is open; otherwise it finishes and
        // tries the interstitial under the same conditions as the back button.
        getOnBackPressedDispatcher().i(this, new o_2(true) {
            @Override
            public void handleOnBackPressed() {

                if (imageIsShown) {
                    Constant.imgPic.setVisibility(View.GONE);
                    imgViewThumbnail.setVisibility(View.VISIBLE);
                    imageIsShown = false;
                    btnCancel.setVisibility(View.GONE);
                    Zoom.setVisibility(View.VISIBLE);
                    ConstraintLayout llbtnSound = findViewById(R.id.llbtnSound);
                    llbtnSound.setVisibility(View.VISIBLE);
                } else {

                    finish();
                    if (!sh.getRemoveAds(CameraScreen_new.this) && sh.getLaunchCount(CameraScreen_new.this) >= sh.getInterstitialAdsShowFromLaunch(CameraScreen_new.this)  && canShowAds && _constants.preference.getBoolean("preuser_payment", true) && !_constants.isinterAdsShown) {

                        if (AdsInterstitialController.Companion.getInstance().isInterstitialAdLoaded()) {
                            AdsInterstitialController.Companion.getInstance().showInterstitialAd(CameraScreen_new.this);
                        }
                        _constants.fbInterstitialAd = true;
                        _constants.isinterAdsShown = true;
                    }
                }
            }
        });
    }

    /**
     * A() is called on the provider before super.onStop while the provider exists, and onDestroy
     * repeats the call.
     */
    @Override
    protected void onStop() {
        if (cameraProvider != null) {
            cameraProvider.A();
        }
        super.onStop();
    }

    /**
     * Scales white_thumb to 34/320 of width1 by 34/480 of height1 using integer division; for
     * example, 720x1280 gives 76x90. If scaling throws, for example because a size is zero, the
     * result is null. The source bitmap is recycled afterwards.
     */
    protected Drawable scaleImageThumb() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.white_thumb);

        int x = width1 * 34 / 320;// relative to a 320x480 base
        int y = height1 * 34 / 480;
        Bitmap bitmapResized = null;
        BitmapDrawable d = null;
        try {
            bitmapResized = Bitmap.createScaledBitmap(bitmap, x, y, true);
            d = new BitmapDrawable(getResources(), bitmapResized);
        } catch (Exception ignored) {
        }

        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return d;
    }


    /**
     * Dismisses the not-found dialog, calls A() on the provider again, re-enables btnCameraClick
     * after 500 ms and marks the current screen as main.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (alertDialog != null) {
            alertDialog.dismiss();
        }

        if (cameraProvider != null) {
            cameraProvider.A();
        }

        new Handler().postDelayed(() -> _constants.btnCameraClick = true, 500);
        Constant.currentScreen = "main";
    }

    /**
     * Sets the locale on the configuration of mContext's resources and pushes it back with
     * updateConfiguration; this deprecated route is why the class suppresses deprecation warnings.
     */
    public void setLocale(String lang) {

        Locale myLocale = new Locale(lang);
        Resources res = mContext.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }


    /**
     * Closes the permission dialog on pause so it does not stay attached while the activity is in
     * the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (_constants.dialogPermission != null && _constants.dialogPermission.isShowing()) {
            _constants.dialogPermission.dismiss();
        }
    }


    /**
     * Does nothing in strobe or sos mode; in every other mode each event first stops
     * Constant.decreaseTime. After activation, the first event only sets activeProximity, so the
     * initial reading is skipped.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (!Constant.currentFeature.equals("strobe")) {
            if (!Constant.currentFeature.equals("sos")) {
                Constant.decreaseTime.stopTimer();

                if (activePro1) {
                    if (_constants.activeProximity) {

                        // A reading below the sensor's maximum range counts as near; for example,
                        // with a range of 5, a reading of 0 is near and 5 is far.
                        if (event.values[0] < sensor.getMaximumRange()) {
                            // nearCalledOnce lets one approach act only once: it shows the black
                            // screen and flips the flash through c().h. Moving away flips it back.
                            if (!_constants.nearCalledOnce) {
                                try {
                                    _constants.near = true;
                                    if (!Constant.mainActivity.isFinishing()) {
                                        _constants.dialogBlackScreenCamera.show();
                                    }
                                    _constants.nearCalledOnce = true;
                                    if (Constant.isFlashOn) {
                                        Constant.isFlashOn = false;
                                        // If cameraX is still null this throws, and the catch
                                        // discards the rest of the step; near and nearCalledOnce
                                        // were already set above.
                                        cameraX.c().h(false);
                                            } else {
                                        Constant.isFlashOn = true;
                                        cameraX.c().h(true);
                                    }

                                } catch (Exception ignored) {
                                }
                            }
                        } else {
                            // The far branch acts only after a near event, dismissing the dialog
                            // and resetting both flags so the next approach is handled again.
                            if (_constants.near) {
                                try {
                                    _constants.dialogBlackScreenCamera.dismiss();
                                    _constants.nearCalledOnce = false;
                                    _constants.near = false;
                                    if (Constant.isFlashOn) {
                                        Constant.isFlashOn = false;
                                        cameraX.c().h(false);
                                    } else {
                                        Constant.isFlashOn = true;
                                        cameraX.c().h(true);
                                    }
                                } catch (Exception ignored1) {
                                }
                            }
                        }
                    } else {
                        _constants.activeProximity = true;
                    }
                }
            }
        }
    }

    /**
     * Sizes the zoom bar from the 320x480 base: width 240/320 of the screen, height 34/480 and
     * bottom margin 10/480. For example, 720x1280 gives a width of 540, a height of 90 and a
     * margin of 26.
     */
    public void setProgress() {
        Zoom = findViewById(R.id.seekBar);
        Zoom.setThumb(scaleImageThumb());
        Zoom.setThumbOffset(1);
        Zoom.setProgress(0);
        Zoom.getLayoutParams().width = width * 240 / 320;
        Zoom.getLayoutParams().height = height * 34 / 480;
        ConstraintLayout.b_2 params = (ConstraintLayout.b_2) Zoom.getLayoutParams();
        params.setMargins(0, 0, 0, height * 10 / 480);
        Zoom.setLayoutParams(params);

        Zoom.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {
                try {

                    // Divides progress by 100, so the bar's 0 to 100 range maps to 0.0 to 1.0.
                    mat = (float) progressValue / 100;

                    // Throws while cControl is null, before bindPreview has run, and the catch
                    // drops that zoom change.
                    cControl.b(mat);
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Registers for proximity events only when the Proximity preference is on and inAppUnlocked is
     * true. It loads the preference object and context first if they are missing, because it can
     * run early from setimage.
     */
    void activateProximity() {
        if (_constants.preference == null) {
            _constants.preference = PreferenceManager.getDefaultSharedPreferences(mContext);
        }
        if (mContext == null) {
            mContext = CameraScreen_new.this;
        }

        try {
            if (_constants.preference.getBoolean("Proximity", false)) {
                if (_constants.inAppUnlocked) {

                    sensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
                    sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
                    // activePro1 is still set below even without a sensor; onSensorChanged is then
                    // simply never called.
                    if (sensor != null) {

                        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);

                    }

                    _constants.nearCalledOnce = false;
                    activePro1 = true;
                    // Cleared so the first reading after registration is consumed by
                    // onSensorChanged without toggling anything.
                    _constants.activeProximity = false;

                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Requests the camera provider; the listener runs once the future completes, on the executor
     * from a_2.g(this). It binds the preview if the provider's w(cameraSelector) accepts the
     * selector, and otherwise shows the not-found dialog and re-enables btnCameraClick after 700
     * ms.
     */
    public void startCamera() {
        previewView = findViewById(R.id.previewView);
        cameraProviderFuture = androidx.camera.lifecycle.e_2.s(this);
        cameraProviderFuture.b(() -> {
            try {
                // back-facing lens
                cameraSelector = new q_2.a_2().b(1).a();
                cameraProvider = (androidx.camera.lifecycle.e_2) cameraProviderFuture.get();
                if (cameraProvider.w(cameraSelector)) {
                    bindPreview(cameraProvider);
                } else {
                    cameraNotFound();
                    new Handler().postDelayed(() -> _constants.btnCameraClick = true, 700);
                }
            } catch (Exception ignored) {
            }
        }, androidx.core.content.a_2.g(this));
    }

    /**
     * Builds the preview with a 1280x720 size, a capture use case and an analysis use case, then
     * passes them with this activity and cameraSelector to cameraProvider.n, keeping the result as
     * cameraX. cControl, the flash button and the tap listener all depend on this having run.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void bindPreview(androidx.camera.lifecycle.e_2 cameraProvider) {

        j0_2 preview = new j0_2.a_2().m(new Size(1280, 720)).c();
        imageCapture = new P.b_2().f(1).c();

        androidx.camera.core.f_2 imageAnalysisBuilder = new androidx.camera.core.f_2.b_2()
                .l(1)
                .f(0)
                .o(0)
                .c();


        // Sets the capture object's x0 value to 0 before binding.
        imageCapture.x0(0);
        preview.i0(previewView.getSurfaceProvider());
        cameraX = cameraProvider.n(this, cameraSelector, preview, imageCapture, imageAnalysisBuilder);
        cControl = cameraX.c();
        canShowAds = true;


        // Uses the same a().j() test as the flash button; when it is true the flash is turned on
        // at once and the shared flag and button state are updated to match.
        if (cameraX.a().j()) {
            cameraX.c().h(true);
            Constant.isFlashOn = true;
            btnOnOff.setSelected(true);
        }
        // tap to focus
        previewView.setOnTouchListener((v, event) -> {
            c0_2 point = previewView.getMeteringPointFactory().b(event.getX(), event.getY());
            A_2 action = new A_2.a_2(point).b();
            cControl.i(action);
            // Returning false leaves the touch event available to the view's other handlers.
            return false;
        });
    }

    /**
     * Unregisters only when the unlock and the Proximity preference still hold and a sensor was
     * found. activePro1 is cleared whenever the outer condition holds, which stops onSensorChanged
     * from acting.
     */
    public void deactivateProximity() {
        if (_constants.preference == null) {
            _constants.preference = PreferenceManager.getDefaultSharedPreferences(mContext);
        }
        if (_constants.inAppUnlocked && _constants.preference.getBoolean("Proximity", false)) {
            if (_constants.inAppUnlocked && sensor != null && _constants.preference.getBoolean("Proximity", false)) {
                _constants.activeProximity = false;
                try {
                    if (sensorManager != null) {
                        sensorManager.unregisterListener(this, sensor);
                    }
                } catch (IllegalArgumentException e) {
                    e.getLocalizedMessage();
                }
                _constants.near = false;
            }
            activePro1 = false;
        }

    }

    /**
     * Captures only if getExternalStorageAvailableSpace is above zero; otherwise it shows the
     * no-memory alert.
     */
    public void takePicture() {
        if (getExternalStorageAvailableSpace() > 0) {
            try {
                if (Constant.mAudioOn) {
                    _constants.buttonOnOffSound(true);
                }
                // The timestamp uses the default locale, giving names of the form Picture_ plus 14
                // digits plus .jpg; captures within the same second get the same display name.
                String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                String fileName = "Picture_" + timeStamp + ".jpg";

                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");

                // Output goes to MediaStore's external images collection with the display name and
                // image/jpeg type above; the callbacks run on the executor from a_2.g(this).
                imageCapture.B0(new P.g_2.a_2(getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues).a(), androidx.core.content.a_2.g(this), new P.f_2() {
                    @Override
                    public void onImageSaved(P.h_2 outputFileResults) {
                        // Stores the new item's URI for the thumbnail click, hands it to b_2 for
                        // the thumbnail view, shows the file name and re-enables the capture
                        // button.
                        savedImageUri = outputFileResults.a();

                        ImageView imageView = findViewById(R.id.viewphoto);
                        b_2.u(CameraScreen_new.this).r(savedImageUri).z0(imageView);
                        showImagePath(fileName);
                        canClick = true;
                    }


                    @Override
                    public void onError(ImageCaptureException exception) {

                    }
                });

            } catch (Exception ignored) {

            }
        } else {
            Constant.alertDialog(mContext.getResources().getString(R.string.nomemorycard), 1, "");
        }

    }

}

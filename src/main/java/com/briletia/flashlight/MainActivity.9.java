package com.briletia.flashlight;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.hardware.SensorEventListener;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import androidx.core.content.ContextCompat;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.briletia.Dialog.Dialog_ColorPicker;
import com.briletia.Dialog.LikeRateusDialog;
import com.briletia.template.Constant;
import com.briletia.template.SharePreferenceApplication;
import com.briletia.template.UsageDismiss;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Main screen. It routes every button press through onTouch, switching one flashlight feature at a
 * time and asking for location or camera permission before the map or camera opens.
 */
public class MainActivity extends Activity implements View.OnTouchListener, SensorEventListener,
        SurfaceHolder.Callback, UsageDismiss {
    private Button btnInfo = null;
    private Button btnTap = null;

    public Button btnCamera = null;

    private Button btnRemoveAds;
    private Button btnRateUs, btnMore;

    private Dialog dialogTapToLock = null;
    private Constant _constants;
    private SharePreferenceApplication sharePreferenceApplication;

    private MyWidgetIntentReceiver myReceiver;
    private ConstraintLayout frameMainLayout;

    private boolean isGDPRFromMain;
    private FirebaseAnalytics mFirebaseAnalytics;
    LikeRateusDialog rateUs;
    /**
     * Set when screen flash is pressed while not unlocked.
     */
    boolean isScreenFlashClicked;
    /* Set once a permission dialog has been shown from the main screen */
    public boolean isPermissionPopupShown;

    @Override
    protected void onStart() {
        super.onStart();
        // With ads removed, both ad containers are hidden every time the screen starts.
        if(sharePreferenceApplication.getRemoveAds(Constant.mContext)) {
            if (findViewById(R.id.addviewfirst).getVisibility() == View.VISIBLE) {
                findViewById(R.id.addviewfirst).setVisibility(View.GONE);
            }
            if (findViewById(R.id.addviewsecond).getVisibility() == View.VISIBLE) {
                findViewById(R.id.addviewsecond).setVisibility(View.GONE);
            }
        }
        onStarted();
    }

    @Override

    protected void onStop() {
        System.gc();
        super.onStop();
        _constants.isMainStopCall = true;
        isGDPRFromMain = false;

        // The dialog is dismissed and its reference dropped, so a stopped activity does not keep
        // it open.
        if (_constants.termsAndPrivacyDialog != null
                && _constants.termsAndPrivacyDialog.isShowing()) {
            _constants.termsAndPrivacyDialog.dismiss();
            _constants.termsAndPrivacyDialog = null;
        }

        _constants.isMainActivityRunning = false;
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. It is caught so the rest of onStop still runs.
        try {
            if (myReceiver != null)
                unregisterReceiver(myReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // The background flag and time are written off the UI thread. The "hh:mm" pattern is a
        // 12-hour clock without AM/PM, so 14:05 and 02:05 are both stored as "02:05".
        Thread thread = new Thread(() -> {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm",
                    Locale.getDefault());
            Constant.editor.putBoolean("isappBackground", true);
            Constant.editor.putString("Backgoundtime",
                    simpleDateFormat.format(Calendar.getInstance().getTime()));
            Constant.editor.apply();

        });
        thread.start();
        date = new Date();
        // Only the minute of the hour (0 to 59) is kept, so any later comparison with it cannot
        // tell apart times a whole hour or more apart.
        startTime = Calendar.getInstance().get(Calendar.MINUTE);
    }


    /**
     * Captured in onStop, when the app goes to the background.
     */
    Date date;
    long startTime;
    @Override
    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN is handled, and allowTouch(300L) drops a second press that comes too
        // soon after the last one.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (allowTouch(300L)) {
                if (v.getId() == R.id.btnStrobe) {
                    if(_constants != null) {
                        _constants.firebaseCustomLog("MainScreen_btnStrobe_Clicked");
                    }

                    if (Constant.mAudioOn) {
                        if ((v.getId() != R.id.btnTap) && (v.getId() != R.id.btnScreenFlash) &&
                                (v.getId() != R.id.btnCamera)) {
                            if (_constants.isTimerRunning) {
                                Constant.min = 0;
                                Constant.sec = 0;
                                SavePreferences("PrefRemainTime", 0, "0:0");
                            }
                        }
                    }

                    // The other buttons are disabled before the pressed one is enabled, so only
                    // one feature is active. The try/catch keeps a failure here from skipping the
                    // sound that follows.
                    try {
                        disableAllButtons(v.getId());
                        enableButton(v.getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Played after enableButton, so the sound matches the button's new selected
                    // state.
                    if (Constant.mAudioOn) {
                        _constants.buttonOnOffSound(_constants.btnStrobe.isSelected());
                    }

                } else if (v.getId() == R.id.btnShake) {
                    if(_constants != null) {
                        _constants.firebaseCustomLog("MainScreen_btnShake_Clicked");
                    }
                    mFirebaseAnalytics.logEvent("Main_ShakeButton_Clk", new Bundle());
                    if (Constant.mAudioOn) {
                        if ((v.getId() != R.id.btnTap) && (v.getId() != R.id.btnScreenFlash) &&
                                (v.getId() != R.id.btnCamera)) {
                            if (_constants.isTimerRunning) {
                                Constant.min = 0;
                                Constant.sec = 0;
                                SavePreferences("PrefRemainTime", 0, "0:0");
                            }
                        }
                    }

                    try {
                        disableAllButtons(v.getId());
                        enableButton(v.getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (Constant.mAudioOn) {
                        _constants.buttonOnOffSound(_constants.btnShake.isSelected());
                    }
                } else if (v.getId() == R.id.btnClap) {
                    if(_constants != null) {
                        _constants.firebaseCustomLog("MainScreen_btnClap_Clicked");
                    }
                    mFirebaseAnalytics.logEvent("Main_ClapButton_Clk", new Bundle());

                    if (Constant.mAudioOn) {
                        if ((v.getId() != R.id.btnTap) && (v.getId() != R.id.btnScreenFlash) &&
                                (v.getId() != R.id.btnCamera)) {
                            if (_constants.isTimerRunning) {
                                Constant.min = 0;
                                Constant.sec = 0;
                                SavePreferences("PrefRemainTime", 0, "0:0");
                            }
                        }
                    }

                    try {
                        disableAllButtons(v.getId());
                        enableButton(v.getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (Constant.mAudioOn) {
                        _constants.buttonOnOffSound(_constants.btnClap.isSelected());
                    }
                } else if (v.getId() == R.id.btnInnerCircle) {

                    if(_constants != null) {
                        _constants.firebaseCustomLog("MainScreen_btnInnerCircle_Clicked");
                    }

                    if (Constant.mAudioOn) {
                        if ((v.getId() != R.id.btnTap) && (v.getId() != R.id.btnScreenFlash) &&
                                (v.getId() != R.id.btnCamera)) {

                            // Uses the flash state from before this press, so the sound matches
                            // the state being switched to.
                            if (Constant.mAudioOn) {
                                _constants.buttonOnOffSound(!Constant.isFlashOn);
                            }

                            if (_constants.isTimerRunning) {
                                Constant.min = 0;
                                Constant.sec = 0;
                                SavePreferences("PrefRemainTime", 0, "0:0");
                            }
                        }
                    }

                    try {
                        disableAllButtons(v.getId());
                        enableButton(v.getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (v.getId() == R.id.btnInfo) {

                    if(_constants != null) {
                        _constants.firebaseCustomLog("MainScreen_btnInfo_Clicked");
                    }
                    mFirebaseAnalytics.logEvent("Main_Setting_Clk", new Bundle());

                    btnInfo.setSelected(true);
                    Constant.currentScreen = "info";
                    // Uses the current thread's looper (the UI thread here). The info dialog opens
                    // 250 ms after the button shows as selected.
                    Handler handler = new Handler();
                    handler.postDelayed(this::showInfoDialog, 250);

                    if (Constant.mAudioOn) {
                        _constants.buttonOnOffSound(btnInfo.isSelected());
                    }
                } else if (v.getId() == R.id.btnRateUs) {

                    if(_constants != null) {
                        _constants.firebaseCustomLog("MainScreen_btnRateUs_Clicked");
                    }

                    btnRateUs.setSelected(true);
                    rateUs();

                } else if (v.getId() == R.id.btnMap) {

                    if(_constants != null) {
                        _constants.firebaseCustomLog("MainScreen_btnMap_Clicked");
                    }
                    mFirebaseAnalytics.logEvent("Main_Map_Clk", new Bundle());

                    try {
                        disableAllButtons(v.getId());
                        enableButton(v.getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The map needs location permission: coarse on Android 12 and later, fine before
                    if (Constant.checkOsVersion(Build.VERSION_CODES.S) &&
                            Constant.mContext.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        // Records which feature asked, so the permission dialogs know it was the
                        // map.
                        _constants.getButton = "map";
                        // If the user has denied permanently, only the never-ask dialog is shown,
                        // since a new request would not prompt.
                        if (_constants.preference.getBoolean("MapPermenantDenied", false)) {

                            _constants.setDialogNeverAsk();
                            if (_constants.dialogNeverAsk != null)
                                _constants.dialogNeverAsk.show();

                        } else {
                            _constants.setDialogPermission();

                            if (_constants.dialogPermission != null) {
                                _constants.dialogPermission.show();
                                // The dialog-shown event is logged one second after show().
                                new Handler().postDelayed(MainActivity.this::logMapPermissionDialog, 1000);
                                _constants.dialogPermission.setOnDismissListener(di -> onTapDismiss(di));
                               isPermissionPopupShown=true;
                            }
                        }
                    } else  if (Constant.checkOsVersion(Build.VERSION_CODES.M) && (Build.VERSION.SDK_INT < 31) &&
                            Constant.mContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) !=
                                    PackageManager.PERMISSION_GRANTED) {
                        _constants.getButton = "map";
                        if (_constants.preference.getBoolean("MapPermenantDenied", false)) {

                            _constants.setDialogNeverAsk();
                            if (_constants.dialogNeverAsk != null)
                                _constants.dialogNeverAsk.show();

                        } else {
                            _constants.setDialogPermission();

                            if (_constants.dialogPermission != null) {
                                _constants.dialogPermission.show();
                                new Handler().postDelayed(MainActivity.this::logMapPermissionDialogShown, 1000);
                                _constants.dialogPermission.setOnDismissListener(di -> onWhiteDismiss(di));
                              isPermissionPopupShown=true;
                            }
                        }
                    } else {
                        mapFunction();
                    }

                    if (Constant.mAudioOn) {
                        _constants.buttonOnOffSound(findViewById(R.id.btnMap).isSelected());
                    }
                } else if (v.getId() == R.id.btnCamera) {

                    if(_constants != null) {
                        _constants.firebaseCustomLog("MainScreen_btnCamera_Clicked");
                    }
                    mFirebaseAnalytics.logEvent("Main_Camera_Clk", new Bundle());

                    // The interstitial click count goes up before the permission check, so a press
                    // counts even if the camera cannot start.
                    sharePreferenceApplication.setInterAdsClickCount(Constant.mContext,
                            (sharePreferenceApplication.getInterAdsclickCount(Constant.mContext) + 1));

                    try {
                        disableAllButtons(v.getId());
                        enableButton(v.getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (Constant.checkOsVersion(Build.VERSION_CODES.M) &&
                            Constant.mContext.checkSelfPermission(Manifest.permission.CAMERA) !=
                                    PackageManager.PERMISSION_GRANTED) {
                        _constants.getButton = "camera";
                        if (_constants.preference.getBoolean("CameraPermenantDenied", false)) {

                            _constants.setDialogNeverAsk();
                            if (_constants.dialogNeverAsk != null)
                                _constants.dialogNeverAsk.show();

                        } else {
                            _constants.setDialogPermission();

                            if (_constants.dialogPermission != null) {
                                _constants.dialogPermission.show();
                                new Handler().postDelayed(MainActivity.this::logCameraPermissionDialog, 1000);
                                _constants.dialogPermission.setOnDismissListener(di -> onScreenDialogDismissed(di));
                                isPermissionPopupShown=true;
                            }
                        }
                    } else {
                        cameraFunction(v.getId());
                    }

                } else if (v.getId() == R.id.btnScreenFlash) {

                    if(_constants != null) {
                        _constants.firebaseCustomLog("MainScreen_btnScreenFlash_Clicked");
                    }
                    mFirebaseAnalytics.logEvent("Main_ScreenFlash_Clk", new Bundle());

                    sharePreferenceApplication.setInterAdsClickCount(Constant.mContext,
                            (sharePreferenceApplication.getInterAdsclickCount(Constant.mContext) + 1));
                    try {
                        disableAllButtons(v.getId());
                        enableButton(v.getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    _constants.btnScreenFlash.setSelected(true);

                    // When unlocked, the color picker opens. Otherwise the generic dialog is shown
                    // and isScreenFlashClicked is set, so the tap can be traced back to screen
                    // flash.
                    if (_constants.inAppUnlocked) {
                        _constants.dialogColorPicker = new Dialog_ColorPicker(
                                Constant.mContext, R.style.Theme_Gangully);
                        _constants.dialogColorPicker.setCanceledOnTouchOutside(true);
                        _constants.dialogColorPicker.setCancelable(true);
                        _constants.dialogColorPicker.show();
                        _constants.dialogColorPicker.setOnDismissListener(di -> onInfoDialogDismissed2(di));
                    } else {
                        isScreenFlashClicked = true;
                        Constant.showDialog();
                    }
                    Constant.mCurrentlyActiveId = R.id.btnScreenFlash;

                    Constant.currentFeature = "screenFlash";
                    Constant.currentScreen = "screenFlash";
                    // Keeps the display awake while screen flash is the active feature.
                    frameMainLayout.setKeepScreenOn(true);
                    if (Constant.mAudioOn) {
                        _constants.buttonOnOffSound(_constants.btnScreenFlash.isSelected());
                    }
                } else if (v.getId() == R.id.btnMore) {
                    if(_constants != null) {
                        _constants.firebaseCustomLog("MainScreen_btnMore_Clicked");
                    }
                    mFirebaseAnalytics.logEvent("Main_MoreButton_Clk", new Bundle());


                    // A separate 2000 ms gate on top of the 300 ms one. Inside it, running
                    // features are stopped before the more screen opens 250 ms later.
                    if (Constant.allowTouch(2000)) {
                        stopFeatures();
                        btnMore.setSelected(true);
                        Handler handler = new Handler();
                        handler.postDelayed(this::onMoreButtonClicked, 250);
                    }

                    if (Constant.mAudioOn) {
                        // Both branches play the "off" sound.
                        if (btnMore.isSelected()) {
                            _constants.buttonOnOffSound(false);
                        } else {
                            _constants.buttonOnOffSound(false);
                        }
                    }
                } else if (v.getId() == R.id.btnTap) {
                    if(_constants != null) {
                        _constants.firebaseCustomLog("MainScreen_btnTap_Clicked");
                    }
                    mFirebaseAnalytics.logEvent("Main_BtnOneTap_Clk", new Bundle());

                    // The inner circle, shake and clap buttons are disabled both before and after
                    // disableAllButtons. This keeps the inner circle disabled whatever that call
                    // does to it. enableButton is not called for this button.
                    _constants.btnInnerCircle.setEnabled(false);
                    findViewById(R.id.btnShake).setEnabled(false);
                    findViewById(R.id.btnClap).setEnabled(false);


                    try {
                        disableAllButtons(v.getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    _constants.btnInnerCircle.setEnabled(false);

                    Constant.currentFeature = "tap";
                    btnTap.setSelected(true);
                    Handler handler = new Handler();
                    handler.postDelayed(this::turnOffFlash2, 250);

                    if (Constant.mAudioOn) {
                        _constants.buttonOnOffSound(btnTap.isSelected());
                    }
                } else if (v.getId() == R.id.btnTapToLock) {
                 if(_constants != null) {
                     _constants.firebaseCustomLog("MainScreen_btnTapToLock_Clicked");
                 }
                    mFirebaseAnalytics.logEvent("Main_BtnTapToLock_Clk", new Bundle());

                    if (allowTouch()) {

                        // The camera button stays unclickable while the lock dialog is up.
                        // dialogTapToLock must already exist here.
                        btnCamera.setClickable(false);

                        dialogTapToLock.show();

                        if (Constant.mAudioOn) {
                            _constants.buttonOnOffSound(true);
                        }
                    }

                } else if (v.getId() == R.id.btnTapToUnlock) {
                    if(_constants != null) {
                        _constants.firebaseCustomLog("MainScreen_btnTapToUnlock_Clicked");
                    }
                    mFirebaseAnalytics.logEvent("Main_btnTapToUnlock_Clk", new Bundle());

                    if (allowTouch()) {
                        // Dismisses only if the dialog is showing, so the sound plays only on a
                        // real unlock.
                        if (dialogTapToLock.isShowing()) {
                            dialogTapToLock.dismiss();

                            if (Constant.mAudioOn) {
                                _constants.buttonOnOffSound(true);
                            }
                        }
                    }
                } else if (v.getId() == R.id.relativeShowUnlockFeature) {

                    if(_constants != null) {
                        _constants.firebaseCustomLog("MainScreen_relativeShowUnlockFeature_Clicked");
                    }

                }
            }
        }
        // Returning false leaves the event to the view's own handling instead of consuming it
        // here.
        return false;
    }


    void rateUs() {
        allowTouch();

        if (Constant.mAudioOn) {
            if (Constant.soundOnOff != null) {
                Constant.soundOnOff.start();
            }
        }

        // "dontshowagain" is saved only when online, before the rate prompt. The button is hidden
        // either way.
        if (checkInternetConnection()) {
            Constant.editor = _constants.preference.edit();
            Constant.editor.putBoolean("dontshowagain", true);
            Constant.editor.apply();

            try {
                Constant.showRateUs();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Constant.alertDialog(getString(R.string.connection_error_msg),
                    404, getString(R.string.note));
        }
        btnRateUs.setSelected(false);
        btnRateUs.setVisibility(View.GONE);
    }

    void removeAds() {
        int height = Constant.screenHeight;
        int width = Constant.screenWidth;
        int orgWidth = Constant.newWidth;

        btnRemoveAds = findViewById(R.id.txtRemoveAds);
        btnRemoveAds.setEnabled(true);
        btnRemoveAds.setClickable(true);
        btnRemoveAds.setOnClickListener(view -> onRemoveAdsClicked(view));

        btnRemoveAds.setBackground(
                Constant.effectSelector(drawableToBitmap(ContextCompat.getDrawable(this, R.drawable.remove_ad)),
                        drawableToBitmap(ContextCompat.getDrawable(this, R.drawable.remove_ad_down))));

        // With no stored value the remove-ads button is shown, because the default is true.
        if (_constants.preference.getBoolean("preuser_payment", true)) {
            btnRemoveAds.setVisibility(View.VISIBLE);
        } else {
            btnRemoveAds.setVisibility(View.GONE);
        }

        // Sizes scale from an 800-unit design width. Multiplying before dividing limits integer
        // truncation. For example, newWidth 1080 gives 1080*120/800 = 162 px square.
        int newHeight = orgWidth * 120 / 800;
        int newWidth = orgWidth * 120 / 800;
        btnRemoveAds.getLayoutParams().width = newWidth;
        btnRemoveAds.getLayoutParams().height = newHeight;
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) btnRemoveAds.getLayoutParams();
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(frameMainLayout);
        // ConstraintSet side 3 is TOP and 2 is RIGHT. For example, height 1920 gives a top margin
        // of 1920*1030/1280 = 1545 px, and width 1080 gives a right margin of 1080*12/320 = 40 px
        // (40.5 truncated).
        constraintSet.connect(btnRemoveAds.getId(), 3, frameMainLayout.getId(), 3,
                (height * 1030) / 1280);
        constraintSet.connect(btnRemoveAds.getId(), 2, frameMainLayout.getId(), 2,
                (width * 12) / 320);
        btnRemoveAds.setLayoutParams(params);
        // Layout sizes are set on the params first. applyTo then replaces the constraints in a
        // clone of the whole layout.
        constraintSet.applyTo(frameMainLayout);
        frameMainLayout.invalidate();
    }

    public void setCameraImageOff() {
        btnCamera.setSelected(false);
    }

    public void setClapImage() {
        // Posted to the UI thread so callers off that thread can still update the view.
        runOnUiThread(() -> refreshClapImage());
    }


    /**
     * Clears the selected state and lets the screen sleep again.
     */
    public void setInnerCircleImage() {
        _constants.btnInnerCircle.setSelected(false);
        frameMainLayout.setKeepScreenOn(false);
    }

    public void setPlusOne() {
        int height = Constant.screenHeight;
        int width = Constant.screenWidth;
        int orgWidth = Constant.newWidth;

        // The more button is 125 by 120 design units out of 800. For example, newWidth 800 gives
        // 125 x 120 px.
        int newHeight = orgWidth * 120 / 800;
        int newWidth = orgWidth * 125 / 800;
        btnMore.getLayoutParams().width = newWidth;
        btnMore.getLayoutParams().height = newHeight;
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) btnMore.getLayoutParams();
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(frameMainLayout);
        // Side 3 is TOP and 1 is LEFT. For example, height 1280 and width 320 give a 1027 px top
        // margin and a 12 px left margin.
        constraintSet.connect(btnMore.getId(), 3, frameMainLayout.getId(), 3,
                (height * 1027) / 1280);
        constraintSet.connect(btnMore.getId(), 1, frameMainLayout.getId(), 1,
                (width * 12) / 320);
        btnMore.setLayoutParams(params);
        constraintSet.applyTo(frameMainLayout);
        frameMainLayout.invalidate();
        btnMore.setLayoutParams(params);
        btnMore.setVisibility(View.VISIBLE);

        // Rate-us is 90 by 85 units, placed higher (940/1280) and nearer the left edge (4/320)
        // than the more button.
        int newHeight1 = orgWidth * 85 / 800;
        int newWidth1 = orgWidth * 90 / 800;
        btnRateUs.getLayoutParams().width = newWidth1;
        btnRateUs.getLayoutParams().height = newHeight1;
        ConstraintLayout.LayoutParams params1 = (ConstraintLayout.LayoutParams) btnRateUs.getLayoutParams();
        ConstraintSet constraintSet1 = new ConstraintSet();
        constraintSet1.clone(frameMainLayout);
        constraintSet1.connect(btnRateUs.getId(), 3, frameMainLayout.getId(), 3,
                (height * 940) / 1280);
        constraintSet1.connect(btnRateUs.getId(), 1, frameMainLayout.getId(), 1,
                (width * 4) / 320);
        btnRateUs.setLayoutParams(params1);
        constraintSet1.applyTo(frameMainLayout);
        frameMainLayout.invalidate();
    }
}

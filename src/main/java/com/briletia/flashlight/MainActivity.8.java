package com.briletia.flashlight;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.briletia.Dialog.Dialog_BlackScreen;
import com.briletia.Dialog.Dialog_splashScreen;
import com.briletia.Dialog.LikeRateusDialog;
import com.briletia.template.Admobe_Banner_controller;
import com.briletia.template.AutoFitText;
import com.briletia.template.BillingManager;
import com.briletia.template.Constant;
import com.briletia.template.Firebase_Constants;
import com.briletia.template.SharePreferenceApplication;
import com.briletia.template.UsageDismiss;
import java.lang.reflect.InvocationTargetException;
import java.util.Calendar;
import java.util.List;

/**
 * Main screen. It handles touch, proximity-sensor events and camera surface callbacks. Much of its
 * state lives in the Constant singleton and static fields, which outlive this activity, so flags
 * are reset explicitly in onCreate, onDestroy and the back-key handling.
 */
public class MainActivity extends Activity implements View.OnTouchListener, SensorEventListener, SurfaceHolder.Callback,
        UsageDismiss{

    private final Handler mHandler;
    private final Off offTimerTask;
    private final Call_funSequence call_funSequence;
    private int dash;
    private int dot2;
    private int dot;
    private boolean isOnCreateCalled;
    private final BillingManager.BillingUpdatesListener bilingmanager;

    private final List<Integer> adarray;
    private boolean isGDPRFromMain;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        _constants.isGDPRFromMain = false;
    }

    /**
     * Ticks are ignored and only onFinish matters. With the 11000/1000 values used in onCreate,
     * the box animation fires about every 11 seconds for as long as the timer keeps restarting
     * itself.
     */
    public class MycountdownTimer extends CountDownTimer {

        public MycountdownTimer(long millisInFuture, long countDownInterval) {

            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // The field can still be null here, so fetch the singleton before reading the popup
            // flag.
            if (_constants == null) {
                _constants = Constant.getInstance();
            }
            // While a dialog is shown the animation is skipped, but the timer still restarts
            // below, so animation resumes once the dialog closes.
            if (!_constants.popupShown_for_all_dialog) {
                boxAnimation();
            }
            // Restart so the box animation repeats periodically
            mycountdownTimer.start();
        }

    }
    private boolean mAllowTouch = true;
    private MyWidgetIntentReceiver myReceiver;
    private SharePreferenceApplication sharePreferenceApplication;
    Dialog_BlackScreen dialogBlackScreen;

    private FirebaseAnalytics mFirebaseAnalytics;
    private Button btnMore;
    private MycountdownTimer mycountdownTimer;
    private Bundle savedInstanceState;
    private SurfaceView surfaceView;
    private Sensor sensor;

    private Dialog_splashScreen dialog_splashScreen;

    private ConstraintLayout frameMainLayout;

    private Dialog dialogAskStrobe = null;
    private boolean shouldCallOnResume = false;
    private Constant _constants;
    private Long ad_modulo;
    BillingManager billingManager;
    long startTime;
    long endTime;
    LikeRateusDialog rateUs;
    ImageView btnSpotAd;
    BroadcastReceiver batteryInfoReceiver;
    @SuppressLint("CommitPrefEdits")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        _constants.fbInterstitialAd = false;
        _constants.isMainActivityRunning = true;
        isOnCreateCalled = true;
        mAllowTouch = true;
        shouldCallOnResume = false;
        _constants.ismopubshow=false;

        Constant.unifiedNativeAdcons=null;
        Constant.nativeadfortips=null;

        // Preferences and the shared editor have to be set up before the language, purchase flag
        // and later editor writes in onDestroy read them.
        _constants.preference = PreferenceManager.getDefaultSharedPreferences(this);
        Constant.editor = _constants.preference.edit();

        _constants.setfontscale(this);

        String language = _constants.preference.getString("Language", "en");
        _constants.setLocale(language,Constant.mContext);
        _constants.inAppUnlocked = _constants.preference.getBoolean("preuser", false);
        sharePreferenceApplication = new SharePreferenceApplication();

        // Only a count above 5 (six or more) unlocks all features; a count of exactly 5 does not.
        if (sharePreferenceApplication.getVideoCount_for_feature(this)> 5) {
            sharePreferenceApplication.setAllFeaturesUnlock(this, true);
        }

        // The layout depends on the stored purchase flag. Only the unlocked variant sets
        // inAppUnlockedSuccess.
        if (_constants.inAppUnlocked){
            setContentView(R.layout.main_layout_unlocked);
            _constants.inAppUnlockedSuccess = true;
        }else {
            setContentView(R.layout.main_layout_locked);
        }

        if (_constants != null) {
            _constants.firebaseCustomKey(1,"MainActivity");
        }
        if(_constants==null){
            _constants=Constant.getInstance();
        }

        Constant.mContext = this;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);


        btnSpotAd = (ImageView) findViewById(R.id.btnSpotAd);
        billingManager = new BillingManager(this, bilingmanager);
        // Example: 1080x2280 gives about 2.11 and leaves fullscreen, while 1080x1920 gives about
        // 1.78 and stays fullscreen.
        DisplayMetrics metrics = getApplicationContext().getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // Tall screens leave fullscreen mode
        if ((height / (float) width) > 1.9) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        btnMore = (Button) findViewById(R.id.btnMore);

        Constant.currentScreen="main";
        Constant.mContext=this;

        // Runs in parallel with the rest of onCreate, so nothing below may depend on its results
        // being ready.
        new Thread(() -> loadStartupData()).start();

        dialog_splashScreen = new Dialog_splashScreen(this,R.style.Dialogsplashscreen,this);

        // The default crash handler is replaced only outside debug builds, so debug crashes keep
        // their normal behaviour.
        if(!_constants.DEBUGBUILD) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler());
        }
        Constant.globalContext = MainActivity.this;
        Constant.mainActivity = MainActivity.this;
        dialogBlackScreen = new Dialog_BlackScreen(Constant.mContext, R.style.Theme_Gangully);
        _constants.createDialog(this);
        _constants.removeAdsDialog = null;
        myReceiver = new MyWidgetIntentReceiver();

        new Thread(() -> updateLaunchCounters()).start();
        imagearrowanimation();
        // The first animation is run directly below, so the first one does not wait the full 11
        // seconds.
        mycountdownTimer = new MycountdownTimer(11000, 1000);
        mycountdownTimer.start();
        boxAnimation();
        otherLanguagePopup(Constant.mContext);
        Firebase_Constants firebase_constants = new Firebase_Constants(this);
        firebase_constants.init();
        try {
            _constants.recentversionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Only the presence of the "FAQ" key matters; its value is never read.
        if(getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("FAQ")){
            _constants.faqcalledmain=true;
        }
        if (sharePreferenceApplication.getAllFeaturesUnlock(this)) {
            _constants.isHelpShowclick = true;
        }
 }


    /**
     * Clears shared flags and static ad references because Constant stays alive after this
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isGDPRFromMain=false;
        _constants.isinterAdsShown=false;
        MyApplication.activityPaused();
        _constants.isMainActivityRunning = false;
        _constants.isLikeusShown =false;
        // Each cleanup step has its own try block, so a failure in one does not skip the ones
        // after it.
        try {
            onDestroyed();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Cancelling works only if this id matches the id the notification was posted with.
            manager.cancel(2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Destruction is recorded only after the user has clicked like.
        if(_constants.preference.getBoolean("isLikeClicked",false)){
            Constant.editor.putBoolean("isonDestroyCalled", true);
            Constant.editor.apply();
        }

        if (_constants.newUnlockFeatures != null) {
            _constants.newUnlockFeatures =null;
        }

        if (_constants.unlockFeaturesFiveVideos != null) {
            _constants.unlockFeaturesFiveVideos=null;
        }



        // The native ad is destroyed before its static reference is dropped.
        if(Constant.unifiedNativeAdcons!=null){
            Constant.unifiedNativeAdcons.destroy();
            Constant.unifiedNativeAdcons=null;
        }

        // The remaining timer is zeroed and persisted as "0:0", so a later launch starts with no
        // countdown left.
        Constant.min = 0;
        Constant.sec = 0;
        SavePreferences("PrefRemainTime", 0, "0:0");
        System.gc();

    }


    /**
     * Back never leaves directly while a feature is active: it first stops the running feature,
     * and the activity finishes only when nothing is active. It always consumes back (returns
     * true) and returns false for every other key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (Constant.mAudioOn && Constant.soundOnOff != null) {
                Constant.soundOnOff.start();
            }


            // While the white screen is visible, back does nothing unless the current feature is
            // strobe.
            if (!Constant.currentFeature.equalsIgnoreCase("strobe") && Constant.linearWhiteScreen != null && Constant.linearWhiteScreen.getVisibility() == View.VISIBLE) {
                return true;
            }


            if (Constant.currentFeature.equals("clap")) {

                _constants.clapActivated = false;
                _constants.btnClap.setSelected(false);
                Constant.isFlashOn = false;
                Constant.currentFeature = "";
                try {
                    Constant.off.invoke(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (Constant.currentFeature.equals("shake")) {
                Constant.shake.pause();
                _constants.btnShake.setSelected(false);
                Constant.isFlashOn = false;
                Constant.currentFeature = "";
                try {
                    Constant.off.invoke(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (Constant.currentFeature.equals("sos")) {
                _constants.btnStrobe.setSelected(false);
                // The SOS counters go back to 3 so the next SOS run starts a full pattern.
                dash = 3;
                dot2 = 3;
                dot = 3;
                _constants.requestStop = false;
                Constant.isFlashOn = false;
                _constants.mDialogStart = false;
                _constants.inStrobe = false;
                Constant.currentFeature = "";
                try {
                    Constant.off.invoke(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Pending off and sequence callbacks are removed, otherwise the SOS pattern would
                // switch the flash on again after it was turned off.
                mHandler.removeCallbacks(offTimerTask);
                mHandler.removeCallbacks(call_funSequence);
            } else {
                if (_constants.mDialogStart) {
                    _constants.mDialogStart = false;
                    _constants.btnStrobe.setSelected(false);
                } else if (_constants.requestStop) {
                    _constants.requestStop = false;
                    _constants.btnStrobe.setSelected(false);
                    Constant.currentFeature = "";
                    Constant.currentScreen = "main";
                    Handler handler = new Handler();
                    handler.postDelayed(() -> turnOffFlash(), 50);
                } else if (Constant.currentFeature.equals("onoff")) {
                    _constants.btnInnerCircle.setSelected(false);

                    // The stored remaining time is cleared only when a timer was actually running.
                    if (_constants.isTimerRunning) {
                        Constant.min = 0;
                        Constant.sec = 0;

                        SavePreferences("PrefRemainTime", 0L, "0:0");
                    }
                    try {
                        Constant.off.invoke(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The broadcast is limited to this app's package and tells the widget to show
                    // the flash as off.
                    if (myReceiver != null) {
                        registerReceiver(myReceiver, new IntentFilter("com.briletia.flashwidget.FLASHLIGHT_MAINTAINSTATE_RVAPP"));
                        Intent intent = new Intent();
                        intent.setAction("com.briletia.flashwidget.FLASHLIGHT_MAINTAINSTATE_RVAPP");
                        intent.setPackage("com.briletia.flashlight");
                        sendBroadcast(intent);
                    }
                    Constant.currentFeature = "";
                } else {
                    _constants.firstLaunch = true;
                    // finishAndRemoveTask exists only from API 21; older versions fall back to
                    // plain finish.
                    if (!Constant.checkOsVersion(21)) {
                        finish();
                        Constant.currentFeature = "";
                    } else {
                        if (Build.VERSION.SDK_INT >= 21) {
                            finishAndRemoveTask();
                        }
                        Constant.currentFeature = "";
                    }
                }
            }
            // Whichever branch ran, the active control and flash flag end up reset.
            Constant.mCurrentlyActiveId = 0;
            Constant.isFlashOn = false;
            return true;
        }
        return false;
    }

    /**
     * Dialogs tied to this window are dismissed and the keyboard hidden before the activity leaves
     * the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (_constants.editText != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(_constants.editText.getWindowToken(), 0);
            }
        }
        if (_constants.dialogBlackScreenInfo != null && _constants.dialogBlackScreenInfo.isShowing()) {
            _constants.dialogBlackScreenInfo.dismiss();
        }

        if (_constants.dialogBlackScreenCamera != null && _constants.dialogBlackScreenCamera.isShowing()) {
            _constants.dialogBlackScreenCamera.dismiss();
        }


        if (Constant.dialogWhiteScreen != null && Constant.dialogWhiteScreen.isShowing()) {
            Constant.dialogWhiteScreen.dismiss();

        }

        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered;
        // that case is only logged.
        try {
            unregisterReceiver(batteryInfoReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        if (dialogAskStrobe != null && dialogAskStrobe.isShowing()) {
            dialogAskStrobe.dismiss();
            // The strobe button is deselected because the prompt closed without a choice.
            _constants.btnStrobe.setSelected(false);
        }

        if (_constants.dialogColorPicker != null && _constants.dialogColorPicker.isShowing()) {
            _constants.dialogColorPicker.dismiss();
        }


        try {
            paused();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The permission dialog is dismissed first. Request codes 109 to 112 map to camera, clap, map
     * and storage; any other code is ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (_constants.dialogPermission != null) {
            _constants.dialogPermission.dismiss();
        }
        switch (requestCode) {
            case 109: {
                checkForPermission(permissions, grantResults, "camera");
                break;
            }
            case 110:
                checkForPermission(permissions, grantResults, "clap");
                break;

            case 111:
                checkForPermission(permissions, grantResults, "map");
                break;

            case 112:
                checkForPermission(permissions, grantResults, "storage");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Both values are minute-of-hour (0 to 59). For example, a start of 10 and an end of 25
        // give 15, which is compared with the stored session threshold.
        endTime = Calendar.getInstance().get(Calendar.MINUTE);
        if (((endTime-startTime) >= sharePreferenceApplication.getSessionminuteforRateus(this))) {
            if (checkInternetConnection()) {
               // The rate prompt is shown at most once, because the preference is cleared before
               // the dialog is shown.
               if(_constants.isLikeClicked && sharePreferenceApplication.getShowRateforlike(Constant.mContext)) {
                   sharePreferenceApplication.setShowRateforlike(Constant.mContext, false);
                   rateUs = new LikeRateusDialog(Constant.mContext, R.style.Theme_Gangully);
                   rateUs.show();
                   rateUs.setOnDismissListener(this::logMainScreenEventOnDismiss);
                   _constants.isLikeClicked = false;
               }
            }

        }

    }

    @Override
    protected void onResume() {
        // Analytics collection is off while super.onResume runs and switched back on right after.
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(false);
        super.onResume();

        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        _constants.isMainActivityRunning = true;
        AutoFitText text = (AutoFitText) findViewById(R.id.new_text);
        text.setText(getResources().getString(R.string.new_text));

        generate_firebase_token();
        MyApplication.activityResumed();


        // The static ad image is hidden only when online, ads are not removed and the app was
        // flagged as backgrounded, and then only if a banner view exists or the mopub flag is set.
        if (_constants.checkInternetConnection() && !sharePreferenceApplication.getRemoveAds(Constant.mContext) && _constants.preference.getBoolean("isappBackground", false)) {
            if (Admobe_Banner_controller.getInstance().mAdView != null || _constants.ismopubshow) {
                _constants.staticAdds.setVisibility(View.GONE);
            }
        }

        // Frequency string: comma-separated ad positions, the last entry is the modulo
        String interstitialad_frequency = sharePreferenceApplication.getInterstitialFrequency(this);
        String[] myad = null;
        if (interstitialad_frequency != null && !interstitialad_frequency.isEmpty()) {
            myad = interstitialad_frequency.split(",");
        }
        if (myad != null && myad.length > 0) {
            int length = myad.length;
            // Example: "3,5,7,10" adds 3, 5 and 7 to adarray and sets the modulo to 10. A single
            // entry "4" gives modulo 4 and adds no positions. Every entry must be a plain integer
            // with no spaces, or valueOf throws NumberFormatException.
            ad_modulo = Long.valueOf(myad[(length - 1)]);
            for (int i = 0; i < length - 1; i++) {
                adarray.add(Integer.valueOf(myad[i]));
            }
        }

        // Ad removal is granted only after more than 3 videos and only while no removal date is
        // stored.
        if (sharePreferenceApplication.getVideoCount(this) > 3
                && (sharePreferenceApplication.getTimeDateforRemoveAds(this).equalsIgnoreCase(""))) {
            sharePreferenceApplication.setRemoveAds(this, true);
            datefunction();
        }

        // From API 26 a background service start is restricted, so startForegroundService is used.
        // Below API 23 the start happens on a separate thread.
        if (!isMyServiceRunning(NewService.class)) {
            if(Build.VERSION.SDK_INT<26) {
                if(Build.VERSION.SDK_INT<23){
                    new Thread(() -> startNewService()).start();
                }else {
                    getApplicationContext().startService(new Intent(this, NewService.class));
                }
            }else{
                getApplicationContext().startForegroundService(new Intent(this, NewService.class));
            }
        }

        // These shared view references are refreshed on every resume, so Constant points at this
        // activity's current views before the sizing and image setup below.
        _constants.btnChristmasCookie = (RelativeLayout) findViewById(R.id.relativeChristmasCookie);


        _constants.staticAdds = (ImageView) findViewById(R.id.staticAdds);


        _constants.SettingsScreenAds = (RelativeLayout) findViewById(R.id.SettingsScreenAds);
        _constants.linearScreenAds = (RelativeLayout) findViewById(R.id.linearSettingsScreenAds);


        _constants.setScreenSize(this);
        findReferences(this);


        handlingCamera();
        setSize();
        setImages();

        // The surface is set up only when the camera dialog is not showing. surfaceCreated is both
        // registered and called directly, so it must tolerate being called more than once.
        if (_constants.dialogCamera != null && _constants.dialogCamera.dialogCamera != null) {
            if (!_constants.dialogCamera.dialogCamera.isShowing()) {
                surfaceView = (SurfaceView) findViewById(R.id.surfaceview);
                SurfaceHolder surfaceHolder = surfaceView.getHolder();
                surfaceHolder.addCallback(this);
                surfaceCreated(surfaceHolder);
            }
        } else {
            surfaceView = (SurfaceView) findViewById(R.id.surfaceview);
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            surfaceHolder.addCallback(this);
            surfaceCreated(surfaceHolder);
        }


        // Runs only on the first resume after onCreate on a first launch. It switches the flash on
        // and updates the widget image to match.
        if (isOnCreateCalled && _constants.firstLaunch) {
            // availFlash is a Boolean, so it is checked for null before unboxing.
            if (Constant.availFlash != null && Constant.availFlash) {
                Constant.mCurrentlyActiveId = R.id.btnInnerCircle;
                Constant.currentFeature = "onoff";
                frameMainLayout.setKeepScreenOn(true);
                _constants.btnInnerCircle.setSelected(true);
                Constant.isFlashOn = true;
                try {
                    Constant.turnOn.invoke(this);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }

                Constant.remoteViews = new RemoteViews(
                        Constant.mContext.getPackageName(),
                        R.layout.widget_layout);
                Constant.remoteViews.setImageViewResource(R.id.widget_image, R.drawable.innercircle_light_ipad);
                Constant.remoteViews.setOnClickPendingIntent(R.id.widget_image,
                        MyWidgetProvider.buildButtonPendingIntent(Constant.mContext));
                MyWidgetProvider.pushWidgetUpdate(Constant.mContext, Constant.remoteViews);
            }
        }

        if (!sharePreferenceApplication.getSplashScreen(this)) {
            if(dialog_splashScreen !=null) {
                if (dialog_splashScreen.isShowing())
                    dialog_splashScreen.dismiss();
                // isGDPRFromMain stops the splash dialog from being shown again on later resumes;
                // it is reset in onDestroy and on back.
                if(!isGDPRFromMain) {
                    isGDPRFromMain=true;
                    dialog_splashScreen.show();
                    dialog_splashScreen.setOnDismissListener(this::onSplashDismiss);
                    dialog_splashScreen.setOnKeyListener(this::onExitKey);
                }
            }
        }else {
            _constants.addScreenEvent("MainScreen");
            mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
            afteronresume();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    /**
     * The proximity sensor toggles the flash. Events are ignored during strobe or SOS, while the
     * strobe prompt is showing, or unless activePro1 is set.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if ((!Constant.currentFeature.equals("strobe") && !Constant.currentFeature.equals("sos")) && (dialogAskStrobe == null || !dialogAskStrobe.isShowing()) && _constants.activePro1) {
            if (_constants.activeProximity) {
                // A reading at or above the sensor's maximum range counts as far, and anything
                // lower counts as near.
                if (event.values[0] >= sensor.getMaximumRange()) {
                    // The far branch acts only after a near event, closing the black screen and
                    // toggling the flash back.
                    if (_constants.near) {
                        Constant.decreaseTime.stopTimer();
                        dialogBlackScreen.dismiss();
                        _constants.nearCalledOnce = false;
                        _constants.near = false;
                        // From API 23 the _M flash methods are used, and the older ones below
                        // that.
                        if (Constant.checkOsVersion(23)) {
                            if (Constant.isFlashOn) {
                                Constant.flashOff_M(this);
                            } else {
                                Constant.flashOn_M(this);
                            }
                        } else {
                            if (Constant.isFlashOn) {
                                Constant.flashOff();
                            } else {
                                Constant.flashOn();
                            }
                        }
                    }
                } else {
                    // nearCalledOnce makes repeated near readings show the black screen and toggle
                    // the flash only once.
                    if (!_constants.nearCalledOnce) {
                        _constants.near = true;
                        dialogBlackScreen.show();
                        Constant.decreaseTime.stopTimer();
                        _constants.nearCalledOnce = true;
                        if (Constant.checkOsVersion(23)) {
                            if (Constant.isFlashOn) {
                                Constant.flashOff_M(this);
                            } else {
                                Constant.flashOn_M(this);
                            }
                        } else {
                            if (Constant.isFlashOn) {
                                Constant.flashOff();
                            } else {
                                Constant.flashOn();
                            }
                        }
                    }
                }
            } else {
                // The first qualifying event only arms proximity handling; its reading is not
                // acted on.
                _constants.activeProximity = true;
            }
        }
    }


}

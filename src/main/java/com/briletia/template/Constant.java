package com.briletia.template;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.briletia.dialog.DialogMoreApps;
import com.briletia.dialog.RemoveAds;
import com.briletia.flashlight.DialogCamera;
import com.briletia.flashlight.MyWidgetProvider;
import com.briletia.flashlight.R;
import com.briletia.flashlight.ShakeListener;
import com.briletia.flashlight.SoundMeter;
import com.briletia.flashlight.TimerDecreaseTime;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Locale;

/**
 * State and helpers shared by every screen of the older version: one instance (getInstance), the
 * flash state and the camera it drives, the screen size the layouts scale against, the shared
 * preferences, the dialogs that several screens open, and small helpers (sound, analytics, locale,
 * button selectors, alerts). The fields are static, so the instance and the class see one state.
 */
@SuppressLint("StaticFieldLeak")
public class Constant {

    public static Constant _constants;

    public static Constant getInstance() {
        if (_constants == null) {
            _constants = new Constant();
        }
        return _constants;
    }

    // build and timing
    public static boolean DEBUGBUILD = false;
    public static boolean isDebugBuild = false;
    public static long ButtonAnimationDuration = 200;
    public static final String MODE_OFF = Camera.Parameters.FLASH_MODE_OFF;
    public static final String MODE_TORCH = Camera.Parameters.FLASH_MODE_TORCH;
    public static final String sku = "remove_ads";

    // context and screens
    public static Context mContext;
    public static Context globalContext;
    public static Activity mainActivity;
    public static Activity activity;
    public static Context strobeContext;
    public static String currentScreen = "main";
    public static String currentFeature = "";
    public static long mCurrentlyActiveId = 0;
    public static int id = 0;

    // preferences
    public static SharedPreferences preference;
    public static SharedPreferences.Editor editor;
    public static String language = "en";
    public static ArrayList<String> names;
    public static ArrayList<String> namefull_lang;

    // screen size (layouts scale against 320x480 / 800x1280)
    public static int screenWidth;
    public static int screenHeight;
    public static int newWidth;
    public static float scaleX;
    public static float scaleY;

    // sound
    public static boolean mAudioOn = true;
    public static MediaPlayer soundOnOff;
    public static boolean loadSound;
    public static boolean loadSound2;
    public SoundMeter.OnSoundListner mSoundListener;
    public static SoundMeter soundMeter;
    public static boolean clapActivated;
    public static boolean isRecording;
    public static ShakeListener shake;

    // flash and camera
    public static boolean isFlashOn;
    public static boolean availFlash;
    public static boolean initcamera;
    public static boolean isCameraReleased;
    public static boolean isCameraOn;
    public static boolean isCameraSupport = true;
    public static boolean backCameraSupport = true;
    public static boolean isTourch;
    public static boolean isTorchOnSharing;
    public static boolean home;
    public static Camera mCamera;
    public static Camera.Parameters params;
    public static CameraManager mCameraManager;
    public static CameraCharacteristics cameraCharacteristics;
    public static String[] list;
    public static SurfaceHolder surfaceHolder;
    public static Method turnOn;
    public static Method off;
    public static RemoteViews remoteViews;
    public static boolean lastAccessedWidget;
    public static boolean isFlashOnFromWidget;

    // strobe and sos
    public static int delay;
    public static long delayOff = 500;
    public static long saveDelayOff = 500;
    public static boolean requestStop;
    public static boolean stopRequestStop;
    public static boolean mStrobeOff;
    public static boolean mFlStopped;
    public static boolean inStrobe;
    public static boolean mDialogStart;
    public static boolean isReleasedStrobeScreen;
    public static boolean isExitFromstrobe;
    public static Dialog strobeDialog;
    public static Dialog dialogSteobeUnlock;

    // auto-off timer
    public static TimerDecreaseTime decreaseTime;
    public static boolean isTimerRunning;
    public static long remainTime;
    public static int min;
    public static int sec;
    public static int setMin;
    public static int setSec;
    public static int decreaseMin;
    public static int decreaseSec;
    public static String smin = "00";
    public static String ssec = "00";
    public static long mTouchStopTime;
    public static Dialog dialogTimer;
    public static TextView txtTime;
    public static TextView txtSetTime;

    // proximity
    public static boolean activePro1;
    public static boolean activeProximity;
    public static boolean near;
    public static boolean nearCalledOnce;
    public static Dialog dialogBlackScreenInfo;
    public static Dialog dialogBlackScreenCamera;

    // main screen views
    public static Button btnInnerCircle;
    public static Button btnStrobe;
    public static Button btnShake;
    public static Button btnClap;
    public static Button btnScreenFlash;
    public static ImageView staticAdds;
    public static RelativeLayout linearScreenAds;
    public static RelativeLayout SettingsScreenAds;
    public static RelativeLayout btnChristmasCookie;
    public static View relativegiftbox;
    public static LinearLayout linearWhiteScreen;
    public static EditText editText;
    public static Toast toast;

    // camera screen
    public static DialogCamera dialogCamera;
    public static boolean dialogCameraTouch = true;
    public static boolean dialogCameraDismissed;
    public static boolean btnCameraClick = true;
    public static boolean ShowCameraOccupied;
    public static FrameLayout videoview;
    public static ImageView imgPic;
    public static ImageView imgViewThumbnail;
    public static LinearLayout linearBlackScreenCamera;
    public static SeekBar horizontalSeekbarCamera;
    public static int saveProgress;
    public static Bitmap bitmapPhoto;
    public static Drawable drawablePhoto;
    public static String picPath;

    // screen light
    public static Dialog dialogWhiteScreen;
    public static Dialog dialogColorPicker;
    public static boolean isWhiteScreenOn;

    // dialogs and popups
    public static boolean popupShown;
    public static boolean popupShown_for_all_dialog;
    public static boolean isExternalDialog;
    public static boolean isExternalDialogPlusOne;
    public static boolean isFromDialog;
    public static boolean isFailShow;
    public static boolean isLanguagePopup;
    public static boolean isLangOtherPopup;
    public static boolean isLikeusShown;
    public static boolean isLikeClicked;
    public static boolean showingratings;
    public static boolean isHelpShowclick;
    public static boolean isPurchaseShowHelp;
    public static int showFeatureHelp;
    public static boolean faqcalledmain;
    public static boolean isGDPRFromMain;
    public static boolean isGDPRShowing;
    public static boolean isFromLightBtn;
    public static boolean isFromMap;
    public static boolean isbtnClick;
    public static boolean doNotEnable;
    public static String getButton = "";
    public static String doneValue = "";
    public static Dialog dialogPermission;
    public static Dialog dialogNeverAsk;
    public static Dialog termsAndPrivacyDialog;
    public static Dialog usageTipsScreen;
    public static Dialog dialog_CongratulationDialog;
    public static Dialog newUnlockFeatures;
    public static Dialog unlockFeaturesFiveVideos;
    public static RemoveAds removeAdsDialog;
    private static AlertDialog alert;
    private static ProgressDialog progressDialog;

    // purchase and app state
    public static boolean inAppUnlocked;
    public static boolean inAppUnlockedSuccess;
    public static boolean isAlredyPurchase;
    public static boolean isMainActivityRunning;
    public static boolean isMainActivityPaused;
    public static boolean isMainStopCall;
    public static boolean firstLaunch = true;
    public static boolean isnewlunch = true;
    public static boolean isEventAdded;
    public static boolean isLowRamDevice;
    public static long launchCount;
    public static int versionCode;
    public static int recentversionCode;

    // ads
    public static boolean fbInterstitialAd;
    public static boolean isinterAdsShown;
    public static boolean ismopubshow;
    public static boolean isadlive = true;
    public static boolean isbgfromads;
    public static NativeAd unifiedNativeAdcons;
    public static NativeAd nativeadfortips;

    // social sign-in
    public static boolean login_flag;
    public static FacebookTemplate fbTemplate;
    public static com.facebook.CallbackManager callbackmanager;
    public static TwitterHelpershare mTwitter;

    /** True on Android {@code version} or later. */
    public static boolean checkOsVersion(int version) {
        return Build.VERSION.SDK_INT >= version;
    }

    private static boolean mAllowTouch = true;
    private static final Handler touchHandler = new Handler(Looper.getMainLooper());

    /** Touch throttle: true once, then false until {@code idleTime} ms have passed. */
    public static boolean allowTouch(long idleTime) {
        if (mAllowTouch) {
            mAllowTouch = false;
            touchHandler.postDelayed(() -> mAllowTouch = true, idleTime);
            return true;
        }
        return false;
    }

    /** The same throttle with the one-second wait the dialogs use. */
    public static boolean allowTouch() {
        return allowTouch(1000);
    }

    /** Plays the on/off click when sound is on. */
    public void buttonOnOffSound(boolean on) {
        if (mAudioOn && soundOnOff != null) {
            soundOnOff.start();
        }
    }

    public FirebaseAnalytics getFirebaseInstance(Context context) {
        return FirebaseAnalytics.getInstance(context);
    }

    public void addScreenEvent(String screen) {
        if (mContext == null) return;
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screen);
        FirebaseAnalytics.getInstance(mContext).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    public void firebaseCustomLog(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    public void firebaseCustomKey(int kind, String screen) {
        FirebaseCrashlytics.getInstance().setCustomKey("screen" + kind, screen);
    }

    public boolean checkInternetConnection() {
        if (mContext == null) return false;
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // ---- screen size and locale ----

    public static void setScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        newWidth = metrics.widthPixels;
        scaleX = metrics.widthPixels;
        scaleY = metrics.heightPixels;
    }

    public double getRatio() {
        return screenWidth == 0 ? 0 : screenHeight / (double) screenWidth;
    }

    public static boolean isTabletDevice(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public boolean isTablet(Context context) {
        return isTabletDevice(context);
    }

    public static void setLocale(String lang, Context context) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = context.getResources().getConfiguration();
        config.setLocale(locale);
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    /** The app's language, applied to the shared context. */
    public static void setLocale(String lang) {
        if (mContext != null) {
            setLocale(lang, mContext);
        }
    }

    /** Keeps text at its designed size whatever the system font scale. */
    public void setfontscale(Context context) {
        Configuration config = context.getResources().getConfiguration();
        if (config.fontScale != 1f) {
            config.fontScale = 1f;
            context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        }
    }

    /** Language codes (they also name the flag images) and their full names. */
    public static void addingNames() {
        names = new ArrayList<>();
        namefull_lang = new ArrayList<>();
        String[] codes = {"en", "de", "es", "fr", "it", "pt", "ru", "tr", "ar", "hi", "ja", "ko", "zh"};
        for (String code : codes) {
            names.add(code);
            namefull_lang.add(new Locale(code).getDisplayLanguage(new Locale(code)));
        }
    }

    public void addFlag() {
        if (names == null) {
            addingNames();
        }
    }

    public void addproductinlist(Context context) {
        addingNames();
    }

    // ---- drawables ----

    public static Bitmap getImagesFromAssets(String path, Context context) throws IOException {
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /** Normal image, and the second one while pressed or selected. */
    public static Drawable Selector(Bitmap normal, Bitmap pressed) {
        StateListDrawable states = new StateListDrawable();
        BitmapDrawable down = new BitmapDrawable(mContext == null ? null : mContext.getResources(), pressed);
        states.addState(new int[]{android.R.attr.state_pressed}, down);
        states.addState(new int[]{android.R.attr.state_selected}, down);
        states.addState(new int[]{}, new BitmapDrawable(mContext == null ? null : mContext.getResources(), normal));
        return states;
    }

    /** Normal image, and the second one while pressed. */
    public static Drawable SelectorBack(Bitmap normal, Bitmap pressed) {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, new BitmapDrawable(mContext == null ? null : mContext.getResources(), pressed));
        states.addState(new int[]{}, new BitmapDrawable(mContext == null ? null : mContext.getResources(), normal));
        return states;
    }

    public static Drawable effectSelector(Bitmap normal, Bitmap pressed) {
        return SelectorBack(normal, pressed);
    }

    // ---- flash ----

    /** Opens the back camera for the old camera path; true when a camera could be opened. */
    public static boolean initCamera() {
        try {
            if (mCamera == null) {
                mCamera = Camera.open();
            }
            params = mCamera.getParameters();
            isCameraReleased = false;
            return true;
        } catch (Exception e) {
            mCamera = null;
            return false;
        }
    }

    public static void releaseResources() {
        if (mCamera != null) {
            try {
                mCamera.stopPreview();
                mCamera.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mCamera = null;
            isCameraReleased = true;
        }
    }

    /** Sets the flash mode of the old camera path. */
    public static void setParameterWithoutTimer(String mode) {
        if (mCamera == null && !initCamera()) {
            return;
        }
        params = mCamera.getParameters();
        params.setFlashMode(mode);
        mCamera.setParameters(params);
        if (MODE_TORCH.equals(mode)) {
            mCamera.startPreview();
        }
        isFlashOn = MODE_TORCH.equals(mode);
    }

    /** One strobe step: torch on or off, on the camera2 torch from Android 6, else the old camera. */
    public void setParameterWithoutTimer_Strobe(String mode) {
        if (checkOsVersion(23)) {
            if (MODE_TORCH.equals(mode)) {
                flashOn_M(mContext);
            } else {
                flashOff_M(mContext);
            }
        } else {
            setParameterWithoutTimer(mode);
        }
    }

    public static void flashOn() {
        setParameterWithoutTimer(MODE_TORCH);
    }

    public static void flashOff() {
        setParameterWithoutTimer(MODE_OFF);
    }

    public static void setParameterOff() {
        if (checkOsVersion(23)) {
            flashOff_M(mContext);
        } else {
            flashOff();
        }
    }

    public static void flashOn_M(Context context) {
        setTorch(context, true);
    }

    public static void flashOff_M(Context context) {
        setTorch(context, false);
    }

    private static void setTorch(Context context, boolean on) {
        if (context == null) return;
        try {
            if (mCameraManager == null) {
                mCameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            }
            if (list == null) {
                list = mCameraManager.getCameraIdList();
            }
            for (String cameraId : list) {
                Boolean flash = mCameraManager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (Boolean.TRUE.equals(flash)) {
                    mCameraManager.setTorchMode(cameraId, on);
                    isFlashOn = on;
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ---- the "no flash" notice, used in place of the flash where there is none ----

    public static void showDialog() {
        showDialogWithoutTimer();
        if (decreaseTime != null && preference != null && preference.getLong("RemainTime", 0) != 0) {
            decreaseTime.startTimer();
        }
    }

    public static void showDialogWithoutTimer() {
        if (mContext == null) return;
        alertDialog(mContext.getString(R.string.AppNotHaveFl), 1, mContext.getString(R.string.note));
    }

    public static void dismisDialog() {
        cancelAlertDialog();
        if (decreaseTime != null) {
            decreaseTime.stopTimer();
        }
    }

    public void dismisDialogWithoutTimer(String reason) {
        cancelAlertDialog();
    }

    public static void showDialog(String title, String message, boolean cancelable) {
        if (mContext == null) return;
        alert = new AlertDialog.Builder(mContext)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, (d, w) -> d.dismiss())
                .create();
        alert.show();
    }

    /** A plain notice with one OK button; {@code code} only tells the callers' cases apart. */
    public static void alertDialog(String message, int code, String title) {
        showDialog(title, message, true);
    }

    public static void cancelAlertDialog() {
        if (alert != null && alert.isShowing()) {
            alert.dismiss();
        }
        alert = null;
    }

    public void showProgressDialog(String message, Context context, Activity owner) {
        progressDialog = new ProgressDialog(owner != null ? owner : context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void dismissProgressdialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    // ---- timer ----

    /** Clears the auto-off time and stores "0:0". */
    public static void ResetAndSaveRemainTimePreferences() {
        min = 0;
        sec = 0;
        remainTime = 0;
        isTimerRunning = false;
        if (preference != null) {
            editor = preference.edit();
            editor.putLong("RemainTime", 0);
            editor.putString("PrefRemainTime", "0:0");
            editor.apply();
        }
    }

    // ---- navigation, notification, widget ----

    public static void startingActivity(Activity from, Class<?> to, String extra) {
        Intent intent = new Intent(from, to);
        if (extra != null && !extra.isEmpty()) {
            intent.putExtra(extra, true);
        }
        from.startActivity(intent);
        from.finish();
    }

    public static void closeCurrentActivity(Activity activity, Class<?> to) {
        activity.startActivity(new Intent(activity, to).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        activity.finish();
    }

    /** The ongoing notification (id 2) while the torch is on. */
    public static void createNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) return;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("flashlight", "Flashlight", NotificationManager.IMPORTANCE_LOW));
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        PendingIntent open = PendingIntent.getActivity(context, 0, launch != null ? launch : new Intent(),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "flashlight")
                .setSmallIcon(R.drawable.innercircle_light_ipad)
                .setContentTitle(context.getString(R.string.app_name))
                .setOngoing(true)
                .setContentIntent(open);
        manager.notify(2, builder.build());
    }

    /** Shows the widget as off. */
    public static void cancelWidget(Context context) {
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
        remoteViews.setImageViewResource(R.id.widget_image, R.drawable.innercircle_ipad);
        remoteViews.setOnClickPendingIntent(R.id.widget_image, MyWidgetProvider.buildButtonPendingIntent(context));
        MyWidgetProvider.pushWidgetUpdate(context, remoteViews);
    }

    // ---- dialogs shared by the screens ----

    public void createDialog(Activity owner) {
        mainActivity = owner;
    }

    public void setDialogPermission() {
        dialogPermission = new AlertDialog.Builder(mContext)
                .setMessage(mContext.getString(R.string.note))
                .setPositiveButton(android.R.string.ok, (d, w) -> d.dismiss())
                .create();
    }

    public void setDialogNeverAsk() {
        dialogNeverAsk = new AlertDialog.Builder(mContext)
                .setMessage(mContext.getString(R.string.note))
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", mContext.getPackageName(), null));
                    mContext.startActivity(intent);
                })
                .create();
    }

    public void showremoveadsdialog(Context context, Activity owner) {
        if (removeAdsDialog == null || !removeAdsDialog.isShowing()) {
            removeAdsDialog = new RemoveAds(context, R.style.Theme_Gangully, owner);
            removeAdsDialog.show();
        }
    }

    public void showunlockdialog(Context context, Activity owner) {
        showremoveadsdialog(context, owner);
    }

    public void dialog_unlockapp_congrats(Activity owner) {
        dialog_unlockapp_congrats(owner, true);
    }

    public void dialog_unlockapp_congrats(Activity owner, boolean restart) {
        dialog_unlockapp_congrats(owner, restart, 3);
    }

    /** Tells the user the features are unlocked after {@code videos} watched videos. */
    public void dialog_unlockapp_congrats(Activity owner, boolean restart, int videos) {
        new AlertDialog.Builder(owner)
                .setMessage(owner.getString(R.string.note))
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    d.dismiss();
                    if (restart) {
                        owner.recreate();
                    }
                })
                .show();
    }

    public static void showMoreApps() {
        if (mContext != null) {
            new DialogMoreApps(mContext, R.style.Theme_Gangully, mainActivity).show();
        }
    }

    public static void showRateUs() {
        if (mContext == null) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mContext.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showInAppReview(Context context) {
        showRateUs();
    }
}

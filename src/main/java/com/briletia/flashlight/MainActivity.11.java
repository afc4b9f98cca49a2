package com.briletia.flashlight;
import android.app.Activity;
import android.app.Dialog;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.briletia.strobe.StrobeRunner;
import com.briletia.template.AdShowCode;
import com.briletia.template.Constant;
import com.briletia.template.SharePreferenceApplication;
import com.briletia.template.UsageDismiss;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * Main flashlight screen. Most state lives in the shared Constant singleton and its static fields,
 * so the stop paths here also reset flags that other classes read.
 */
public class MainActivity extends Activity implements View.OnTouchListener,
        SensorEventListener, SurfaceHolder.Callback, UsageDismiss {

    private final Handler mHandler;
    private final Off offTimerTask;
    private final Call_funSequence call_funSequence;
    private final MyCounter1 timer;
    ImageView btnSpotAd;
    Thread mThread;
    Thread mTimerThread;
    private Button btnBattery;
    private Dialog dialogTapToLock = null;
    private ConstraintLayout frameMainLayout;
    private SurfaceView surfaceView;
    private int dot, dash, dot2;

    private boolean isShowingWhiteScreen = true;
    private boolean mAllowTouch = true;
    private final Handler touchHandler;
    private final Runnable mRunnable;
    private List<String> listAd;
    private boolean isQueryInventoryFinished;
    private SharePreferenceApplication sharePreferenceApplication;
    private Constant _constants;
    private MycountdownTimer mycountdownTimer;

    // When unlocking we need to recreate the activity
    // so we need to save a reference to the saved state.
    private Bundle savedInstanceState;

    /**
     * Sizes and places the controls from an 800 x 1280 design grid scaled to the screen. With
     * Constant.newWidth 1080 and screenHeight 2340, the panel is 1080*690/800 = 931 wide and
     * 2340*1050/1280 = 1919 high (integer division truncates).
     */
    void setSizeUnlockApp() {

        // When ads are removed, both ad views are hidden before layout so they take no space.
        if (sharePreferenceApplication.getRemoveAds(Constant.mContext) == true) {
            if (findViewById(R.id.addviewfirst).getVisibility() == View.VISIBLE) {
                findViewById(R.id.addviewfirst).setVisibility(View.GONE);
            }
            if (findViewById(R.id.addviewsecond).getVisibility() == View.VISIBLE) {
                findViewById(R.id.addviewsecond).setVisibility(View.GONE);
            }
        }

        int height = Constant.screenHeight;
        int width = Constant.newWidth;

        ConstraintLayout relativeBaground = (ConstraintLayout) findViewById(R.id.relativeFlashLight);
        ConstraintLayout.LayoutParams linearParamsBaground = (ConstraintLayout.LayoutParams) relativeBaground.getLayoutParams();

        // Ratio bands are >= 1.88, >= 1.8, and everything lower. The same bands size the strobe,
        // shake and screen-flash buttons below.
        double current_ratio = _constants.getRatio();
        if (current_ratio >= 1.88) {
            linearParamsBaground.width = width * 690 / 800;
        } else if (current_ratio >= 1.8) {
            linearParamsBaground.width = width * 690 / 800;
        } else {
            linearParamsBaground.width = width * 630 / 800;
        }


        linearParamsBaground.height = height * 1050 / 1280;
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.f(frameMainLayout);
        constraintSet.d(R.id.relativeFlashLight, R.id.frameMainLayout);

        // Locale.US keeps '.' as the decimal separator. Under a comma locale parseDouble would
        // throw on the formatted text.
        final DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        // Rounds to two places, so 2.1666 becomes 2.17. Because the value is re-parsed from that
        // text, it equals literals such as 1.92 exactly.
        double newRatio = Double.parseDouble(new DecimalFormat("0.00", symbols).format(current_ratio));

        if (newRatio == 1.92 || newRatio == 1.97 || newRatio == 1.98) {
            // In ConstraintSet, 3 is TOP, 4 BOTTOM, 6 START and 7 END. Here the panel's top is
            // pinned to the main layout's top with a height-scaled margin.
            constraintSet.connect(relativeBaground.getId(), 3, frameMainLayout.getId(), 3, height * 40 / 1280);
        } else {
            constraintSet.connect(relativeBaground.getId(), 3, frameMainLayout.getId(), 3, height * 85 / 1280);
        }

        constraintSet.a(frameMainLayout);

        relativeBaground.setLayoutParams(linearParamsBaground);


        // Strobe sits 58/800 of the width from the panel's start and 44/1280 of the height from
        // its top.
        if (current_ratio >= 1.88) {
            _constants.btnStrobe.getLayoutParams().width = width * 185 / 800;
            _constants.btnStrobe.getLayoutParams().height = height * 163 / 1280;
        } else if (current_ratio >= 1.8) {
            _constants.btnStrobe.getLayoutParams().width = width * 185 / 800;
            _constants.btnStrobe.getLayoutParams().height = height * 185 / 1280;
        } else {
            _constants.btnStrobe.getLayoutParams().width = width * 185 / 800;
            _constants.btnStrobe.getLayoutParams().height = height * 185 / 1280;
        }
        ConstraintLayout.LayoutParams linearParamsStrobe = (ConstraintLayout.LayoutParams) _constants.btnStrobe.getLayoutParams();
        ConstraintSet constraintSetStrobe = new ConstraintSet();
        constraintSetStrobe.f(relativeBaground);
        constraintSetStrobe.connect(_constants.btnStrobe.getId(), 6, relativeBaground.getId(), 6, width * 58 / 800);
        constraintSetStrobe.connect(_constants.btnStrobe.getId(), 3, relativeBaground.getId(), 3, height * 44 / 1280);
        _constants.btnStrobe.setLayoutParams(linearParamsStrobe);

        constraintSetStrobe.a(relativeBaground);
        relativeBaground.invalidate();


        // Shake sits 50/800 from the panel's start and 140/1280 from its top, below strobe.
        if (current_ratio >= 1.88) {
            _constants.btnShake.getLayoutParams().width = width * 196 / 800;
            _constants.btnShake.getLayoutParams().height = height * 215 / 1280;
        } else if (current_ratio >= 1.8) {
            _constants.btnShake.getLayoutParams().width = width * 196 / 800;
            _constants.btnShake.getLayoutParams().height = height * 230 / 1280;
        } else {
            _constants.btnShake.getLayoutParams().width = width * 196 / 800;
            _constants.btnShake.getLayoutParams().height = height * 230 / 1280;
        }

        ConstraintLayout.LayoutParams linearParamsShake = (ConstraintLayout.LayoutParams) _constants.btnShake.getLayoutParams();
        ConstraintSet constraintSetShake = new ConstraintSet();
        constraintSetShake.f(relativeBaground);
        constraintSetShake.connect(_constants.btnShake.getId(), 6, relativeBaground.getId(), 6, width * 50 / 800);
        constraintSetShake.connect(_constants.btnShake.getId(), 3, relativeBaground.getId(), 3, height * 140 / 1280);
        _constants.btnShake.setLayoutParams(linearParamsShake);

        constraintSetShake.a(relativeBaground);
        relativeBaground.invalidate();


        DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        // This ratio comes straight from the display pixels, not from _constants.getRatio(). Its
        // 1.9 cut-off is strict: 2340/1080 = 2.17 gives the 115/800 width.
        float currentRatio = (float) displayMetrics.heightPixels / (float) widthPixels;
        if (currentRatio > 1.9) {
            btnBattery.getLayoutParams().width = width * 115 / 800;
        } else {
            btnBattery.getLayoutParams().width = width * 105 / 800;
        }

        btnBattery.getLayoutParams().height = height * 83 / 1280;
        ConstraintLayout.LayoutParams linearParamsBattery = (ConstraintLayout.LayoutParams) btnBattery.getLayoutParams();
        ConstraintSet constraintSetBattery = new ConstraintSet();
        constraintSetBattery.f(relativeBaground);
        // Start tied to strobe's end and end tied to screen flash's start, both with margin 0, so
        // the battery sits between those two buttons.
        constraintSetBattery.connect(btnBattery.getId(), 6, _constants.btnStrobe.getId(), 7, 0);
        constraintSetBattery.connect(btnBattery.getId(), 7, _constants.btnScreenFlash.getId(), 6, 0);
        constraintSetBattery.connect(btnBattery.getId(), 3, relativeBaground.getId(), 3, height * 50 / 1280);
        btnBattery.setLayoutParams(linearParamsBattery);

        constraintSetBattery.a(relativeBaground);
        relativeBaground.invalidate();


        Button btnMap = (Button) findViewById(R.id.btnMap);

        btnMap.getLayoutParams().width = width * 120 / 800;
        btnMap.getLayoutParams().height = height * 130 / 1280;
        ConstraintLayout.LayoutParams linearParamsMap = (ConstraintLayout.LayoutParams) btnMap.getLayoutParams();
        ConstraintSet constraintSetMap = new ConstraintSet();
        constraintSetMap.f(relativeBaground);
        constraintSetMap.connect(btnMap.getId(), 6, _constants.btnStrobe.getId(), 7, 0);
        constraintSetMap.connect(btnMap.getId(), 7, _constants.btnScreenFlash.getId(), 6, 0);
        // Map goes under the battery (top to battery's bottom) with a 30/1280 gap, between the
        // same two buttons.
        constraintSetMap.connect(btnMap.getId(), 3, btnBattery.getId(), 4, height * 30 / 1280);
        btnMap.setLayoutParams(linearParamsMap);

        constraintSetMap.a(relativeBaground);
        relativeBaground.invalidate();
        btnMap.setEnabled(true);
        btnMap.setBackground(Constant.Selector(drawableToBitmap(ContextCompat.getDrawable(MainActivity.this, R.drawable.map_light_ipad)), drawableToBitmap(ContextCompat.getDrawable(MainActivity.this, R.drawable.map_ipad))));
        btnMap.setOnTouchListener(this);


        if (current_ratio >= 1.88) {
            _constants.btnScreenFlash.getLayoutParams().width = width * 185 / 800;
            _constants.btnScreenFlash.getLayoutParams().height = height * 158 / 1280;
        } else if (current_ratio >= 1.8) {
            _constants.btnScreenFlash.getLayoutParams().width = width * 185 / 800;
            _constants.btnScreenFlash.getLayoutParams().height = height * 180 / 1280;
        } else {
            _constants.btnScreenFlash.getLayoutParams().width = width * 185 / 800;
            _constants.btnScreenFlash.getLayoutParams().height = height * 180 / 1280;
        }


        ConstraintLayout.LayoutParams linearParamsScreenFlash = (ConstraintLayout.LayoutParams) _constants.btnScreenFlash.getLayoutParams();
        ConstraintSet constraintSetScreenFlash = new ConstraintSet();
        constraintSetScreenFlash.f(relativeBaground);
        // Screen flash mirrors strobe: 58/800 from the panel's end, 44/1280 from the top.
        constraintSetScreenFlash.connect(_constants.btnScreenFlash.getId(), 7, relativeBaground.getId(), 7, width * 58 / 800);
        constraintSetScreenFlash.connect(_constants.btnScreenFlash.getId(), 3, relativeBaground.getId(), 3, height * 44 / 1280);
        _constants.btnScreenFlash.setLayoutParams(linearParamsScreenFlash);

        constraintSetScreenFlash.a(relativeBaground);
        relativeBaground.invalidate();


        _constants.btnClap.getLayoutParams().width = width * 194 / 800;
        _constants.btnClap.getLayoutParams().height = height * 215 / 1280;
        ConstraintLayout.LayoutParams linearParamsbtnClap = (ConstraintLayout.LayoutParams) _constants.btnClap.getLayoutParams();
        ConstraintSet constraintBtnClap = new ConstraintSet();
        constraintBtnClap.f(relativeBaground);
        // Clap mirrors shake on the end side, 52/800 in and 140/1280 down.
        constraintBtnClap.connect(_constants.btnClap.getId(), 7, relativeBaground.getId(), 7, width * 52 / 800);
        constraintBtnClap.connect(_constants.btnClap.getId(), 3, relativeBaground.getId(), 3, height * 140 / 1280);
        _constants.btnClap.setLayoutParams(linearParamsbtnClap);

        constraintBtnClap.a(relativeBaground);
        relativeBaground.invalidate();

        try {
            // Failures here are printed and swallowed, so the layout already applied above stays
            // in place.
            setProximityImage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setStrobeImage() {

        // Hands the reset to the UI thread, so callers on a worker thread can use this.
        runOnUiThread(() -> resetStrobeButton());

    }

    public void showBannerads(boolean fromwaitgiftdialog) {

        // The true path comes from usageDismissCalled and reuses the ad views already stored in
        // _constants. The false path looks them up first and needs sharePreferenceApplication to
        // be set already.
        if (fromwaitgiftdialog == true) {

            sharePreferenceApplication = new SharePreferenceApplication();

            if (sharePreferenceApplication.getRemoveAds(Constant.mainActivity) == false) {

                new AdShowCode(Constant.mainActivity, Constant.mainActivity, _constants.staticAdds, _constants.linearScreenAds).loadBannerAd();
            } else {

                _constants.staticAdds.setVisibility(View.GONE);
                _constants.linearScreenAds.setVisibility(View.GONE);
                _constants.SettingsScreenAds.setVisibility(View.GONE);
            }
        } else {


            _constants.staticAdds = (ImageView) findViewById(R.id.staticAdds);
            _constants.SettingsScreenAds = (RelativeLayout) findViewById(R.id.SettingsScreenAds);
            _constants.linearScreenAds = (RelativeLayout) findViewById(R.id.linearSettingsScreenAds);

            if (sharePreferenceApplication.getRemoveAds(MainActivity.this) == false) {

                new AdShowCode(Constant.mContext, this, _constants.staticAdds, _constants.linearScreenAds).loadBannerAd();
            } else {

                _constants.staticAdds.setVisibility(View.GONE);
                _constants.linearScreenAds.setVisibility(View.GONE);
                _constants.SettingsScreenAds.setVisibility(View.GONE);
            }
        }
    }

    public void showWhiteScreen() {

        // Set the current feature to strobe.
        Constant.mCurrentlyActiveId = R.id.btnStrobe;
        Constant.currentFeature = "strobe";
        _constants.btnStrobe.setSelected(true);

        // Start the white screen thread.
        Runnable r = () -> runWhiteScreenLoop();

        // The feature state above is written before start(), so the new thread is guaranteed to
        // see it.
        mTimerThread = new Thread(r);
        mTimerThread.start();
    }

    /**
     * A name not listed below leaves the current background unchanged. A null ads_name throws.
     */
    void spotAd(String ads_urllink, String ads_name) {
        _constants.btnChristmasCookie.setVisibility(View.VISIBLE);


        if (ads_name.equals("sleeptimer")) {

            btnSpotAd.setBackground(ContextCompat.getDrawable(this, R.drawable.sleeptimer_spotad));
        } else if (ads_name.equals("alarmclock")) {
            btnSpotAd.setBackground(ContextCompat.getDrawable(this, R.drawable.alarmclock_ads));
        } else if (ads_name.equals("applock")) {
            btnSpotAd.setBackground(ContextCompat.getDrawable(this, R.drawable.applock_spotad));
        } else if (ads_name.equals("flashalert")) {
            btnSpotAd.setBackground(ContextCompat.getDrawable(this, R.drawable.flashalert_ads));
        } else if (ads_name.equals("speedbooster")) {
            btnSpotAd.setBackground(ContextCompat.getDrawable(this, R.drawable.speedbooster_ads));
        } else if (ads_name.equals("magnifyingglass")) {
            btnSpotAd.setBackground(ContextCompat.getDrawable(this, R.drawable.magnifying_glass_spot_ads));
        } else if (ads_name.equals("calculator")) {
            btnSpotAd.setBackground(ContextCompat.getDrawable(this, R.drawable.calculator_ads));
        } else if (ads_name.equals("mirror")) {
            btnSpotAd.setBackground(ContextCompat.getDrawable(this, R.drawable.mirror_spot_ads));
        } else if (ads_name.equals("stopwatch")) {

            btnSpotAd.setBackground(ContextCompat.getDrawable(this, R.drawable.stopwatch_spotad));
        }


        // Each call replaces the previous click listener.
        _constants.btnChristmasCookie.setOnClickListener(view -> onSpotAdClicked(view));
    }

    public class MycountdownTimer extends CountDownTimer {

        public MycountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {

            if (_constants == null) {
                _constants = Constant.getInstance();
            }

            if (_constants.popupShown_for_all_dialog == false) {
                boxAnimation();
            }

            mycountdownTimer.start();
        }
    }

    public void startThread() {

        // Set the current feature to strobe.
        Constant.mCurrentlyActiveId = R.id.btnStrobe;
        Constant.currentFeature = "strobe";
        _constants.btnStrobe.setSelected(true);

        StrobeRunner strobeRunner = new StrobeRunner(this);

        // Activate the generic boolean to track the feature.
        Constant.isFlashOn = true;

        // Fire up the new thread.
        mThread = new Thread(strobeRunner);

        mThread.start();
        // requestStop stays true while the strobe runs. stopStrobe and stopFeatures clear it.
        _constants.requestStop = true;

        // A stored RemainTime of 0 means no countdown; any other value starts the shared decrease
        // timer.
        long time = _constants.preference.getLong("RemainTime", 0);
        if (time != 0) {
            Constant.decreaseTime.startTimer();
        }
    }

    /**
     * Does nothing at all unless the camera was initialised. Otherwise it stops whichever feature
     * Constant.currentFeature names and always clears the shared feature state at the end.
     */
    void stopFeatures() {

        // Only invoke camera code if the camera was initialised.
        if (_constants.initcamera == true) {

            // Ends strobe: deselects its button, clears the feature id and hides the white
            // overlay.
            if (Constant.currentFeature.equals("strobe")) {
                _constants.requestStop = false;
                findViewById(R.id.btnStrobe).setSelected(false);
                Constant.currentFeature = "";
                Constant.mCurrentlyActiveId = 0;
                // Hide overlay
                Constant.linearWhiteScreen.setVisibility(View.GONE);
                isShowingWhiteScreen = false;

            }
            if (Constant.currentFeature.equalsIgnoreCase("strobe")) {
                stopStrobe();
                findViewById(R.id.btnStrobe).setSelected(false);
            } else if (Constant.currentFeature.equals("shake")) {
                Constant.shake.pause();
                findViewById(R.id.btnShake).setSelected(false);
            } else if (hasMicrophone() && Constant.currentFeature.equals
                    ("clap")) {
                _constants.clapActivated = false;
                if (_constants.soundMeter != null) {
                    _constants.soundMeter.stop();
                }
                findViewById(R.id.btnClap).setSelected(false);
            } else if (Constant.currentFeature.equals("sos")) {
                findViewById(R.id.btnStrobe).setSelected(false);
                try {
                    Constant.off.invoke(this);
                } catch (IllegalAccessException e1) {
                    e1.printStackTrace();
                } catch (InvocationTargetException e1) {
                    e1.printStackTrace();
                }
                // Resets the SOS counters. Both callbacks are removed so no queued sequence step
                // or off task fires after the stop.
                dot = dash = dot2 = 3;

                mHandler.removeCallbacks(call_funSequence);
                mHandler.removeCallbacks(offTimerTask);
            }
            Constant.isFlashOn = false;
            Constant.currentFeature = "";
            Constant.mCurrentlyActiveId = 0;
        }
    }


    public void stopStrobe() {
        _constants.requestStop = false;
        _constants.setParameterWithoutTimer_Strobe(Constant.MODE_OFF);
        Constant.isFlashOn = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2,
                               int arg3) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Without a camera the holder is not used.
        if (Constant.mCamera != null) {
            SurfaceViewCommon.surfaceHolder = holder;
            holder.addCallback(this);

            try {

                Constant.mCamera.setPreviewDisplay(SurfaceViewCommon.surfaceHolder);

            } catch (IOException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }

            try {
                // The catch covers startPreview only when this already runs on the UI thread,
                // because runOnUiThread then runs it at once. Otherwise it is queued and any
                // failure occurs outside this try.
                runOnUiThread(() -> Constant.mCamera.startPreview());
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceView.getHolder().removeCallback(this);
    }

    public void unlockAllfeatures() {

        // Only the first call does anything, as long as isQueryInventoryFinished stays true.
        if (!isQueryInventoryFinished) {
            isQueryInventoryFinished = true;
            _constants.inAppUnlocked = true;

            Constant.editor = _constants.preference.edit();
            Constant.editor.putBoolean("preuser", true);
            Constant.editor.putBoolean("preuser_payment", false);
            Constant.editor.putBoolean("helpShown", true);
            Constant.editor.putBoolean("Compass", true);
            // apply() writes the preferences asynchronously.
            Constant.editor.apply();

            sharePreferenceApplication.setVideoCount_for_feature(this, 6);
            sharePreferenceApplication.setAllFeaturesUnlock(this, true);
            sharePreferenceApplication.setVideoCount(this, 4);
            sharePreferenceApplication.setRemoveAds(this, true);

            if (dialogTapToLock != null && dialogTapToLock.isShowing()) {
                dialogTapToLock.dismiss();
            }
            dialogTapToLock = null;

            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    findViewById(R.id.btnBattery).setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.battery_25s1_iphone));

                    // Lifecycle methods are called directly to rebuild the screen in its unlocked
                    // state. The ad views are hidden afterwards so they end hidden whatever that
                    // setup does.
                    onCreate(savedInstanceState);
                    onStart();
                    onResume();
                    _constants.btnInnerCircle.setSelected(Constant.currentFeature.equals
                            ("onoff"));
                    if (_constants.staticAdds != null) {
                        _constants.staticAdds.setVisibility(View.GONE);
                    }
                    if (_constants.SettingsScreenAds != null) {
                        _constants.SettingsScreenAds.setVisibility(View.GONE);
                    }
                    if (_constants.linearScreenAds != null) {
                        _constants.linearScreenAds.setVisibility(View.GONE);
                    }
                    if (_constants.relativegiftbox != null) {
                        _constants.relativegiftbox.setVisibility(View.GONE);
                    }


                }
            });

        }

    }


    @Override
    public void usageDismissCalled() {
        showBannerads(true);
    }

    /**
     * Touch throttle: the first call returns true and later calls return false until mRunnable
     * runs Touchidletime ms later. A null Long throws on unboxing.
     */
    boolean allowTouch(Long Touchidletime) {
        if (mAllowTouch) {
            mAllowTouch = false;
            touchHandler.removeCallbacks(mRunnable);
            touchHandler.postDelayed(mRunnable, Touchidletime);
            return true;
        }
        return false;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    class MyCounter1 extends CountDownTimer {

        public MyCounter1(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }


        @Override
        public void onFinish() {
            if (_constants.preference.getLong("Spot_Refresh_count", 1) == listAd.size() - 1) {
                Constant.editor.putLong("Spot_Refresh_count", 1);
                Constant.editor.apply();
            } else {

                Constant.editor.putLong("Spot_Refresh_count", _constants.preference.getLong("Spot_Refresh_count", 0) + 1);
                Constant.editor.apply();
            }

            if (sharePreferenceApplication.getRemoveAds(MainActivity.this) == false) {

                if (getApplicationContext() == null) {
                    spotAdBanner((int) _constants.preference.getLong("Spot_Refresh_count", 1), Constant.mainActivity);
                } else {
                    spotAdBanner((int) _constants.preference.getLong("Spot_Refresh_count", 1), getApplicationContext());
                }
            } else {
                _constants.staticAdds.setVisibility(View.GONE);
                _constants.linearScreenAds.setVisibility(View.GONE);
                _constants.btnChristmasCookie.setVisibility(View.GONE);


            }
            // Rearms itself, so spot-ad rotation repeats.
            timer.start();
        }


    }


}

/*
 * A full-screen colored light dialog that forces the window brightness to maximum and, when it was
 * opened from the light button, shows a slider to lower it. onCreate starts an optional countdown
 * taken from the saved RemainTime and installs the dismiss and back-key handlers; onStart builds
 * the layout and sets brightness. Three paths end the dialog: the exit button, the back key and
 * the end of the countdown. The back-key and countdown paths reset the active feature in Constant
 * and update MainActivity's images through Constant.mContext, which must be a MainActivity. The
 * dismiss listener then marks the white screen off.
 */
package com.briletia.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.SeekBar;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.briletia.flashlight.MainActivity;
import com.briletia.flashlight.MyWidgetProvider;
import com.briletia.flashlight.R;
import com.briletia.template.Constant;
import com.briletia.template.FirebaseUtil;

import java.util.Objects;

public class FrontWhiteScreenDialog extends Dialog {

    /**
     * Used for the tablet check, analytics and building the widget RemoteViews.
     */
    private final Context mContext;
    private final Constant _constants = Constant.getInstance();
    /**
     * Stays null when no RemainTime is saved, which is why cancelTimer checks for null.
     */
    private CountDownTimer cTimer = null;

    public FrontWhiteScreenDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    /**
     * The background uses the saved "color" preference and falls back to white. The shared
     * preference must already be initialised by this point.
     */
    private void setLayout() {
        RelativeLayout layout = findViewById(R.id.layout);
        layout.setBackgroundColor(_constants.preference.getInt("color", Color.WHITE));
        ImageView exitWhiteScreen = findViewById(R.id.exitwhitescreen);
        exitWhiteScreen.setBackgroundResource(R.drawable.exitw);
        exitWhiteScreen.setOnClickListener(v -> {
            // Clears the light-button flag so that the next opening does not show the slider
            // unless it is set again.
            _constants.isFromLightBtn = false;
            try {
                if (Constant.mAudioOn) {
                    if (Constant.soundOnOff != null)
                        Constant.soundOnOff.start();
                }
            } catch (Exception ignored) {

            }
            // The timer is cancelled first so that its onFinish cannot run feature resets after
            // the user has already closed the dialog.
            cancelTimer();
            dismiss();
        });
    }

    /**
     * BRIGHTNESS_OVERRIDE_FULL (1.0) overrides the screen brightness only while this window is in
     * front; the system setting is not changed.
     */
    private void setScreenBrightness() {

        WindowManager.LayoutParams lp = Objects.requireNonNull(getWindow()).getAttributes();
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
        getWindow().setAttributes(lp);
    }

    /**
     * Safe to call even when no countdown was started.
     */
    void cancelTimer() {
        if (cTimer != null)
            cTimer.cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.white_screen);

        // The dismiss listener clears this flag again on every exit path.
        Constant.isWhiteScreenOn = true;
        // This runs before the listeners are installed; if RemainTime is 0, no timer is created.
        startTimer();
        FirebaseUtil.crashlyticsCurrentScreen("Dialog_WhiteScreen");

        // Dialog delivers this listener through a posted message. By the time it runs, the
        // back-key and countdown paths have already set currentFeature to "", so the feature
        // branches here only act after the exit button.
        setOnDismissListener(dialogInterface -> {
            Constant.currentScreen = "main";
            Constant.isWhiteScreenOn = false;
            if (Constant.currentFeature.equals("screenFlash")) {
                ((MainActivity) Constant.mContext).setScreenFlashImage();
                Constant.currentFeature = "";
                Constant.mCurrentlyActiveId = 0;

            } else if (Constant.currentFeature.equals("onoff")) {
                ((MainActivity) Constant.mContext).setInnerCircleImage();
                Constant.currentFeature = "";
                Constant.mCurrentlyActiveId = 0;
                Constant.isFlashOn = false;
                // A fresh widget RemoteViews is built with the off image and its click intent,
                // then pushed so the home-screen widget also shows the flash as off.
                Constant.remoteViews = new RemoteViews(mContext.getPackageName(), R.layout.widget);
                Constant.remoteViews.setImageViewResource(R.id.mausebutton, R.drawable.btnoff);
                Constant.remoteViews.setOnClickPendingIntent(R.id.mausebutton, MyWidgetProvider.buildButtonPendingIntent(mContext));
                MyWidgetProvider.pushWidgetUpdate(mContext, Constant.remoteViews);
            }
        });

        // Back key: when allowTouch(10) passes, the dialog is dismissed, the timer is cancelled,
        // and the active feature's image and state in MainActivity and Constant are reset before
        // currentFeature is cleared.
        setOnKeyListener((dialogInterface, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_BACK) {
                if (Constant.allowTouch(10)) {
                    dismiss();
                    _constants.isFromLightBtn = false;
                    Constant.mCurrentlyActiveId = 0;
                    cancelTimer();
                    switch (Constant.currentFeature) {
                        case "onoff":
                            ((MainActivity) Constant.mContext).setInnerCircleImage();
                            Constant.isFlashOn = false;
                            break;
                        case "clap":
                            ((MainActivity) Constant.mContext).setClapImage();
                            _constants.clapActivated = false;
                            if (_constants.soundMeter != null) {
                                _constants.soundMeter.stop();
                            }
                            break;
                        case "shake":
                            ((MainActivity) Constant.mContext).setShakeImage();
                            Constant.shake.pause();
                            _constants.doNotEnable = false;
                            break;
                        case "screenFlash":
                            ((MainActivity) Constant.mContext).setScreenFlashImage();
                            break;
                    }
                    Constant.currentFeature = "";
                }
            }
            // Returning false lets the key continue into the dialog's default key handling.
            return false;
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onStart() {
        super.onStart();
        setLayout();
        // The show event is logged only on tablets, and only when the active feature id is the
        // white-screen control.
        if (_constants.isTablet(mContext)) {
            if (Constant.mCurrentlyActiveId == R.id.whitescreen) {
                Bundle params1 = new Bundle();
                FirebaseAnalytics.getInstance(mContext).logEvent("Front_WhiteScreen_Show", params1);
            }
        }
        // Brightness starts at full and the slider starts at its maximum of 100, so the two agree
        // when the dialog opens.
        if (_constants.isFromLightBtn) {
            setScreenBrightness();
            RelativeLayout brightmanagersf = findViewById(R.id.brightmanagersf);
            brightmanagersf.setVisibility(View.VISIBLE);
            SeekBar seekBar22 = findViewById(R.id.seekbarscr);
            int maxBrightness = 100;
            seekBar22.setMax(maxBrightness);
            // setProgress is called before the listener is attached, so this initial value does
            // not trigger a brightness change.
            seekBar22.setProgress(maxBrightness);

            seekBar22.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Maps 0 to 100 onto 0.1 to 1.0 so the screen never goes fully dark. For
                    // example, 0 gives 0.1, 50 gives 0.5 × 0.9 + 0.1 = 0.55, and 100 gives 1.0.
                    float BackLight1 = ((float) progress / maxBrightness) * 0.9f + 0.1f;
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.screenBrightness = BackLight1;
                    getWindow().setAttributes(lp);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        } else {
            setScreenBrightness();
        }
    }

    void startTimer() {
        // The countdown only starts when a non-zero RemainTime in milliseconds has been saved;
        // otherwise the dialog stays open until it is closed by hand.
        if (_constants.preference.getLong("RemainTime", 0) != 0) {
            // The shared decreaseTime timer is stopped so that only this countdown runs while the
            // dialog is shown.
            Constant.decreaseTime.stopTimer();
            // Runs for the saved RemainTime with 1-second ticks; the ticks do nothing, and only
            // onFinish acts.
            cTimer = new CountDownTimer(_constants.preference.getLong("RemainTime", 0), 1000) {
                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {
                    dismiss();
                    switch (Constant.currentFeature) {
                        case "onoff":
                            ((MainActivity) Constant.mContext).setInnerCircleImage();
                            Constant.isFlashOn = false;
                            break;
                        case "shake":
                            ((MainActivity) Constant.mContext).setShakeImage();
                            Constant.shake.pause();
                            _constants.doNotEnable = false;
                            break;
                        case "clap":
                            ((MainActivity) Constant.mContext).setClapImage();
                            _constants.clapActivated = false;
                            if (_constants.soundMeter != null) {
                                _constants.soundMeter.stop();
                            }
                            break;
                    }
                    // screenFlash is handled outside the switch; its image is reset before
                    // currentFeature and the active id are cleared.
                    if (Constant.currentFeature.equals("screenFlash")) {
                        ((MainActivity) Constant.mContext).setScreenFlashImage();
                    }
                    Constant.currentFeature = "";
                    Constant.mCurrentlyActiveId = 0;
                }
            }.start();
        }
    }
}

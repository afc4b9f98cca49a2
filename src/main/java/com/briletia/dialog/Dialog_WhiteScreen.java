/*
 * Shows a full-window dialog whose dismiss button takes the stored colour, with window brightness
 * forced to maximum, and can close itself after a countdown read from preferences. It works with
 * MainActivity and the widget through static fields on Constant. currentFeature picks which
 * main-screen image to restore and which feature (shake, clap, onoff, screenFlash) to stop, and
 * isWhiteScreenOn, mCurrentlyActiveId and isFlashOn are reset on the way out. It has three exits:
 * the dismiss button, the back key and the timer's finish. Each calls dismiss(), so the dismiss
 * listener set in onCreate follows every exit.
 */
package com.briletia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RemoteViews;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.briletia.flashlight.MainActivity;
import com.briletia.flashlight.MyWidgetProvider;
import com.briletia.flashlight.R;
import com.briletia.template.Constant;

public class Dialog_WhiteScreen extends Dialog {
    /**
     * Kept for building RemoteViews and the widget's pending intent in the dismiss listener, and
     * for the tablet check in onStart.
     */
    Context mContext;
    Button btnDismiss;
    Constant _constants;
    /**
     * Stays null unless startTimer found a nonzero RemainTime, which is why cancelTimer checks it
     * first.
     */
    CountDownTimer cTimer = null;

    public Dialog_WhiteScreen(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        _constants = Constant.getInstance();
    }

    /**
     * Stops the countdown so onFinish cannot rerun its cleanup after the user has already closed
     * the dialog; it does nothing when no timer was started.
     */
    void cancelTimer() {
        if (cTimer != null)
            cTimer.cancel();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whitescreen);
        // Set here and cleared only in the dismiss listener, so the flag covers the whole time the
        // dialog is shown.
        Constant.isWhiteScreenOn = true;
        startTimer();
        if (_constants!=null){_constants.firebaseCustomKey(3,"Dialog_WhiteScreen");}
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Constant.currentScreen = "main";
                Constant.isWhiteScreenOn = false;
                // The listener acts only on screenFlash and onoff; shake and clap are stopped in
                // the back-key handler and in the timer's onFinish instead.
                if (Constant.currentFeature.equals("screenFlash")) {
                    ((MainActivity) Constant.globalContext).setScreenFlashImage();
                    Constant.currentFeature = "";
                    Constant.mCurrentlyActiveId = 0;
                } else if (Constant.currentFeature.equals("onoff")) {
                    ((MainActivity) Constant.globalContext).setInnerCircleImage();
                    Constant.currentFeature = "";
                    Constant.mCurrentlyActiveId = 0;
                    Constant.isFlashOn = false;
                    // For onoff the home-screen widget is rebuilt with the off image and a fresh
                    // click intent, then pushed, so the widget matches isFlashOn being false.
                    Constant.remoteViews = new RemoteViews(mContext.getPackageName(),
                            R.layout.widget_layout);
                    Constant.remoteViews.setImageViewResource(R.id.widget_image, R.drawable.innercircle_ipad);
                    Constant.remoteViews.setOnClickPendingIntent(R.id.widget_image, MyWidgetProvider.buildButtonPendingIntent(mContext));
                    MyWidgetProvider.pushWidgetUpdate(mContext, Constant.remoteViews);
                }
            }
        });
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Both conditions must hold; when either fails, none of this cleanup runs and the
                // method still returns false.
                if (keyCode == KeyEvent.KEYCODE_BACK && Constant.allowTouch(10)) {
                    dismiss();
                    Constant.mCurrentlyActiveId = 0;
                    // Cancelling right after dismiss keeps the timer's onFinish from repeating
                    // this cleanup later.
                    cancelTimer();
                    if (Constant.currentFeature.equals("shake")) {
                        ((MainActivity) Constant.globalContext).setShakeImage();
                        Constant.shake.pause();
                        _constants.doNotEnable = false;
                    } else if (Constant.currentFeature.equals("clap")) {
                        ((MainActivity) Constant.globalContext).setClapImage();
                        _constants.clapActivated = false;
                        if (_constants.soundMeter != null) {
                            _constants.soundMeter.stop();
                        }
                    } else if (Constant.currentFeature.equals("onoff")) {
                        ((MainActivity) Constant.globalContext).setInnerCircleImage();
                        Constant.isFlashOn = false;
                    } else if (Constant.currentFeature.equals("screenFlash")) {
                        ((MainActivity) Constant.globalContext).setScreenFlashImage();
                    }

                    // Cleared once the branch above has used it; the dismiss listener reads the
                    // same field, so its branches act only if a feature is still set when it runs.
                    Constant.currentFeature = "";
                }
                // Returning false leaves the event unconsumed, so the dialog's own key handling
                // still runs after this listener.
                return false;
            }
        });
    }

    protected void onStart() {
        super.onStart();
        _constants.addScreenEvent("FrontWhiteScreenDialog");
        setLayout();
        // The show event is logged only on tablets, and only when the active control id is the
        // front white-screen layout.
        if(_constants.isTablet(mContext)&&Constant.mCurrentlyActiveId ==R.id.Front_whitescreen_layout) {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
            Bundle bundle = new Bundle();
            mFirebaseAnalytics.logEvent("Front_WhiteScreen_Show", bundle);
        }
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 1 is the top of the 0–1 window brightness range, overriding the system brightness while
        // this window is shown.
        lp.screenBrightness = 1;
        getWindow().setAttributes(lp);
    }

    void setLayout() {
        btnDismiss = (Button) findViewById(R.id.btnDismiss);
        // The default -1 is 0xFFFFFFFF, opaque white, used when no colour has been saved.
        btnDismiss.setBackgroundColor(_constants.preference.getInt("color", -1));
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays the shared tap sound only when audio is enabled and the player has been
                // created.
                if (Constant.mAudioOn) {
                    if (Constant.soundOnOff != null)
                        Constant.soundOnOff.start();
                }
                cancelTimer();
                dismiss();
            }
        });

    }// End setLayout()

    void startTimer() {
        // A stored value of 0, or no value, means no auto-close, so cTimer stays null.
        if (_constants.preference.getLong("RemainTime", 0) != 0) {
            // Constant.decreaseTime is stopped before this dialog's own countdown begins.
            Constant.decreaseTime.stopTimer();
            // Counts down the stored milliseconds with a 1000 ms (10 * 100) tick; onTick is empty,
            // so only onFinish matters. For example, a RemainTime of 30000 closes the dialog about
            // 30 seconds after onCreate.
            cTimer = new CountDownTimer(_constants.preference.getLong("RemainTime", 0),
                    10 * 100) {

                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    // Dismisses first, then stops whichever feature currentFeature names. This is
                    // the same cleanup as the back key, plus the screenFlash image reset below.
                    dismiss();
                    if (Constant.currentFeature.equals("shake")) {
                        ((MainActivity) Constant.globalContext).setShakeImage();
                        Constant.shake.pause();
                        _constants.doNotEnable = false;
                    } else if (Constant.currentFeature.equals("clap")) {
                        ((MainActivity) Constant.globalContext).setClapImage();
                        _constants.clapActivated = false;
                        if (_constants.soundMeter != null) {
                            _constants.soundMeter.stop();
                        }
                    } else if (Constant.currentFeature.equals("onoff")) {
                        ((MainActivity) Constant.globalContext).setInnerCircleImage();
                        Constant.isFlashOn = false;
                    }

                    if (Constant.currentFeature.equals("screenFlash")) {
                        ((MainActivity) Constant.globalContext).setScreenFlashImage();
                        Constant.currentFeature = "";
                        Constant.mCurrentlyActiveId = 0;
                    }
                    // Cleared for every feature, including when currentFeature was already empty.
                    Constant.currentFeature = "";
                    Constant.mCurrentlyActiveId = 0;
                }// End of onFinish method

            }.start();
        }
    }// End of starttimer
}

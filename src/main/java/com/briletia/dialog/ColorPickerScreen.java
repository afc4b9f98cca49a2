/*
 * Shows a full-screen color dialog used as a screen light, with window brightness forced to
 * maximum while it is shown. setLayout, run from onStart, sizes views from the shared screen
 * dimensions, restores the last hue and color from preferences and wires the listeners. Tapping
 * the text reveals a 0 to 360 hue seekbar that recolors the background as it moves and hides again
 * after 3300 ms without a touch. The dialog closes on a touch of the main layout, on the back key
 * or when a countdown of the stored remaining time ends, and the dismiss listener saves the hue
 * and color and tells MainActivity to refresh its screen flash image.
 */
package com.briletia.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.briletia.flashlight.MainActivity;
import com.briletia.flashlight.R;
import com.briletia.template.Constant;
import com.briletia.template.FirebaseUtil;

import java.util.TimerTask;

public class ColorPickerScreen extends Dialog {

    Context mContext;
    SeekBar originalSeekbar;
    SeekBar horizontalSeekbar;
    /**
     * Last chosen color; it starts as the stored value and is saved back on dismiss.
     */
    int color;
    /**
     * Seekbar progress, used as the hue in degrees.
     */
    int colorpickerthumb;
    TextView txtChangeColor;
    Constant _constants = Constant.getInstance();
    CountDownTimer cTimer = null;

    public ColorPickerScreen(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
        // The flag stays set from construction until the dismiss listener clears it.
        _constants.popupShown_for_all_dialog = true;
    }

    // Converts a hue value into a fully bright color; values below 2 give white
    private int interpColor(int i) {
        float hsvColor[] = new float[3];
        hsvColor[0] = i;
        hsvColor[1] = (i < 2 ? 0 : 100);
        hsvColor[2] = 100;
        return Color.HSVToColor(hsvColor);
    }

    void cancelTimer() {
        if (cTimer != null)
            cTimer.cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.colorpicker);

        FirebaseUtil.crashlyticsCurrentScreen("Dialog_ColorPicker");
        FirebaseUtil.crashlyticsLog("ScreenFlashScreen_Show");
    }

    @Override
    protected void onStart() {
        super.onStart();
        setLayout();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 1f is the maximum window brightness, applied only to this dialog's window.
        lp.screenBrightness = 1f;
        getWindow().setAttributes(lp);

    }

    // Scales the color picker image for use as the seekbar's progress drawable
    protected Drawable scaleImageThumb1() {
        Bitmap bm = BitmapFactory.decodeResource(Constant.mContext.getResources(), R.drawable.color_picker);
        // Sizes on a 320 by 480 reference grid: a 720 by 1280 screen gives 540 by 37 pixels, with
        // integer division dropping the fraction.
        Bitmap reziseBitmap = Bitmap.createScaledBitmap(bm, (Constant.screenWidth * (240)) / 320,
                (Constant.screenHeight * (14)) / 480, true);
        BitmapDrawable bmd = new BitmapDrawable(Constant.mContext.getResources(), reziseBitmap);
        bm.recycle();
        return bmd;
    }

    @SuppressLint("ClickableViewAccessibility")
    void setLayout() {

        int screenHeight = Constant.screenHeight;
        int screenWidth = Constant.screenWidth;
        colorpickerthumb = _constants.preference.getInt("thumbstatus", 1);
        color = _constants.preference.getInt("color", -1);
        RelativeLayout fl = findViewById(R.id.rlBackground);
        LinearLayout linearColorpicker = findViewById(R.id.linearColorpicker);
        // On a 1280-pixel-high screen this gives 1280 * 409 / 480 = 1090 pixels.
        linearColorpicker.getLayoutParams().height = (screenHeight * (409)) / 480;
        linearColorpicker.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;
        linearColorpicker.setLayoutParams((RelativeLayout.LayoutParams) linearColorpicker.getLayoutParams());

        // Any touch on this layout closes the dialog and consumes the event; cancelling the
        // countdown keeps its onFinish from running later.
        linearColorpicker.setOnTouchListener((v, event) -> {
            dismiss();
            ((MainActivity) mContext).setScreenFlashImage();
            Constant.currentFeature = "";
            cancelTimer();

            return true;
        });
        // A nonzero RemainTime is a pending duration in milliseconds, which startTimer uses for
        // this dialog's own countdown.
        if (_constants.preference.getLong("RemainTime", 0) != 0)
            Constant.decreaseTime.startTimer();
        startTimer();

        // A stored color of 0 is shown as white; the default of -1 is already opaque white.
        if (_constants.preference.getInt("color", -1) == 0) {
            fl.setBackgroundColor(Color.WHITE);
        } else {
            fl.setBackgroundColor(_constants.preference.getInt("color", -1));
        }

        txtChangeColor = findViewById(R.id.txtChangeColor);
        txtChangeColor.setText(R.string.ColorPicker_changeColor);
        txtChangeColor.getLayoutParams().height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        txtChangeColor.getLayoutParams().width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        RelativeLayout.LayoutParams paramTxt = (RelativeLayout.LayoutParams) txtChangeColor.getLayoutParams();
        paramTxt.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        paramTxt.addRule(RelativeLayout.CENTER_HORIZONTAL);
        paramTxt.setMargins(0, 0, 0, 24 * Constant.screenHeight / 480);
        txtChangeColor.setLayoutParams(paramTxt);

        // Text size scales with Constant.scaleX on a 320 base, so a scaleX of 720 gives 40; the
        // language kk uses a fixed 15 instead.
        int txtSize = (int) (18 * Constant.scaleX / 320);
        String language = _constants.preference.getString("Language", _constants.language);
        if (language.equalsIgnoreCase("kk")) {
            txtChangeColor.setTextSize(15);
        } else {
            txtChangeColor.setTextSize(txtSize);
        }

        horizontalSeekbar = findViewById(R.id.horizontalSeekbarcolor);
        horizontalSeekbar.getLayoutParams().width = ((250 * screenWidth) / 320);
        horizontalSeekbar.getLayoutParams().height = ((screenHeight * 10) / 480);
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) horizontalSeekbar.getLayoutParams();
        param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        param.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // This bar gets the scaled picker image and bottom placement but stays hidden; the hue bar
        // below is the one users move.
        horizontalSeekbar.setVisibility(View.GONE);

        if (_constants.isTablet(mContext)) {
            // Tablets get a larger bottom margin: on a 1280-pixel-high screen, 106 pixels against
            // 72.
            param.setMargins(0, 0, 0, 40 * screenHeight / 480);
        } else {
            param.setMargins(0, 0, 0, 27 * screenHeight / 480);
        }
        horizontalSeekbar.setFocusable(false);
        horizontalSeekbar.setProgressDrawable(scaleImageThumb1());
        horizontalSeekbar.setLayoutParams(param);

        originalSeekbar = findViewById(R.id.originalSeekbar);
        originalSeekbar.setVisibility(View.GONE);
        // A max of 360 lets progress map directly onto hue degrees in interpColor.
        originalSeekbar.setMax(360);
        originalSeekbar.setProgress(colorpickerthumb);
        Handler mHandlerTrack = new Handler();
        // One Runnable instance is posted and removed, so removeCallbacks can cancel exactly the
        // pending hide.
        StopTracking stopTraking = new StopTracking();

        txtChangeColor.setOnClickListener(arg0 -> {


            FirebaseUtil.crashlyticsLog("ScreenFlashScreen_TapHereToChangeColorClk");
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
            Bundle clicked = new Bundle();
            mFirebaseAnalytics.logEvent("Colorpicker_Clk", clicked);

            originalSeekbar.setVisibility(View.VISIBLE);
            txtChangeColor.setVisibility(View.GONE);
            // Starts the 3300 ms hide delay as soon as the bar appears, even if it is never
            // touched.
            mHandlerTrack.postDelayed(stopTraking, 3300);

        });
        originalSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mHandlerTrack.postDelayed(stopTraking, 3300);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

                // Cancels the pending hide while the finger is down, so the bar cannot vanish
                // mid-drag.
                mHandlerTrack.removeCallbacks(stopTraking);
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                colorpickerthumb = progress;
                color = interpColor(colorpickerthumb);
                fl.setBackgroundColor(color);

            }
        });

        setOnDismissListener(dialog -> {
            // Reloads the default shared preferences before editing, then saves the current hue
            // and color so the next opening restores them.
            _constants.preference = PreferenceManager.getDefaultSharedPreferences(mContext);
            _constants.popupShown_for_all_dialog = false;
            Constant.editor = _constants.preference.edit();
            Constant.editor.putInt("thumbstatus", colorpickerthumb);
            Constant.editor.putInt("color", color);
            Constant.editor.apply();
            ((MainActivity) Constant.mContext).setScreenFlashImage();
            // Dismissing by any path, including the countdown, runs this listener.
            Constant.isWhiteScreenOn = false;
        });

        setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                try {
                    if (Constant.mAudioOn)
                        Constant.soundOnOff.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((MainActivity) mContext).setScreenFlashImage();
                Constant.currentFeature = "";
                dialog.dismiss();
                cancelTimer();
            }

            // Returns false for every key, including back, leaving the event unconsumed.
            return false;
        });
    }

    /**
     * Stops the shared decreaseTime timer and runs a countdown for the stored milliseconds
     * instead; with a RemainTime of 0 no countdown is created and cTimer keeps its earlier value.
     */
    void startTimer() {
        if (_constants.preference.getLong("RemainTime", 0) != 0) {
            Constant.decreaseTime.stopTimer();
            cTimer = new CountDownTimer(_constants.preference.getLong("RemainTime", 0), 1000) {

                @Override
                public void onTick(long arg0) {
                }

                @Override
                public void onFinish() {

                    // On expiry the dialog closes and the shared feature, screen and active id
                    // state are reset to the main screen.
                    dismiss();
                    Constant.currentFeature = "";
                    Constant.currentScreen = "main";
                    Constant.mCurrentlyActiveId = 0L;
                }
            }.start();

        }

    }

    /**
     * Posted through the Handler as a Runnable, so it runs on the main thread even though it
     * extends TimerTask.
     */
    class StopTracking extends TimerTask {
        @Override
        public void run() {
            txtChangeColor.setVisibility(View.VISIBLE);
            originalSeekbar.setVisibility(View.GONE);
        }
    }
}

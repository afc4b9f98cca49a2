/*
 * Shows a congratulation dialog with a great button and a close button, logging its display and
 * each tap to Crashlytics. onCreate creates the click sound, makes sure the shared preferences
 * exist, applies the saved language and then inflates the layout; onStart wires both buttons and
 * recreates the sound if onStop released it. A tap plays a press animation with the click sound at
 * its midpoint, and the chosen action runs 300 ms later.
 */
package com.briletia.dialog;

import com.briletia.flashlight.R;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briletia.template.Constant;
import com.briletia.template.FirebaseUtil;

import java.util.Locale;

public class Congratulation_30_days_Dialog extends Dialog implements
        View.OnClickListener {

    private final Context mContext;

    private final Constant constants;

    /**
     * Released and set to null in onStop and recreated in onStart when null; MediaPlayer.create
     * can also return null, hence the checks before start.
     */
    private MediaPlayer buttonSound;

    public Congratulation_30_days_Dialog(Context context, int theme) {
        super(context, theme);
        constants = Constant.getInstance();
        this.mContext = context;
    }

    /**
     * Halves the view's size about its centre over 50 ms; when that ends, the listener plays the
     * click sound and scales the view back over another 50 ms.
     */
    private void buttonAnimation(final View view) {

        ScaleAnimation anim = new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(50);
        anim.setInterpolator(new LinearInterpolator());

        view.startAnimation(anim);

        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (buttonSound != null) {
                    buttonSound.start();
                }
                Animation anim = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f,
                        ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                        ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
                anim.setDuration(50);
                anim.setInterpolator(new LinearInterpolator());

                view.startAnimation(anim);
            }
        });
    }

    public void onBackPressed() {
        dismiss();
    }

    @Override
    public void onClick(final View v) {

        // Taps are handled only when Constant.allowTouch(1000) returns true.
        if (Constant.allowTouch(1000)) {
            buttonAnimation(v);

            // The id is checked inside the delayed task, 300 ms later, after the roughly 100 ms
            // press animation has finished.
            new Handler().postDelayed(() -> {
                int id = v.getId();
                if (id == R.id.RL_close) {
                    FirebaseUtil.crashlyticsLog("CongratulationScreen_CloseButtonClk");
                    // Constant.soundOnOff plays only when the "Sound" preference is true; a
                    // missing key counts as false.
                    if (constants.preference.getBoolean("Sound", false)) {
                        if (Constant.soundOnOff != null) {
                            Constant.soundOnOff.start();
                        }
                    }

                    dismiss();
                    if (constants.preference.getBoolean("Sound", false)) {
                        if (Constant.soundOnOff != null) {
                            Constant.soundOnOff.start();
                        }
                    }

                    dismiss();
                } else if (id == R.id.btn_great) {
                    FirebaseUtil.crashlyticsLog("CongratulationScreen_GreatButtonClk");
                    if (constants.preference.getBoolean("Sound", false)) {
                        if (Constant.soundOnOff != null) {
                            Constant.soundOnOff.start();
                        }
                    }

                    dismiss();
                }

            }, 300);

        }
    }

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        buttonSound = MediaPlayer.create(mContext, R.raw.button_click);
        if (constants.preference == null) {
            constants.preference = PreferenceManager.getDefaultSharedPreferences(mContext);
        }

        // Falls back to constants.language when no "Language" value is saved; the locale is set
        // before setContentView so the inflated views take their strings from it.
        String languageToLoad = constants.preference.getString("Language", constants.language);
        setLocale(languageToLoad);
        setContentView(R.layout.activity_30_days_congratulation_layout);
        FirebaseUtil.crashlyticsCurrentScreen("Congratulation_30_days_Dialog");
        FirebaseUtil.crashlyticsLog("CongratulationScreen_Show");

    }

    /**
     * Listeners are attached on each start; findViewById finds the buttons because onCreate
     * already set the layout.
     */
    @Override
    protected void onStart() {
        super.onStart();

        if (buttonSound == null) {
            buttonSound = MediaPlayer.create(mContext, R.raw.button_click);
        }

        TextView ok_btn = findViewById(R.id.btn_great);
        ok_btn.setOnClickListener(this);

        RelativeLayout close_btn = findViewById(R.id.RL_close);
        close_btn.setOnClickListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (buttonSound != null) {
            buttonSound.release();
            buttonSound = null;
        }
    }

    /**
     * Replaces the locale in the configuration of the context's Resources and applies it with
     * updateConfiguration, so later lookups through that Resources object use the new language.
     */
    public void setLocale(String lang) {

        Locale myLocale = new Locale(lang);
        Resources res = mContext.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }
}

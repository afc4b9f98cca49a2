/*
 * Shows the reward dialog for unlocking one of five features and records the unlock in
 * SharePreferenceApplication storage. onCreate first settles which feature key is pending, then
 * inflates the layout and, for a recognised key, shows that feature's image and label and stores
 * its enabled flag. The OK button and the back key both overwrite the pending key with "ABC" and
 * dismiss after a delay. The click sound is created on a worker thread, so it can still be null
 * when the button is first tapped.
 */
package com.briletia.dialog;

import com.briletia.flashlight.R;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.a_2;

import com.briletia.template.Constant;
import com.briletia.template.FirebaseUtil;
import com.briletia.template.SharePreferenceApplication;

public class CongratulationDialog extends Dialog implements View.OnClickListener {

    private final Context mcontext;

    /**
     * Written by the thread started in onCreate; it stays null until MediaPlayer.create returns
     * there, so every use checks for null.
     */
    private MediaPlayer buttonSound;

    private final SharePreferenceApplication sh = SharePreferenceApplication.getInstance();

    private Constant constants;

    public CongratulationDialog(Context context, int theme) {
        super(context, theme);
        this.mcontext = context;
    }

    /**
     * Press feedback: shrinks the view to half size about its centre in 50 ms, then the end
     * listener starts a second 50 ms animation back to full size, about 100 ms in all.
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

                Animation anim1 = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f,
                        ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                        ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
                anim1.setDuration(50);
                anim1.setInterpolator(new LinearInterpolator());

                view.startAnimation(anim1);
            }
        });
    }

    /**
     * Stores "ABC", which matches none of the five feature keys, so the next onCreate falls
     * through to the fallback order; dismissal waits 500 ms.
     */
    public void onBackPressed() {

        sh.setCurrent_feature_unlock(mcontext,"ABC");
        new Handler().postDelayed(new Runnable() {
            public void run() {

                CongratulationDialog.this.dismiss();

            }
        }, 500);


    }

    @Override
    public void onClick(View v) {
        // The tap is handled only when Constant.allowTouch(1000) returns true; otherwise it is
        // ignored.
        if (Constant.allowTouch(1000)){
            int id = v.getId();
            if (id == R.id.tv_great) {
                buttonAnimation(v);
                if (buttonSound != null) {
                    buttonSound.start();
                }
                // The 200 ms delay outlasts the roughly 100 ms press animation, so the button has
                // regrown before the dialog closes.
                new Handler().postDelayed(() -> {
                    sh.setCurrent_feature_unlock(mcontext, "ABC");
                    CongratulationDialog.this.dismiss();
                }, 200);

            }
        }

    }

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        constants = Constant.getInstance();
        FirebaseUtil.crashlyticsCurrentScreen("CongratulationDialog");

        // Fills the shared preference instance only when nothing has set it yet.
        if (constants.preference == null) {
            constants.preference = PreferenceManager.getDefaultSharedPreferences(mcontext);
        }
        // MediaPlayer.create runs off the main thread, which is why onClick guards against a
        // player that does not exist yet.
        Thread myThread = new Thread(() -> {
            buttonSound = MediaPlayer.create(mcontext, R.raw.button_click);
        });
        myThread.start();

        sh.setDialogShow(mcontext, true);


        // Read once here; the display branch further down compares this captured value.
        String current_feature_unlock =  sh.getCurrent_feature_unlock(mcontext);
        // A recognised pending key whose feature is still disabled is written back unchanged.
        // Otherwise, for example "current_sos" while SOS is already enabled, or "ABC", the else
        // branch stores the first disabled feature in the order colour picker, SOS, location,
        // compass, proximity; with all five enabled nothing is stored.
        if (sh.getCurrent_feature_unlock(mcontext).equalsIgnoreCase("current_colorpick")
                && !sh.getColorPicker_enable(mcontext)) {
            sh.setCurrent_feature_unlock(mcontext, "current_colorpick");

        } else if (sh.getCurrent_feature_unlock(mcontext).equalsIgnoreCase("current_sos")
                && !sh.getSOS_enable(mcontext)) {
            sh.setCurrent_feature_unlock(mcontext, "current_sos");

        } else if (sh.getCurrent_feature_unlock(mcontext).equalsIgnoreCase("current_location")
                && !sh.getLocation_enable(mcontext)) {
            sh.setCurrent_feature_unlock(mcontext, "current_location");

        } else if (sh.getCurrent_feature_unlock(mcontext).equalsIgnoreCase("current_compass")
                && !sh.getCompass_enable(mcontext)) {
            sh.setCurrent_feature_unlock(mcontext, "current_compass");

        } else if (sh.getCurrent_feature_unlock(mcontext).equalsIgnoreCase("current_prox")
                && !sh.getProximity_enable(mcontext)) {
            sh.setCurrent_feature_unlock(mcontext, "current_prox");

        } else {
            if (!sh.getColorPicker_enable(mcontext)) {
                sh.setCurrent_feature_unlock(mcontext, "current_colorpick");
            } else if (!sh.getSOS_enable(mcontext)) {
                sh.setCurrent_feature_unlock(mcontext, "current_sos");
            } else if (!sh.getLocation_enable(mcontext)) {
                sh.setCurrent_feature_unlock(mcontext, "current_location");
            } else if (!sh.getCompass_enable(mcontext)) {
                sh.setCurrent_feature_unlock(mcontext, "current_compass");
            } else if (!sh.getProximity_enable(mcontext)) {
                sh.setCurrent_feature_unlock(mcontext, "current_prox");
            }
        }

        setContentView(R.layout.activity_congratulation_layout);

        TextView ok_btn = findViewById(R.id.tv_great);
        ok_btn.setOnClickListener(this);

        TextView positiveButton = findViewById(R.id.tv_congratulations_content);

        RelativeLayout unlockimage = findViewById(R.id.rl_unlockimage);

        // Each recognised key sets the matching background and label and stores that feature's
        // enabled flag as true; any other value leaves the layout as inflated and enables nothing.
        if (current_feature_unlock.equalsIgnoreCase("current_colorpick")){

            unlockimage.setBackground(a_2.f(mcontext,R.drawable.dialog_image_all_colorpick));
            positiveButton.setText(mcontext.getResources().getString(R.string.btn_colorpick));
            sh.setColorPicker_enable(mcontext, true);

        }else if (current_feature_unlock.equalsIgnoreCase("current_sos")){

            unlockimage.setBackground(a_2.f(mcontext,R.drawable.dialog_image_all_sos));
            positiveButton.setText(mcontext.getResources().getString(R.string.btn_sos));
            sh.setSOS_enable(mcontext, true);

        }else if (current_feature_unlock.equalsIgnoreCase("current_location")){

            unlockimage.setBackground(a_2.f(mcontext,R.drawable.dialog_image_all_location));
            positiveButton.setText(mcontext.getResources().getString(R.string.btn_location_access));
            sh.setLocation_enable(mcontext, true);

        }else if (current_feature_unlock.equalsIgnoreCase("current_compass")){

            unlockimage.setBackground(a_2.f(mcontext,R.drawable.dialog_image_all_compass));
            positiveButton.setText(mcontext.getResources().getString(R.string.btn_compass));
            sh.setCompass_enable(mcontext, true);

        }else if (current_feature_unlock.equalsIgnoreCase("current_prox")){

            unlockimage.setBackground(a_2.f(mcontext,R.drawable.dialog_image_all_proximity));
            positiveButton.setText(mcontext.getResources().getString(R.string.btn_proximity));
            sh.setProximity_enable(mcontext, true);

        }


    }
}

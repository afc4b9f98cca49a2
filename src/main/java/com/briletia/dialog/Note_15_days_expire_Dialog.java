/*
 * Shows a two-button notice that, when accepted, closes itself and opens the remove-ads dialog.
 * onCreate loads the click sound, sets popupShown and makes sure the shared preferences exist. It
 * applies the saved language before inflating the layout, so the layout's strings come out in that
 * language. onStart wires the two buttons. Clicks count only when Constant.allowTouch(1000)
 * returns true. onStop releases the sound player, and onStart creates a new one if the dialog is
 * shown again.
 */
package com.briletia.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.TextView;

import com.briletia.flashlight.R;
import com.briletia.template.Constant;
import com.briletia.template.SharePreferenceApplication;

import java.util.Locale;

public class Note_15_days_expire_Dialog extends Dialog implements android.view.View.OnClickListener, DialogInterface.OnDismissListener {

    Context mContext;
    /**
     * Passed on to showremoveadsdialog once the user accepts.
     */
    Activity mActivity;
    Constant constants;
    MediaPlayer buttonSound;

    public Note_15_days_expire_Dialog(Context context, int themeResId, Activity activity) {
        super(context, themeResId);
        mContext = context;
        mActivity = activity;
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }

    @Override
    public void onClick(View view) {
        // Any tap made while Constant.allowTouch(1000) returns false is ignored.
        if (Constant.allowTouch(1000)) {
            switch (view.getId()) {
                case R.id.later_txt:
                    buttonSound.start();
                    buttonAnimation(view);
                    dismiss();
                    break;

                case R.id.yes_txt:
                    buttonSound.start();
                    buttonAnimation(view);
                    // Waits 500 ms so the sound and the press animation can play before this
                    // dialog closes and the next one opens.
                    new Handler().postDelayed(this::dismissAndShowRemoveAds, 500);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buttonSound = MediaPlayer.create(mContext, R.raw.button_sound);
        constants = Constant.getInstance();
        constants.popupShown = true;
        // Only the preference object is created here; Constant.editor is left as it is.
        if (constants.preference == null) {
            constants.preference = PreferenceManager.getDefaultSharedPreferences(mContext);
        }
        // Applied before setContentView so the inflated layout resolves its strings in the saved
        // language, or in "en" when none is saved.
        setLocale(constants.preference.getString("Language", "en"));//update language
        setContentView(R.layout.note_30_days_expired_dialog);

        if (constants != null) {
            constants.firebaseCustomKey(3, "Note_15_days_expire_Dialog");
        }

    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        constants.popupShown = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStop clears and releases the player, so a dialog started again after stopping needs a
        // new one before any click calls start on it.
        if (buttonSound == null) {
            buttonSound = MediaPlayer.create(mContext, R.raw.button_sound);
        }
        constants.addScreenEvent("Note15DaysExpireDialog");
        TextView later_txt, yes_txt;

        later_txt = findViewById(R.id.later_txt);
        yes_txt = findViewById(R.id.yes_txt);

        later_txt.setOnClickListener(this);
        yes_txt.setOnClickListener(this);


    }

    @Override
    protected void onStop() {
        super.onStop();
        if (buttonSound != null) {
            // Clearing the field before the release means onStart sees null and never reuses a
            // released player.
            final MediaPlayer player = buttonSound;
            buttonSound = null;
            // "Later" starts the sound and dismisses at once; it is released once it has played.
            if (player.isPlaying()) {
                player.setOnCompletionListener(MediaPlayer::release);
            } else {
                player.release();
            }
        }
    }

    private void buttonAnimation(View b) {
        // Function for Button on Click Animation
        ScaleAnimation animation = new ScaleAnimation(1f, 0.5f, 1f, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Same press effect as the other dialogs: half size about the centre, then back to full
        // size, each step taking ButtonAnimationDuration.
        animation.setDuration(constants.ButtonAnimationDuration);
        animation.setInterpolator(new LinearInterpolator());
        b.startAnimation(animation);

        // scale above applied
        // now scale back to original size 1f
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                ScaleAnimation scale = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scale.setDuration(constants.ButtonAnimationDuration);
                scale.setInterpolator(new LinearInterpolator());
                b.startAnimation(scale);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Writes a Locale built from the bare code into the shared resources' configuration, so later
     * resource lookups use that language.
     */
    public void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Resources res = mContext.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

    private void dismissAndShowRemoveAds(){
        dismiss();
        // Sets the video count kept by SharePreferenceApplication to 1 before the remove-ads
        // dialog opens for the activity given to the constructor.
        new SharePreferenceApplication().setVideoCount(mContext,1);
        constants.showremoveadsdialog(mContext, mActivity);
    }
}

/*
 * Offers two actions. One closes the prompt; the other, after a press animation and 500 ms, closes
 * it, sets the video count to 1 and asks Constant to open the remove-ads dialog. The dialog owns a
 * MediaPlayer click sound: it is created in onCreate, recreated in onStart if onStop released it,
 * and released in onStop. Release waits until playback ends if the sound is still playing.
 * onCreate raises popupShown and applies the stored language, falling back to "en", before
 * inflating the layout; onDismiss lowers popupShown.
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

import com.briletia.template.Constant;
import com.briletia.template.FirebaseUtil;
import com.briletia.template.SharePreferenceApplication;

import java.util.Locale;

public class Note15DaysExpireDialog extends Dialog implements View.OnClickListener,
        DialogInterface.OnDismissListener{

    private final Context mContext;
    private final Activity mActivity;
    /**
     * Created in onCreate (again in onStart after onStop) and shared by both buttons.
     */
    private MediaPlayer buttonSound;
    private final Constant constants = Constant.getInstance();

    public Note15DaysExpireDialog(Context context, int mCurrentDialog, Activity activity) {
        super(context, mCurrentDialog);
        this.mContext = context;
        this.mActivity = activity;
    }

    private void buttonAnimation(final View playPause) {
        Animation animShrink = new ScaleAnimation(
                1f, 0.5f, // Start and end values for the X axis scaling
                1f, 0.5f, // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 0.5f); // Pivot point of Y scaling
        animShrink.setDuration(50);
        animShrink.setInterpolator(new LinearInterpolator());
        playPause.startAnimation(animShrink);
        animShrink.setAnimationListener(new Animation.AnimationListener() {

            public void onAnimationStart(Animation arg0) {

            }

            public void onAnimationRepeat(Animation arg0) {

            }

            public void onAnimationEnd(Animation arg0) {

                Animation anim = new ScaleAnimation(
                        0.5f, 1f, // Start and end values for the X axis scaling
                        0.5f, 1f, // Start and end values for the Y axis scaling
                        Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
                        Animation.RELATIVE_TO_SELF, 0.5f); // Pivot point of Y scaling
                anim.setDuration(50);
                anim.setInterpolator(new LinearInterpolator());
                playPause.startAnimation(anim);
            }
        });
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }

    @Override
    public void onClick(View view) {
        // Taps are handled only when Constant.allowTouch(1000) returns true, which drops rapid
        // repeats.
        if (Constant.allowTouch(1000)){
            switch (view.getId()) {
                case 2131362753:
                    buttonSound.start();
                    buttonAnimation(view);
                    Handler handler5 = new Handler();
                    // The dismiss, the count reset and the next dialog all wait 500 ms so the
                    // sound and the animation play first.
                    handler5.postDelayed(() -> {
                        dismiss();
                        SharePreferenceApplication.getInstance().setVideoCount(mContext,1);
                        constants.showremoveadsdialog(mContext,mActivity);
                    }, 500);
                    break;
                case 2131362172:
                    buttonSound.start();
                    buttonAnimation(view);
                    // Closing at once stops the dialog while the click sound may still be playing,
                    // which is why onStop defers the release.
                    dismiss();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buttonSound = MediaPlayer.create(mContext, 2131820546);
        constants.popupShown = true;
        if (constants.preference == null) {
            constants.preference = PreferenceManager.getDefaultSharedPreferences(mContext);
        }
        // Falls back to "en" when no language has been stored.
        String languageToLoad = constants.preference.getString("Language", "en");
        setLocale(languageToLoad);
        setContentView(2131558537);
        FirebaseUtil.crashlyticsCurrentScreen("Note_15_days_expire_Dialog");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        constants.popupShown = false;
    }

    @Override
    protected void onStart() {
        super.onStart();

        TextView later = findViewById(2131362172);
        TextView remove_ads = findViewById(2131362753);

        later.setOnClickListener(this);
        remove_ads.setOnClickListener(this);
        // The player is null only after onStop, so a dialog shown again gets a fresh player.
        if (buttonSound == null) {
            buttonSound = MediaPlayer.create(mContext, 2131820546);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (buttonSound != null) {
            // The field is cleared before release so no later click reaches a released player. A
            // player still playing is released from its completion callback, so the sound is not
            // cut off.
            final MediaPlayer player = buttonSound;
            buttonSound = null;
            if (player.isPlaying()) {
                player.setOnCompletionListener(MediaPlayer::release);
            } else {
                player.release();
            }
        }
    }

    public void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Resources res = mContext.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }
}

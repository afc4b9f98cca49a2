/*
 * Presents a pop-up listing pro features, with an unlock action and two close controls. onCreate
 * makes sure Constant's preferences exist, switches the context's locale to the saved language,
 * inflates the layout and finds imgClose. onStart then runs setlayout, which shrinks text per
 * language and wires the click handlers using that imgClose. Each click plays the shared tap sound
 * when audio is on and the player exists, plus a short bounce. The two close controls wait 300 ms
 * before dismissing, while unlock logs a Firebase event, asks Constant to show the unlock dialog
 * and dismisses at once.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.briletia.flashlight.R;
import com.briletia.template.Constant;

import java.util.Locale;

public class FreeProFeature extends Dialog implements DialogInterface.OnDismissListener {
    Context context;
    Constant _constant;
    Activity mActivity;
    /**
     * Created in onCreate, recreated in onStart if onStop released it, and set to null on release
     * so a released player is never reused.
     */
    MediaPlayer buttonSound;
    /**
     * Found in onCreate; setlayout dereferences it, so it depends on onCreate having run before
     * onStart.
     */
    ImageView imgClose;
    public FreeProFeature(Context context, int theme, Activity activity) {
        super(context, theme);
        this.context = context;
        mActivity = activity;
        _constant = Constant.getInstance();
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }

    private void onUnlockClicked(View view) {
        buttonAnimation(view);
        if (Constant.mAudioOn) {
            if (Constant.soundOnOff != null)
                Constant.soundOnOff.start();
        }
        Bundle params = new Bundle();
        _constant.getFirebaseInstance(context).logEvent("feature_screen_unlock_click", params);
        // The unlock dialog is shown with Constant.mContext rather than this dialog's context, and
        // this pop-up is dismissed immediately after, with no delay.
        _constant.showunlockdialog(Constant.mContext, mActivity);
        dismiss();
    }

    /** Small scale bounce animation for views. */
    private void buttonAnimation(final View view) {
        // Pivots at the view's centre (0.5 relative to itself) and shrinks it to half size in 50
        // ms; the listener then grows it back, so one press lasts about 100 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0.5f, 1f, 0.5f,  ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(50);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        view.startAnimation(scaleAnimation);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Without this second animation the view would snap back to full size when the
                // shrink ends, instead of easing back over 50 ms.
                ScaleAnimation scaleAnim = new ScaleAnimation(0.5f, 1f, 0.5f, 1f,
                        ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
                scaleAnim.setDuration(50);
                scaleAnim.setInterpolator(new LinearInterpolator());
                view.startAnimation(scaleAnim);
            }
            @Override
            public void onAnimationRepeat(Animation animation) { }
        });
    }

    private void dismissOnClose() {
        dismiss();
    }

    private void onCloseButtonClicked(View view) {
        // Animates imgClose, not the tapped close_btn view, so both close controls show the same
        // bounce.
        buttonAnimation(imgClose);
        if (Constant.mAudioOn) {
            if (Constant.soundOnOff != null)
                Constant.soundOnOff.start();
        }
        // The 300 ms delay outlasts the two 50 ms scale steps, so the bounce and tap sound start
        // before the window closes.
        new Handler().postDelayed(this::dismissOnClose, 300);
    }

    private void dismissDelayed() {
        dismiss();
    }

    private void onImageCloseClicked(View view) {
        buttonAnimation(imgClose);
        if (Constant.mAudioOn && Constant.soundOnOff != null)
            Constant.soundOnOff.start();
        new Handler().postDelayed(this::dismissDelayed, 300);
    }

    private void setlayout() {

        TextView freeProHeading = (TextView) findViewById(R.id.free_pro_txt_main);

        View include = (View) findViewById(R.id.include);

        TextView locationTxt = (TextView) include.findViewById(R.id.txt_location);
        TextView colorPicTxt = (TextView) include.findViewById(R.id.txt_colorpiker);

        TextView unlockProTxt = (TextView) findViewById(R.id.Unlock_txt);

        // Each listed language sets specific labels to smaller sizes in sp; any language not
        // listed keeps the layout's sizes. For example "fr" sets the heading, location and
        // colour-picker labels to 9 sp.
        switch (_constant.preference.getString("Language", _constant.language)) {
            case "ru":
                freeProHeading.setTextSize(12);
                locationTxt.setTextSize(9);
                break;
            case "uk":
                freeProHeading.setTextSize(10);
                locationTxt.setTextSize(9);
                break;
            case "si":
                freeProHeading.setTextSize(10);
                break;
            case "sr":
                freeProHeading.setTextSize(11);
                break;
            case "hr":
                freeProHeading.setTextSize(12);
                break;
            case "bn":
                freeProHeading.setTextSize(11);
                break;
            case "tr":
                freeProHeading.setTextSize(9);
                break;
            case "th":
                freeProHeading.setTextSize(12);
                break;
            case "ta":
                freeProHeading.setTextSize(12);
                break;
            case "de":
                freeProHeading.setTextSize(9);
                // German also changes unlock_pro_txt, a different view from Unlock_txt, which
                // carries the click handler.
                TextView unloack = (TextView) findViewById(R.id.unlock_pro_txt);
                unloack.setTextSize(12);
                break;
            case "fr":
                freeProHeading.setTextSize(9);
                locationTxt.setTextSize(9);
                colorPicTxt.setTextSize(9);
                break;
            case "es":
                freeProHeading.setTextSize(12);
                break;
            case "el":
                freeProHeading.setTextSize(9);
                break;
            case "ms":
                locationTxt.setTextSize(10);
                colorPicTxt.setTextSize(10);
                break;
            case "fi":
                freeProHeading.setTextSize(9);
                break;
            case "vi":
                freeProHeading.setTextSize(9);
                break;
            case "bg":
                freeProHeading.setTextSize(10);
                locationTxt.setTextSize(10);
                colorPicTxt.setTextSize(10);
                break;
            case "kk":
                freeProHeading.setTextSize(10);
                break;
            case "ca":
                freeProHeading.setTextSize(10);
                break;
            case "in":
                locationTxt.setTextSize(9);
                colorPicTxt.setTextSize(9);
                break;
            case "my":
                freeProHeading.setTextSize(8);
                break;
            case "ml":
                freeProHeading.setTextSize(10);
                break;
        }

        // setlayout runs on every onStart, and setOnClickListener replaces the previous listener
        // rather than adding another.
        unlockProTxt.setOnClickListener(this::onUnlockClicked);

        View close_txt = (View) findViewById(R.id.close_btn);

        close_txt.setOnClickListener(this::onCloseButtonClicked);

        imgClose.setOnClickListener(this::onImageCloseClicked);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Constant's preferences may not be loaded when this dialog opens, so the activity's
        // default SharedPreferences are used before the language lookup below.
        if(_constant.preference==null)
            _constant.preference = PreferenceManager.getDefaultSharedPreferences(mActivity);
        // Must run before setContentView so the inflated strings use the saved language.
        setLocale(_constant.preference.getString("Language", _constant.language));
        setContentView(R.layout.free_pro_fetures_pop_up);
        // Flag on the Constant instance recording that a pop-up has been shown.
        _constant.popupShown_for_all_dialog = true;
        buttonSound = MediaPlayer.create(context, R.raw.button_sound);

        if(_constant.preference==null)
            _constant.preference = PreferenceManager.getDefaultSharedPreferences(mActivity);

        imgClose = (ImageView) findViewById(R.id.imgClose);

        if(_constant!=null){_constant.firebaseCustomKey(3,"FreeProFeature");}
    }

    protected void onStart() {

        super.onStart();
        if (buttonSound == null)
            buttonSound = MediaPlayer.create(context, R.raw.button_sound);
        _constant.addScreenEvent("FreeProFeaturesScreen");
        setlayout();


    }

    protected void onStop() {
        super.onStop();
        // Releasing in onStop frees the player while the dialog is hidden; onStart creates it
        // again.
        if (buttonSound != null) {
            buttonSound.release();
            buttonSound = null;
        }
    }

    /**
     * Changes the configuration of context's Resources in place, so anything loading strings
     * through those Resources afterwards, not just this dialog, gets lang.
     */
    public void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

    @Override
    public void onDismiss(DialogInterface arg0) {
    }
}

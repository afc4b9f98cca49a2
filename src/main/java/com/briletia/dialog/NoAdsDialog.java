/*
 * Shows a two-button prompt whose text sizes are adjusted to the language stored in preferences.
 * onCreate raises the shared popupShown_for_all_dialog flag, applies the stored language to the
 * context's resources before inflating the layout, and records through the preference helper that
 * a dialog is showing; onStop records that it no longer is. onStart wires both buttons to onClick,
 * which throttles taps through Constant.allowTouch(1000). One button closes after a press
 * animation and a 500 ms delay, the other closes at once. checkInternetConnection reports
 * connectivity using the activity's ConnectivityManager.
 */
package com.briletia.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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

import androidx.core.content.ContextCompat;

import com.briletia.template.Constant;
import com.briletia.template.FirebaseUtil;
import com.briletia.template.SharePreferenceApplication;

import java.util.Locale;

public class NoAdsDialog extends Dialog implements android.view.View.OnClickListener {

    private final android.content.Context mContext;
    private SharePreferenceApplication sharePreferenceApplication;
    /**
     * Used here only to look up the connectivity service in checkInternetConnection.
     */
    private final Activity mActivity;
    private final Constant constants = Constant.getInstance();

    public NoAdsDialog(Context context, int themeResId, Activity activity) {
        super(context, themeResId);
        this.mContext = context;
        this.mActivity = activity;
    }

    /**
     * Same 50 ms shrink then 50 ms grow press effect; its 100 ms fits inside the 500 ms dismiss
     * delay.
     */
    private void buttonAnimation(final View playpause) {
        Animation animShrink = new ScaleAnimation(
                1f, 0.5f, // Start and end values for the X axis scaling
                1f, 0.5f, // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 0.5f); // Pivot point of Y scaling
        animShrink.setDuration(50);
        animShrink.setInterpolator(new LinearInterpolator());
        playpause.startAnimation(animShrink);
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
                playpause.startAnimation(anim);
            }
        });
    }

    public boolean checkInternetConnection() {

        // getActiveNetworkInfo gives null when there is no active network, and the null check
        // turns that into false.
        ConnectivityManager cm = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    @Override
    public void onBackPressed() {
        // A back press only dismisses; onStop still resets the dialog-shown preference.
        dismiss();
    }

    @Override
    public void onClick(View view) {
        // Taps are handled only when Constant.allowTouch(1000) returns true, so rapid repeat taps
        // are dropped.
        if (Constant.allowTouch(1000)){
            switch (view.getId()) {
                case 2131361969:
                    if (Constant.mAudioOn) {
                        if (Constant.soundOnOff != null) {
                            Constant.soundOnOff.start();
                        }
                    }

                    buttonAnimation(view);

                    Handler handler5 = new Handler();
                    // The 500 ms delay lets the sound and the press animation play before the
                    // dialog closes.
                    handler5.postDelayed(this::dismiss, 500);
                    break;
                case 2131362466:
                    if (Constant.mAudioOn) {
                        if (Constant.soundOnOff != null) {
                            Constant.soundOnOff.start();
                        }
                    }
                    // This button closes at once, with no animation.
                    dismiss();

                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharePreferenceApplication = SharePreferenceApplication.getInstance();
        constants.popupShown_for_all_dialog = true;

        // Creates the shared preferences lazily; the read below and setlayout in onStart both
        // depend on this having run first.
        if (constants.preference == null) {
            constants.preference = PreferenceManager.getDefaultSharedPreferences(mContext);
        }
        String languageToLoad = constants.preference.getString("Language", constants.language);
        // The locale is applied before setContentView so the inflated layout resolves its strings
        // in the stored language.
        setLocale(languageToLoad);
        setContentView(2131558536);

        FirebaseUtil.crashlyticsCurrentScreen("NoAdsDialog");
        // Paired with the false written in onStop.
        sharePreferenceApplication.setDialogShow(mContext,true);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Hadeling On Start Method
     */
    @Override
    protected void onStart() {
        super.onStart();
        setlayout();
    }

    /**
     * Overriding on Stop() method
     */
    @Override
    protected void onStop() {
        super.onStop();
        sharePreferenceApplication.setDialogShow(mContext,false);
    }

    public void setLocale(String language) {
        Locale myLocale = new Locale(language);
        Resources res = mContext.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // This changes the configuration of mContext's Resources, not just this dialog's views.
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

    public void setlayout() {
        TextView later = findViewById(2131362466);

        RelativeLayout byadsoption = findViewById(2131361969);

        byadsoption.setOnClickListener(this);
        later.setOnClickListener(this);

        String language = constants.preference.getString("Language", constants.language);
        // Languages in the lists get 10 sp text on the later button, and "el" and "ta" also shrink
        // a second text; any other language keeps the layout's sizes.
        switch (language) {
            case "el":
                ((TextView) findViewById(2131362284)).setTextSize(10);
                later.setTextSize(10);
                break;
            case "kk":
            case "in":
            case "sk":
            case "ja":
            case "ru":
            case "es":
            case "pt":
            case "pl":
            case "nl":
            case "ur":
                later.setTextSize(10);

                break;
            case "ta":
                ((TextView) findViewById(2131362284)).setTextSize(10);
                later.setTextSize(10);

                break;
        }

        ((TextView) findViewById(2131362284)).setTextColor(ContextCompat.getColor(mContext, 2131100453));
        ((TextView) findViewById(2131362283)).setTextColor(ContextCompat.getColor(mContext, 2131100453));
    }
}

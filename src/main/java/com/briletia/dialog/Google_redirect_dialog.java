/*
 * Shows a prompt that suggests another app by its package name and, if the user agrees, opens that
 * app's store page. The constructor takes the target package. onStart makes sure the shared
 * preferences and editor exist, then setImage binds the views, picks the icon for the package and
 * registers both buttons. A click animates the button and plays a sound if audio is on; after 150
 * ms it either dismisses or calls openPlayStore. openPlayStore tries the store app, falls back to
 * the web page, records a flag for the package when online, and dismisses. popupShown on the
 * shared Constant instance is set in onCreate and cleared in onStop.
 */
package com.briletia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.briletia.flashlight.R;
import com.briletia.template.Constant;

public class Google_redirect_dialog extends Dialog implements DialogInterface.OnDismissListener, View.OnClickListener {

    boolean allowTouch = true;
    /**
     * appName ends the referrer's campaign value. pakagename stays null until the constructor sets
     * it, and it chooses both the store page and the icon.
     */
    String pakagename,appName = "Flashlight";
    Context mContext;
    Constant constants = Constant.getInstance();
    TextView txt_g_title, txt_description,txtYes,txtlater;
    ImageView img_icon;

    /**
     * themeResId goes to Dialog. pakage must be non-null, because setImage switches on it and a
     * switch on a null String throws NullPointerException.
     */
    public Google_redirect_dialog(Context context, int themeResId, String pakage) {
        super(context, themeResId);
        this.mContext = context;
        this.pakagename=pakage;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    public void onBackPressed() {
        super.onBackPressed();
        allowTouch = false;
    }


    private void openPlayStore() {

        try {
            // The market: scheme opens the store app directly. The referrer value is
            // percent-encoded so its own = and & stay inside one parameter; with the default
            // appName it decodes to utm_source=SA&utm_campaign=Flashlight.
            Constant.mainActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + pakagename + "&referrer=" + "utm_source%3DSA%26utm_campaign%3D" + appName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            // Reached when no app handles market: URIs, so the same details page is opened over
            // https instead. If that fails too, the error is only printed and the code still goes
            // on to the flag and the dismiss.
            try {
                Constant.mainActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + pakagename + "&referrer=" + "utm_source%3DSA%26utm_campaign%3D" + appName)));
            } catch (android.content.ActivityNotFoundException activityNotFoundException) {
                activityNotFoundException.printStackTrace();
            }
        }

        // The flag key is the package name plus "1", e.g. "com.briletia.mirror1". It is
        // written only if a network is connected at this moment, whether or not the store opened.
        if (checkInternetConnection()) {
            Constant.editor.putBoolean(pakagename+"1", true);
            Constant.editor.apply();
        }
        // Runs on every path, including when both launches fail, so a Yes tap always closes the
        // dialog.
        dismiss();
    }



    private void buttonAnimation(final View b) {

        // Shrinks the view to half size about its centre, with a pivot of 0.5 of its own width and
        // height, over ButtonAnimationDuration. The listener then grows it back, so one press
        // lasts two durations.
        ScaleAnimation animation = new ScaleAnimation(1f, 0.5f, 1f, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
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

                // Starts from 0.5, where the first animation ended, so the view grows back
                // smoothly to full size.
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
     * Needs the google_redirect layout that onCreate inflates, since every findViewById here reads
     * from it. It is called from onStart, so the views and listeners are bound again each time the
     * dialog starts.
     */
    private void setImage() {
        txt_g_title = findViewById(R.id.txt_g_title);
        txt_g_title.setTypeface(ResourcesCompat.getFont(mContext, R.font.robotomedium));

        txt_description = findViewById(R.id.txt_description);
        txt_description.setTypeface(ResourcesCompat.getFont(mContext, R.font.robotoregular));

        img_icon = findViewById(R.id.img_icon);

        txtlater = findViewById(R.id.txtlater);
        txtlater.setTypeface(ResourcesCompat.getFont(mContext, R.font.robotomedium));
        txtlater.setOnClickListener(this);

        txtYes = findViewById(R.id.txtYes);
        txtYes.setTypeface(ResourcesCompat.getFont(mContext, R.font.robotobold));
        txtYes.setOnClickListener(this);

        // Nine package names map to their own promo drawables. Any other name matches no case, and
        // the icon keeps whatever the layout sets.
        switch (pakagename) {

            case "com.briletia.mirror":
                img_icon.setImageResource(R.drawable.mirror_spot_ads);
                break;
            case "com.briletia.calculator.free.app":
                img_icon.setImageResource(R.drawable.calculator_ads);
                break;
            case "com.briletia.magnifyingglass":
                img_icon.setImageResource(R.drawable.magnifying_glass_spot_ads);
                break;
            case "com.briletia.timer.multiple.alarm.stopwatch":
                img_icon.setImageResource(R.drawable.stopwatch_spotad);
                break;
            case "com.briletia.alarm.clock.smart.sleep.timer.music":
                img_icon.setImageResource(R.drawable.alarmclock_ads);
                break;
            case "com.briletia.sleep.timer.off.music.relax":
                img_icon.setImageResource(R.drawable.sleeptimer_spotad);
                break;
            case "com.briletia.applock.protect.lock.app":
                img_icon.setImageResource(R.drawable.applock_spotad);
                break;
            case "com.briletia.speed_booster_junk_cleaner":
                img_icon.setImageResource(R.drawable.speedbooster_ads);
                break;
            case "com.briletia.Flash.Alerts.LED.Call.SMS.Flashlight":
                img_icon.setImageResource(R.drawable.flashalert_ads);
                break;
        }

    }

    @Override
    public void onClick(final View v) {

        // Both buttons share the press animation and the sound. The 150 ms delay lets the shrink
        // play before the dialog closes or the store opens.
        switch (v.getId()) {
            case R.id.txtlater:
                buttonAnimation(v);
                if (Constant.mAudioOn) {
                    Constant.getInstance().buttonOnOffSound(false);
                }

                // Clicks arrive on the main thread, so this Handler posts to the main looper and
                // dismiss runs on the UI thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                },150);
                break;

            case R.id.txtYes:
                buttonAnimation(v);
                if (Constant.mAudioOn) {
                    Constant.getInstance().buttonOnOffSound(false);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        openPlayStore();
                    }
                }, 150);

                break;

        }

    }

    /**
     * Returns true only when an active network exists and reports connected. With no active
     * network, getActiveNetworkInfo gives null, and the result is false.
     */
    public boolean checkInternetConnection() {
        ConnectivityManager connec = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connec.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnected();
    }


    /**
     * Masks the size bits out of screenLayout and returns true for the large and xlarge classes.
     * Small, normal and undefined sizes give false.
     */
    public boolean isTablet(Context context) {
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.google_redirect);
        constants.popupShown = true;
        constants.firebaseCustomKey(3, "Google_redirect_dialog");
        constants.addScreenEvent("GoogleRedirectDialog");
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Creates the default preferences and the shared editor together, and only when no
        // preference object exists yet. openPlayStore writes through Constant.editor, so this must
        // have run before a Yes tap.
        if(constants.preference==null)
        {
            constants.preference= PreferenceManager.getDefaultSharedPreferences(mContext);
            Constant.editor = constants.preference.edit();
        }
        setImage();
        setOnDismissListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        constants.popupShown = false;
    }

}

/*
 * Lets the user remove ads for a limited time by watching three rewarded videos in sequence, or
 * buy removal through an in-app purchase. The watched-video count is kept in
 * SharePreferenceApplication: onStart calls setLayout, which shows step 1, 2 or 3, or the
 * remaining-time view once the count passes 3. A tap on the current video either shows a loaded ad
 * or starts MyCountDownTimerremoveads, whose ticks wait for the ad and show NoAdsDialog after ten
 * ticks. onAdDismissed raises the count after a reward; when it passes 3 it stores an expiry 15
 * days ahead and shows a congratulation dialog. note15daysDialog later spots an expired period and
 * resets the count to 1.
 */
package com.briletia.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.billingclient.api.Purchase;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.briletia.ads.AdsRewardVideoController;
import com.briletia.template.BillingManager;
import com.briletia.template.Constant;
import com.briletia.template.FirebaseUtil;
import com.briletia.flashlight.R;
import com.briletia.template.SharePreferenceApplication;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the click listener for its own buttons and as the listener for rewarded-ad events from
 * the shared controller, so ad results arrive here as callbacks.
 */
public class RemoveAds extends Dialog implements View.OnClickListener, DialogInterface.OnDismissListener, AdsRewardVideoController.RewardAdListener
{
    private ImageView checkmark, checkmark2, checkmark3;
    private MediaPlayer congrateSound, checkmarkSound;
    private RelativeLayout video1_state_bg;

    private RelativeLayout main_remove_ads;
    private TextView no_ads_still, time_remain;

    private ImageView image_close;
    private ImageView video1, video2, video3;
    private TextView video1_txt, video2_txt, video3_txt;
    /**
     * Recreated or dismissed from several places; it is set to null after each dismissal, so every
     * use first checks for null.
     */
    private VideoLoadingDialog video_loadingDialog;
    private Congratulation_30_days_Dialog congratulation_30_days_dialog;
    private Note15DaysExpireDialog note_30_days_expire_dialog;
    private NoAdsDialog noAdsDialog;
    /**
     * One controller is shared by the whole app; onCreate registers this dialog as its listener.
     */
    private final AdsRewardVideoController adMobe_rewardVideo_controller = AdsRewardVideoController.Companion.getInstance();
    /**
     * Polls once per second while a tapped ad is still loading; created in onCreate before any tap
     * can start it.
     */
    private MyCountDownTimerremoveads countDownTimerremoveads;
    private final Constant constants = Constant.getInstance();
    private View close_btn;

    private FirebaseAnalytics firebaseAnalytics;
    private SharedPreferences local_pref;
    private SharedPreferences.Editor local_editor;

    private SharePreferenceApplication sharePreferenceApplication;
    /**
     * Mirrors the persisted count: 1 to 3 is the step being watched, and anything above 3 means
     * removal is active.
     */
    private int videoCount = 1;
    private final Context mcontext;
    private final Activity mActivity;

    /**
     * istimerrunning is set by the timer's ticks; btnpressed is true from a video tap until the ad
     * opens or fails, and while it is true the ticks count toward the timeout.
     */
    boolean adloaded = false, loadingstart = false, istimerrunning = false, videofailtoload = false, onetimeanimation = false, btnpressed = false;
    /**
     * The diff fields are filled by DatecomarenewForDialogs and read by note15daysDialog; seconds
     * counts timer ticks while waiting for an ad.
     */
    private int diffSeconds=0, diffMinutes=0, diffHours=0, diffDays=0, seconds = 0;


    /**
     * Shrinks the view and scales it back as press feedback
     */
    private void buttonAnimation(final View view) {
        // Scales to half size around the view's centre over 50 ms; the listener then scales it
        // back, so the press takes about 100 ms.
        Animation animation = new ScaleAnimation(1f, 0.5f, 1f, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        animation.setDuration(50);
        animation.setInterpolator(new LinearInterpolator());
        view.startAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Starting a new animation on the view replaces the finished shrink, so the view
                // ends at full size.
                Animation scaleBack = new ScaleAnimation(0.5f, 1f, 0.5f, 1f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                        0.5f);
                scaleBack.setDuration(50);
                scaleBack.setInterpolator(new LinearInterpolator());
                view.startAnimation(scaleBack);
            }
        });
    }

    /**
     * Updates remaining time with respect to current date
     */
    public void DatecomarenewForDialogs(){
        // Formatting now and parsing it again drops the milliseconds, so both dates compared below
        // have whole-second precision.
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String formattedDate = simpleDateFormat1.format(new Date());

        // The expiry string written by datefunction, in the same pattern, so it can be parsed the
        // same way.
        String lastdatetoDialog = sharePreferenceApplication.getTimeDateforRemoveAds(mcontext);

        @SuppressLint("SimpleDateFormat") DateFormat simple = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date Date1 = null;
        Date Date2 = null;

        // Any failure, including a missing stored date, is swallowed; the diff fields and the
        // shown text then keep their previous values.
        try {
            Date1 = simple.parse(formattedDate);
            Date2 = simple.parse(lastdatetoDialog);

            // The difference is positive until the expiry and negative after it. Integer division
            // and % truncate toward zero, so 1 day 2 h 3 m 4 s left (93,784,000 ms) gives diffDays
            // 1, diffHours 2, diffMinutes 3, diffSeconds 4.
            long difference = (Date2.getTime() - Date1.getTime());
            diffSeconds = (int) ((difference / 1000) % 60);
            diffMinutes = (int) ((difference / (1000 * 60)) % 60);
            diffHours = (int) ((difference / (1000 * 60 * 60)) % 24);
            diffDays = (int) ((difference) / (1000 * 60 * 60 * 24));

            // Less than one whole day left is shown as a zero-padded clock, for example 2 h 3 m 4
            // s becomes "02:03:04".
            if(diffDays < 1){
                String str_sec=Integer.toString(diffSeconds);
                String str_min = Integer.toString(diffMinutes);
                String str_hrs = Integer.toString(diffHours);

                if(diffHours<10){
                    str_hrs = "0"+diffHours;
                }

                if(diffMinutes<10){
                    str_min = "0"+diffMinutes;
                }
                if(diffSeconds<10){
                    str_sec = "0"+diffSeconds;
                }
                time_remain.setText(str_hrs+":"+str_min+":"+str_sec);
            }else if(diffDays > 29){
                if(diffDays == 30){
                    String str_sec=Integer.toString(diffSeconds);
                    String str_min = Integer.toString(diffMinutes);
                    String str_hrs = Integer.toString(diffHours);

                    if(diffHours<10){
                        str_hrs = "0"+diffHours;
                    }

                    if(diffMinutes<10){
                        str_min = "0"+diffMinutes;
                    }
                    if(diffSeconds<10){
                        str_sec = "0"+diffSeconds;
                    }
                    time_remain.setText(str_hrs+":"+str_min+":"+str_sec);
                }else {
                    diffDays = diffDays - 30;
                    if (diffDays==1){
                        time_remain.setText(diffDays+"  "+ mcontext.getResources().getString(R.string.day));
                    }else{
                        time_remain.setText(diffDays+"  "+ mcontext.getResources().getString(R.string.days));
                    }
                }
            }else{
                // From 1 to 29 days, only the day count is shown, with the singular word for 1;
                // for example 14 shows "14  days", with two spaces.
                if (diffDays==1){
                    time_remain.setText(diffDays+"  "+ mcontext.getResources().getString(R.string.day));
                }else{
                    time_remain.setText(diffDays+"  "+mcontext.getResources().getString(R.string.days));
                }
            }
        } catch (Exception e) {}
    }


    /**
     * Pop-in animation for the given view, started after a short delay
     */
    public void arrow_animation(View target) {
        // Waits 50 ms, then plays 800 ms of keyframes that grow the view from zero scale and
        // alpha, overshoot to 1.2 and wobble back to 1.
        final View finalTarget = target;
        new Handler().postDelayed(() -> {
            AnimatorSet s = new AnimatorSet();
            s.playTogether(
                    ObjectAnimator.ofFloat(finalTarget, "alpha", 0f, 0f, 0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1f, 1.1f, 1.2f, 1.1f, 1f, 0.9f, 0.8f, 0.9f, 1f, 1.1f, 1f, 0.9f, 1f),
                    ObjectAnimator.ofFloat(finalTarget, "scaleX", 0f, 0f, 0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1f, 1.1f, 1.2f, 1.1f, 1f, 0.9f, 0.8f, 0.9f, 1f, 1.1f, 1f, 0.9f, 1f),
                    ObjectAnimator.ofFloat(finalTarget, "scaleY", 0f, 0f, 0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1f, 1.1f, 1.2f, 1.1f, 1f, 0.9f, 0.8f, 0.9f, 1f, 1.1f, 1f, 0.9f, 1f)
            );
            s.setDuration(800);
            s.start();
        }, 50);
    }

    /**
     * Detects if the device is connected to the internet
     */
    public boolean checkInternetConnection() {
        // True when an active network reports itself connected; unlike isNetworkAvailable, it does
        // not require validated internet access.
        ConnectivityManager cm = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null
                && activeNetwork.isConnected();
    }

    /**
     * Cancels the video loading dialog and dismisses the RemoveAds dialog
     */
    public void close() {
        // Drops the loading dialog so no callback leaves it on screen after this dialog is gone.
        if (video_loadingDialog != null) {
            if (video_loadingDialog.isShowing())
                video_loadingDialog.dismiss();
            video_loadingDialog = null;
        }

        // Stops the polling timer; otherwise its ticks could still show an ad or a loading dialog
        // after the close.
        if (istimerrunning) {
            countDownTimerremoveads.cancel();
            istimerrunning = false;
        }
        // The dismissal itself happens 300 ms later, so this dialog stays visible briefly after
        // the call.
        new Handler().postDelayed(() -> dismiss(), 300);

    }

    /**
     * The theme goes to Dialog; the Activity is kept for ad display, billing and system services.
     */
    public RemoveAds(Context mCallContext, int theme, Activity mActivity) {
        super(mCallContext, theme);
        this.mcontext = mCallContext;
        this.mActivity = mActivity;
    }

    /**
     * Calculates the new date after a specific number of days (15 days in this case)
     */
    public Date datecount30days(Date date) {
        // Adds 15 calendar days; Calendar handles month and year rollover, so 25 January becomes 9
        // February.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DATE, 15);
        date = c.getTime();
        return date;
    }

    /**
     * Stores the current date + 15 days in SharedPreferences
     */
    public void datefunction(){
        // This pattern must match the one DatecomarenewForDialogs parses with, or reading the
        // expiry fails silently.
        @SuppressLint("SimpleDateFormat") DateFormat simple = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date currentdate = new Date();

        Date UpdatedDate = null;
        UpdatedDate = datecount30days(currentdate);

        String finaldateandtime = simple.format(UpdatedDate);
        // Overwrites any earlier expiry, so each call restarts the 15-day period from now.
        sharePreferenceApplication.setTimeDateforRemoveAds(mcontext,finaldateandtime);
    }

    /**
     * Initializes various UI components and sets up listeners
     */
    public void findRefrances() {
        // Must run after setContentView, since findViewById only finds views in the inflated
        // layout.
        checkmark = (ImageView)findViewById(R.id.checkmark);
        checkmark2 = (ImageView)findViewById(R.id.checkmark2);
        checkmark3 = (ImageView)findViewById(R.id.checkmark3);
        video1_state_bg = (RelativeLayout) findViewById(R.id.video1_state_bg);
        main_remove_ads = (RelativeLayout)findViewById(R.id.main_remove_ads);
        no_ads_still = (TextView) findViewById(R.id.no_ads_still);
        time_remain = (TextView) findViewById(R.id.time_remain);
        video1 = (ImageView) findViewById(R.id.video1);
        video2 = (ImageView) findViewById(R.id.video2);
        video3 = (ImageView) findViewById(R.id.video3);
        video1_txt = (TextView) findViewById(R.id.video1_txt);
        video2_txt = (TextView) findViewById(R.id.video2_txt);
        video3_txt = (TextView) findViewById(R.id.video3_txt);
        close_btn = findViewById(R.id.close_btn);
        close_btn.setOnClickListener(this);
        TextView txt_remove_ads = (TextView) findViewById(R.id.txt_remove_ads);
        image_close = (ImageView) findViewById(R.id.image_close);

        // For any language other than English, the label shrinks to 10 (sp, the default unit of
        // setTextSize).
        String language = constants.preference.getString("Language", constants.language);
        if (!language.equalsIgnoreCase("en")) {
            txt_remove_ads.setTextSize(10);
        }

        // The label depends on the video mode stored from Firebase (5, 3 or 1) and that mode's own
        // counter; past its threshold it reads txt_done, for example mode 3 with counter 4. Other
        // modes keep the layout's text.
        int videocount = sharePreferenceApplication.getVideoCountFirebase(mcontext);
        if (videocount == 5) {
            if (sharePreferenceApplication.getUnlockFiveVideoCount(mcontext) > 5) {
                txt_remove_ads.setText(mcontext.getResources().getString(R.string.txt_done));
            } else {
                txt_remove_ads.setText(mcontext.getResources().getString(R.string.txt_remove_ads));
            }
        } else if (videocount == 3) {
            if (sharePreferenceApplication.getUnlockVideoCount(mcontext) > 3) {
                txt_remove_ads.setText(mcontext.getResources().getString(R.string.txt_done));
            }else
                txt_remove_ads.setText(mcontext.getResources().getString(R.string.txt_remove_ads));
        } else if (videocount == 1){
            if(sharePreferenceApplication.getOneByOneVideoCount(mcontext)>5)
                txt_remove_ads.setText(mcontext.getResources().getString(R.string.txt_done));
            else
                txt_remove_ads.setText(mcontext.getResources().getString(R.string.txt_remove_ads));
        }

        // A tap on this label starts the in-app purchase flow in onClick.
        txt_remove_ads.setOnClickListener(this);

        TextView txt_still = (TextView) findViewById(R.id.txt_still);
        TextView txt_get_removed = (TextView) findViewById(R.id.txt_get_removed);
        TextView txt_3dot = (TextView) findViewById(R.id.txt_3dot);

        txt_still.setTextColor(ContextCompat.getColor(mcontext, R.color.color_13));
        txt_get_removed.setTextColor(ContextCompat.getColor(mcontext, R.color.color_13));
        txt_3dot.setTextColor(ContextCompat.getColor(mcontext, R.color.color_12));

        txt_remove_ads.setTextColor(ContextCompat.getColor(mcontext, R.color.color_18));
    }

    /**
     * Checks if a validated internet connection is available
     */
    public boolean isNetworkAvailable(Context context) {
        // Counts as online only when the active network has NET_CAPABILITY_VALIDATED, meaning the
        // system confirmed real internet access.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean available = false;
        try {
            // With no active network, this yields null capabilities or an exception, and both
            // paths return false.
            NetworkCapabilities activeNetwork = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            if (activeNetwork != null && activeNetwork.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                available = true;
            }
        } catch (Exception e) {}
        return available;
    }

    /**
     * Once the remove ads period has run out, resets the video count and shows the expiry notice
     */
    public void note15daysDialog() {
        // Only relevant while removal is active, that is, once the count has passed 3.
        if (sharePreferenceApplication.getVideoCount(mcontext) > 3) {
            // Refreshes the diff fields and the remaining-time text before the check below.
            DatecomarenewForDialogs();
            // After the expiry passes, the truncated parts turn negative, for example 5 s late
            // gives diffSeconds -5. Exactly zero is not treated as expired, and a failed parse
            // keeps earlier values, which start at 0.
            if (diffDays < 1 && (diffHours < 0 || diffMinutes < 0 || diffSeconds < 0))
            {
                // Ends the removal period and sends the user back to the first video.
                sharePreferenceApplication.setvaluefor30Days(mcontext,false);
                sharePreferenceApplication.setVideoCount(mcontext,1);
                // The notice appears 500 ms later, only while constants.popupShown is false; any
                // existing notice is dismissed first, so only one is on screen.
                new Handler().postDelayed(() -> {
                    if(!constants.popupShown) {
                        if (note_30_days_expire_dialog != null) {
                            if (note_30_days_expire_dialog.isShowing())
                                note_30_days_expire_dialog.dismiss();
                            note_30_days_expire_dialog = null;
                        }
                        note_30_days_expire_dialog = new Note15DaysExpireDialog(mcontext, R.style.BlackFullScreenDialog,mActivity);
                        note_30_days_expire_dialog.show();
                    }
                }, 500);
            }
        }
    }

    @Override
    public void onAdDismissed(boolean userReward) {
        // Set on every dismissal, rewarded or not.
        constants.isMainStopCall = true;
        if(userReward){

            adloaded = false;
            loadingstart = false;

            FirebaseUtil.crashlyticsLog("RemoveAds_Rewardedad_UserEarnReward");

            // Stops polling; istimerrunning is reset by the shared block further down.
            if (istimerrunning) {
                countDownTimerremoveads.cancel();
            }

                        /*
                          If videoCount > 3 it is checked whether it reaches > 3 which grants access to remove ads
                         */
            if (sharePreferenceApplication.getVideoCount(mcontext) > 3) {
                /**
                 * Sets up remove ads access for a specific duration (15 days)
                 */
                datefunction();
            }

            // Read before the increment below, so each event names the step just completed.
            int watchCount = sharePreferenceApplication.getVideoCount(mcontext);
            if (watchCount == 1) {
                firebaseAnalytics.logEvent("remove_ads_video_1_watched",new Bundle());
            }else if (watchCount == 2) {
                firebaseAnalytics.logEvent("remove_ads_video_2_watched",new Bundle());
            }else if (watchCount == 3) {
                firebaseAnalytics.logEvent("remove_ads_video_3_watched",new Bundle());
            }




            // Persists the next step; a reward at step 3 makes the count 4, which unlocks removal
            // below.
            sharePreferenceApplication.setVideoCount(getContext(), sharePreferenceApplication.getVideoCount(getContext()) + 1);

        }

        // Everything from here runs whether or not the user earned the reward.
        FirebaseUtil.crashlyticsLog("RemoveAds_Rewardedad_closed");
        onetimeanimation = true;
        if (istimerrunning) {
            countDownTimerremoveads.cancel();
            istimerrunning = false;
        }

                /*
                  If videoCount > 3 it is checked whether it reaches > 3 which grants access to remove ads
                 */
        if (sharePreferenceApplication.getVideoCount(mcontext) > 3) {
            /**
             * Sets up remove ads access for a specific duration (15 days)
             */
            datefunction();
            sharePreferenceApplication.setRemoveAds(mcontext,true);
                        /*
                          updating the layout when Watch video 3 times unlock
                         */

            main_remove_ads.setVisibility(View.GONE);
            time_remain.setVisibility(View.VISIBLE);
            no_ads_still.setVisibility(View.VISIBLE);

            // Marks the removal period active; note15daysDialog clears it again on expiry.
            sharePreferenceApplication.setvaluefor30Days(mcontext,true);

            // Replaces any earlier congratulation dialog; the new one uses Constant.mContext, not
            // this dialog's context.
            if (congratulation_30_days_dialog != null) {
                if (congratulation_30_days_dialog.isShowing())
                    congratulation_30_days_dialog.dismiss();
                congratulation_30_days_dialog = null;
            }
            congratulation_30_days_dialog = new Congratulation_30_days_Dialog(Constant.mContext, R.style.BlackFullScreenDialog);
            congratulation_30_days_dialog.show();
            congratulation_30_days_dialog.setOnDismissListener(dialogInterface -> FirebaseUtil.crashlyticsLog("MainScreen_Show"));
            // The celebration sound plays only when the Sound preference is on.
            if (constants.preference.getBoolean("Sound", false)) {
                congrateSound.start();
            }

            // Hides shared views that other screens stored on constants, if they have set them.
            View btnChristmasCookie;
            btnChristmasCookie = constants.btnChristmasCookie;
            if (btnChristmasCookie != null) {
                btnChristmasCookie.setEnabled(false);
                btnChristmasCookie.setClickable(false);
                btnChristmasCookie.setVisibility(View.GONE);
                btnChristmasCookie.setAlpha(0);
            }

            View settingsAdsBanner = constants.SettingsScreenAds;
            if (settingsAdsBanner != null) {
                settingsAdsBanner.setVisibility(View.GONE);
            }
            firebaseAnalytics.logEvent("remove_ads_all_video_watched", new Bundle());
            // This dialog closes once removal is granted; the congratulation dialog stays on
            // screen.
            dismiss();
        } else {
            // Not unlocked yet: redraw for the next step, or for the same step if no reward was
            // earned.
            setLayout();
        }
    }

    @Override
    public void onBackPressed() {
        // The close event is logged only when no video has been watched yet.
        if(sharePreferenceApplication.getVideoCount(mcontext)==1) {
            firebaseAnalytics.logEvent("remove_ads_close", new Bundle());
        }
        close();
    }

    @Override
    public void onClick(View v) {

        // Taps that Constant.allowTouch rejects with a 1000 ms window are ignored entirely,
        // including the close button.
        if (!Constant.allowTouch(1 * 1000))
            return;

        int id = v.getId();
        // video1 plays the click sound directly, while video2 and video3 go through
        // constants.buttonOnOffSound.
        if (id == R.id.video1) {
            FirebaseUtil.crashlyticsLog("Remove_advt_video1_state");
            if (constants.preference.getBoolean("Sound", false)) {
                if (Constant.soundOnOff != null) {
                    Constant.soundOnOff.start();
                }
            }
            // btnpressed starts the ten-tick timeout in the timer; clearing the back-press flag
            // lets the timer show the ad once it loads.
            btnpressed = true;
            sharePreferenceApplication.setBackpress(mcontext,false);
            // If loading has already failed, the no-ads dialog appears at once instead of waiting
            // for the timer.
            if(videofailtoload){
                videoAdFailed();
            }else {
                requestUserforRewardedVideoAd();
            }

        } else if (id == R.id.video2) {
            FirebaseUtil.crashlyticsLog("Remove_advt_video2_state");
            if (constants.preference.getBoolean("Sound", false)) {
                if (Constant.soundOnOff != null) {
                    constants.buttonOnOffSound(false);
                }
            }
            sharePreferenceApplication.setBackpress(mcontext,false);
            btnpressed = true;
            if(videofailtoload){
                videoAdFailed();
            }else {
                requestUserforRewardedVideoAd();
            }

        }  else if (id == R.id.video3) {
            FirebaseUtil.crashlyticsLog("Remove_advt_video3_state");
            if (constants.preference.getBoolean("Sound", false)) {
                if (Constant.soundOnOff != null) {
                    constants.buttonOnOffSound(false);
                }
            }
            sharePreferenceApplication.setBackpress(mcontext,false);
            btnpressed = true;
            if(videofailtoload){
                videoAdFailed();
            }else {
                requestUserforRewardedVideoAd();
            }

        }  else if (id == R.id.txt_remove_ads) {
            FirebaseUtil.crashlyticsLog("Remove_advt_txt_remove_ads");
            if (Constant.mAudioOn) {
                if (Constant.soundOnOff != null) {
                    constants.buttonOnOffSound(false);
                }
            }
            sharePreferenceApplication.setBackpress(mcontext,false);
            firebaseAnalytics.logEvent("unlock_remove_ads_btn_click", new Bundle());
            buttonAnimation(v);


            new Handler().postDelayed(() -> {

                constants.isGDPRFromMain = false;
                sharePreferenceApplication.setPurchaseDone(mActivity,false);
                // Allows onPurchasesFailed to show its alert once for this attempt.
                constants.isFailShow = true;
                constants.isAlredyPurchase = false;
                billingManager.initiateInAppPurchaseFlow();
                // This dialog closes as soon as the billing flow is started; the purchase result
                // is handled by the billing listener.
                close();

            },300);

        } else if (id == R.id.close_btn) {
            // The close button's shrink animation runs first; the close follows 150 ms later.
            FirebaseUtil.crashlyticsLog("Remove_advt_close_btn");
            buttonAnimation(image_close);
            new Handler().postDelayed(() -> {
                if (Constant.mAudioOn) {
                    constants.buttonOnOffSound(false);
                }
                if (sharePreferenceApplication.getVideoCount(mcontext) == 1) {
                    firebaseAnalytics.logEvent("remove_ads_close", new Bundle());
                }
                close();
            },150);

        }
    }


    /**
     * Created in onCreate with the bilingmanager listener; the purchase tap uses it.
     */
    private BillingManager billingManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /** for language selection */
        constants.setfontscale(mcontext);
        // Font scale and locale are applied before setContentView, so the inflated texts use the
        // chosen language.
        setLocale(constants.preference.getString("Language", constants.language));

        setContentView(R.layout.dialog_removeads);

        sharePreferenceApplication = SharePreferenceApplication.getInstance();

        constants.popupShown_for_all_dialog=true;

        // local_pref and local_editor are assigned on a worker thread; setLayout's step 2 and step
        // 3 branches read them.
        new Thread(() -> {

            //Initialize SharedPreferences
            local_pref = getContext().getSharedPreferences(
                    "dialog_removeads", 0);

            //Initialize SharedPreferences Editor
            local_editor = local_pref.edit();

        }).start();

        FirebaseUtil.crashlyticsCurrentScreen("RemoveAds");

        close_btn = findViewById(R.id.close_btn);
        // Cached for the first draw; setLayout reads the stored value again each time.
        videoCount = sharePreferenceApplication.getVideoCount(mcontext);

        if (constants.preference == null)
            constants.preference = PreferenceManager.getDefaultSharedPreferences(mcontext);

        // The two sounds are created off the main thread, so they stay null until this thread
        // finishes.
        new Thread(() -> {
            congrateSound = MediaPlayer.create(mcontext, R.raw.yahoo);
            checkmarkSound = MediaPlayer.create(mcontext, R.raw.poof);
        }).start();

        // Runs for up to 600,000 ms (10 minutes), ticking every 1000 ms; the tick logic usually
        // ends the wait well before that.
        countDownTimerremoveads = new MyCountDownTimerremoveads(600000, 1000);

        // Loading starts now, so an ad may already be ready when the user taps a video.
        adMobe_rewardVideo_controller.loadRewardedAd(mActivity);
        adMobe_rewardVideo_controller.setRewardAdListener(this);

        // Billing setup begins here; the listener queries existing purchases once setup completes.
        billingManager = new BillingManager(mActivity,bilingmanager);

        // Needs both the content view and sharePreferenceApplication set above.
        findRefrances();
        // Only builds the loading dialog; it is shown later, while an ad is awaited.
        videoloadingdialog();

        // Runs on every open, so an expired period is reset before onStart draws the layout.
        note15daysDialog();
        // Assigned last; the handlers that log events run only after onCreate returns.
        firebaseAnalytics = constants.getFirebaseInstance(mcontext);

    }

    private final BillingManager.BillingUpdatesListener bilingmanager = new BillingManager.BillingUpdatesListener() {
        @Override
        public void onBillingClientSetupFinished() {
            // Looks up existing in-app purchases as soon as the billing client is ready.
            billingManager.queryPurchasesInApp();
        }

        @Override
        public void onPurchasesUpdated(List<Purchase> purchases) {

        }

        @Override
        public void onPurchaseInApp() {

        }

        @Override
        public void onPurchasesFailed() {
            // Built with Constant.mContext so it can appear after this dialog has closed.
            AlertDialog.Builder builder2 = new AlertDialog.Builder(Constant.mContext, R.style.MyAlertDialogStyle);
            builder2.setTitle(Constant.mContext.getResources().getString(R.string.remove_dialog_purchase))
                    .setMessage(Constant.mContext.getResources().getString(R.string.txt_purchase_load_fail))
                    .setPositiveButton(Constant.mContext.getResources().getString(R.string.ok), (dialog, eachItem) -> {
                        if (Constant.mAudioOn) {
                            if (Constant.soundOnOff != null) {
                                Constant.soundOnOff.start();
                            }
                        }
                    });
            Dialog dialog = builder2.create();
            // Shown only for a purchase that began from this dialog and while the main activity
            // runs; the flag is cleared either way, so one alert appears per attempt.
            if (constants.isFailShow) {
                if (constants.isMainActivityRunning)
                    dialog.show();
                constants.isFailShow = false;
            }
        }

    };

    /**
     * Changes the locale of the shared Resources configuration, which affects every later string
     * lookup through these resources.
     */
    public void setLocale(String lang) {
        Locale locale = new Locale(lang);
        Resources res = mcontext.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, dm);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Clears the persisted ad-failure flag when this dialog is dismissed.
        sharePreferenceApplication.setvideofailforRemoveAds(mcontext,false);

    }

    @Override
    public void onRewardedVideoAdFailedToLoad() {
        // Read on the next video tap and by the timer, which both then show the no-ads dialog.
        this.videofailtoload = true;
        FirebaseUtil.crashlyticsLog("RemoveAds_Rewardedad_FailtoLoad");
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        FirebaseUtil.crashlyticsLog("RemoveAds_Rewardedad_Loaded");

        // Hides the loading dialog; a running timer notices the ready ad on its next tick and
        // shows it.
        if (video_loadingDialog != null) {
            if (video_loadingDialog.isShowing())
                video_loadingDialog.dismiss();
            video_loadingDialog = null;
        }

        adloaded = true;
        loadingstart = false;
    }

    @Override
    public void onRewardedVideoOpen() {

        FirebaseUtil.crashlyticsLog("RemoveAds_Rewardedad_open");
        // Stops the polling, so the timer neither shows the ad again nor times out while it is on
        // screen.
        adloaded = false;
        btnpressed = false;
        countDownTimerremoveads.cancel();
        istimerrunning = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Redraws from the stored count each time the dialog starts.
        setLayout();
    }

    /**
     * Shows the rewarded ad if it is loaded; otherwise starts the wait timer and shows the loading dialog.
     */
    public void requestUserforRewardedVideoAd() {
        // Without validated internet access, an alert with code 404 is shown and no ad is
        // requested.
        if (isNetworkAvailable(mcontext)) {

            // While the timer runs, further taps do nothing, so a second wait never starts.
            if (!istimerrunning) {
                if (adMobe_rewardVideo_controller.checkRewardedAdIsLoadedOrNot()) {
                    adMobe_rewardVideo_controller.showRewardAd(mActivity);
                } else {
                    //If the ad is not ready to be shown yet, first, a timer is started.
                    countDownTimerremoveads.start();

//                                Dismisses the existing loading dialog, if it is showing
                    if (video_loadingDialog != null) {
                        if (video_loadingDialog.isShowing())
                            video_loadingDialog.dismiss();
                        video_loadingDialog = null;
                    }
                    //Creates and shows a new loading dialog with the specified context and theme.
                    video_loadingDialog = new VideoLoadingDialog(getContext(), R.style.BlackFullScreenDialog);
                    video_loadingDialog.show();
                }
            }


        } else {
            Constant.alertDialog(mActivity.getResources().getString(R.string.txt_nointernet), 404, mActivity.getResources().getString(R.string.dialog_ok));
        }
    }

    /*
      Updating the layout according to the value in videoCount
     */
    public void setLayout() {

        // Reads the persisted count again, because onAdDismissed and note15daysDialog may have
        // changed it.
        videoCount = sharePreferenceApplication.getVideoCount(getContext());

        // Steps 1 to 3 show the video row; every other count falls to the default branch, which
        // shows the remaining time instead.
        if (videoCount <= 3) {
            main_remove_ads.setVisibility(View.VISIBLE);
            time_remain.setVisibility(View.GONE);
            no_ads_still.setVisibility(View.GONE);
        }

        switch (videoCount) {
            // Step 1: only video1 responds to taps, steps 2 and 3 show padlocks, and the removal
            // flag is cleared.
            case 1:
                video1_txt.setTextColor(ContextCompat.getColor(mcontext, R.color.color_10));
                video1.setOnClickListener(this);
                video2.setOnClickListener(null);
                video3.setOnClickListener(null);
                video_animation(video1);
                checkmark2.setVisibility(View.VISIBLE);
                checkmark2.setBackground(ContextCompat.getDrawable(mcontext, R.drawable.padlock_icon));

                checkmark3.setVisibility(View.VISIBLE);
                checkmark3.setBackground(ContextCompat.getDrawable(mcontext, R.drawable.padlock_icon));

                /**
                 * update the layout according to the videocount
                 */

                video2.setVisibility(View.GONE);

                video3.setVisibility(View.GONE);

                checkmark.setBackground(ContextCompat.getDrawable(mcontext, R.drawable.roundcircle_circle_border));
                checkmark.setVisibility(View.GONE);
                sharePreferenceApplication.setRemoveAds(mcontext,false);

                break;
            case 2:
                // Step 2: video1 moves to the left of video2 and only video2 responds to taps.
                sharePreferenceApplication.setvaluefor30Days(mcontext,false);

                RelativeLayout.LayoutParams param1 = new RelativeLayout.LayoutParams((int) mcontext.getResources().getDimension(R.dimen._70sdp), (int) mcontext.getResources().getDimension(R.dimen._70sdp));
                param1.setMargins((int) mcontext.getResources().getDimension(R.dimen._24sdp), (int) mcontext.getResources().getDimension(R.dimen._24sdp), (int) mcontext.getResources().getDimension(R.dimen._24sdp), (int) mcontext.getResources().getDimension(R.dimen._24sdp));
                param1.addRule(RelativeLayout.LEFT_OF, R.id.video2);
                param1.addRule(RelativeLayout.CENTER_HORIZONTAL);
                video1.setLayoutParams(param1);

                video2.setOnClickListener(this);
                video2.setVisibility(View.VISIBLE);

                checkmark3.setVisibility(View.VISIBLE);
                checkmark3.setBackground(ContextCompat.getDrawable(mcontext, R.drawable.padlock_icon));

                video1_state_bg.setVisibility(View.VISIBLE);
                video1.setVisibility(View.GONE);
                video3.setVisibility(View.GONE);

                video1.setOnClickListener(null);
                video1_txt.setTextColor(ContextCompat.getColor(mcontext, R.color.black));
                video2_txt.setTextColor(ContextCompat.getColor(mcontext, R.color.color_10));
                video3_txt.setTextColor(ContextCompat.getColor(mcontext, R.color.black));

                video_animation(video2);

                checkmark.setVisibility(View.GONE);
                if (onetimeanimation) {
                    onetimeanimation = false;
                }
                // The "watch1" key makes the checkmark pop-in and sound play only the first time
                // step 2 is shown; later visits show the checkmark directly.
                if (!local_pref.getBoolean("watch1", false)) {
                    local_editor.putBoolean("watch1", true).apply();
                    arrow_animation(checkmark);
                    if (constants.preference.getBoolean("Sound", false)) {
                        checkmarkSound.start();
                    }
                    // By 80 ms, the pop-in started after 50 ms has already set alpha and scale to
                    // zero, so the checkmark appears growing instead of at full size.
                    new Handler().postDelayed(() -> {
                        checkmark.setBackground(ContextCompat.getDrawable(mcontext, R.drawable.roundcircle_circle_border));
                        checkmark.setVisibility(View.VISIBLE);
                    }, 80);
                } else {
                    checkmark.setBackground(ContextCompat.getDrawable(mcontext, R.drawable.roundcircle_circle_border));
                    checkmark.setVisibility(View.VISIBLE);
                }
                break;
            // Step 3: only video3 responds to taps, and the second checkmark replaces the padlock.
            case 3:
                /**
                 * update the layout according to the videocount
                 */
                video1.setBackground(ContextCompat.getDrawable(mcontext, R.drawable.padlock_bg_with_stroke));
                video2.setBackground(ContextCompat.getDrawable(mcontext, R.drawable.padlock_bg_with_stroke));

                video3.setOnClickListener(this);
                video2.setOnClickListener(null);
                video3.setVisibility(View.VISIBLE);

                video1_state_bg.setVisibility(View.VISIBLE);
                video2.setVisibility(View.GONE);
                video1.setVisibility(View.GONE);

                checkmark.setVisibility(View.VISIBLE);

                video1.setOnClickListener(null);

                video1_txt.setTextColor(ContextCompat.getColor(mcontext, R.color.black));
                video2_txt.setTextColor(ContextCompat.getColor(mcontext, R.color.black));
                video3_txt.setTextColor(ContextCompat.getColor(mcontext, R.color.color_10));

                checkmark2.setBackground(ContextCompat.getDrawable(mcontext, R.drawable.roundcircle_circle_border));

                checkmark2.setVisibility(View.GONE);
                video_animation(video3);
                if (onetimeanimation) {
                    onetimeanimation = false;
                }
                // "watch2" plays the second checkmark's pop-in once, in the same way as "watch1"
                // in step 2.
                if (!local_pref.getBoolean("watch2", false)) {
                    local_editor.putBoolean("watch2", true).apply();
                    arrow_animation(checkmark2);
                    if (constants.preference.getBoolean("Sound", false)) {
                        checkmarkSound.start();
                    }
                    new Handler().postDelayed(() -> {
                        checkmark2.setBackground(ContextCompat.getDrawable(mcontext, R.drawable.roundcircle_circle_border));
                        checkmark2.setVisibility(View.VISIBLE);
                    }, 80);
                } else {

                    checkmark2.setBackground(ContextCompat.getDrawable(mcontext, R.drawable.roundcircle_circle_border));
                    checkmark2.setVisibility(View.VISIBLE);
                }

                break;
            // No video responds to taps, all three checkmarks show, and the remaining-time text is
            // filled in.
            default:
                /**
                 * update the layout according to the videocount
                 */
                video1_txt.setTextColor(ContextCompat.getColor(mcontext, R.color.black));
                video2_txt.setTextColor(ContextCompat.getColor(mcontext, R.color.black));
                video3_txt.setTextColor(ContextCompat.getColor(mcontext, R.color.black));

                video1.setOnClickListener(null);
                video2.setOnClickListener(null);
                video3.setOnClickListener(null);

                video1_state_bg.setVisibility(View.VISIBLE);
                video2.setVisibility(View.GONE);
                video3.setVisibility(View.GONE);
                video1.setVisibility(View.GONE);

                checkmark3.setVisibility(View.VISIBLE);
                checkmark2.setVisibility(View.VISIBLE);
                checkmark.setVisibility(View.VISIBLE);

                main_remove_ads.setVisibility(View.GONE);
                time_remain.setVisibility(View.VISIBLE);
                no_ads_still.setVisibility(View.VISIBLE);
                DatecomarenewForDialogs();
                break;
        }

    }

    /**
     * show the dialog when video is fail to load
     */
    public void videoAdFailed(){
        // The cancel is posted to the handler of the calling thread's looper, so it runs after the
        // current work on that thread.
        new Handler().post(() -> {
            countDownTimerremoveads.cancel();
        });
        // Persisted while NoAdsDialog is open; its dismiss listener and onDismiss clear it.
        sharePreferenceApplication.setvideofailforRemoveAds(mcontext,true);
        if(noAdsDialog != null){
            if(noAdsDialog.isShowing())
                noAdsDialog.dismiss();
            noAdsDialog = null;
        }
        if(video_loadingDialog != null){
            if(video_loadingDialog.isShowing())
                video_loadingDialog.dismiss();
            video_loadingDialog = null;
        }
        noAdsDialog = new NoAdsDialog(mcontext, R.style.BlackFullScreenDialog,mActivity);
        noAdsDialog.show();
        // When the user closes the no-ads dialog, the shared removeAdsDialog is redrawn if removal
        // is not active.
        noAdsDialog.setOnDismissListener(dialogInterface -> {
            btnpressed = false;
            constants.popupShown_for_all_dialog = false;

            sharePreferenceApplication.setvideofailforRemoveAds(mcontext,false);
            if (constants.removeAdsDialog != null && (sharePreferenceApplication.getVideoCount(mcontext) <= 3)) {
                constants.removeAdsDialog.setLayout();
            }
        });
        // Resets every wait flag, so the next tap goes through requestUserforRewardedVideoAd from
        // the start.
        adloaded = false;
        loadingstart = false;
        btnpressed = false;
        videofailtoload = false;
        istimerrunning = false;
    }

    /**
     * Custom animation for video thumbnails
     */
    public void video_animation(final View target) {
        final View finalTarget = target;
        /**
         * Custom animation for video thumbnails
         */
        AnimatorSet s = new AnimatorSet();
        // Shrinks the view to 0.7 almost at once (10 ms), so the bounce below starts from that
        // size.
        s.playTogether(
                ObjectAnimator.ofFloat(finalTarget, "scaleX", 0.7f),
                ObjectAnimator.ofFloat(finalTarget, "scaleY", 0.7f)
        );
        s.setDuration(10);
        s.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                /**
                 * Video animation
                 */
                finalTarget.setVisibility(View.VISIBLE);
                // The view is made visible with the padlock background only after the shrink, so
                // it never shows at full size before bouncing.
                finalTarget.setBackground(ContextCompat.getDrawable(mcontext, R.drawable.remove_ads_padlock));

                // After 300 ms, bounces the scale through 1.1 and 0.95 to 1 over 600 ms.
                new Handler().postDelayed(() -> {
                    AnimatorSet s1 = new AnimatorSet();
                    s1.playTogether(
                            ObjectAnimator.ofFloat(finalTarget, "alpha", 1f, 1f, 1f, 1f),
                            ObjectAnimator.ofFloat(finalTarget, "scaleX", 0.7f, 1.1f, 0.95f, 1f),
                            ObjectAnimator.ofFloat(finalTarget, "scaleY", 0.7f, 1.1f, 0.95f, 1f)
                    );
                    s1.setDuration(600);
                    s1.start();
                }, 300);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
        s.start();
    }

    /**
     * Replaces any existing loading dialog with a new one that is not shown yet.
     */
    public void videoloadingdialog() {
        if (video_loadingDialog != null) {
            if (video_loadingDialog.isShowing())
                video_loadingDialog.dismiss();
            video_loadingDialog = null;
        }
        video_loadingDialog = new VideoLoadingDialog(getContext(), R.style.BlackFullScreenDialog);
    }

    /**
     * Reward handling happens in onAdDismissed, through its userReward argument.
     */
    @Override
    public void onUserEarnedReward() {

    }

    /**
     * Inner class, so its ticks read and change the dialog's flags and loading dialog directly.
     */
    public class MyCountDownTimerremoveads extends CountDownTimer {
        public MyCountDownTimerremoveads(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {

            // Reached only if the full 10 minutes pass without a cancel.
            istimerrunning = false;
            btnpressed = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            istimerrunning = true;

            // Once the ad is ready, it is shown unless the back-press flag is set; the tick then
            // clears the wait state and cancels the timer.
            if (adMobe_rewardVideo_controller.checkRewardedAdIsLoadedOrNot()) {

                if (!sharePreferenceApplication.getBackpress(mcontext)) {
                    adMobe_rewardVideo_controller.showRewardAd(mActivity);
                }
                istimerrunning = false;

                if (video_loadingDialog != null) {
                    if (video_loadingDialog.isShowing())
                        video_loadingDialog.dismiss();
                    video_loadingDialog = null;
                }

                // With btnpressed false, the timeout and loading-dialog checks later in this same
                // tick are skipped.
                btnpressed = false;
                countDownTimerremoveads.cancel();

            }

            if (btnpressed) {
                // Counts ticks while a tap is waiting; the tenth, about ten seconds in, resets the
                // count and reports failure.
                seconds++;
                if (seconds == 10) {
                    seconds = 0;
                    videoAdFailed();
                }
            }
            // A load failure reported during the wait ends it on the next tick; a timeout in the
            // same tick has already cleared btnpressed, so the dialog is not shown twice.
            if (videofailtoload && btnpressed) {
                videoAdFailed();
            }


            // Keeps a loading dialog on screen while waiting, recreating it if another path
            // dropped it; nothing is shown while the back-press flag is set.
            if (istimerrunning && btnpressed) {
                if (!sharePreferenceApplication.getBackpress(mcontext)) {
                    if (video_loadingDialog != null) {
                        if (!video_loadingDialog.isShowing())
                            video_loadingDialog.show();
                    } else {
                        video_loadingDialog = new VideoLoadingDialog(mcontext, R.style.BlackFullScreenDialog);
                        video_loadingDialog.show();
                    }
                }
            }

        }
    }


}

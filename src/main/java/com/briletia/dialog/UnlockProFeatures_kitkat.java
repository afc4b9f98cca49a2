/*
 * A dialog that unlocks features in five steps, each one paid for by watching a rewarded video ad,
 * with progress kept as a stored video count read through SharePreferenceApplication. onCreate
 * applies the saved language, sets the content view and starts loading an ad, and onStart calls
 * setLayout, which inflates the step layout for the current count (1 to 5) and bounces it in. A
 * tap on the watch-video area reaches requestUserforRewardedVideoAd, which shows a loaded ad at
 * once or shows a loading dialog and starts a one-second countdown whose ticks show the ad once it
 * loads, or give up after a load failure or ten idle ticks. Earning a reward raises the count, and
 * closing the ad either rebuilds the layout for the next step or, once the count passes 5,
 * dismisses the dialog and runs callHelp. The flags btnpressed, videofailtoload, istimerrunning,
 * loadingstart and adRewarded are shared between the tap handler, the timer, the ad load callbacks
 * and adCallback, and they decide which of these acts.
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
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.briletia.flashlight.R;
import com.briletia.template.Constant;
import com.briletia.template.SharePreferenceApplication;

import java.util.Locale;

/**
 * Rewarded-video unlock dialog; it listens to its own close views and to the watch-video area
 * through onClick.
 */
@SuppressWarnings("deprecation")
public class UnlockProFeatures_kitkat extends Dialog implements DialogInterface.OnDismissListener, View.OnClickListener {
    /**
     * Context passed to the constructor, used for resources, sounds, preferences and the shown
     * alert dialogs.
     */
    Context mcontext;
    private SharePreferenceApplication sharePreferenceApplication;
    /**
     * setLayout sets this to true before its step switch, so from there a step always takes the
     * bounce path rather than being made visible directly.
     */
    private boolean oneTimeAnimation = false;
    private RewardedAd rewardedVideoAd;
    /**
     * True from a watch-video tap until the ad is shown or opened or the countdown finishes; the
     * timer's ticks act only while it is set.
     */
    private boolean btnpressed = false;
    /**
     * Set by a failed ad load and cleared by a successful load and by videoAdFailed; a tap or tick
     * that sees it reports failure instead of waiting.
     */
    private boolean videofailtoload = false;
    private MyCountDownTimer countDownTimer;
    /**
     * Set by every timer tick; while it is true requestUserforRewardedVideoAd does nothing, so
     * repeated taps do not restart the wait.
     */
    private boolean istimerrunning = false;
    private Video_loading_dialog video_loading_dialog;
    /**
     * Set when the user earns a reward and read, then cleared, when the ad closes, which decides
     * whether the layout moves on to the next step.
     */
    private boolean adRewarded = false;
    private boolean twittershare = false, twitterfollow = false;
    /**
     * True while an ad load started through loadRewardedVideoAd() is pending, so the request path
     * does not start a second one.
     */
    private boolean loadingstart = false;
    private String PREF_KEY_TWITTER_LOGIN = "is_twitter_loggedin";
    private String tweeterstring = "";
    private NoAdsDialog noAdsDialog;
    /**
     * Counts timer ticks spent waiting for an ad that has neither loaded nor failed.
     */
    private int seconds = 0;
    /**
     * Copy of the stored video count, read again in onStart, setLayout and onClick before it is
     * used.
     */
    private int videocount_unlock_feature;
    /**
     * Default shared preferences holding the flags "count1" to "count5", which record whether each
     * step has already played its first-time checkmark.
     */
    private SharedPreferences local_pref;
    private SharedPreferences.Editor local_editor;
    private String currentfeature = "";
    private View inflated;
    private Constant constants;
    private MediaPlayer checkmarkSound, buttonSound;
    private ImageView img_twitterfollow, img_twittershare;
    /**
     * Number of failed ad loads in this dialog's life; it is only ever incremented, so after the
     * third failure no automatic retry is made.
     */
    private int adfailreward = 0;
    /**
     * Host activity, used for orientation, layout inflation, the connectivity service, preferences
     * and runOnUiThread.
     */
    private Activity mActivity;
    FirebaseAnalytics firebaseAnalytics;

    /**
     * The theme id goes to Dialog; both the context and the activity are kept, because different
     * calls below need each of them.
     */
    public UnlockProFeatures_kitkat(Context context, int themeResId, Activity mActivity) {
        super(context, themeResId);
        mcontext = context;
        this.mActivity = mActivity;
    }

    /**
     * After 800 ms the task view fades in while its scale runs through the keyframes 0.89, 0.95,
     * 1.05, 0.95, 1.02, 1 over 660 ms, so each of the five segments takes 132 ms and alpha is full
     * after the first one.
     */
    private void bounceanimation(final View taskView, final View taskBg) {
        new Handler().postDelayed(new Runnable() {
            @SuppressLint("NewApi")
            @Override
            public void run() {
                // Hardware layers keep the alpha and scale frames cheap while the animation runs;
                // onAnimationEnd switches them back off.
                taskView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                taskBg.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                AnimatorSet bounceAnim = new AnimatorSet();
                bounceAnim.playTogether(ObjectAnimator.ofFloat(taskView, "alpha", 0f, 1f, 1, 1, 1, 1),
                        ObjectAnimator.ofFloat(taskView, "scaleX", 0.89f, 0.95f, 1.05f, 0.95f, 1.02f, 1),
                        ObjectAnimator.ofFloat(taskView, "scaleY", 0.89f, 0.95f, 1.05f, 0.95f, 1.02f, 1));
                bounceAnim.setDuration(660);
                bounceAnim.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        taskView.setVisibility(View.VISIBLE);
                        // The checkmark sound plays only for the first step; its later steps get a
                        // sound from onRewardedAdClosed instead.
                        if (sharePreferenceApplication.getVideoCount_for_feature(mcontext) == 1) {
                            // checkmarkSound is null after onStop has released it, so this check
                            // stops a start on a released player.
                            if (Constant.mAudioOn && Constant.soundOnOff != null && checkmarkSound != null) {
                                checkmarkSound.start();
                            }
                        }

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        taskView.setLayerType(View.LAYER_TYPE_NONE, null);
                        taskBg.setLayerType(View.LAYER_TYPE_NONE, null);
                        // The background view is hidden once the bounce ends, so only the animated
                        // task view stays on screen.
                        taskBg.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }
                });
                bounceAnim.start();
            }
        }, 800);
    }

    /**
     * Shrinks the view to half size around its centre and, when that ends, grows it back, so the
     * whole press effect takes twice ButtonAnimationDuration; a null view gets no animation.
     */
    private void buttonAnimation(final View view) {
        ScaleAnimation scaleAnim = new ScaleAnimation(1, 0.5f, 1, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setDuration(constants.ButtonAnimationDuration);
        scaleAnim.setInterpolator(new LinearInterpolator());
        if (view != null) {
            view.startAnimation(scaleAnim);
            scaleAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The second half mirrors the first, so the view ends at its normal size.
                    ScaleAnimation scaleAnim2 = new ScaleAnimation(0.5f, 1, 0.5f, 1, Animation.RELATIVE_TO_SELF,
                            0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    scaleAnim2.setDuration(constants.ButtonAnimationDuration);
                    scaleAnim2.setInterpolator(new LinearInterpolator());
                    view.startAnimation(scaleAnim2);
                }
            });
        }
    }

    /**
     * Builds a new rewarded ad and starts its load; when isadlive is set it uses the unit id from
     * resources, otherwise a fixed unit string, and in both cases the returned ad is created on
     * Constant.mainActivity.
     */
    private RewardedAd createAndLoadRewardedAd(final Context context) {
        RewardedAd rewardedAd;
        if (Constant.getInstance().isadlive) {
            rewardedAd = new RewardedAd(context, context.getResources().getString(R.string.adUnitIdRevaded));
            rewardedAd = new RewardedAd(Constant.mainActivity, Constant.mainActivity.getResources().getString(R.string.adUnitIdRevaded));
        } else {
            rewardedAd = new RewardedAd(Constant.mainActivity, "ca-app-pub-3940256099942544/5224354917");
        }
        // The callbacks update this dialog's shared flags, so the timer and the tap handler see
        // the load result.
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // A successful load closes any loading dialog and clears both loading flags, so
                // the next timer tick or tap can show the ad.
                if (video_loading_dialog != null) {
                    if (video_loading_dialog.isShowing()) {
                        video_loading_dialog.dismiss();
                    }
                    video_loading_dialog = null;
                }
                loadingstart = false;
                videofailtoload = false;

            }

            @Override
            public void onRewardedAdFailedToLoad(LoadAdError adError) {
                // The failure flag makes a pending tick or the next tap report failure;
                // adfailreward limits the retries, e.g. failures 1 and 2 retry and failure 3 does
                // not.
                videofailtoload = true;
                adfailreward++;
                // Retries go straight to loadRewardedVideoAd(Context), without the connectivity
                // check that the async task applies.
                if (adfailreward < 3) {
                    loadRewardedVideoAd(getContext());
                }
            }
        };
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
        return rewardedAd;
    }

    /**
     * Marks a load as started and defers the actual load to the task's onPostExecute, which runs
     * on the main thread.
     */
    private void loadRewardedVideoAd() {
        loadingstart = true;
        new RetrievSessionAdsTask().execute();
    }

    /**
     * The background step does no work; the task only hands the load back to onPostExecute on the
     * main thread.
     */
    class RetrievSessionAdsTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected Void doInBackground(Void... unused) {
            return null;
        }

        /**
         * The ad is created and loaded only when there is an active connected network.
         */
        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            if (checkInternetConnection()) {
                if (checkInternetConnection()) {
                    loadRewardedVideoAd(getContext());
                }
            }
        }
    }

    /**
     * Changes the drawable in place and returns it; MULTIPLY scales each channel by the colour,
     * e.g. a white pixel becomes rgb(0, 182, 241) and a black pixel stays black.
     */
    private Drawable setColorFilter(Drawable drawable, int color) {
        drawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        return drawable;
    }

    /**
     * Order matters here: constants.preference must exist before setLocale reads the language, and
     * the locale must be set before setContentView so the layout's strings use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        constants = Constant.getInstance();
        constants.setfontscale(mcontext);
        sharePreferenceApplication = new SharePreferenceApplication();
        // Cleared again by the OK button of the no-video alert.
        constants.popupShown_for_all_dialog = true;
        /** Fetching shared preference data **/
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on a worker thread; setLayout builds these fields itself if they are still
                // null when onStart calls it.
                local_pref = PreferenceManager.getDefaultSharedPreferences(mActivity);
                local_editor = local_pref.edit();
                local_editor.apply();
            }
        }).start();
        firebaseAnalytics = constants.getFirebaseInstance(mcontext);
        buttonSound = MediaPlayer.create(mcontext, R.raw.button_sound);
        if (constants != null) {
            constants.firebaseCustomKey(3, "UnlockProFeatures_kitkat");
        }
        // Makes sure the shared preference is available before the language key is read below.
        if (constants.preference == null) {
            constants.preference = PreferenceManager.getDefaultSharedPreferences(mcontext);
        }
        setLocale(constants.preference.getString("Language", constants.language));
        setContentView(R.layout.unlock_pro_feature_mainkitkat);
        checkmarkSound = MediaPlayer.create(mcontext, R.raw.checkmark_bounce_sound);
        imageViewClose = findViewById(R.id.imgclose);
        imageViewClose.setOnClickListener(this);

        img_twitterfollow = findViewById(R.id.img_twitterfollow);

        img_twittershare = findViewById(R.id.img_twittershare);
        // Locks the host activity to portrait while the dialog is in use.
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Gives the field an ad that has not loaded, so the isLoaded checks in the timer and the
        // request path have an object until createAndLoadRewardedAd replaces it.
        if (constants.isadlive) {
            rewardedVideoAd = new RewardedAd(getContext(), mcontext.getResources().getString(R.string.adUnitIdRevaded));
        } else {
            rewardedVideoAd = new RewardedAd(getContext(), "ca-app-pub-3940256099942544/5224354917");
        }
        // Marks the dialog as shown; onDismiss and onStop clear the flag again.
        sharePreferenceApplication.setDialogShow(mcontext, true);
        videocount_unlock_feature = sharePreferenceApplication.getVideoCount_for_feature(getContext());
        // At step 2 the layout shows the share image in place of the follow image.
        if (videocount_unlock_feature == 2) {
            img_twitterfollow.setVisibility(View.GONE);
            img_twittershare.setVisibility(View.VISIBLE);
        }
        // The timer is created only while steps remain; 10 * 60 * 1000 = 600000 ms with a tick
        // every 1000 ms, though the ten-tick give-up in onTick normally ends a wait long before
        // that.
        if (sharePreferenceApplication.getVideoCount_for_feature(mcontext) < 6) {
            countDownTimer = new MyCountDownTimer(10 * 60 * 1000L, 1000L);
        }
        // Built here but not shown; requestUserforRewardedVideoAd replaces it with a new instance
        // before showing one.
        video_loading_dialog = new Video_loading_dialog(getContext(), R.style.Theme_Gangully, mActivity);
        // Starts the first ad load as soon as the dialog is created, so an ad may already be
        // loaded by the time the user taps.
        loadRewardedVideoAd();
    }


    /**
     * Clears the dialog-shown flag that onCreate set.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        sharePreferenceApplication.setDialogShow(mcontext, false);
    }

    /**
     * Recreates the sound players that onStop released, then rebuilds the step layout, so a dialog
     * shown again after being stopped works as it did the first time.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (buttonSound == null) {
            buttonSound = MediaPlayer.create(mcontext, R.raw.button_sound);
        }
        if (checkmarkSound == null) {
            checkmarkSound = MediaPlayer.create(mcontext, R.raw.checkmark_bounce_sound);
        }
        setLayout();
        videocount_unlock_feature = sharePreferenceApplication.getVideoCount_for_feature(mcontext);
    }

    /**
     * Releases both players and sets them to null, so the null checks elsewhere skip them, and
     * closes any no-ads dialog that is still showing.
     */
    @Override
    protected void onStop() {
        super.onStop();
        sharePreferenceApplication.setDialogShow(mcontext, false);
        countDownTimer.cancel();
        if (buttonSound != null) {
            buttonSound.release();
            buttonSound = null;
        }
        if (checkmarkSound != null) {
            checkmarkSound.release();
            checkmarkSound = null;
        }
        if (noAdsDialog != null) {
            if (noAdsDialog.isShowing()) {
                noAdsDialog.dismiss();
            }
            noAdsDialog = null;
        }
    }

    /**
     * Tints the five feature icons, inflates the step layout that matches the stored count (1 to
     * 5) into stub_main, then applies per-language text fixes and shows the task block for the
     * current step.
     */
    public void setLayout() {
        /** Fetching shared preference data **/
        if (local_pref == null) {
            // onStart may run before the worker thread started in onCreate has set these fields,
            // so they are built here if needed.
            local_pref = PreferenceManager.getDefaultSharedPreferences(mActivity);
            local_editor = local_pref.edit();
            local_editor.apply();
        }
        // Each icon is decoded and tinted with the same colour through setColorFilter.
        ImageView img_update = findViewById(R.id.img_stabilizer);
        Bitmap back_bitmap = BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.iconcompass);
        img_update.setBackground(setColorFilter(new BitmapDrawable(mcontext.getResources(), back_bitmap), Color.rgb(0, 182, 241)));

        ImageView img_update1 = findViewById(R.id.img_crystal);
        Bitmap back_bitmap1 = BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.iconsos);
        img_update1.setBackground(setColorFilter(new BitmapDrawable(mcontext.getResources(), back_bitmap1), Color.rgb(0, 182, 241)));

        ImageView img_update2 = findViewById(R.id.img_negative_effect);
        Bitmap back_bitmap2 = BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.iconproximity);
        img_update2.setBackground(setColorFilter(new BitmapDrawable(mcontext.getResources(), back_bitmap2), Color.rgb(0, 182, 241)));

        ImageView img_update3 = findViewById(R.id.img_auto_focus);
        Bitmap back_bitmap3 = BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.iconlocationmap);
        img_update3.setBackground(setColorFilter(new BitmapDrawable(mcontext.getResources(), back_bitmap3), Color.rgb(0, 182, 241)));

        ImageView img_update4 = findViewById(R.id.img_voloumezoom);
        Bitmap back_bitmap4 = BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.iconcolorpicker);
        img_update4.setBackground(setColorFilter(new BitmapDrawable(mcontext.getResources(), back_bitmap4), Color.rgb(0, 182, 241)));
        oneTimeAnimation = true;

        RelativeLayout stub_main = findViewById(R.id.stub_main);
        // Each case replaces the old step view, marks its "countN" flag the first time it is
        // shown, and bounces the task view in.
        switch (sharePreferenceApplication.getVideoCount_for_feature(mcontext)) {
            case 1:
                inflated = LayoutInflater.from(mActivity).inflate(R.layout.other1_kitkat, null);
                stub_main.removeAllViewsInLayout();
                stub_main.addView(inflated);
                RelativeLayout rel_Task1 = inflated.findViewById(R.id.rel_task1),
                        rel_Task1_bg = inflated.findViewById(R.id.rel_task1_bg);
                ImageView img_Task2 = inflated.findViewById(R.id.img_task2);
                img_Task2.setBackground(mcontext.getResources().getDrawable(R.drawable.featurevideo1));
                // The flag is written once, so every later display of step 1 finds it already set.
                if (!local_pref.getBoolean("count1", false)) {
                    local_editor.putBoolean("count1", true);
                    local_editor.apply();
                }

                if (oneTimeAnimation) {
                    bounceanimation(rel_Task1, rel_Task1_bg);
                } else {
                    rel_Task1.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                inflated = LayoutInflater.from(mActivity).inflate(R.layout.other2_kitkat, null);
                stub_main.removeAllViewsInLayout();
                stub_main.addView(inflated);
                RelativeLayout rel_Task2 = inflated.findViewById(R.id.rel_task2),
                        rel_Task2_bg = inflated.findViewById(R.id.rel_task2_bg);
                final ImageView img_firstfeature_done = inflated.findViewById(R.id.img_firstfeature_done);
                if (!local_pref.getBoolean("count2", false)) {
                    local_editor.putBoolean("count2", true);
                    local_editor.apply();
                    // The 800 ms delay matches bounceanimation's delay, so the checkmark plays as
                    // the step pops in; the cast requires the layout to give this view an
                    // AnimationDrawable background.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((AnimationDrawable) img_firstfeature_done.getBackground()).start();
                        }
                    }, 800);
                    bounceanimation(rel_Task2, rel_Task2_bg);
                } else {
                    // Once the step has been seen, the finished icon is shown as a static drawable
                    // instead of the animation.
                    img_firstfeature_done.setBackground(getContext().getResources().getDrawable(R.drawable.featuredoneicon));

                }

                if (oneTimeAnimation) {
                    bounceanimation(rel_Task2, rel_Task2_bg);
                } else {
                    rel_Task2.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                inflated = LayoutInflater.from(mActivity).inflate(R.layout.other3_kitkat, null);
                stub_main.removeAllViewsInLayout();
                stub_main.addView(inflated);
                RelativeLayout rel_Task3 = inflated.findViewById(R.id.rel_task3),
                        rel_Task3_bg = inflated.findViewById(R.id.rel_task3_bg);
                final ImageView img_task2_done = inflated.findViewById(R.id.img_task2_done);
                if (!local_pref.getBoolean("count3", false)) {
                    local_editor.putBoolean("count3", true);
                    local_editor.apply();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((AnimationDrawable) img_task2_done.getBackground()).start();
                        }
                    }, 800);
                    bounceanimation(rel_Task3, rel_Task3_bg);
                } else {
                    img_task2_done.setBackground(getContext().getResources().getDrawable(R.drawable.featuredoneicon));
                }
                if (oneTimeAnimation) {
                    bounceanimation(rel_Task3, rel_Task3_bg);
                } else {
                    rel_Task3.setVisibility(View.VISIBLE);
                }
                break;
            // Steps 4 and 5 bounce only through the oneTimeAnimation branch below.
            case 4:
                inflated = LayoutInflater.from(mActivity).inflate(R.layout.other4_kitkat, null);
                stub_main.removeAllViewsInLayout();
                stub_main.addView(inflated);
                RelativeLayout rel_task4 = inflated.findViewById(R.id.rel_task4),
                        rel_task4_bg = inflated.findViewById(R.id.rel_task4_bg);
                final ImageView img_task3_done = inflated.findViewById(R.id.img_task3_done);
                if (!local_pref.getBoolean("count4", false)) {
                    local_editor.putBoolean("count4", true);
                    local_editor.apply();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((AnimationDrawable) img_task3_done.getBackground()).start();
                        }
                    }, 800);
                } else {
                    img_task3_done.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.featuredoneicon));
                }
                if (oneTimeAnimation) {
                    bounceanimation(rel_task4, rel_task4_bg);
                } else {
                    rel_task4.setVisibility(View.VISIBLE);
                }
                break;
            case 5:
                inflated = LayoutInflater.from(mActivity).inflate(R.layout.other5_kitkat, null);
                stub_main.removeAllViewsInLayout();
                stub_main.addView(inflated);
                RelativeLayout rel_task5 = inflated.findViewById(R.id.rel_task5),
                        rel_task5_bg = inflated.findViewById(R.id.rel_task5_bg);
                final ImageView img_task4_done = inflated.findViewById(R.id.img_task4_done);
                if (!local_pref.getBoolean("count5", false)) {
                    local_editor.putBoolean("count5", true);
                    local_editor.apply();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((AnimationDrawable) img_task4_done.getBackground()).start();
                        }
                    }, 800);
                } else {
                    img_task4_done.setBackground(getContext().getResources().getDrawable(R.drawable.featuredoneicon));
                }
                if (oneTimeAnimation) {
                    bounceanimation(rel_task5, rel_task5_bg);
                } else {
                    rel_task5.setVisibility(View.VISIBLE);
                }

                break;

        }

        close_btn = findViewById(R.id.close_btn);
        close_btn.setOnClickListener(this);
        RelativeLayout watch_video_rel = findViewById(R.id.watch_video_rel);
        watch_video_rel.setOnClickListener(this);

        // English keeps the layout's values; every other language left-aligns txt_feture_5 with a
        // 5-pixel left padding.
        if (constants.preference.getString("Language", constants.language).equalsIgnoreCase("en"))
            ;
        else {
            ((TextView) inflated.findViewById(R.id.txt_feture_5)).setGravity(Gravity.LEFT);
            inflated.findViewById(R.id.txt_feture_5).setPadding(5, 0, 0, 0);

        }
        // Per-language text sizes in scaled pixels; each lookup assumes that view exists in the
        // dialog layout or in the current step layout, because the casts have no null checks.
        switch (constants.preference.getString("Language", constants.language)) {
            case "pt":
                ((TextView) inflated.findViewById(R.id.txt_share_on)).setTextSize(10);
                ((TextView) findViewById(R.id.txt_twitter)).setTextSize(10);
                break;
            case "ru":
                ((TextView) findViewById(R.id.unlock_txt_main)).setTextSize(10);
                ((TextView) inflated.findViewById(R.id.txt_follow_step)).setTextSize(8);
                ((TextView) inflated.findViewById(R.id.txt_share_on)).setTextSize(8);
                ((TextView) inflated.findViewById(R.id.txt_follow)).setTextSize(9);
                ((TextView) findViewById(R.id.unlock_txt_main)).setTextSize(9);
                ((TextView) findViewById(R.id.txt_twitter)).setTextSize(10);
                break;
            case "fi":
                ((TextView) inflated.findViewById(R.id.txt_follow_step)).setTextSize(8);
                ((TextView) inflated.findViewById(R.id.txt_share_on)).setTextSize(8);
                ((TextView) inflated.findViewById(R.id.txt_follow)).setTextSize(9);
                ((TextView) findViewById(R.id.txt_twitter)).setTextSize(10);

                break;
            case "hu":
                ((TextView) inflated.findViewById(R.id.txt_follow_step)).setTextSize(9);
                ((TextView) inflated.findViewById(R.id.txt_follow)).setTextSize(9);
                ((TextView) inflated.findViewById(R.id.txt_share_on)).setTextSize(9);
                ((TextView) findViewById(R.id.txt_twitter)).setTextSize(10);

                break;
            case "sk":
                ((TextView) inflated.findViewById(R.id.txt_share_on)).setTextSize(10);
                ((TextView) inflated.findViewById(R.id.txt_follow)).setTextSize(10);
                ((TextView) findViewById(R.id.txt_twitter)).setTextSize(10);
                break;
            case "el":
                ((TextView) inflated.findViewById(R.id.txt_follow_step)).setTextSize(10);
                ((TextView) inflated.findViewById(R.id.txt_follow)).setTextSize(8);
                ((TextView) inflated.findViewById(R.id.txt_share_on)).setTextSize(8);
                ((TextView) findViewById(R.id.txt_twitter)).setTextSize(10);
                break;
            case "de":
                ((TextView) inflated.findViewById(R.id.txt_follow_step)).setTextSize(10);
                ((TextView) findViewById(R.id.unlock_txt_main)).setTextSize(11);

                break;
            case "fr":
                ((TextView) inflated.findViewById(R.id.txt_follow_step)).setTextSize(11);
                ((TextView) inflated.findViewById(R.id.txt_follow)).setTextSize(11);
                ((TextView) inflated.findViewById(R.id.txt_share_on)).setTextSize(11);
                ((TextView) findViewById(R.id.unlock_txt_main)).setTextSize(9);
                ((TextView) findViewById(R.id.txt_twitter)).setTextSize(11);
                break;
            case "it":
                ((TextView) inflated.findViewById(R.id.txt_follow)).setTextSize(9);
                ((TextView) inflated.findViewById(R.id.txt_share_on)).setTextSize(9);
                break;
            case "ro":
                ((TextView) inflated.findViewById(R.id.txt_share_on)).setTextSize(10);
                ((TextView) inflated.findViewById(R.id.txt_follow)).setTextSize(9);
                ((TextView) inflated.findViewById(R.id.txt_video_1)).setTextSize(9);
                ((TextView) inflated.findViewById(R.id.txt_video_2)).setTextSize(9);
                ((TextView) inflated.findViewById(R.id.txt_video_3)).setTextSize(9);
                ((TextView) findViewById(R.id.unlock_txt_main)).setTextSize(9);
                break;
            case "ms":
                ((TextView) findViewById(R.id.txt_vol_zoom)).setTextSize(10);
                break;
            case "in":
                ((TextView) findViewById(R.id.txt_vol_zoom)).setTextSize(10);
                break;
            case "th":
                ((TextView) findViewById(R.id.unlock_txt_main)).setTextSize(9);
                break;
            case "ja":
                ((TextView) inflated.findViewById(R.id.txt_share_on)).setTextSize(8);
                ((TextView) inflated.findViewById(R.id.txt_follow)).setTextSize(9);
                ((TextView) inflated.findViewById(R.id.txt_video_1)).setTextSize(9);
                ((TextView) inflated.findViewById(R.id.txt_video_2)).setTextSize(9);
                ((TextView) inflated.findViewById(R.id.txt_video_3)).setTextSize(9);
                ((TextView) inflated.findViewById(R.id.txt_follow_step)).setTextSize(9);
                ((TextView) findViewById(R.id.txt_twitter)).setTextSize(10);
                break;
            case "pl":
                ((TextView) inflated.findViewById(R.id.txt_follow)).setTextSize(10);
                ((TextView) inflated.findViewById(R.id.txt_share_on)).setTextSize(9);
                ((TextView) findViewById(R.id.txt_twitter)).setTextSize(9);
                break;
            case "vi":
                ((TextView) inflated.findViewById(R.id.txt_share_on)).setTextSize(9);
                ((TextView) findViewById(R.id.txt_twitter)).setTextSize(11);
                ((TextView) findViewById(R.id.unlock_txt_main)).setTextSize(9);
                break;
            case "cs":
                ((TextView) findViewById(R.id.txt_twitter)).setTextSize(10);
                break;
            case "tr":
                ((TextView) findViewById(R.id.unlock_txt_main)).setTextSize(9);
                ((TextView) findViewById(R.id.txt_twitter)).setTextSize(10);
                break;
            case "iw":
                ((TextView) inflated.findViewById(R.id.txt_share_on)).setTextSize(10);
                ((TextView) inflated.findViewById(R.id.txt_follow)).setTextSize(9);
                break;
            case "es":
                ((TextView) findViewById(R.id.unlock_txt_main)).setTextSize(9);
                ((TextView) inflated.findViewById(R.id.txt_follow)).setTextSize(9);
                ((TextView) inflated.findViewById(R.id.txt_share_on)).setTextSize(9);
                break;
        }
        // All five task blocks are looked up in the current step layout, and only the one matching
        // the freshly read count is made visible.
        RelativeLayout rel_task1_main = inflated.findViewById(R.id.rel_task1_main),
                rel_task2_main = inflated.findViewById(R.id.rel_task2_main),
                rel_task3_main = inflated.findViewById(R.id.rel_task3_main),
                rel_task4_main = inflated.findViewById(R.id.rel_task4_main),
                rel_task5_main = inflated.findViewById(R.id.rel_task5_main);
        videocount_unlock_feature = sharePreferenceApplication.getVideoCount_for_feature(getContext());
        switch (videocount_unlock_feature) {
            case 1:
                watch_video_rel.setOnClickListener(this);
                rel_task1_main.setVisibility(View.VISIBLE);
                break;
            case 2:
                watch_video_rel.setOnClickListener(this);
                rel_task2_main.setVisibility(View.VISIBLE);
                break;
            case 3:
                watch_video_rel.setOnClickListener(this);
                rel_task3_main.setVisibility(View.VISIBLE);
                break;
            case 4:
                watch_video_rel.setOnClickListener(this);
                rel_task4_main.setVisibility(View.VISIBLE);
                break;
            case 5:
                watch_video_rel.setOnClickListener(this);
                rel_task5_main.setVisibility(View.VISIBLE);
                break;

        }
    }

    RelativeLayout close_btn;
    ImageView imageViewClose;

    /**
     * Reads the stored count again so the delayed watch-video runnable sees the current step.
     */
    @Override
    public void onClick(final View v) {
        videocount_unlock_feature = sharePreferenceApplication.getVideoCount_for_feature(mcontext);
        // Every click is handled only when Constant.allowTouch(1000) lets it through.
        if (Constant.allowTouch(1000)) {
            switch (v.getId()) {


                // Plays the close animation and sound, then closes at once.
                case R.id.close_btn:
                    if (constants != null) {
                        constants.firebaseCustomLog("UnlockPro_Kitkat_close_btn");
                    }
                    imageViewClose = findViewById(R.id.imgclose);
                    buttonAnimation(imageViewClose);
                    if (Constant.mAudioOn && Constant.soundOnOff != null) {
                        constants.buttonOnOffSound(false);
                    }
                    close();
                    break;

                // The 300 ms delay lets the shrink half of the button animation start before the
                // dialog closes.
                case R.id.imgclose:
                    if (constants != null) {
                        constants.firebaseCustomLog("UnlockPro_Kitkat_imgclose");
                    }
                    close_btn = findViewById(R.id.close_btn);
                    imageViewClose = findViewById(R.id.imgclose);
                    buttonAnimation(imageViewClose);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            close();
                        }
                    }, 300);

                    break;
                // Sets btnpressed at once, then after 400 ms either reports an earlier load
                // failure or asks for the ad, but only for steps 1 to 5.
                case R.id.watch_video_rel:
                    if (constants != null) {
                        constants.firebaseCustomLog("UnlockPro_Kitkat_watch_video_rel");

                    }
                    // Setting this before the delay lets timer ticks act as soon as the request
                    // starts the countdown.
                    btnpressed = true;
                    if (Constant.mAudioOn && Constant.soundOnOff != null) {
                        Constant.soundOnOff.start();
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (videocount_unlock_feature == 1 ||
                                    videocount_unlock_feature == 2 || videocount_unlock_feature == 3 ||
                                    videocount_unlock_feature == 4 || videocount_unlock_feature == 5) {
                                if (videofailtoload) {
                                    videoAdFailed();
                                } else {
                                    requestUserforRewardedVideoAd();
                                }
                            }
                        }
                    }, 400);
                    break;

            }

        }
    }


    /**
     * Each tick either shows an ad that has loaded, reports a failed load, or counts one more
     * second of waiting; onFinish ends the wait after the full ten minutes.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * After the full run both flags are cleared, so a new tap can start a fresh wait.
         */
        public void onFinish() {
            istimerrunning = false;
            btnpressed = false;
        }

        /**
         * The parameter is not read; the wait is measured by the seconds field.
         */
        public void onTick(long seconds_reward) {
            istimerrunning = true;
            // A loaded ad ends the wait whether or not it is shown; it is shown only when the
            // back-press flag read from SharePreferenceApplication is false.
            if (rewardedVideoAd.isLoaded() && btnpressed) {
                if (!sharePreferenceApplication.getBackpress(mcontext)) {
                    rewardedVideoAd.show(Constant.mainActivity, adCallback);
                }

                // The loading dialog is closed, the flags are reset and the timer is cancelled, so
                // no later tick tries to show the ad again.
                istimerrunning = false;
                if (video_loading_dialog != null) {
                    if (video_loading_dialog.isShowing()) {
                        video_loading_dialog.dismiss();
                    }
                    video_loading_dialog = null;
                }

                btnpressed = false;
                countDownTimer.cancel();
            }else if (videofailtoload && btnpressed) {
                videoAdFailed();
            }else if (btnpressed) {
                // seconds is reset before each wait starts and when it reaches 10.
                seconds++;
                // With ticks one second apart, ten ticks without a loaded or failed ad give about
                // ten seconds before giving up.
                if (seconds == 10) {
                    seconds = 0;
                    videoAdFailed();
                }

            }
        }
    }

    /**
     * Handles the shown ad's events: opening stops the wait, a reward advances the stored count,
     * and closing refreshes the layout or finishes the flow.
     */
    RewardedAdCallback adCallback = new RewardedAdCallback() {
        // Once the ad is on screen the wait ends, and any no-ads dialog is closed.
        @Override
        public void onRewardedAdOpened() {
            btnpressed = false;
            countDownTimer.cancel();
            istimerrunning = false;
            if (noAdsDialog != null) {
                if (noAdsDialog.isShowing()) {
                    noAdsDialog.dismiss();
                }
                noAdsDialog = null;
            }

        }

        // Starts loading the next ad right away, so it may be ready for the next step.
        @Override
        public void onRewardedAdClosed() {
            loadRewardedVideoAd();
            // adRewarded is set in onUserEarnedReward, so this branch runs only when the reward
            // came before the ad closed.
            if (adRewarded) {
                if (sharePreferenceApplication.getVideoCount_for_feature(getContext()) < 6) {
                    // The checkmark sound is delayed by 700 ms, while setLayout rebuilds the view
                    // for the new step at once.
                    Handler checkmarksound = new Handler();
                    checkmarksound.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (Constant.mAudioOn && Constant.soundOnOff != null && checkmarkSound != null) {
                                checkmarkSound.start();
                            }
                        }
                    }, 700);
                    setLayout();
                } else {
                    if (sharePreferenceApplication.getVideoCount_for_feature(getContext()) < 6) {
                        setLayout();
                    }
                }
                adRewarded = false;
            }

            // A count above 5 means all five steps are done: the congratulation flag is stored,
            // this dialog is dismissed and callHelp runs.
            if (sharePreferenceApplication.getVideoCount_for_feature(getContext()) > 5) {
                sharePreferenceApplication.setCongratulationShow(mActivity, true);
                dismiss();
                callHelp();
            }
        }

        // Logs the event for the step just finished, using the count before it is raised, then
        // stores the count plus one.
        @Override
        public void onUserEarnedReward(RewardItem rewardItem) {
            adRewarded = true;
            loadingstart = false;
            oneTimeAnimation = true;
            // e.g. at count 3 this logs "video_1_watched", the stored count becomes 4, and the
            // closing callback then shows layout 4.
            switch (sharePreferenceApplication.getVideoCount_for_feature(mcontext)) {
                case 1:
                    firebaseAnalytics.logEvent("twitter_follow_video_done", new Bundle());
                    break;
                case 2:
                    firebaseAnalytics.logEvent("twitter_share_video_done", new Bundle());
                    break;
                case 3:
                    firebaseAnalytics.logEvent("video_1_watched", new Bundle());
                    break;
                case 4:
                    firebaseAnalytics.logEvent("video_2_watched", new Bundle());
                    break;
                case 5:
                    firebaseAnalytics.logEvent("video_3_watched", new Bundle());
                    break;
            }
            // The stored count is read again for the increment, so the value saved is the current
            // stored count plus one.
            sharePreferenceApplication.setVideoCount_for_feature(getContext(), sharePreferenceApplication.getVideoCount_for_feature(getContext()) + 1);
            // Only the reward that takes the count from 5 to 6 gets here; the UI change runs
            // through runOnUiThread so that it happens on the main thread.
            if (sharePreferenceApplication.getVideoCount_for_feature(getContext()) > 5) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        firebaseAnalytics.logEvent("all_feature_video_unlocked", new Bundle());
                        constants.relativegiftbox.setVisibility(View.INVISIBLE);
                    }
                });
            }
        }

        @Override
        public void onRewardedAdFailedToShow(AdError adError) {

        }
    };

    /**
     * Ends a failed wait: it records the failure, stops the timer, shows the no-video alert and
     * resets the flags, so the next tap starts clean.
     */
    public void videoAdFailed() {
        // Stores the reward-video failure through SharePreferenceApplication.
        sharePreferenceApplication.setRewardVideoFailed(mcontext, true);
        // The cancel is posted to the current thread's looper, so when this is called from onTick
        // it runs after that tick returns.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                countDownTimer.cancel();
            }
        });
        // The alert is shown before the flags below are reset.
        showNovideoAvailble();
        loadingstart = false;

        if (video_loading_dialog != null) {
            if (video_loading_dialog.isShowing()) {
                video_loading_dialog.dismiss();
            }
            video_loading_dialog = null;
        }
        // Clearing the failure flag makes the next tap try to request an ad instead of reporting
        // failure again.
        videofailtoload = false;
        istimerrunning = false;

    }

    /**
     * Builds and shows a one-button alert with the no-video message.
     */
    public void showNovideoAvailble() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                mcontext);
        alertDialogBuilder
                .setMessage(mcontext.getResources().getString(R.string.novideoavailable))
                .setPositiveButton(mcontext.getResources().getString(R.string.ok_title),
                        new DialogInterface.OnClickListener() {
                            // The OK button plays the button sound when audio is on and clears
                            // popupShown_for_all_dialog before closing the alert.
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                if (Constant.mAudioOn && Constant.soundOnOff != null) {
                                    Constant.soundOnOff.start();
                                }
                                constants.popupShown_for_all_dialog = false;
                                dialog.dismiss();
                            }
                        });

        // Creating Alert Dialog with one Button

        AlertDialog alertDialog = alertDialogBuilder.create();

        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * The argument is not used; the new ad is built with the dialog's own context and replaces the
     * current one.
     */
    public void loadRewardedVideoAd(Context context) {
        rewardedVideoAd = createAndLoadRewardedAd(getContext());
    }

    public void showAlertforNotfoundvideo() {

    }

    /**
     * Offline, it shows the connection-error alert; online and not waiting, it shows a loaded ad
     * or starts the timed wait with a loading dialog.
     */
    public void requestUserforRewardedVideoAd() {
        boolean internet_connection = checkInternetConnection();
        if (internet_connection) {
            // A wait already in progress makes this call do nothing.
            if (!istimerrunning) {
                if (rewardedVideoAd.isLoaded()) {
                    rewardedVideoAd.show(Constant.mainActivity, adCallback);
                } else {
                    // A new load starts only when none is pending, and seconds is reset so the
                    // ten-tick limit counts from this request.
                    if (!loadingstart) {
                        loadRewardedVideoAd();
                    }
                    seconds = 0;
                    countDownTimer.start();
                    if (video_loading_dialog != null) {
                        if (video_loading_dialog.isShowing()) {
                            video_loading_dialog.dismiss();
                        }
                        video_loading_dialog = null;
                    }
                    // Any old loading dialog is closed first, then a new one with
                    // DialogCustomTheme is shown for the length of the wait.
                    video_loading_dialog = new Video_loading_dialog(getContext(), R.style.DialogCustomTheme, mActivity);
                    video_loading_dialog.show();
                }
            }

        } else {
            // The number 404 and both strings are passed through unchanged to
            // Constant.alertDialog.
            Constant.alertDialog(mcontext.getResources().getString(R.string.connection_error_msg), 404, mcontext.getResources().getString(R.string.note));
        }
    }

    /**
     * Uses the host activity's ConnectivityManager; it returns false when there is no active
     * network.
     */
    public boolean checkInternetConnection() {
        ConnectivityManager cm = (ConnectivityManager) this.mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // An active network counts only if it also reports that it is connected.
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();
        return isConnected;
    }

    /**
     * Builds a Locale from the language code and writes it into the configuration of the context's
     * Resources, so later string lookups through that Resources use this language.
     */
    public void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Resources res = mcontext.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;

        // updateConfiguration applies the new locale together with the current display metrics.
        res.updateConfiguration(conf, dm);
    }

    /**
     * Closes the loading dialog, cancels the timer only while a wait is running, then dismisses
     * this dialog.
     */
    public void close() {
        if (video_loading_dialog != null) {
            if (video_loading_dialog.isShowing()) {
                video_loading_dialog.dismiss();
            }
            video_loading_dialog = null;
        }
        // istimerrunning is true only after a tick, so a timer that started but has not ticked yet
        // is not cancelled here.
        if (istimerrunning) {
            countDownTimer.cancel();
            istimerrunning = false;
        }
        this.dismiss();
    }

    /**
     * Runs after all five steps: it stores the "Invite" flag, clears the current feature and
     * clapActivated, and shows the congratulation dialog only when the main activity is running.
     */
    void callHelp() {
        // The editor is kept in Constant.editor and is applied straight away.
        Constant.editor = constants.preference.edit();
        Constant.editor.putBoolean("Invite", true);
        Constant.editor.apply();
        Constant.currentFeature = "";
        constants.clapActivated = false;
        // With the main activity not running, the flags are still stored but no congratulation
        // dialog is shown.
        if (constants.isMainActivityRunning) {
            constants.dialog_unlockapp_congrats(mActivity, false);
        }

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }


}

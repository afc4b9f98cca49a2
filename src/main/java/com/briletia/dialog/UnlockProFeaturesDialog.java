/*
 * Runs a five-step unlock flow in a dialog, driven by a step counter from
 * SharePreferenceApplication.getVideoCount_for_feature. Steps 1 and 2 can be done by a Twitter
 * follow or share, or by a rewarded video. Steps 3 to 5 are done by a rewarded video only, and a
 * value above 5 ends the flow with a congratulations dialog. Each completed step raises the
 * counter and calls setLayout, which rebuilds the view for the new step. Ads load through
 * loadRewardedVideoAd(), then RetrievSessionAdsTask, then createAndLoadRewardedAd. A watch press
 * starts MyCountDownTimer, which shows the ad once it has loaded or calls videoAdFailed.
 */
package com.briletia.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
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
import com.briletia.template.TwitterHelpershare;

import java.util.Locale;

public class UnlockProFeaturesDialog extends Dialog implements View.OnClickListener, TwitterHelpershare.TwitterLoginListener, TwitterHelpershare.TweetListener, TwitterHelpershare.FollowListener, DialogInterface.OnDismissListener {

    public AdmobRewardAdsListner admobeAdsListner;
    /**
     * The ad that watch presses and timer ticks check with isLoaded. After each close or failure
     * it is replaced by a new, still-loading instance.
     */
    private RewardedAd rewardedVideoAd;
    /**
     * Copy of the stored step counter, refreshed at click time, in onStart and at the end of
     * setLayout, so delayed click handlers act on the step the user saw when tapping.
     */
    private int videocount_unlock_feature;
    private Constant constants;
    private Video_loading_dialog video_loading_dialog;

    /**
     * True from a load request until the ad loads, videoAdFailed runs, or a reward is earned.
     * While it is set, requestUserforRewardedVideoAd does not start a second load.
     */
    private boolean loadingstart = false;
    /**
     * Set on every tick of countDownTimer and cleared when the wait ends; while true,
     * requestUserforRewardedVideoAd ignores further presses.
     */
    private boolean istimerrunning = false;
    /**
     * Pending share request set by the Twitter button on step 2; onLoginSuccessTwitter tweets and
     * then clears it.
     */
    private boolean twittershare = false;
    /**
     * Pending follow request set by the Twitter button on step 1; onLoginSuccessTwitter follows
     * and then clears it.
     */
    private boolean twitterfollow = false;
    private boolean oneTimeAnimation = false;
    /**
     * Marks that the user asked for a video. Timer ticks show the ad or count toward failure only
     * while it is true. Opening the ad, showing it from a tick, or the timer finishing clears it.
     */
    private boolean btnpressed = false;
    /**
     * Set by a failed load, so the next watch press or tick goes to videoAdFailed instead of
     * waiting. A successful load or videoAdFailed clears it.
     */
    private boolean videofailtoload = false;
    /**
     * Set when a reward is earned and read in onRewardedAdClosed, so the step layout only advances
     * once the rewarded ad has been closed.
     */
    private boolean adRewarded = false;
    /**
     * Key read from local_pref to learn whether a Twitter login is already recorded, which decides
     * whether the follow branch shows a progress dialog.
     */
    private String PREF_KEY_TWITTER_LOGIN = "is_twitter_loggedin";

    private ImageView img_twitterfollow, img_twittershare;
    private View inflated;
    private String tweeterstring = "";
    private SharedPreferences local_pref;
    private MediaPlayer checkmarkSound;
    /**
     * Ticks counted while waiting for an ad after a press; reset to 0 before each wait and again
     * on reaching 10.
     */
    private int seconds = 0;
    private NoAdsDialog noAdsDialog;
    private MyCountDownTimer countDownTimer;
    private String currentfeature = "";
    private MediaPlayer buttonSound;
    private SharePreferenceApplication sharePreferenceApplication;
    /**
     * Failed loads counted for this dialog instance. Example: the first and second failures each
     * start a new load, the third does not.
     */
    private int adfailreward = 0;
    ImageView imageViewClose;

    //------------ admob reward ad listener --------------------

    RewardedAdCallback adCallback = new RewardedAdCallback() {

        // Once the ad is on screen the wait is over. The press flag and timer are cleared so no
        // tick tries to show it again, and any NoAdsDialog left from an earlier failure is closed
        // and dropped.
        public void onRewardedAdOpened() {
            // Ad opened.
            if (constants != null) {
                constants.firebaseCustomLog("UnlockproFeature_Video_open");
            }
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

        public void onRewardedAdFailedToShow(AdError adError) {
            // Ad failed to display
        }

        public void onRewardedAdClosed() {
            // Ad closed.
            if (constants != null) {
                constants.firebaseCustomLog("UnlockproFeature_Video_close");
            }
            // Starts loading the next ad right away so the following step's press can find one
            // already loaded.
            loadRewardedVideoAd(getContext());

            // Only a close that follows onUserEarnedReward advances the view. The counter was
            // already raised there, so setLayout draws the next step, and the checkmark sound is
            // posted 700 ms later. Example: counter 3 before the video, 4 after the reward, and
            // setLayout now shows step 4.
            if (adRewarded) {
                if (sharePreferenceApplication.getVideoCount_for_feature(getContext()) < 6) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            if (Constant.mAudioOn) {
                                if (Constant.soundOnOff != null && checkmarkSound != null) {
                                    checkmarkSound.start();
                                }
                            }

                        }
                    }, 700);

                    setLayout();
                } else if (sharePreferenceApplication.getVideoCount_for_feature(getContext()) < 6) {
                    setLayout();
                }
                // Cleared so a later close without a reward leaves the layout as it is.
                adRewarded = false;
            }

            // A counter of 6 or more means all five steps are done. The congratulation flag is
            // stored, this dialog is dismissed, and callHelp shows the congratulations dialog.
            if (sharePreferenceApplication.getVideoCount_for_feature(getContext()) > 5) {
                sharePreferenceApplication.setCongratulationShow(mActivity, true);
                dismiss();
                callHelp();
            }
        }

        // Records the reward before the ad closes. The event name passed to a is picked from the
        // counter before it is raised: 1 gives the follow-step name, 5 the third-video name. The
        // counter is then stored one higher.
        public void onUserEarnedReward(RewardItem reward) {
            // User earned reward.
            if (constants != null) {
                constants.firebaseCustomLog("UnlockproFeature_onUserEarnReward");
            }
            adRewarded = true;
            loadingstart = false;
            oneTimeAnimation = true;

            switch (sharePreferenceApplication.getVideoCount_for_feature(mcontext)) {
                case 1:
                    firebaseAnalytics.a("twitter_follow_video_done", new Bundle());
                    break;
                case 2:
                    firebaseAnalytics.a("twitter_share_video_done", new Bundle());
                    break;
                case 3:
                    firebaseAnalytics.a("video_1_watched", new Bundle());
                    break;
                case 4:
                    firebaseAnalytics.a("video_2_watched", new Bundle());
                    break;
                case 5:
                    firebaseAnalytics.a("video_3_watched", new Bundle());
                    break;
            }
            sharePreferenceApplication.setVideoCount_for_feature(getContext(), sharePreferenceApplication.getVideoCount_for_feature(getContext()) + 1);
            // Going from 5 to 6 hides the shared gift box view on the UI thread; the dialog itself
            // is closed later in onRewardedAdClosed.
            if (sharePreferenceApplication.getVideoCount_for_feature(getContext()) > 5) {
                // Congrats screen to show

                mActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        firebaseAnalytics.a("all_feature_video_unlocked", new Bundle());
                        constants.relativegiftbox.setVisibility(View.INVISIBLE);

                    }
                });
            }
        }
    };
    RelativeLayout close_btn;
    FirebaseAnalytics firebaseAnalytics;
    /**
     * Editor for local_pref, used by setLayout to store the per-step first-visit keys count1 to
     * count5.
     */
    private SharedPreferences.Editor local_editor;
    Context mcontext;
    /**
     * Activity used for UI-thread posting, orientation, the connectivity service and inflation;
     * kept apart from mcontext, the context given to the dialog.
     */
    private Activity mActivity;

    /**
     * Passes the theme id p to Dialog. All other setup happens in onCreate, so fields such as
     * constants and sharePreferenceApplication are null until the dialog is created.
     */
    public UnlockProFeaturesDialog(Context activity, int p, Activity mActivity) {
        super(activity, p);
        this.mcontext = activity;
        this.mActivity = mActivity;
    }

    /**
     * Reveals a step panel with a bounce after an 800 ms delay. A 660 ms set fades the view in
     * over its first keyframe and scales it through 0.89, 0.95, 1.05, 0.95 and 1.02 to 1. Hardware
     * layers are used only for the run and removed at the end, when the background view is hidden.
     */
    private void bounceanimation(final View mTargetView, final View rel_task1_bg) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mTargetView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                rel_task1_bg.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                AnimatorSet mAnimatorSet = new AnimatorSet();
                mAnimatorSet.playTogether(ObjectAnimator.ofFloat(mTargetView, "alpha", 0f, 1f, 1f, 1f, 1f, 1f), ObjectAnimator.ofFloat(mTargetView, "scaleX", 0.89f, 0.95f, 1.05f, 0.95f, 1.02f, 1f), ObjectAnimator.ofFloat(mTargetView, "scaleY", 0.89f, 0.95f, 1.05f, 0.95f, 1.02f, 1f));
                mAnimatorSet.setDuration(660);
                mAnimatorSet.addListener(new Animator.AnimatorListener() {
                    public void onAnimationCancel(Animator arg0) {
                    }

                    public void onAnimationEnd(Animator arg0) {
                        mTargetView.setLayerType(View.LAYER_TYPE_NONE, null);
                        rel_task1_bg.setLayerType(View.LAYER_TYPE_NONE, null);
                        rel_task1_bg.setVisibility(View.GONE);
                    }

                    public void onAnimationRepeat(Animator arg0) {
                    }

                    // The view becomes visible only when the animation starts, so it stays hidden
                    // through the 800 ms delay. The checkmark sound plays here only on step 1.
                    public void onAnimationStart(Animator arg0) {
                        mTargetView.setVisibility(View.VISIBLE);
                        if (sharePreferenceApplication.getVideoCount_for_feature(mcontext) == 1) {
                            if (Constant.mAudioOn && Constant.soundOnOff != null && checkmarkSound != null) {
                                checkmarkSound.start();
                            }
                        }
                    }
                });
                mAnimatorSet.start();
            }
        }, 800);
    }

    /**
     * Press feedback: shrinks the view to half size about its centre, then on end starts a second
     * animation back to full size. Each half lasts constants.ButtonAnimationDuration. A null view
     * gets no animation.
     */
    private void buttonAnimation(final View v) {

        final ScaleAnimation anim = new ScaleAnimation(1f, 0.5f, 1f, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(constants.ButtonAnimationDuration);
        anim.setInterpolator(new LinearInterpolator());

        if (v != null) {
            v.startAnimation(anim);
            anim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                public void onAnimationEnd(Animation animation) {
                    ScaleAnimation anim = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    anim.setDuration(constants.ButtonAnimationDuration);
                    anim.setInterpolator(new LinearInterpolator());
                    v.startAnimation(anim);
                }
            });

        }
    }

    /**
     * Builds a new RewardedAd on Constant's mainActivity and starts loading it; the returned
     * object is not yet loaded. The ad unit comes from the adUnitIdRevaded resource when isadlive
     * is set, otherwise from the fixed id string. The load callback feeds the wait logic through
     * videofailtoload, loadingstart and video_loading_dialog.
     */
    private RewardedAd createAndLoadRewardedAd(Context context){
        RewardedAd rewardedAd = null;
        if (Constant.getInstance().isadlive) {
            rewardedAd = new RewardedAd(Constant.getInstance().mainActivity, Constant.mainActivity.getResources().getString(R.string.adUnitIdRevaded));
        } else {
            rewardedAd = new RewardedAd(Constant.getInstance().mainActivity, "ca-app-pub-3940256099942544/5224354917");
        }

        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdFailedToLoad(LoadAdError mLoadAdError) {

                // Flags the failure so a waiting timer tick or the next press goes to
                // videoAdFailed, then retries only while adfailreward is below 3.
                if (constants != null) {
                    constants.firebaseCustomLog("UnlockProFeature_Video_Failedto_Load");
                }
                videofailtoload = true;

                adfailreward++;
                if (adfailreward < 3) {
                     loadRewardedVideoAd(getContext());
                }

            }

            @Override
            public void onRewardedAdLoaded() {
                // Closes the loading dialog and clears the flags. A press already waiting is
                // served by the next timer tick, which sees isLoaded and shows the ad.
                if (constants != null) {
                    constants.firebaseCustomLog("UnlockProFeature_Video_Loaded");
                }

                if (video_loading_dialog != null) {
                    if (video_loading_dialog.isShowing()) {
                        video_loading_dialog.dismiss();
                    }
                    video_loading_dialog = null;
                }
                loadingstart = false;
                videofailtoload = false;
            }
        };

        AdRequest adRequest = new AdRequest.Builder().build();
        rewardedAd.loadAd(adRequest, adLoadCallback);

        return rewardedAd;
    }
    /**
     * Marks a load as in progress and leaves the real load to RetrievSessionAdsTask. Its
     * onPostExecute runs on the main thread and creates the ad only when a network is connected.
     */
    private void loadRewardedVideoAd(){
        loadingstart = true;
        new RetrievSessionAdsTask().execute();

    }

    /**
     * Tints a drawable by multiplying each pixel with rgb. It changes and returns the same
     * drawable it was given.
     */
    private Drawable setColorFilter(Drawable compassImage, int rgb) {
        compassImage.setColorFilter(rgb, PorterDuff.Mode.MULTIPLY);
        return compassImage;

    }

    /**
     * Runs after all five steps. It stores Invite=true in constants.preference, clears the current
     * feature and the clap flag, and shows the congratulations dialog only while the main activity
     * is marked running.
     */
    void callHelp() {
        Constant.editor = constants.preference.edit();
        Constant.editor.putBoolean("Invite", true);
        Constant.editor.apply();
        Constant.currentFeature = "";
        constants.clapActivated = false;
        if (constants.isMainActivityRunning) {

            constants.dialog_unlockapp_congrats(mActivity, false);

        }
    }

    public boolean checkInternetConnection() {

        // True only when an active network exists and reports itself connected; a null active
        // network counts as offline.
        ConnectivityManager conMgr = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            return true;
        }
        return false;


    }

    public void close() {

        // Full teardown before dismissing: the loading dialog is closed and a running wait is
        // stopped, so no later tick can try to show an ad for a closed dialog.
        if (video_loading_dialog != null) {
            if (video_loading_dialog.isShowing()) {
                video_loading_dialog.dismiss();
            }
            video_loading_dialog = null;
        }

        if (istimerrunning) {
            countDownTimer.cancel();
            istimerrunning = false;
        }
        dismiss();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onBackPressed() {
        // Back dismisses directly; the timer is cancelled later in onStop.
        dismiss();

    }

    @Override
    public void onClick(View v) {
        // Read before the tap gate so the delayed runnables below see the step shown at the moment
        // of the tap.
        videocount_unlock_feature = sharePreferenceApplication.getVideoCount_for_feature(mcontext);

        // Taps are handled only when Constant.allowTouch(1000) returns true.
        if (Constant.allowTouch(1000)) {

            switch (v.getId()) {

                case R.id.close_btn:
                    // dismiss the dialog box
                    if (constants != null) {
                        constants.firebaseCustomLog("UnlockPro_close_btn");
                    }
                    imageViewClose = (ImageView) findViewById(R.id.imgclose);
                    buttonAnimation(imageViewClose);

                    if (Constant.mAudioOn) {
                        if (Constant.soundOnOff != null) {
                            constants.buttonOnOffSound(false);
                        }
                    }
                    // The outer close button closes at once, while the image close below waits 300
                    // ms after starting its shrink animation.
                    close();
                    break;

                case R.id.imgclose:
                    if (constants != null) {
                        constants.firebaseCustomLog("UnlockPro_imgclose");
                    }
                    close_btn = (RelativeLayout) findViewById(R.id.close_btn);
                    imageViewClose = (ImageView) findViewById(R.id.imgclose);
                    buttonAnimation(imageViewClose);

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            close();
                        }
                    }, 300);
                    break;

                case R.id.twitt_rel:
                    if (constants != null) {
                        constants.firebaseCustomLog("UnlockPro_twitt_rel");
                    }

                    if (Constant.mAudioOn) {
                        if (Constant.soundOnOff != null) {
                            Constant.soundOnOff.start();
                        }
                    }

                    // After 400 ms, step 1 starts a follow and step 2 a share; any other step does
                    // nothing here. Both need a network and a created Twitter helper, and both
                    // rely on onLoginSuccessTwitter to act once login succeeds.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (videocount_unlock_feature == 1) {

                                if (checkInternetConnection()) {

                                    if (constants.mTwitter != null) {

                                        // Login starts only when the shared Twitter_lock
                                        // preference is false. twitterfollow is set either way, so
                                        // a later login success still follows.
                                        if (!constants.preference.getBoolean("Twitter_lock", false)) {

                                            TwitterHelpershare.getInstance(getOwnerActivity()).loginToTwitter();

                                        }
                                        twitterfollow = true;

                                        // The progress dialog appears only if a login is already
                                        // recorded in local_pref; onFollowSuccess dismisses it.
                                        if (local_pref.getBoolean(PREF_KEY_TWITTER_LOGIN, false)) {
                                            constants.showProgressDialog(mcontext.getResources().getString(R.string.loading), mcontext, mActivity);
                                        }
                                    }
                                } else {

                                    Constant.alertDialog(mcontext.getResources().getString(R.string.connection_error_msg), 404, mcontext.getResources().getString(R.string.note));

                                }
                            } else if (videocount_unlock_feature == 2) {

                                if (checkInternetConnection()) {
                                    if (constants.mTwitter != null) {

                                        // Unlike the follow branch, login and the progress dialog
                                        // both depend on Twitter_lock being false; the two
                                        // progress branches show the same dialog.
                                        twittershare = true;
                                        if (!constants.preference.getBoolean("Twitter_lock", false)) {

                                            TwitterHelpershare.getInstance(getOwnerActivity()).loginToTwitter();

                                            if (local_pref.getBoolean(PREF_KEY_TWITTER_LOGIN, false)) {
                                                constants.showProgressDialog(mcontext.getResources().getString(R.string.loading), mcontext, mActivity);
                                            } else {
                                                constants.showProgressDialog(mcontext.getResources().getString(R.string.loading), mcontext, mActivity);
                                            }

                                        }

                                    }

                                } else {

                                    Constant.alertDialog(mcontext.getResources().getString(R.string.connection_error_msg), 404, mcontext.getResources().getString(R.string.note));

                                }

                            }
                        }
                    }, 400);

                    break;

                case R.id.watch_video_rel:
                    if (constants != null) {
                        constants.firebaseCustomLog("UnlockPro_watch_video_rel");
                    }

                    // Set before the delay so the timer ticks started by
                    // requestUserforRewardedVideoAd know a video was asked for.
                    btnpressed = true;
                    if (Constant.mAudioOn) {
                        constants.buttonOnOffSound(false);
                    }

                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            // Counter values 1 to 5 are the only steps with a video. After a
                            // failed load the no-ads dialog is shown at once instead of waiting.
                            if (videocount_unlock_feature == 1 || videocount_unlock_feature == 2 || videocount_unlock_feature == 3 || videocount_unlock_feature == 4 || videocount_unlock_feature == 5) {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Order matters here: the preference fallback comes before setLocale, which reads the
        // Language key, and setLocale comes before setContentView so the layout inflates with that
        // locale's resources.
        super.onCreate(savedInstanceState);
        constants = Constant.getInstance();
        constants.setfontscale(mcontext);

        sharePreferenceApplication = new SharePreferenceApplication();
        if (constants != null) {
            constants.firebaseCustomKey(3, "UnlockProFeaturesDialog");
        }

        // Marks a popup as showing in the shared singleton; the NoAdsDialog dismiss listener in
        // videoAdFailed sets it back to false.
        constants.popupShown_for_all_dialog = true;

        // local_pref and local_editor are filled on a background thread; setLayout loads them
        // itself if they are still null when it runs.
        Thread timer = new Thread(new Runnable() {

            @Override
            public void run() {
                local_pref = PreferenceManager.getDefaultSharedPreferences(mActivity);
                local_editor = local_pref.edit();
                local_editor.apply();
            }
        });
        timer.start();
        firebaseAnalytics = constants.getFirebaseInstance(mcontext);
        // OnCreate Sound file
        buttonSound = MediaPlayer.create(mcontext, R.raw.button_sound);
        if (constants.preference == null) {
            constants.preference = PreferenceManager.getDefaultSharedPreferences(mcontext);
        }
        setLocale(constants.preference.getString("Language", constants.language));
        setContentView(R.layout.unlock_pro_feature_main);
        checkmarkSound = MediaPlayer.create(mcontext, R.raw.checkmark_bounce_sound);
        imageViewClose = (ImageView) findViewById(R.id.imgclose);
        imageViewClose.setOnClickListener(this);
        img_twitterfollow = (ImageView) findViewById(R.id.img_twitterfollow);
        img_twittershare = (ImageView) findViewById(R.id.img_twittershare);

        // Locks the host activity to portrait when this dialog is created.
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The Twitter helper is shared through constants. This dialog registers itself as its
        // login, tweet and follow listener so those callbacks reach it.
        if (constants.mTwitter == null) {
            constants.mTwitter = TwitterHelpershare.getInstance(mActivity);
        }

        if (constants.mTwitter != null) {

            constants.mTwitter.setOnTweeterLoginListener(this);
            constants.mTwitter.setOnTweetListener(this);
            constants.mTwitter.setOnFollowListener(this);
        }

        // This unloaded instance is replaced when the deferred load at the end of onCreate runs
        // with a network connected; offline it stays in place.
        if (constants.isadlive) {
            rewardedVideoAd = new RewardedAd(getContext(), mcontext.getResources().getString(R.string.adUnitIdRevaded));
        } else {
            rewardedVideoAd = new RewardedAd(getContext(), "ca-app-pub-3940256099942544/5224354917");
        }

        // Stores that the dialog is showing; onDismiss and onStop store false.
        sharePreferenceApplication.setDialogShow(mcontext, true);
        videocount_unlock_feature = sharePreferenceApplication.getVideoCount_for_feature(getContext());



        // On step 2 the follow icon is swapped for the share icon, matching what onFollowSuccess
        // does when step 1 completes.
        if (videocount_unlock_feature == 2) {
            img_twitterfollow.setVisibility(View.GONE);
            img_twittershare.setVisibility(View.VISIBLE);
        }

        // 10 * 60 * 1000 = 600000 ms in total at one tick per 1000 ms. The timer is created only
        // while steps remain, that is with the counter below 6.
        if (sharePreferenceApplication.getVideoCount_for_feature(mcontext) < 6) {
            countDownTimer = new MyCountDownTimer(10 * 60 * 1000, 1000);
        }

        // Prepared here but not shown; requestUserforRewardedVideoAd replaces it with a new, shown
        // instance when a press has to wait.
        video_loading_dialog = new Video_loading_dialog(getContext(), R.style.Theme_Gangully, mActivity);
        loadRewardedVideoAd();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        // Clears the dialog-showing flag stored in onCreate.
        sharePreferenceApplication.setDialogShow(mcontext, false);
    }

    public void onFollowFailed(String msg) {

    }

    /**
     * Completes step 1 by follow. On the UI thread it closes the progress dialog, swaps the follow
     * icon for share, raises the counter from 1 to 2 and rebuilds with setLayout.
     */
    public void onFollowSuccess() {
        mActivity.runOnUiThread(new Runnable() {
            public void run() {

                firebaseAnalytics.a("twitter_follow_done", new Bundle());
                oneTimeAnimation = true;


                constants.dismissProgressdialog();
                img_twitterfollow.setVisibility(View.GONE);
                img_twittershare.setVisibility(View.VISIBLE);

                sharePreferenceApplication.setVideoCount_for_feature(getContext(), sharePreferenceApplication.getVideoCount_for_feature(getContext()) + 1);
                setLayout();

                if (Constant.mAudioOn) {
                    if (Constant.soundOnOff != null && checkmarkSound != null) {
                        checkmarkSound.start();
                    }
                }

            }
        });
    }

    public void onLoginFailedTwitter(String msg) {

    }

    /**
     * Performs whichever action the Twitter button left pending: a follow, or a tweet whose
     * message resource is picked by the current counter. Each flag is cleared only after its call
     * returns; on an exception the trace is printed and the flag stays set.
     */
    public void onLoginSuccessTwitter(String user) {
        if (twitterfollow) {
            try {
                TwitterHelpershare.getInstance(mActivity).loginAuthorisedUserFollowUs();
                twitterfollow = false;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        if (twittershare) {
            try {

                { //share on twitter code here

                    switch (sharePreferenceApplication.getVideoCount_for_feature(mcontext)) {
                        case 1:
                            TwitterHelpershare.getInstance(getOwnerActivity()).tweetImageSdcard(mcontext.getResources().getString(R.string.TwMsgLocationMap), getContext());
                            break;
                        case 2:
                            TwitterHelpershare.getInstance(getOwnerActivity()).tweetImageSdcard(mcontext.getResources().getString(R.string.TwMsgSOS), getContext());
                            break;
                        case 3:
                            TwitterHelpershare.getInstance(getOwnerActivity()).tweetImageSdcard(mcontext.getResources().getString(R.string.TwMsgProximity), getContext());
                            break;
                        case 4:
                            TwitterHelpershare.getInstance(getOwnerActivity()).tweetImageSdcard(mcontext.getResources().getString(R.string.TwMsgCompass), getContext());
                            break;
                        case 5:
                            TwitterHelpershare.getInstance(getOwnerActivity()).tweetImageSdcard(mcontext.getResources().getString(R.string.TwMsgColorPicker), getContext());
                            break;

                    }


                    twittershare = false;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Recreates the sound players released in onStop, then rebuilds the layout for the stored step
     * and refreshes the counter copy.
     */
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

    @Override
    protected void onStop() {
        // Cancels the wait timer, releases both MediaPlayers and nulls them so onStart recreates
        // them, and closes any NoAdsDialog.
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

    public void onTweetFailed(String msg) {
        // Closes the progress dialog at once and again on the UI thread.
        constants.dismissProgressdialog();

        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                constants.dismissProgressdialog();
            }
        });

    }

    /**
     * Completes step 2 by share on the UI thread: the counter goes from 2 to 3 and setLayout shows
     * the first video-only step. The progress dialog is closed both inside and after the posted
     * runnable.
     */
    public void onTweetPosted() {

        mActivity.runOnUiThread(new Runnable() {
            public void run() {

                oneTimeAnimation = true;

                constants.dismissProgressdialog();

                firebaseAnalytics.a("twitter_share_done", new Bundle());

                sharePreferenceApplication.setVideoCount_for_feature(getContext(), sharePreferenceApplication.getVideoCount_for_feature(getContext()) + 1);
                setLayout();

                if (Constant.mAudioOn) {
                    if (Constant.soundOnOff != null && checkmarkSound != null) {
                        checkmarkSound.start();
                    }
                }

            }
        });
        constants.dismissProgressdialog();
    }

    /**
     * Handles a watch press when no load failure is known. With a network and no wait running, it
     * shows a loaded ad at once. Otherwise it starts a load unless one is in progress and begins a
     * timed wait with a new loading dialog. Offline, it shows the connection error alert instead.
     */
    public void requestUserforRewardedVideoAd() {
        if (checkInternetConnection()) {
            if (!istimerrunning) {

                if (rewardedVideoAd.isLoaded()) {
                    rewardedVideoAd.show(Constant.getInstance().mainActivity, adCallback);
                } else {

                    if (!loadingstart) {
                        loadRewardedVideoAd();
                    }
                    // wait for the ad to load, the timer shows it once ready
                    seconds = 0;
                    countDownTimer.start();

                    // Any earlier loading dialog is closed and dropped so only one is on screen.
                    if (video_loading_dialog != null) {
                        if (video_loading_dialog.isShowing()) {
                            video_loading_dialog.dismiss();
                        }
                        video_loading_dialog = null;
                    }

                    video_loading_dialog = new Video_loading_dialog(getContext(), R.style.DialogCustomTheme, mActivity);
                    video_loading_dialog.show();
                }
            }

        } else {
            Constant.alertDialog(mcontext.getResources().getString(R.string.connection_error_msg), 404, mcontext.getResources().getString(R.string.note));
        }
    }

    /**
     * Rebuilds the dialog for the stored counter: tints five feature icons, swaps the step panel
     * inside stub_main, applies per-language text sizes and sets which buttons show. It runs from
     * onStart and after each completed step. A counter outside 1 to 5 matches no case, so inflated
     * keeps its previous value.
     */
    public void setLayout() {
        if (local_pref == null) {
            Thread timer = new Thread(new Runnable() {

                @Override
                public void run() {
                    local_pref = PreferenceManager.getDefaultSharedPreferences(mActivity);
                    local_editor = local_pref.edit();
                    local_editor.apply();
                }
            });
            // run() rather than start() executes on the calling thread, so local_pref is set
            // before it is read below.
            timer.run();
        }

        //Stabilizer Icon
        ImageView stabilizer = (ImageView) findViewById(R.id.img_stabilizer);
        // Each icon is decoded into its own new BitmapDrawable, so the multiply tint from
        // setColorFilter affects only that icon.
        Bitmap compassImage = BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.iconcompass);
        stabilizer.setBackground(setColorFilter(new BitmapDrawable(mcontext.getResources(), compassImage), Color.rgb(0, 182, 241)));
        //Crystal Voice Icon
        ImageView crystal = (ImageView) findViewById(R.id.img_crystal);
        Bitmap sosImage = BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.iconsos);
        crystal.setBackground(setColorFilter(new BitmapDrawable(mcontext.getResources(), sosImage), Color.rgb(0, 182, 241)));

        //Negative Effect Icon
        ImageView negative_effect = (ImageView) findViewById(R.id.img_negative_effect);
        Bitmap proximityImage = BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.iconproximity);
        negative_effect.setBackground(setColorFilter(new BitmapDrawable(mcontext.getResources(), proximityImage), Color.rgb(0, 182, 241)));

        //Auto Focus Icon
        ImageView auto_focus = (ImageView) findViewById(R.id.img_auto_focus);
        Bitmap locationImage = BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.iconlocationmap);
        auto_focus.setBackground(setColorFilter(new BitmapDrawable(mcontext.getResources(), locationImage), Color.rgb(0, 182, 241)));

        //Volume Zoom Icon
        ImageView shutter = (ImageView) findViewById(R.id.img_voloumezoom);
        Bitmap colorPickerImage = BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.iconcolorpicker);
        shutter.setBackground(setColorFilter(new BitmapDrawable(mcontext.getResources(), colorPickerImage), Color.rgb(0, 182, 241)));

        // Since this is set true just before the switch, every case below takes the bounce branch.
        oneTimeAnimation = true;

        RelativeLayout stab = (RelativeLayout) findViewById(R.id.stub_main);
        switch (sharePreferenceApplication.getVideoCount_for_feature(mcontext)) {

            case 1:
                // Each step has its own layout, other1 to other5, placed into stub_main after
                // clearing it so only one panel is there at a time.
                inflated = LayoutInflater.from(mActivity).inflate(R.layout.other1, null);
                stab.removeAllViewsInLayout();
                stab.addView(inflated);

                final RelativeLayout rel_task1 = (RelativeLayout) inflated.findViewById(R.id.rel_task1);
                final RelativeLayout rel_task1_bg = (RelativeLayout) inflated.findViewById(R.id.rel_task1_bg);

                // The countN keys record the first visit to each step. Step 1 has no earlier done
                // icon, so it only stores its key.
                if (local_pref.getBoolean("count1", false) == false) {
                    local_editor.putBoolean("count1", true);
                    local_editor.apply();

                }

                if (oneTimeAnimation) {
                    bounceanimation(rel_task1, rel_task1_bg);
                } else {
                    rel_task1.setVisibility(View.VISIBLE);
                }

                break;
            case 2:
                inflated = LayoutInflater.from(mActivity).inflate(R.layout.other2, null);
                stab.removeAllViewsInLayout();
                stab.addView(inflated);
                final RelativeLayout rel_task2 = (RelativeLayout) inflated.findViewById(R.id.rel_task2);
                final RelativeLayout rel_task2_bg = (RelativeLayout) inflated.findViewById(R.id.rel_task2_bg);

                final ImageView img_firstfeature_done = (ImageView) inflated.findViewById(R.id.img_firstfeature_done);

                // On the first visit to step 2, count2 is stored and, 800 ms later, the frame
                // animation in the previous step's done icon starts. Later visits set the static
                // featuredoneicon instead. The cast needs that background to be an
                // AnimationDrawable.
                if (local_pref.getBoolean("count2", false) == false) {
                    local_editor.putBoolean("count2", true);
                    local_editor.apply();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            ((AnimationDrawable) img_firstfeature_done.getBackground()).start();
                        }
                    }, 800);
                    bounceanimation(rel_task2, rel_task2_bg);

                } else {
                    img_firstfeature_done.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.featuredoneicon));
                }
                if (oneTimeAnimation) {
                    bounceanimation(rel_task2, rel_task2_bg);
                } else {
                    rel_task2.setVisibility(View.VISIBLE);
                }

                break;
            case 3:

                inflated = LayoutInflater.from(mActivity).inflate(R.layout.other3, null);
                stab.removeAllViewsInLayout();
                stab.addView(inflated);
                final RelativeLayout rel_task3 = (RelativeLayout) inflated.findViewById(R.id.rel_task3);
                final RelativeLayout rel_task3_bg = (RelativeLayout) inflated.findViewById(R.id.rel_task3_bg);
                final ImageView img_task2_done = (ImageView) inflated.findViewById(R.id.img_task2_done);

                // Same first-visit rule for step 3: count3 is stored and img_task2_done animates
                // once.
                if (local_pref.getBoolean("count3", false) == false) {
                    local_editor.putBoolean("count3", true);
                    local_editor.apply();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            ((AnimationDrawable) img_task2_done.getBackground()).start();
                        }
                    }, 800);
                    bounceanimation(rel_task3, rel_task3_bg);

                } else {
                    img_task2_done.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.featuredoneicon));
                }
                if (oneTimeAnimation) {
                    bounceanimation(rel_task3, rel_task3_bg);
                } else {
                    rel_task3.setVisibility(View.VISIBLE);
                }

                break;
            case 4:
                inflated = LayoutInflater.from(mActivity).inflate(R.layout.other4, null);
                stab.removeAllViewsInLayout();
                stab.addView(inflated);
                final RelativeLayout rel_task4 = (RelativeLayout) inflated.findViewById(R.id.rel_task4);
                final RelativeLayout rel_task4_bg = (RelativeLayout) inflated.findViewById(R.id.rel_task4_bg);
                final ImageView img_task3_done = (ImageView) inflated.findViewById(R.id.img_task3_done);

                // Same first-visit rule for step 4 with count4 and img_task3_done.
                if (local_pref.getBoolean("count4", false) == false) {
                    local_editor.putBoolean("count4", true);
                    local_editor.apply();
                    new Handler().postDelayed(new Runnable() {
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

                inflated = LayoutInflater.from(mActivity).inflate(R.layout.other5, null);
                stab.removeAllViewsInLayout();
                stab.addView(inflated);
                final RelativeLayout rel_task5 = (RelativeLayout) inflated.findViewById(R.id.rel_task5);
                final RelativeLayout rel_task5_bg = (RelativeLayout) inflated.findViewById(R.id.rel_task5_bg);
                final ImageView img_task4_done = (ImageView) inflated.findViewById(R.id.img_task4_done);

                // Same first-visit rule for step 5 with count5 and img_task4_done.
                if (local_pref.getBoolean("count5", false) == false) {
                    local_editor.putBoolean("count5", true);
                    local_editor.apply();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            ((AnimationDrawable) img_task4_done.getBackground()).start();
                        }
                    }, 800);

                } else {
                    img_task4_done.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.featuredoneicon));
                }
                if (oneTimeAnimation) {
                    bounceanimation(rel_task5, rel_task5_bg);
                } else {
                    rel_task5.setVisibility(View.VISIBLE);
                }
                break;
        }

        close_btn = (RelativeLayout) findViewById(R.id.close_btn);
        // Listeners are attached on every rebuild; setting the same listener again just replaces
        // it.
        close_btn.setOnClickListener(this);

        TextView txt_twitter = (TextView) findViewById(R.id.txt_twitter);
        //Watch video relative layout
        RelativeLayout watch_video_rel = (RelativeLayout) findViewById(R.id.watch_video_rel);
        watch_video_rel.setOnClickListener(this);

        //Share on Twitt relative layout
        RelativeLayout twitt_rel = (RelativeLayout) findViewById(R.id.twitt_rel);
        twitt_rel.setOnClickListener(this);

        TextView or_big = (TextView) findViewById(R.id.or_big);

        // For any saved language other than en, the fifth-feature label in the step panel is
        // left-aligned with 5 px of left padding.
        if (!constants.preference.getString("Language", constants.language).equalsIgnoreCase("en")) {
            TextView txt_feture_5 = (TextView) inflated.findViewById(R.id.txt_feture_5);
            txt_feture_5.setGravity(Gravity.LEFT);
            txt_feture_5.setPadding(5, 0, 0, 0);
        }

        // Per-language text sizes, set with setTextSize(float), whose unit is sp. Views found
        // through inflated belong to the current step panel; the others belong to the dialog root.
        // Languages without a case keep the layout's sizes.
        switch (constants.preference.getString("Language", constants.language)) {

            case "fr": {

                TextView txt_follow_step = (TextView) inflated.findViewById(R.id.txt_follow_step);
                float txtFloat = 11;
                txt_follow_step.setTextSize(txtFloat);
                TextView txt_follow = (TextView) inflated.findViewById(R.id.txt_follow);
                txtFloat = 11;
                txt_follow.setTextSize(txtFloat);
                TextView txt_share_on = (TextView) inflated.findViewById(R.id.txt_share_on);
                txtFloat = 11;
                txt_share_on.setTextSize(txtFloat);

                TextView unlock_txt_main = (TextView) findViewById(R.id.unlock_txt_main);
                txtFloat = 9;
                unlock_txt_main.setTextSize(txtFloat);

                TextView txt_twi = (TextView) findViewById(R.id.txt_twitter);
                txtFloat = 11;
                txt_twi.setTextSize(txtFloat);

                break;
            }

            case "es": {
                TextView unlock_txt_main = (TextView) findViewById(R.id.unlock_txt_main);
                float txtFloat = 9;
                unlock_txt_main.setTextSize(txtFloat);
                TextView txt_follow = (TextView) inflated.findViewById(R.id.txt_follow);
                txtFloat = 9;
                txt_follow.setTextSize(txtFloat);
                TextView txt_share_on = (TextView) inflated.findViewById(R.id.txt_share_on);
                txtFloat = 9;
                txt_share_on.setTextSize(txtFloat);

                break;
            }

            case "de": {
                TextView txt_follow_step = (TextView) inflated.findViewById(R.id.txt_follow_step);
                float txtFloat = 10;
                txt_follow_step.setTextSize(txtFloat);

                TextView unlock_txt_main = (TextView) findViewById(R.id.unlock_txt_main);
                txtFloat = 11;
                unlock_txt_main.setTextSize(txtFloat);

                break;

            }
            case "hu": {
                TextView txt_follow_step = (TextView) inflated.findViewById(R.id.txt_follow_step);
                float txtFloat = 9;
                txt_follow_step.setTextSize(txtFloat);
                TextView txt_follow = (TextView) inflated.findViewById(R.id.txt_follow);
                txtFloat = 9;
                txt_follow.setTextSize(txtFloat);
                TextView txt_share_on = (TextView) inflated.findViewById(R.id.txt_share_on);
                txtFloat = 9;
                txt_share_on.setTextSize(txtFloat);
                TextView txt_twi = (TextView) findViewById(R.id.txt_twitter);
                txtFloat = 10;
                txt_twi.setTextSize(txtFloat);
                break;
            }
            case "el": {
                TextView txt_follow_step = (TextView) inflated.findViewById(R.id.txt_follow_step);
                float txtFloat = 10;
                txt_follow_step.setTextSize(txtFloat);
                TextView txt_follow = (TextView) inflated.findViewById(R.id.txt_follow);
                txtFloat = 8;
                txt_follow.setTextSize(txtFloat);
                TextView txt_share_on = (TextView) inflated.findViewById(R.id.txt_share_on);
                txtFloat = 8;
                txt_share_on.setTextSize(txtFloat);
                TextView txt_twi = (TextView) findViewById(R.id.txt_twitter);
                txtFloat = 10;
                txt_twi.setTextSize(txtFloat);
                break;
            }
            case "pl": {
                TextView txt_follow = (TextView) inflated.findViewById(R.id.txt_follow);
                float txtFloat = 10;
                txt_follow.setTextSize(txtFloat);
                TextView txt_share_on = (TextView) inflated.findViewById(R.id.txt_share_on);
                txtFloat = 9;
                txt_share_on.setTextSize(txtFloat);
                TextView txt_twi = (TextView) findViewById(R.id.txt_twitter);
                txtFloat = 9;
                txt_twi.setTextSize(txtFloat);
                break;
            }
            case "tr": {
                TextView unlock_txt_main = (TextView) findViewById(R.id.unlock_txt_main);
                float txtFloat = 9;
                unlock_txt_main.setTextSize(txtFloat);
                TextView txt_twi = (TextView) findViewById(R.id.txt_twitter);
                txtFloat = 10;
                txt_twi.setTextSize(txtFloat);
                break;
            }
            case "sk": {
                TextView txt_share_on = (TextView) inflated.findViewById(R.id.txt_share_on);
                float txtFloat = 10;
                txt_share_on.setTextSize(txtFloat);
                TextView txt_follow = (TextView) inflated.findViewById(R.id.txt_follow);
                txtFloat = 10;
                txt_follow.setTextSize(txtFloat);
                TextView txt_twi = (TextView) findViewById(R.id.txt_twitter);
                txtFloat = 10;
                txt_twi.setTextSize(txtFloat);
                break;

            }
            case "cs": {
                TextView txt_twi = (TextView) findViewById(R.id.txt_twitter);
                float txtFloat = 10;
                txt_twi.setTextSize(txtFloat);
                break;

            }

            case "ms": {

                TextView txt_vol_zoom = (TextView) findViewById(R.id.txt_vol_zoom);
                float txtFloat = 10;
                txt_vol_zoom.setTextSize(txtFloat);
                break;
            }

            case "in": {

                TextView txt_vol_zoom = (TextView) findViewById(R.id.txt_vol_zoom);
                float txtFloat = 10;
                txt_vol_zoom.setTextSize(txtFloat);
                break;
            }

            case "it": {

                TextView txt_follow = (TextView) inflated.findViewById(R.id.txt_follow);
                float txtFloat = 9;
                txt_follow.setTextSize(txtFloat);
                TextView txt_share_on = (TextView) inflated.findViewById(R.id.txt_share_on);
                txtFloat = 9;
                txt_share_on.setTextSize(txtFloat);
                break;
            }
            case "vi": {

                TextView txt_share_on = (TextView) inflated.findViewById(R.id.txt_share_on);
                float txtFloat = 9;
                txt_share_on.setTextSize(txtFloat);
                TextView txt_twi = (TextView) findViewById(R.id.txt_twitter);
                txtFloat = 11;
                txt_twi.setTextSize(txtFloat);
                TextView unlock_txt_main = (TextView) findViewById(R.id.unlock_txt_main);
                txtFloat = 9;
                unlock_txt_main.setTextSize(txtFloat);
                break;
            }
            case "th": {


                TextView unlock_txt_main = (TextView) findViewById(R.id.unlock_txt_main);
                float txtFloat = 9;
                unlock_txt_main.setTextSize(txtFloat);
                break;
            }
            case "ro": {

                TextView txt_share_on = (TextView) inflated.findViewById(R.id.txt_share_on);
                float txtFloat = 10;
                txt_share_on.setTextSize(txtFloat);
                TextView txt_follow = (TextView) inflated.findViewById(R.id.txt_follow);
                txtFloat = 9;
                txt_follow.setTextSize(txtFloat);
                TextView txt_video_1 = (TextView) inflated.findViewById(R.id.txt_video_1);
                txtFloat = 9;
                txt_video_1.setTextSize(txtFloat);
                TextView txt_video_2 = (TextView) inflated.findViewById(R.id.txt_video_2);
                txtFloat = 9;
                txt_video_2.setTextSize(txtFloat);
                TextView txt_video_3 = (TextView) inflated.findViewById(R.id.txt_video_3);
                txtFloat = 9;
                txt_video_3.setTextSize(txtFloat);
                TextView unlock_txt_main = (TextView) findViewById(R.id.unlock_txt_main);
                txtFloat = 9;
                unlock_txt_main.setTextSize(txtFloat);
                break;
            }
            case "fi":

            {

                TextView txt_follow_step = (TextView) inflated.findViewById(R.id.txt_follow_step);
                float txtFloat = 8;
                txt_follow_step.setTextSize(txtFloat);
                TextView txt_share_on = (TextView) inflated.findViewById(R.id.txt_share_on);
                txtFloat = 8;
                txt_share_on.setTextSize(txtFloat);
                TextView txt_follow = (TextView) inflated.findViewById(R.id.txt_follow);
                txtFloat = 9;
                txt_follow.setTextSize(txtFloat);
                TextView txt_twi = (TextView) findViewById(R.id.txt_twitter);
                txtFloat = 10;
                txt_twi.setTextSize(txtFloat);
                break;
            }
            case "iw": {
                TextView txt_share_on = (TextView) inflated.findViewById(R.id.txt_share_on);
                float txtFloat = 10;
                txt_share_on.setTextSize(txtFloat);
                TextView txt_follow = (TextView) inflated.findViewById(R.id.txt_follow);
                txtFloat = 9;
                txt_follow.setTextSize(txtFloat);

                break;
            }
            case "ja": {
                TextView txt_share_on = (TextView) inflated.findViewById(R.id.txt_share_on);
                float txtFloat = 8;
                txt_share_on.setTextSize(txtFloat);
                TextView txt_follow = (TextView) inflated.findViewById(R.id.txt_follow);
                txtFloat = 9;
                txt_follow.setTextSize(txtFloat);
                TextView txt_video_1 = (TextView) inflated.findViewById(R.id.txt_video_1);
                txtFloat = 9;
                txt_video_1.setTextSize(txtFloat);
                TextView txt_video_2 = (TextView) inflated.findViewById(R.id.txt_video_2);
                txtFloat = 9;
                txt_video_2.setTextSize(txtFloat);
                TextView txt_video_3 = (TextView) inflated.findViewById(R.id.txt_video_3);
                txtFloat = 9;
                txt_video_3.setTextSize(txtFloat);
                TextView txt_follow_step = (TextView) inflated.findViewById(R.id.txt_follow_step);
                txtFloat = 9;
                txt_follow_step.setTextSize(txtFloat);
                TextView txt_twi = (TextView) findViewById(R.id.txt_twitter);
                txtFloat = 10;
                txt_twi.setTextSize(txtFloat);
                break;
            }
            case "pt": {
                TextView txt_share_on = (TextView) inflated.findViewById(R.id.txt_share_on);
                float txtFloat = 10;
                txt_share_on.setTextSize(txtFloat);
                TextView txt_twi = (TextView) findViewById(R.id.txt_twitter);
                txtFloat = 10;
                txt_twi.setTextSize(txtFloat);
                break;
            }
            case "ru": {
                TextView unlock_txt_main = (TextView) findViewById(R.id.unlock_txt_main);
                float txtFloat = 10;
                unlock_txt_main.setTextSize(txtFloat);
                TextView txt_follow_step = (TextView) inflated.findViewById(R.id.txt_follow_step);
                txtFloat = 8;
                txt_follow_step.setTextSize(txtFloat);
                TextView txt_share_on = (TextView) inflated.findViewById(R.id.txt_share_on);
                txtFloat = 8;
                txt_share_on.setTextSize(txtFloat);
                TextView txt_follow = (TextView) inflated.findViewById(R.id.txt_follow);
                txtFloat = 9;
                txt_follow.setTextSize(txtFloat);
                // In ru, unlock_txt_main is first set to 10 and then to 9, the value txtFloat
                // holds at this point.
                unlock_txt_main = (TextView) findViewById(R.id.unlock_txt_main);
                unlock_txt_main.setTextSize(txtFloat);
                TextView txt_twi = (TextView) findViewById(R.id.txt_twitter);
                txtFloat = 10;
                txt_twi.setTextSize(txtFloat);
                break;
            }


        }

        RelativeLayout rel_task1_main = (RelativeLayout) inflated.findViewById(R.id.rel_task1_main);
        RelativeLayout rel_task2_main = (RelativeLayout) inflated.findViewById(R.id.rel_task2_main);
        RelativeLayout rel_task3_main = (RelativeLayout) inflated.findViewById(R.id.rel_task3_main);
        RelativeLayout rel_task4_main = (RelativeLayout) inflated.findViewById(R.id.rel_task4_main);
        RelativeLayout rel_task5_main = (RelativeLayout) inflated.findViewById(R.id.rel_task5_main);
        // Steps 1 and 2 show the Twitter row, with follow or share text, and the or label. Steps 3
        // to 5 hide both, leaving only the video button. Each case shows its matching relN_main
        // panel.
        int videoinvite = sharePreferenceApplication.getVideoCount_for_feature(getContext());
        videocount_unlock_feature = videoinvite;
        switch (videoinvite) {
            case 1:
                twitt_rel.setVisibility(View.VISIBLE);
                twitt_rel.setOnClickListener(this);
                txt_twitter.setText(mcontext.getResources().getString(R.string.follow_on_twitter));
                watch_video_rel.setOnClickListener(this);

                or_big.setVisibility(View.VISIBLE);
                rel_task1_main.setVisibility(View.VISIBLE);
                break;
            case 2:
                twitt_rel.setOnClickListener(this);
                watch_video_rel.setOnClickListener(this);
                txt_twitter.setText(mcontext.getResources().getString(R.string.share_on_twitter));
                twitt_rel.setVisibility(View.VISIBLE);
                or_big.setVisibility(View.VISIBLE);
                rel_task2_main.setVisibility(View.VISIBLE);
                break;
            case 3:
                watch_video_rel.setOnClickListener(this);
                twitt_rel.setVisibility(View.GONE);
                or_big.setVisibility(View.GONE);
                rel_task3_main.setVisibility(View.VISIBLE);
                break;
            case 4:
                watch_video_rel.setOnClickListener(this);
                twitt_rel.setVisibility(View.GONE);
                or_big.setVisibility(View.GONE);
                rel_task4_main.setVisibility(View.VISIBLE);
                break;
            case 5:
                twitt_rel.setVisibility(View.GONE);
                or_big.setVisibility(View.GONE);
                watch_video_rel.setOnClickListener(this);
                rel_task5_main.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Replaces the locale in mcontext's resource configuration, so later string and layout lookups
     * through those resources use lang.
     */
    public void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Resources res = mcontext.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

    public void videoAdFailed() {
        // Ends a failed wait: stores the failed flag, cancels the timer from a posted runnable,
        // shows a new NoAdsDialog and resets the loading state. Clearing videofailtoload lets the
        // next press try a load again.
        sharePreferenceApplication.setRewardVideoFailed(mcontext, true);
        new Handler().post(new Runnable() {
            public void run() {
                countDownTimer.cancel();
            }
        });
        if (noAdsDialog != null) {
            if (noAdsDialog.isShowing()) {
                noAdsDialog.dismiss();
            }
            noAdsDialog = null;
        }

        noAdsDialog = new NoAdsDialog(mcontext, R.style.DialogCustomTheme, Constant.mainActivity);
        noAdsDialog.show();

        // Dismissing the no-ads dialog clears the shared popup flag and the stored failed flag.
        noAdsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                constants.popupShown_for_all_dialog = false;
                sharePreferenceApplication.setRewardVideoFailed(mcontext, false);
            }
        });
        loadingstart = false;
        if (video_loading_dialog != null) {
            if (video_loading_dialog.isShowing()) {
                video_loading_dialog.dismiss();
            }
            video_loading_dialog = null;
        }
        videofailtoload = false;
        istimerrunning = false;
    }

    public void loadRewardedVideoAd(Context context) {
        // Replaces rewardedVideoAd with a new instance whose load has just begun. The context
        // argument is not read; getContext is used instead.
        rewardedVideoAd = createAndLoadRewardedAd(getContext());
    }

    //----------timer class
    public class MyCountDownTimer extends CountDownTimer {

        /**
         * Timer for the wait on a rewarded ad; each one-second tick decides whether to show the
         * ad, fail, or keep waiting.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {

            // Reached only if the full span runs out without a cancel; clears the wait and press
            // flags.
            istimerrunning = false;
            btnpressed = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Ticks keep istimerrunning true, which blocks new requests while the wait lasts.
            istimerrunning = true;
            // A loaded ad with a pending press is shown unless the backpress flag from
            // SharePreferenceApplication is set. In both cases the wait ends, the loading dialog
            // closes and the timer is cancelled.
            if (rewardedVideoAd.isLoaded() && btnpressed) {

                if (!sharePreferenceApplication.getBackpress(mcontext)) {

                    rewardedVideoAd.show(Constant.getInstance().mainActivity, adCallback);
                }

                istimerrunning = false;
                if (video_loading_dialog != null) {
                    if (video_loading_dialog.isShowing()) {
                        video_loading_dialog.dismiss();
                    }
                    video_loading_dialog = null;
                }

                btnpressed = false;
                countDownTimer.cancel();

            } else if (videofailtoload && btnpressed) {
                // A load failure reported during the wait ends it at once.
                videoAdFailed();
            } else if (btnpressed) {
                // Otherwise each tick is counted; at one tick per 1000 ms, ten ticks are about ten
                // seconds.
                seconds++;

                // give up after ten ticks without a loaded ad
                if (seconds == 10) {
                    // Reset before failing so a later wait counts from 0.
                    seconds = 0;
                    videoAdFailed();
                }
            }
        }
    }

    //------------ admob reward ad call back ---------------
    public interface AdmobRewardAdsListner {

        /**
         * Callback contract for rewarded-ad outcomes: a reward result with an item, a load failure
         * with its AdError, and a loaded notice with a value.
         */
        void onSuccess(boolean success, String item);

        void onRewardedVideoAdFailedToLoad(AdError errorCode);

        void onRewardedVideoAdLoaded(String val);


    }
    /**
     * Runs nothing in the background; its only effect is onPostExecute, which on the main thread
     * creates and loads a new ad when a network is connected. loadRewardedVideoAd() sets
     * loadingstart before executing it, and offline the flag stays set.
     */
    class  RetrievSessionAdsTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {

            return null;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();



        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);



            // Offline, no ad is created and rewardedVideoAd keeps its previous instance.
            if (checkInternetConnection()) {
                loadRewardedVideoAd(getContext());
            }

        }

    }
}

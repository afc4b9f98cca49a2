/*
 * Runs a dialog in which the user watches up to five rewarded video ads one at a time. A stored
 * counter of watched videos decides which video circle can be tapped, which checkmarks and feature
 * badges appear, and how far the progress bar fills. onCreate binds the views, prepares the sound
 * players, preloads an ad when online and sets the progress bar from the counter; onStart then
 * calls setLayout to draw the current step. A tap on the active circle reaches
 * requestUserforRewardedVideoAd, which either shows a loaded ad or starts a one-second count-down
 * timer that polls for the ad and falls back to the no-ads dialog. The flags btnpressed,
 * istimerrunning and videofailtoload are shared by the click path, the ad callbacks and that
 * timer, and onAdDismissed advances the counter after each watched ad.
 */
package com.briletia.dialog;

import com.briletia.flashlight.R;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.briletia.ads.AdsRewardVideoController;
import com.briletia.template.Constant;
import com.briletia.template.FirebaseUtil;
import com.briletia.template.SharePreferenceApplication;

import java.util.Objects;

/**
 * Dialog that is also the click listener for the video circles and the close button, and the
 * listener for rewarded-ad events from the controller singleton.
 */
public class UnlockOneByOneFiveVideos extends Dialog implements View.OnClickListener, AdsRewardVideoController.RewardAdListener {
     /**
      * Shared controller instance. onCreate registers this dialog as its listener only when the
      * internet check passes, so with no connection at creation no ad callbacks reach this dialog.
      */
     private final AdsRewardVideoController adMobe_rewardVideo_controller = AdsRewardVideoController.Companion.getInstance();
    /**
     * video1 to video5 are the tappable circles for each step; checkmark to checkmark5 are the
     * tick icons beside them, switched between a plain check icon and a green tick as steps
     * complete.
     */
    private ImageView video1,video2,video3,video4,video5,checkmark,checkmark2,checkmark3,checkmark4,checkmark5;
    private TextView free_pro_price, video1_txt, video2_txt, video3_txt, video4_txt,video5_txt,title,keep_going,txt_camp, txt_color, txt_proxy, txt_map,txtNumberCircle1,txtNumberCircle2,txtNumberCircle3,txtNumberCircle4;
    private RelativeLayout video1_state_bg;
    private TranslateAnimation mAnimation;
    /**
     * Cached copy of the stored one-by-one count, refreshed in onCreate and setLayout. The ad
     * callbacks read the stored value directly, not this field.
     */
    private int videoCount = 1;
    private Constant constants;
    /**
     * Editor and preferences for a private file that holds the Unlockwatch1 to Unlockwatch4 flags,
     * so each step's checkmark sound and delayed tick only play the first time that step is drawn.
     */
    private SharedPreferences.Editor local_editor;
    private SharedPreferences local_pref;
    private final Context mcontext;
    /**
     * The activity is used for orientation, for loading and showing ads, and for alerts, while
     * mcontext supplies resources and preferences.
     */
    private final Activity mActivity;
    /**
     * Loading dialog shown while waiting for an ad, and the dialog shown when no ad can be played;
     * each is dismissed and nulled before a new one is made.
     */
    private VideoLoadingDialog video_loadingDialog;
    private NoAdsDialog noAdsDialog;
    /**
     * Both players are assigned on a background thread started in onCreate and stay null until
     * that thread has run.
     */
    private MediaPlayer checkmarkSound, congrateSound;
    private FirebaseAnalytics firebaseAnalytics;
    private ProgressBar progressBar ;

    /**
     * Views are not bound here; findRefrances runs in onCreate after the layout is set.
     */
    public UnlockOneByOneFiveVideos(Context context, int themeResId, Activity activity) {
        super(context, themeResId);
        mcontext = context;
        mActivity = activity;
    }

    /**
     * Singleton fetched in onCreate that holds the stored video count, the per-feature enable
     * flags, and the back-press and dialog-shown flags.
     */
    private SharePreferenceApplication sharePreferenceApplication;

    /**
     * Set by onRewardedVideoAdLoaded and cleared again when an ad is dismissed or fails.
     */
    boolean adloaded = false;
    boolean loadingstart = false;
    /**
     * Set on each timer tick and cleared when the ad shows, opens, is dismissed or fails, or when
     * the timer finishes; while true, requestUserforRewardedVideoAd does nothing.
     */
    boolean istimerrunning = false;
    /**
     * Set by the failed-load callback. The next tap, or the next timer tick while waiting, then
     * goes straight to videoAdFailed, which clears it again.
     */
    boolean videofailtoload = false;
    /**
     * Set after an ad is dismissed and cleared by setLayout in steps 2 to 5.
     */
    boolean onetimeanimation = false;
    /**
     * True while the user is waiting for an ad after a tap. It lets the timer count toward the
     * fallback and show the loading dialog, and it is cleared when the ad opens or fails.
     */
    boolean btnpressed = false;
    /**
     * Created in onCreate with a ten-minute span and one-second ticks, and started only when a tap
     * finds no ad loaded.
     */
    private MyCountDownTimerremoveads countDownTimerremoveads;
    /**
     * Counts timer ticks while btnpressed is true. It is reset only when it reaches 10, so ticks
     * from an earlier wait count toward the next fallback.
     */
    private int seconds = 0;

    /**
     * Shared tap path for circles 2 to 5. It calls the button-sound helper when the Sound
     * preference is on and a sound player exists, and clears the back-press flag so the timer may
     * show the ad. It then marks the button pressed and goes to the failure dialog if a load
     * already failed, asks for the ad when online, or shows a cancelable no-connection alert.
     */
    private void LoadVideo() {
        if (constants.preference.getBoolean("Sound", false) && Constant.soundOnOff != null) {
            constants.buttonOnOffSound(false);
        }
        // The timer's onTick shows a loaded ad only while this flag is false.
        sharePreferenceApplication.setBackpress(mcontext, false);
        btnpressed = true;
        if (videofailtoload) {
            videoAdFailed();
        }else {
            if (constants.checkInternetConnection())
                requestUserforRewardedVideoAd();
            else {
                showConnectionErrorDialog(true);
            }
        }
    }

    /**
     * Shrinks the view to half size about its centre over 50 ms, then grows it back over another
     * 50 ms, so one press pulse takes about 100 ms. onClick delays the close work by 150 ms, after
     * this pulse.
     */
    private void buttonAnimation(final View view) {
        Animation anim = new ScaleAnimation(
                1f, 0.5f, // Start and end values for the X axis scaling
                1f, 0.5f, // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 0.5f); // Pivot point of Y scaling
        anim.setDuration(50);
        anim.setInterpolator(new LinearInterpolator());
        view.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Second half of the pulse, mirroring the first scale from 0.5 back to 1.
                Animation anim = new ScaleAnimation(
                        0.5f, 1f, // Start and end values for the X axis scaling
                        0.5f, 1f, // Start and end values for the Y axis scaling
                        Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
                        Animation.RELATIVE_TO_SELF, 0.5f); // Pivot point of Y scaling
                anim.setDuration(50);
                anim.setInterpolator(new LinearInterpolator());
                view.startAnimation(anim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Stores the Invite preference, clears the current feature name and the clap flag on the
     * shared constants, and shows the app-unlock congratulations when the main activity is
     * running. onAdDismissed calls it once the count passes five.
     */
    void callHelp() {

        Constant.editor = constants.preference.edit();
        Constant.editor.putBoolean("Invite", true);
        Constant.editor.apply();
        Constant.currentFeature = "";
        constants.clapActivated = false;
        if (constants.isMainActivityRunning) {
            constants.isGDPRFromMain = false;
                constants.dialog_unlockapp_congrats(mActivity);

        }
    }

    /**
     * Removes the loading dialog and stops a running timer before dismissing. The dismiss itself
     * is posted 300 ms later on a Handler bound to the calling thread's looper.
     */
    public void close() {
        if (video_loadingDialog != null) {
            if (video_loadingDialog.isShowing())
                video_loadingDialog.dismiss();
            video_loadingDialog = null;
        }
        if (istimerrunning) {
            countDownTimerremoveads.cancel();
            istimerrunning = false;
        }
        new Handler().postDelayed(this::dismiss, 300);
    }
    /**
     * Must run after setContentView. Only the close button gets its listener here; setLayout
     * attaches the listener of the one active video circle for each step.
     */
    public void findRefrances() {
        free_pro_price = findViewById(R.id.free_pro_price);
        title = findViewById(R.id.featureunlock_title);
        keep_going = findViewById(R.id.keepgoingtxt);
        txt_camp = findViewById(R.id.campass_txt);
        txt_color = findViewById(R.id.colorpick_txt);
        txt_proxy  = findViewById(R.id.proximity_txt);
        txt_map = findViewById(R.id.map_txt);

        checkmark = findViewById(R.id.Video1_checkmark);
        checkmark2 = findViewById(R.id.Video2_checkmark);
        checkmark3 = findViewById(R.id.Video3_checkmark);
        checkmark4 = findViewById(R.id.Video4_checkmark);
        checkmark5 = findViewById(R.id.Video5_checkmark);

        video1_state_bg = findViewById(R.id.video1_checkmark_layout);
        video1 = findViewById(R.id.video1_circle);
        video2 = findViewById(R.id.video2_circle);
        video3 = findViewById(R.id.video3_circle);
        video4 = findViewById(R.id.video4_circle);
        video5 = findViewById(R.id.video5_circle);

        video1_txt = findViewById(R.id.tv_Video1);
        video2_txt = findViewById(R.id.tv_Video2);
        video3_txt = findViewById(R.id.tv_Video3);
        video4_txt = findViewById(R.id.tv_Video4);
        video5_txt = findViewById(R.id.tv_Video5);

        txtNumberCircle1 = findViewById(R.id.txtNumberCircle1);
        txtNumberCircle2 = findViewById(R.id.txtNumberCircle2);
        txtNumberCircle3 = findViewById(R.id.txtNumberCircle3);
        txtNumberCircle4 = findViewById(R.id.txtNumberCircle4);

        findViewById(R.id.closeDialog).setOnClickListener(this);
    }

    /**
     * Returns true only when the active network reports internet capability. Any transport counts,
     * despite the variable name. A null capability object, as with no active network, or any
     * exception while querying, gives false.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isWifiConnected = false;

        try {
            Network activeNetwork = cm.getActiveNetwork();
            NetworkCapabilities caps = cm.getNetworkCapabilities(activeNetwork);
            // Check if the network has internet capability
            isWifiConnected = caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        } catch (Exception ignored) {
        }

        return isWifiConnected;
    }

    @Override
    public void onAdDismissed(boolean isVideoLoaded) {
        if (isVideoLoaded) {
            adloaded = false;
            loadingstart = false;
            if (istimerrunning) {
                countDownTimerremoveads.cancel();
            }
            onetimeanimation = true;
            // Cancelling and clearing the flag here stops the timer's next tick from showing
            // another ad after this one.
            if (istimerrunning) {
                countDownTimerremoveads.cancel();
                istimerrunning = false;
            }
            // Events are keyed by the count before it is incremented below, so a count of 1 logs
            // the first-video events; any value outside 1 to 5 logs none.
            switch (sharePreferenceApplication.getOneByOneVideoCount(mcontext)) {
                case 1:
                    firebaseAnalytics.logEvent("Vs_Videoone_Watched", new Bundle());
                    firebaseAnalytics.logEvent("Watch_Video_Count", new Bundle());
                    firebaseAnalytics.logEvent("Vs_Watch_Video_Count", new Bundle());
                    firebaseAnalytics.logEvent("Total_Videoone_Watched", new Bundle());
                    break;
                case 2:
                    firebaseAnalytics.logEvent("Vs_Videotwo_Watched", new Bundle());
                    firebaseAnalytics.logEvent("Watch_Video_Count", new Bundle());
                    firebaseAnalytics.logEvent("Vs_Watch_Video_Count", new Bundle());
                    firebaseAnalytics.logEvent("Total_Videotwo_Watched", new Bundle());
                    break;
                case 3:
                    firebaseAnalytics.logEvent("Vs_Videothree_Watched", new Bundle());
                    firebaseAnalytics.logEvent("Watch_Video_Count", new Bundle());
                    firebaseAnalytics.logEvent("Vs_Watch_Video_Count", new Bundle());
                    firebaseAnalytics.logEvent("Total_Videothree_Watched", new Bundle());
                    break;
                case 4:
                    firebaseAnalytics.logEvent("Vs_Videofour_Watched", new Bundle());
                    firebaseAnalytics.logEvent("Watch_Video_Count", new Bundle());
                    firebaseAnalytics.logEvent("Vs_Watch_Video_Count", new Bundle());
                    firebaseAnalytics.logEvent("Total_Videofour_Watched", new Bundle());
                    break;
                case 5:
                    firebaseAnalytics.logEvent("Vs_Videofive_Watched", new Bundle());
                    firebaseAnalytics.logEvent("Watch_Video_Count", new Bundle());
                    firebaseAnalytics.logEvent("Vs_Watch_Video_Count", new Bundle());
                    firebaseAnalytics.logEvent("Total_Videofive_Watched", new Bundle());
                    break;
            }

            // The next feature is chosen before the counter moves, so the proximity check below
            // sees the feature picked for this watch.
            setUnlockProfeature();

            // For counts 1 to 4, the congratulation dialog's dismiss listener clears the
            // dialog-shown flag, redraws the layout and, one second later, plays the checkmark
            // sound and overwrites the stored current feature name.
            if (sharePreferenceApplication.getOneByOneVideoCount(mcontext) < 5) {

                // Any earlier congratulation dialog held on the shared constants is dismissed and
                // dropped, so only one is ever shown through this field.
                if (constants.dialog_CongratulationDialog != null) {
                    if (constants.dialog_CongratulationDialog.isShowing())
                        constants.dialog_CongratulationDialog.dismiss();
                    constants.dialog_CongratulationDialog = null;
                }
                constants.dialog_CongratulationDialog = new CongratulationDialog(getContext(), R.style.CustomDialogTheme);
                // requireNonNull throws if the dialog has no window.
                Objects.requireNonNull(constants.dialog_CongratulationDialog.getWindow()).getAttributes().windowAnimations = R.style.DialogMenuAnimation;
                constants.dialog_CongratulationDialog.show();
                constants.dialog_CongratulationDialog.setOnDismissListener(dialog -> {
                    sharePreferenceApplication.setDialogShow(mcontext, false);
                    setLayout();
                    new Handler().postDelayed(() -> {
                        checkmarkSound.start();
                        sharePreferenceApplication.setCurrent_feature_unlock(mcontext, "ABC");
                    }, 1000);
                });
            } else {
                // On the fifth video, proximity is enabled only when setUnlockProfeature chose it
                // as the current feature.
                if(sharePreferenceApplication.getCurrent_feature_unlock(mcontext).equalsIgnoreCase("current_prox"))
                sharePreferenceApplication.setProximity_enable(mcontext, true);
            }
            // Persists the incremented count, which moves the dialog to the next step.
            sharePreferenceApplication.setOneByOneVideoCount(getContext(), sharePreferenceApplication.getOneByOneVideoCount(getContext()) + 1);

            // Past five, all videos are watched: the congratulation sound plays only when the
            // Sound preference is on, and the dialog closes. Otherwise the next step is drawn now,
            // and again when the congratulation dialog is dismissed.
            if (sharePreferenceApplication.getOneByOneVideoCount(mcontext) > 5) {
                firebaseAnalytics.logEvent("Allsingle_Video_Watched", new Bundle());
                if(constants.preference.getBoolean("Sound",false))
                    congrateSound.start();
                dismiss();
            } else {
                setLayout();
            }

            // On the same count above five, it stores the congratulation and all-features-unlocked
            // flags, marks the shared constants as coming from a dialog, and hands off to
            // callHelp.
            if (sharePreferenceApplication.getOneByOneVideoCount(getContext()) > 5) {
                sharePreferenceApplication.setCongratulationShow(mActivity, true);
                sharePreferenceApplication.setAllFeaturesUnlock(mcontext, true);
                constants.isFromDialog = true;
                dismiss();
                callHelp();
            }
        }
    }

    @Override
    public void onClick(View Full_screen_view) {
        if (Constant.allowTouch(1000)) {
            switch (Full_screen_view.getId()) {
                // The first circle repeats the LoadVideo steps inline, but it starts
                // Constant.soundOnOff directly instead of calling the button-sound helper.
                case R.id.video1_circle:
                    FirebaseUtil.crashlyticsLog("Remove_advt_video1_state");
                    if (constants.preference.getBoolean("Sound", false) && Constant.soundOnOff != null)
                        Constant.soundOnOff.start();
                    btnpressed = true;
                    sharePreferenceApplication.setBackpress(mcontext, false);
                    if (videofailtoload) {
                        videoAdFailed();
                    }else {
                        if (constants.checkInternetConnection())
                            requestUserforRewardedVideoAd();
                        else {
                            showConnectionErrorDialog(true);
                        }
                    }
                    break;

                case R.id.video2_circle:
                    FirebaseUtil.crashlyticsLog("Remove_advt_video2_state");
                    LoadVideo();
                    break;
                case R.id.video3_circle:
                    FirebaseUtil.crashlyticsLog("Remove_advt_video3_state");
                    LoadVideo();
                    break;
                // Circles 4 and 5 go through LoadVideo without a crashlytics breadcrumb.
                case R.id.video4_circle:
                    LoadVideo();
                    break;
                case R.id.video5_circle:
                    LoadVideo();
                    break;
                // Pulses the close icon, then after 150 ms turns off the button sound if audio is
                // on, logs the close event and calls close.
                case R.id.closeDialog:
                    buttonAnimation(findViewById(R.id.closeDialog_icon));
                    new Handler().postDelayed(() -> {

                        if (Constant.mAudioOn) constants.buttonOnOffSound(false);
                        // The analytics instance is fetched here as well, in case onStart has not
                        // yet assigned it.
                        if (firebaseAnalytics == null) {
                            firebaseAnalytics = FirebaseAnalytics.getInstance(mcontext);
                        }
                        firebaseAnalytics.logEvent("Vs_VideoScr_Close",new Bundle());
                        close();
                    }, 150);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        constants = Constant.getInstance();
        constants.setfontscale(mcontext);
        constants.setLocale(constants.preference.getString("Language", constants.language));
        setContentView(R.layout.one_by_one_five_video);
        findRefrances();

        sharePreferenceApplication = SharePreferenceApplication.getInstance();
        countDownTimerremoveads = new MyCountDownTimerremoveads(10 * 60 * 1000, 1000);
        // When the shared constants have no preferences object, the default shared preferences are
        // used.
        if (constants.preference == null) {
            constants.preference = PreferenceManager.getDefaultSharedPreferences(mcontext);
        }
        // Private file that holds only the UnlockwatchN flags read by setLayout.
        local_pref = getContext().getSharedPreferences("dialog_newfeatureunlock", Context.MODE_PRIVATE);
        local_editor = local_pref.edit();
        // The sound players are created off the main thread.
        new Thread(() -> {
            congrateSound = MediaPlayer.create(mcontext, R.raw.congratsound);
            checkmarkSound = MediaPlayer.create(mcontext, R.raw.checkmarksound);
        }).start();
        // Locks the hosting activity to portrait while this dialog is in use.
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Preloading and listener registration happen only when online at creation time.
        if (constants.checkInternetConnection()) {
            adMobe_rewardVideo_controller.loadRewardedAd(mActivity);
            adMobe_rewardVideo_controller.setRewardAdListener(this);
        }
        videoCount = sharePreferenceApplication.getOneByOneVideoCount(mcontext);

        progressBar = (ProgressBar) findViewById(R.id.progressBarCircle);
        // Static fill from the stored count: 5 or more gives 100% and circles 1 to 4 filled, 4
        // gives 75%, 3 gives 50%, 2 gives 25%, and 1 leaves the bar untouched. Circle k is filled
        // when the count exceeds k, and setLayout later animates to the same target.
        if (videoCount > 4) {
            progressBar.setProgress(100);
            txtNumberCircle4.setBackground(ContextCompat.getDrawable(mcontext, R.drawable.circle_shape));
            txtNumberCircle4.setTextColor(ContextCompat.getColor(mcontext, R.color.white));
            txtNumberCircle3.setBackground(ContextCompat.getDrawable(mcontext, R.drawable.circle_shape));
            txtNumberCircle3.setTextColor(ContextCompat.getColor(mcontext, R.color.white));
            txtNumberCircle2.setBackground(ContextCompat.getDrawable(mcontext, R.drawable.circle_shape));
            txtNumberCircle2.setTextColor(ContextCompat.getColor(mcontext, R.color.white));
            txtNumberCircle1.setBackground(ContextCompat.getDrawable(mcontext, R.drawable.circle_shape));
            txtNumberCircle1.setTextColor(ContextCompat.getColor(mcontext, R.color.white));
        }else if (videoCount > 3) {
            progressBar.setProgress(75);
            txtNumberCircle3.setBackground(ContextCompat.getDrawable(mcontext, R.drawable.circle_shape));
            txtNumberCircle3.setTextColor(ContextCompat.getColor(mcontext, R.color.white));
            txtNumberCircle2.setBackground(ContextCompat.getDrawable(mcontext, R.drawable.circle_shape));
            txtNumberCircle2.setTextColor(ContextCompat.getColor(mcontext, R.color.white));
            txtNumberCircle1.setBackground(ContextCompat.getDrawable(mcontext, R.drawable.circle_shape));
            txtNumberCircle1.setTextColor(ContextCompat.getColor(mcontext, R.color.white));
        }else if (videoCount > 2) {
            progressBar.setProgress(50);
            txtNumberCircle2.setBackground(ContextCompat.getDrawable(mcontext, R.drawable.circle_shape));
            txtNumberCircle2.setTextColor(ContextCompat.getColor(mcontext, R.color.white));
            txtNumberCircle1.setBackground(ContextCompat.getDrawable(mcontext, R.drawable.circle_shape));
            txtNumberCircle1.setTextColor(ContextCompat.getColor(mcontext, R.color.white));
        }else if (videoCount > 1) {
            progressBar.setProgress(25);
            txtNumberCircle1.setBackground(ContextCompat.getDrawable(mcontext, R.drawable.circle_shape));
            txtNumberCircle1.setTextColor(ContextCompat.getColor(mcontext, R.color.white));
        }
    }

    @Override
    public void onRewardedVideoAdFailedToLoad() {
        videofailtoload = true;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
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
        btnpressed = false;
        countDownTimerremoveads.cancel();
        istimerrunning = false;
        if (noAdsDialog != null) {
            if (noAdsDialog.isShowing())
                noAdsDialog.dismiss();
            noAdsDialog = null;
        }
    }

    @Override
    public void onUserEarnedReward() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(mcontext);
        }
        new Handler().postDelayed(() -> sharePreferenceApplication.setVideoOneTime(mcontext, true), 500);

        setLayout();
        setTextSize();

        String price = mcontext.getResources().getString(R.string.dialog_unlockall_free_pro);
        price = price.replace("###" , sharePreferenceApplication.getPurchsedValue(mcontext));
        free_pro_price.setText(price);
    }

    @Override
    protected void onStop() {
        super.onStop();
        sharePreferenceApplication.setDialogShow(mcontext, false);
        countDownTimerremoveads.cancel();
        if (noAdsDialog != null) {
            if (noAdsDialog.isShowing())
                noAdsDialog.dismiss();
            noAdsDialog = null;
        }
    }

    /**
     * Checks the connection a second time through isNetworkAvailable. While the timer is running a
     * tap does nothing. A loaded ad is shown at once; otherwise the timer starts polling and a
     * fresh loading dialog replaces any old one. When offline, a shared alert with code 404 is
     * shown.
     */
    public void requestUserforRewardedVideoAd() {
        if (isNetworkAvailable(mcontext)) {
            if (!istimerrunning) {
                if (adMobe_rewardVideo_controller.checkRewardedAdIsLoadedOrNot()) {
                    if (sharePreferenceApplication.getOneByOneVideoCount(mcontext) < 2) {
                        if (mAnimation != null) {
                            mAnimation.cancel();
                            mAnimation = null;
                        }
                    }
                    adMobe_rewardVideo_controller.showRewardAd(mActivity);
                } else {
                    // Each one-second tick of this timer checks whether the ad has loaded, and
                    // after 10 ticks of waiting it gives up.
                    countDownTimerremoveads.start();
                    if (video_loadingDialog != null) {
                        if (video_loadingDialog.isShowing())
                            video_loadingDialog.dismiss();
                        video_loadingDialog = null;
                    }
                    video_loadingDialog = new VideoLoadingDialog(getContext(), R.style.CustomDialogTheme);
                    video_loadingDialog.show();
                }
            }

        } else {
            Constant.alertDialog(mActivity.getResources().getString(R.string.dialog_msg_nointernet), 404, mActivity.getResources().getString(R.string.error));
        }
    }

    /**
     * Draws the step for the stored count N: circle N is visible, clickable and bounced in, other
     * circles are hidden and unclickable, earlier ticks turn green and later ones show the plain
     * check icon. The progress bar then animates and the feature badges update.
     */
    public void setLayout() {
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(mcontext);
        }
        // When the private preferences are not open, the default shared preferences are assigned
        // instead on a background thread.
        if (local_pref == null) {
            new Thread(() -> {
                local_pref = PreferenceManager.getDefaultSharedPreferences(mActivity);
                local_editor = local_pref.edit();
                local_editor.apply();
            }).start();
        }

        videoCount = sharePreferenceApplication.getOneByOneVideoCount(getContext());

        switch (videoCount) {
            // Step 1: only video1 takes taps, ticks 2 to 5 show the plain check icon, the first
            // tick stays hidden, and all four feature backgrounds are shown.
            case 1:
                video1_txt.setTextColor(ContextCompat.getColor(mcontext, R.color.white_40));
                video1.setOnClickListener(UnlockOneByOneFiveVideos.this);
                video2.setOnClickListener(null);
                video3.setOnClickListener(null);
                video4.setOnClickListener(null);
                video5.setOnClickListener(null);
                video_animation(video1);

                checkmark2.setVisibility(View.VISIBLE);
                checkmark2.setImageResource(R.drawable.ic_baseline_check_24);
                checkmark3.setVisibility(View.VISIBLE);
                checkmark3.setImageResource(R.drawable.ic_baseline_check_24);
                checkmark4.setVisibility(View.VISIBLE);
                checkmark4.setImageResource(R.drawable.ic_baseline_check_24);
                checkmark5.setVisibility(View.VISIBLE);
                checkmark5.setImageResource(R.drawable.ic_baseline_check_24);

                video2.setVisibility(View.GONE);
                video3.setVisibility(View.GONE);
                video4.setVisibility(View.GONE);
                video5.setVisibility(View.GONE);
                checkmark.setImageResource(R.drawable.greentick);
                checkmark.setVisibility(View.GONE);
                findViewById(R.id.colorpick_bg).setVisibility(View.VISIBLE);
                findViewById(R.id.campass_bg).setVisibility(View.VISIBLE);
                findViewById(R.id.prox_bg).setVisibility(View.VISIBLE);
                findViewById(R.id.map_bg).setVisibility(View.VISIBLE);

                break;
            case 2:
                // Resizes video1 to the custom circle size with purchase-button margins, placed
                // left of video2 and centred horizontally.
                RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams((int) mcontext.getResources().getDimension(R.dimen.video_circle_custom_size), (int) mcontext.getResources().getDimension(R.dimen.video_circle_custom_size));
                params1.setMargins((int) mcontext.getResources().getDimension(R.dimen.puchase_btn_margin), (int) mcontext.getResources().getDimension(R.dimen.puchase_btn_margin), (int) mcontext.getResources().getDimension(R.dimen.puchase_btn_margin), (int) mcontext.getResources().getDimension(R.dimen.puchase_btn_margin));
                params1.addRule(RelativeLayout.LEFT_OF, R.id.video2_circle);
                params1.addRule(RelativeLayout.CENTER_HORIZONTAL);
                video1.setLayoutParams(params1);

                video2.setOnClickListener(UnlockOneByOneFiveVideos.this);
                video2.setVisibility(View.VISIBLE);
                checkmark3.setVisibility(View.VISIBLE);
                checkmark3.setImageResource(R.drawable.ic_baseline_check_24);
                checkmark4.setVisibility(View.VISIBLE);
                checkmark4.setImageResource(R.drawable.ic_baseline_check_24);
                checkmark5.setVisibility(View.VISIBLE);
                checkmark5.setImageResource(R.drawable.ic_baseline_check_24);
                video1_state_bg.setVisibility(View.VISIBLE);
                video1.setVisibility(View.GONE);
                video3.setVisibility(View.GONE);
                video4.setOnClickListener(null);
                video5.setOnClickListener(null);
                video1.setOnClickListener(null);
                video1_txt.setTextColor(ContextCompat.getColor(mcontext, R.color.white_70));
                video2_txt.setTextColor(ContextCompat.getColor(mcontext, R.color.white_40));
                video3_txt.setTextColor(ContextCompat.getColor(mcontext, R.color.white_70));
                video4_txt.setTextColor(ContextCompat.getColor(mcontext, R.color.white_70));
                video5_txt.setTextColor(ContextCompat.getColor(mcontext, R.color.white_70));
                video_animation(video2);

                findViewById(R.id.colorpick_bg).setVisibility(View.GONE);
                findViewById(R.id.campass_bg).setVisibility(View.VISIBLE);
                findViewById(R.id.prox_bg).setVisibility(View.VISIBLE);
                findViewById(R.id.map_bg).setVisibility(View.VISIBLE);
                checkmark.setVisibility(View.GONE);

                if (onetimeanimation) {
                    onetimeanimation = false;
                }
                // First visit to step 2: the flag is saved, the checkmark sound plays when the
                // Sound preference is on, and the green tick appears 80 ms later; later visits
                // show it at once. Steps 3 to 5 repeat this pattern with Unlockwatch2 to
                // Unlockwatch4.
                if (!local_pref.getBoolean("Unlockwatch1", false)) {
                    local_editor.putBoolean("Unlockwatch1", true);
                    local_editor.apply();
                    if (constants.preference.getBoolean("Sound", false))
                        checkmarkSound.start();
                    new Handler().postDelayed(() -> {
                        checkmark.setImageResource(R.drawable.greentick);
                        checkmark.setVisibility(View.VISIBLE);
                    }, 80);
                } else {
                    checkmark.setImageResource(R.drawable.greentick);
                    checkmark.setVisibility(View.VISIBLE);
                }
                break;

            case 3:
                // Step 3 example: video3 is active, the first two ticks end up green, ticks 4 and
                // 5 show the plain icon, the colour-pick and compass backgrounds are hidden, and
                // proximity and map stay visible.
                video1.setBackground(ContextCompat.getDrawable(mcontext, R.drawable.shape_rounded));
                video2.setBackground(ContextCompat.getDrawable(mcontext, R.drawable.shape_rounded));
                video3.setOnClickListener(UnlockOneByOneFiveVideos.this);
                video2.setOnClickListener(null);
                video4.setOnClickListener(null);
                video5.setOnClickListener(null);
                video3.setVisibility(View.VISIBLE);
                video1_state_bg.setVisibility(View.VISIBLE);
                video2.setVisibility(View.GONE);
                video4.setVisibility(View.GONE);
                video5.setVisibility(View.GONE);
                video1.setVisibility(View.GONE);
                checkmark.setVisibility(View.VISIBLE);
                video1.setOnClickListener(null);
                video1_txt.setTextColor(ContextCompat.getColor(mcontext, R.color.white_70));
                video2_txt.setTextColor(ContextCompat.getColor(mcontext, R.color.white_70));
                video3_txt.setTextColor(ContextCompat.getColor(mcontext, R.color.white_70));
                video4_txt.setTextColor(ContextCompat.getColor(mcontext, R.color.white_70));
                video3_txt.setTextColor(ContextCompat.getColor(mcontext, R.color.white_40));
                checkmark2.setImageResource(R.drawable.greentick);
                checkmark2.setVisibility(View.GONE);
                checkmark4.setVisibility(View.VISIBLE);
                checkmark4.setImageResource(R.drawable.ic_baseline_check_24);
                checkmark5.setVisibility(View.VISIBLE);
                checkmark5.setImageResource(R.drawable.ic_baseline_check_24);
                findViewById(R.id.colorpick_bg).setVisibility(View.GONE);
                findViewById(R.id.campass_bg).setVisibility(View.GONE);
                findViewById(R.id.prox_bg).setVisibility(View.VISIBLE);
                findViewById(R.id.map_bg).setVisibility(View.VISIBLE);
                video_animation(video3);
                if (onetimeanimation) {
                    onetimeanimation = false;
                }
                if (!local_pref.getBoolean("Unlockwatch2", false)) {
                    local_editor.putBoolean("Unlockwatch2", true);
                    local_editor.apply();
                    if (constants.preference.getBoolean("Sound", false))
                        checkmarkSound.start();
                    new Handler().postDelayed(() -> {
                        checkmark.setImageResource(R.drawable.greentick);
                        checkmark.setVisibility(View.VISIBLE);
                        checkmark2.setImageResource(R.drawable.greentick);
                        checkmark2.setVisibility(View.VISIBLE);
                    }, 80);
                } else {
                    checkmark.setImageResource(R.drawable.greentick);
                    checkmark.setVisibility(View.VISIBLE);
                    checkmark2.setImageResource(R.drawable.greentick);
                    checkmark2.setVisibility(View.VISIBLE);
                }
                break;

            case 4:
                // Step 4: video4 is active, the first three ticks end up green, and only the map
                // background stays visible.
                video1.setBackground(ContextCompat.getDrawable(mcontext, R.drawable.shape_rounded));
                video2.setBackground(ContextCompat.getDrawable(mcontext, R.drawable.shape_rounded));
                video3.setBackground(ContextCompat.getDrawable(mcontext, R.drawable.shape_rounded));
                video4.setOnClickListener(UnlockOneByOneFiveVideos.this);
                video2.setOnClickListener(null);
                video3.setOnClickListener(null);
                video5.setOnClickListener(null);
                video4.setVisibility(View.VISIBLE);
                video1_state_bg.setVisibility(View.VISIBLE);
                video2.setVisibility(View.GONE);
                video3.setVisibility(View.GONE);
                video5.setVisibility(View.GONE);
                video1.setVisibility(View.GONE);
                checkmark.setVisibility(View.VISIBLE);
                video1.setOnClickListener(null);
                video1_txt.setTextColor(ContextCompat.getColor(mcontext, R.color.white_70));
                video2_txt.setTextColor(ContextCompat.getColor(mcontext, R.color.white_70));
                video3_txt.setTextColor(ContextCompat.getColor(mcontext, R.color.white_70));
                video3_txt.setTextColor(ContextCompat.getColor(mcontext, R.color.white_70));
                video4_txt.setTextColor(ContextCompat.getColor(mcontext, R.color.white_40));
                checkmark3.setImageResource(R.drawable.greentick);
                checkmark3.setVisibility(View.GONE);
                checkmark5.setVisibility(View.VISIBLE);
                checkmark5.setImageResource(R.drawable.ic_baseline_check_24);
                findViewById(R.id.colorpick_bg).setVisibility(View.GONE);
                findViewById(R.id.campass_bg).setVisibility(View.GONE);
                findViewById(R.id.prox_bg).setVisibility(View.GONE);
                findViewById(R.id.map_bg).setVisibility(View.VISIBLE);
                video_animation(video4);
                if (onetimeanimation) {
                    onetimeanimation = false;
                }
                if (!local_pref.getBoolean("Unlockwatch3", false)) {
                    local_editor.putBoolean("Unlockwatch3", true);
                    local_editor.apply();
                    if (constants.preference.getBoolean("Sound", false))
                        checkmarkSound.start();
                    new Handler().postDelayed(() -> {
                        checkmark.setImageResource(R.drawable.greentick);
                        checkmark.setVisibility(View.VISIBLE);
                        checkmark2.setImageResource(R.drawable.greentick);
                        checkmark2.setVisibility(View.VISIBLE);
                        checkmark3.setImageResource(R.drawable.greentick);
                        checkmark3.setVisibility(View.VISIBLE);
                    }, 80);
                } else {
                    checkmark.setImageResource(R.drawable.greentick);
                    checkmark.setVisibility(View.VISIBLE);
                    checkmark2.setImageResource(R.drawable.greentick);
                    checkmark2.setVisibility(View.VISIBLE);
                    checkmark3.setImageResource(R.drawable.greentick);
                    checkmark3.setVisibility(View.VISIBLE);
                }
                break;
            case 5:
                // Step 5: video5 is active, the first four ticks end up green, and all four
                // feature backgrounds are hidden.
                video1.setBackground(ContextCompat.getDrawable(mcontext, R.drawable.shape_rounded));
                video2.setBackground(ContextCompat.getDrawable(mcontext, R.drawable.shape_rounded));
                video3.setBackground(ContextCompat.getDrawable(mcontext, R.drawable.shape_rounded));
                video4.setBackground(ContextCompat.getDrawable(mcontext, R.drawable.shape_rounded));
                video3.setOnClickListener(null);
                video1.setOnClickListener(null);
                video2.setOnClickListener(null);
                video4.setOnClickListener(null);
                video5.setOnClickListener(UnlockOneByOneFiveVideos.this);
                video5.setVisibility(View.VISIBLE);
                video1_state_bg.setVisibility(View.VISIBLE);
                video2.setVisibility(View.GONE);
                video3.setVisibility(View.GONE);
                video4.setVisibility(View.GONE);
                video1.setVisibility(View.GONE);
                checkmark.setVisibility(View.VISIBLE);
                video1.setOnClickListener(null);
                video1_txt.setTextColor(ContextCompat.getColor(mcontext, R.color.white_70));
                video2_txt.setTextColor(ContextCompat.getColor(mcontext, R.color.white_70));
                video3_txt.setTextColor(ContextCompat.getColor(mcontext, R.color.white_70));
                video4_txt.setTextColor(ContextCompat.getColor(mcontext, R.color.white_70));
                video5_txt.setTextColor(ContextCompat.getColor(mcontext, R.color.white_40));
                checkmark4.setImageResource(R.drawable.greentick);
                checkmark4.setVisibility(View.GONE);
                findViewById(R.id.colorpick_bg).setVisibility(View.GONE);
                findViewById(R.id.campass_bg).setVisibility(View.GONE);
                findViewById(R.id.prox_bg).setVisibility(View.GONE);
                findViewById(R.id.map_bg).setVisibility(View.GONE);
                video_animation(video5);

                if (onetimeanimation) {
                    onetimeanimation = false;
                }
                if (!local_pref.getBoolean("Unlockwatch4", false)) {
                    local_editor.putBoolean("Unlockwatch4", true);
                    local_editor.apply();
                    if (constants.preference.getBoolean("Sound", false))
                        checkmarkSound.start();
                    new Handler().postDelayed(() -> {
                        checkmark.setImageResource(R.drawable.greentick);
                        checkmark.setVisibility(View.VISIBLE);
                        checkmark2.setImageResource(R.drawable.greentick);
                        checkmark2.setVisibility(View.VISIBLE);
                        checkmark3.setImageResource(R.drawable.greentick);
                        checkmark3.setVisibility(View.VISIBLE);
                        checkmark4.setImageResource(R.drawable.greentick);
                        checkmark4.setVisibility(View.VISIBLE);
                    }, 80);
                } else {
                    checkmark.setImageResource(R.drawable.greentick);
                    checkmark.setVisibility(View.VISIBLE);
                    checkmark2.setImageResource(R.drawable.greentick);
                    checkmark2.setVisibility(View.VISIBLE);
                    checkmark3.setImageResource(R.drawable.greentick);
                    checkmark3.setVisibility(View.VISIBLE);
                    checkmark4.setImageResource(R.drawable.greentick);
                    checkmark4.setVisibility(View.VISIBLE);
                }
                break;
            default:
                // Any other count, such as 6 or more after all videos: no circle is clickable,
                // video1 to video4 are hidden and ticks 1 to 3 shown. video5 and ticks 4 and 5 are
                // left as they were.
                video1.setVisibility(View.GONE);
                video2.setVisibility(View.GONE);
                video3.setVisibility(View.GONE);
                video4.setVisibility(View.GONE);
                video1_state_bg.setVisibility(View.VISIBLE);
                video3.setVisibility(View.GONE);
                checkmark3.setVisibility(View.VISIBLE);
                checkmark2.setVisibility(View.VISIBLE);
                checkmark.setVisibility(View.VISIBLE);
                video1_txt.setTextColor(ContextCompat.getColor(mcontext, R.color.white_70));
                video2_txt.setTextColor(ContextCompat.getColor(mcontext, R.color.white_70));
                video3_txt.setTextColor(ContextCompat.getColor(mcontext, R.color.white_70));
                video4_txt.setTextColor(ContextCompat.getColor(mcontext, R.color.white_70));
                video5_txt.setTextColor(ContextCompat.getColor(mcontext, R.color.white_70));
                video1.setOnClickListener(null);
                video2.setOnClickListener(null);
                video3.setOnClickListener(null);
                video4.setOnClickListener(null);
                video5.setOnClickListener(null);
                break;
        }

        // After one second, the bar animates over two seconds from its current value to the step's
        // target, and circle N−1 is filled. Example: a count of 4 animates to 75 and fills circle
        // 3.
        if (videoCount > 4) {
            new Handler().postDelayed(() -> {
                ObjectAnimator anim = ObjectAnimator.ofInt(progressBar, "progress", 100);
                anim.setDuration(2000);
                anim.start();
                txtNumberCircle4.setBackground(ContextCompat.getDrawable(mcontext, R.drawable.circle_shape));
                txtNumberCircle4.setTextColor(ContextCompat.getColor(mcontext, R.color.white));
            }, 1000);
        }else if (videoCount > 3) {
            new Handler().postDelayed(() -> {
                ObjectAnimator anim = ObjectAnimator.ofInt(progressBar, "progress", 75);
                anim.setDuration(2000);
                anim.start();
                txtNumberCircle3.setBackground(ContextCompat.getDrawable(mcontext, R.drawable.circle_shape));
                txtNumberCircle3.setTextColor(ContextCompat.getColor(mcontext, R.color.white));
            }, 1000);
        }else if (videoCount > 2) {
            new Handler().postDelayed(() -> {
                ObjectAnimator anim = ObjectAnimator.ofInt(progressBar, "progress", 50);
                anim.setDuration(2000);
                anim.start();
                txtNumberCircle2.setBackground(ContextCompat.getDrawable(mcontext, R.drawable.circle_shape));
                txtNumberCircle2.setTextColor(ContextCompat.getColor(mcontext, R.color.white));
            }, 1000);
        }else if (videoCount > 1) {
            new Handler().postDelayed(() -> {
                ObjectAnimator anim = ObjectAnimator.ofInt(progressBar, "progress", 25);
                anim.setDuration(2000);
                anim.start();
                txtNumberCircle1.setBackground(ContextCompat.getDrawable(mcontext, R.drawable.circle_shape));
                txtNumberCircle1.setTextColor(ContextCompat.getColor(mcontext, R.color.white));
            }, 1000);
        }

        // Each enabled feature swaps its icon for the checkmarked drawable. Disabled features keep
        // whatever background they already have.
        if (sharePreferenceApplication.getColorPicker_enable(mcontext)) {
            ImageView color = findViewById(R.id.color_pic);
            color.setBackground(ContextCompat.getDrawable(mcontext, R.drawable.colorpickchekmark));
        }
        if (sharePreferenceApplication.getSOS_enable(mcontext)) {
            ImageView sos = findViewById(R.id.sos);
            sos.setBackground(ContextCompat.getDrawable(mcontext, R.drawable.sos_checkmark));
        }
        if (sharePreferenceApplication.getLocation_enable(mcontext)) {
            ImageView location = findViewById(R.id.location);
            location.setBackground(ContextCompat.getDrawable(mcontext, R.drawable.gps_checkmark));
        }
        if (sharePreferenceApplication.getCompass_enable(mcontext)) {
            ImageView compass = findViewById(R.id.compass);
            compass.setBackground(ContextCompat.getDrawable(mcontext, R.drawable.campass_checkmakrk));
        }
        if (sharePreferenceApplication.getProximity_enable(mcontext)) {
            ImageView proximity = findViewById(R.id.proximity);
            proximity.setBackground(ContextCompat.getDrawable(mcontext, R.drawable.proxychekmark));
        }

    }

    /**
     * Per-language text size overrides in sp, with separate tables for tablets and phones. The
     * first matching branch wins, and languages not listed keep the layout's sizes. Example: on a
     * phone with "ta", the title drops to 11 and every video label to 9.
     */
    public void setTextSize() {
        String language = constants.preference.getString("Language",constants.language);
        if (constants.isTablet(mcontext)) {
            if (language.equalsIgnoreCase("fr") || language.equalsIgnoreCase("el")) {
                title.setTextSize(18);
                txt_color.setTextSize(10);
                txt_map.setTextSize(10);
            } else if (language.equalsIgnoreCase("kn")) {
                title.setTextSize(20);
                txt_color.setTextSize(10);
            } else if (language.equalsIgnoreCase("te")) {
                title.setTextSize(18);
                keep_going.setTextSize(16);
                txt_camp.setTextSize(10);
                txt_color.setTextSize(10);
                txt_proxy.setTextSize(10);
                txt_map.setTextSize(10);
            } else if (language.equalsIgnoreCase("ta")) {
                title.setTextSize(14);
                keep_going.setTextSize(16);
                txt_camp.setTextSize(10);
                txt_color.setTextSize(10);
                txt_proxy.setTextSize(10);
                txt_map.setTextSize(10);
            } else if (language.equalsIgnoreCase("ml")) {
                title.setTextSize(14);
                keep_going.setTextSize(16);
                txt_camp.setTextSize(10);
                txt_color.setTextSize(10);
                txt_proxy.setTextSize(10);
                txt_map.setTextSize(10);
            } else if (language.equalsIgnoreCase("si") || language.equalsIgnoreCase("my")) {
                title.setTextSize(16);
                txt_color.setTextSize(9);
                txt_map.setTextSize(9);
                txt_proxy.setTextSize(9);
                txt_camp.setTextSize(9);
            } else if (language.equalsIgnoreCase("kk")) {
                title.setTextSize(16);
                keep_going.setTextSize(16);
            } else if (language.equalsIgnoreCase("bg")) {
                txt_color.setTextSize(7);
                txt_map.setTextSize(7);
            } else if (language.equalsIgnoreCase("hu") || language.equalsIgnoreCase("vi")) {
                txt_proxy.setTextSize(10);
            } else if (language.equalsIgnoreCase("ja")) {
                title.setTextSize(16);
                keep_going.setTextSize(16);
            } else if (language.equalsIgnoreCase("ru") || language.equalsIgnoreCase("pl")) {
                txt_map.setTextSize(10);
                txt_proxy.setTextSize(10);
                txt_color.setTextSize(9);
            } else if (language.equalsIgnoreCase("pt")) {
                title.setTextSize(18);
            }

        } else {
            if (language.equalsIgnoreCase("hu") || language.equalsIgnoreCase("ur") || language.equalsIgnoreCase("ru")
                    || language.equalsIgnoreCase("tr") || language.equalsIgnoreCase("pt") || language.equalsIgnoreCase("es") || language.equalsIgnoreCase("kk")) {
                title.setTextSize(11);
            } else if (language.equalsIgnoreCase("ml")) {
                title.setTextSize(10);
                keep_going.setTextSize(10);
                txt_camp.setTextSize(8);
                txt_color.setTextSize(8);
                txt_proxy.setTextSize(8);
                txt_map.setTextSize(8);
            } else if (language.equalsIgnoreCase("bg")) {
                title.setTextSize(15);
                txt_camp.setTextSize(9);
                txt_color.setTextSize(7);
                txt_proxy.setTextSize(9);
                txt_map.setTextSize(9);
            } else if (language.equalsIgnoreCase("ta")) {
                title.setTextSize(11);
                keep_going.setTextSize(10);
                txt_camp.setTextSize(9);
                txt_color.setTextSize(7);
                txt_proxy.setTextSize(8);
                txt_map.setTextSize(9);
                video1_txt.setTextSize(9);
                video2_txt.setTextSize(9);
                video3_txt.setTextSize(9);
                video4_txt.setTextSize(9);
                video5_txt.setTextSize(9);
            } else if (language.equalsIgnoreCase("kn")) {
                title.setTextSize(14);
                txt_camp.setTextSize(9);
                txt_color.setTextSize(8);
                txt_proxy.setTextSize(9);
                txt_map.setTextSize(9);
            } else if (language.equalsIgnoreCase("my")) {
                title.setTextSize(15);
                txt_camp.setTextSize(9);
                txt_color.setTextSize(9);
                txt_proxy.setTextSize(9);
                txt_map.setTextSize(9);
            } else if (language.equalsIgnoreCase("ja")) {
                title.setTextSize(12);
                keep_going.setTextSize(12);
            } else if (language.equalsIgnoreCase("iw")) {
                title.setTextSize(14);
            } else if (language.equalsIgnoreCase("te")) {
                title.setTextSize(14);
                keep_going.setTextSize(11);
            } else if (language.equalsIgnoreCase("en")) {
                txt_camp.setTextSize(10);
                txt_color.setTextSize(10);
                txt_proxy.setTextSize(10);
                txt_map.setTextSize(10);
            } else if (language.equalsIgnoreCase("si") || language.equalsIgnoreCase("el") || language.equalsIgnoreCase("fr") || language.equalsIgnoreCase("ca") || language.equalsIgnoreCase("cs")) {
                title.setTextSize(14);
            }

        }
    }

    /**
     * Stores the first still-disabled feature, in the fixed order colour picker, SOS, location,
     * compass, proximity, as the current feature. Example: with the colour picker and SOS enabled
     * and location not, it stores "current_location". When all are enabled, the stored value is
     * left unchanged.
     */
    public void setUnlockProfeature() {
        if (!sharePreferenceApplication.getColorPicker_enable(mcontext)) {
            sharePreferenceApplication.setCurrent_feature_unlock(mcontext, "current_colorpick");
        }else if(!sharePreferenceApplication.getSOS_enable(mcontext)) {
            sharePreferenceApplication.setCurrent_feature_unlock(mcontext, "current_sos");
        }else if(!sharePreferenceApplication.getLocation_enable(mcontext)) {
            sharePreferenceApplication.setCurrent_feature_unlock(mcontext, "current_location");
        }else if(!sharePreferenceApplication.getCompass_enable(mcontext)) {
            sharePreferenceApplication.setCurrent_feature_unlock(mcontext, "current_compass");
        }else if(!sharePreferenceApplication.getProximity_enable(mcontext)) {
            sharePreferenceApplication.setCurrent_feature_unlock(mcontext, "current_prox");
        }
    }

    /**
     * The OK button cancels the alert, which also dismisses it, so its dismiss listener closes
     * this dialog 500 ms later on the main looper. The message is centred, and the title is
     * centred only when found.
     */
    public void showConnectionErrorDialog(boolean isCancelable) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mcontext, R.style.CustomAlertDialogTheme);
        alertDialog.setMessage(mcontext.getResources().getString(R.string.dialog_msg_nointernet));
        alertDialog.setTitle(mcontext.getResources().getString(R.string.error));
        alertDialog.setCancelable(isCancelable);
        alertDialog.setPositiveButton(mcontext.getResources().getString(R.string.ok), (dialog, which) -> dialog.cancel());
        alertDialog.setOnDismissListener(dialog -> {
            new Handler(Looper.getMainLooper()).postDelayed(this::dismiss, 500);
        });
        AlertDialog alert = alertDialog.show();
        TextView messageText = alert.findViewById(android.R.id.message);
        messageText.setGravity(Gravity.CENTER);
        TextView titleText = alert.findViewById(android.R.id.title);
        if (titleText != null) {
            titleText.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Shows the no-ads dialog in place of any loading or earlier no-ads dialog, then resets every
     * waiting flag so the next tap starts from scratch. The timer cancel is posted, so when this
     * runs inside onTick the cancel takes effect after that tick returns.
     */
    public void videoAdFailed() {
        new Handler().post(() -> countDownTimerremoveads.cancel());
        if (noAdsDialog != null) {
            if (noAdsDialog.isShowing())
                noAdsDialog.dismiss();
            noAdsDialog = null;
        }

        if (video_loadingDialog != null) {
            if (video_loadingDialog.isShowing())
                video_loadingDialog.dismiss();
            video_loadingDialog = null;
        }
        noAdsDialog = new NoAdsDialog(mcontext, R.style.CustomDialogTheme, mActivity);
        noAdsDialog.show();
        // When the no-ads dialog closes, it clears the shared popup flag and redraws only when the
        // shared remove-ads dialog exists and the count is at most 5.
        noAdsDialog.setOnDismissListener(dialog -> {
            btnpressed = false;
            constants.popupShown_for_all_dialog = false;
            if (constants.removeAdsDialog != null && sharePreferenceApplication.getOneByOneVideoCount(mcontext) <= 5) {
                setLayout();
            }
        });
        adloaded = false;
        loadingstart = false;
        btnpressed = false;
        // Clearing this makes the next tap request the ad again instead of coming straight back
        // here.
        videofailtoload = false;
        istimerrunning = false;
    }

    /**
     * Snaps the view to 70% scale in 10 ms. When that ends, it makes the view visible with the
     * home button background and, 300 ms later, plays a 600 ms bounce through 0.7, 1.1, 0.95 and
     * 1.0 with alpha held at 1. This is why setLayout can pass a circle that was hidden.
     */
    public void video_animation(View v) {
        AnimatorSet scale = new AnimatorSet();
        scale.playTogether(
                ObjectAnimator.ofFloat(v, "scaleX", 0.7f),
                ObjectAnimator.ofFloat(v, "scaleY", 0.7f)
        );
        scale.setDuration(10);

        scale.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                v.setVisibility(View.VISIBLE);
                v.setBackground(ContextCompat.getDrawable(mcontext, R.drawable.home_btns_background));
                new Handler().postDelayed(() -> {
                    AnimatorSet scale1 = new AnimatorSet();
                    scale1.playTogether(
                            ObjectAnimator.ofFloat(v, "alpha", 1f, 1f, 1f, 1f),
                            ObjectAnimator.ofFloat(v, "scaleX", 0.7f, 1.1f, 0.95f, 1.0f),
                            ObjectAnimator.ofFloat(v, "scaleY", 0.7f, 1.1f, 0.95f, 1.0f)
                    );
                    scale1.setDuration(600);
                    scale1.start();

                }, 300);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        scale.start();
    }

    /**
     * Inner class, so its callbacks read and write the dialog's flags and its loading dialog
     * directly.
     */
    public class MyCountDownTimerremoveads extends CountDownTimer {
        public MyCountDownTimerremoveads(long startTime, long interval) {
            super(startTime, interval);
        }

        @Override
        public void onFinish() {
            istimerrunning = false;
            btnpressed = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            istimerrunning = true;
            if (adMobe_rewardVideo_controller.checkRewardedAdIsLoadedOrNot()) {
                if (!sharePreferenceApplication.getBackpress(mcontext))
                    adMobe_rewardVideo_controller.showRewardAd(mActivity);
                istimerrunning = false;
                if (video_loadingDialog != null) {
                    if (video_loadingDialog.isShowing())
                        video_loadingDialog.dismiss();
                    video_loadingDialog = null;
                }
                btnpressed = false;
                // Same instance as this timer, so polling stops here.
                countDownTimerremoveads.cancel();
            }

            // Example: a tap with no ad loaded makes ticks 1 to 10 raise seconds; on the tenth,
            // seconds resets and the no-ads dialog opens.
            if (btnpressed) {
                seconds++;
                if (seconds == 10) {
                    seconds = 0;
                    videoAdFailed();
                }
            }
            // After videoAdFailed above, btnpressed is false, so this branch cannot fire a second
            // time on the same tick.
            if (videofailtoload && btnpressed) {
                videoAdFailed();
            }
            // istimerrunning is already false once a loaded ad has been shown above, so the
            // loading dialog is not brought back over it.
            if (istimerrunning && btnpressed && !sharePreferenceApplication.getBackpress(mcontext)) {
                if (video_loadingDialog != null) {
                    if (!video_loadingDialog.isShowing())
                        video_loadingDialog.show();
                } else {
                    video_loadingDialog = new VideoLoadingDialog(mcontext, R.style.CustomDialogTheme);
                    video_loadingDialog.show();
                }
            }
        }
    }
}

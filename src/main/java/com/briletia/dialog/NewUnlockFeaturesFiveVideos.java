/*
 * Runs a five-step unlock dialog in which the user watches one rewarded video ad per step, with
 * progress kept in SharePreferenceApplication's unlock count so that a reopened dialog resumes
 * where it stopped. onCreate starts loading an ad and draws the progress bar, and onStart calls
 * setLayout, which makes only the current step's video button clickable. A press goes through
 * LoadVideo to requestUserforRewardedVideoAd, which either shows a loaded ad at once or starts
 * MyCountDownTimerremoveads to poll every second behind a VideoLoadingDialog; a reported load
 * failure, or ten counted ticks of waiting, leads to videoAdFailed and a NoAdsDialog. When the ad
 * closes, onAdDismissed(true) raises the stored count and either redraws for the next step or,
 * after the fifth video, marks all features unlocked and calls callHelp. The click handler, the ad
 * callbacks and the timer coordinate only through shared boolean flags, chiefly btnpressed,
 * istimerrunning and videofailtoload.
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

import androidx.core.content.a_2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.briletia.ads.AdsRewardVideoController;
import com.briletia.template.Constant;
import com.briletia.template.SharePreferenceApplication;

import java.util.Locale;

/**
 * Serves as the click listener for the close button and for whichever video button setLayout
 * enables. It is also the reward ad listener registered in onCreate. The inner timer is a
 * non-static inner class, so its ticks read and write the same flag fields as these callbacks.
 */
public class NewUnlockFeaturesFiveVideos extends Dialog implements View.OnClickListener, AdsRewardVideoController.RewardAdListener {
    private final Context mcontext;
    /**
     * Obtained from Companion.getInstance() rather than built here, so the loaded-or-not state
     * checked by requestUserforRewardedVideoAd and the timer is whatever that shared controller
     * currently holds.
     */
    private final AdsRewardVideoController adMobe_rewardVideo_controller;
    private TranslateAnimation mAnimation;
    private SharePreferenceApplication sharePreferenceApplication;
    private final Activity mActivity;
    private SharedPreferences local_pref;
    private SharedPreferences.Editor local_editor;
    /**
     * Mirrors the persisted unlock count, where 1 means no video has been watched yet. The initial
     * 1 is overwritten from storage in onCreate and again on every setLayout call, before the
     * value is read.
     */
    private int videoCount = 1;
    private TextView txtNumberCircle1, txtNumberCircle2, txtNumberCircle3, txtNumberCircle4;
    private FirebaseAnalytics firebaseAnalytics;






    /**
     * Two contexts are kept. mcontext is used for resources, preferences and sounds, while
     * mActivity is the host used to load and show ads, lock the orientation and show the
     * congratulations dialog.
     */
    public NewUnlockFeaturesFiveVideos(Context context, int themeResId,Activity mActivity) {
        super(context, themeResId);
        this.mcontext = context;
        adMobe_rewardVideo_controller = AdsRewardVideoController.Companion.getInstance();
        this.mActivity = mActivity;

    }

    ImageView video1, video2, video3, video4,video5 , checkmark,checkmark2,checkmark3,checkmark4,checkmark5;
    TextView txt_camp, txt_color, txt_map, txt_proxy;

    TextView title, keep_going, free_pro_price,video1_txt,video2_txt,video3_txt,video4_txt,video5_txt;

    Constant constants;
    RelativeLayout video1_state_bg, main_remove_ads;
    ProgressBar progressBar;
    VideoLoadingDialog video_loadingDialog;
    NoAdsDialog noAdsDialog;
    /**
     * btnpressed means a press is waiting for an ad. It is set in LoadVideo and cleared when the
     * ad opens, the ad is found loaded, the timer finishes, or the no-ads dialog appears.
     * istimerrunning is set by every timer tick and blocks a second timer start. videofailtoload
     * records a load failure until videoAdFailed clears it.
     */
    boolean adloaded = false, loadingstart = false, istimerrunning = false, videofailtoload = false, onetimeanimation = false, btnpressed = false;
    /**
     * Counts timer ticks that occur while btnpressed is true. It is reset to 0 only when it
     * reaches 10.
     */
    private int seconds=0;
    /**
     * Built in onCreate with 600000 ms total and a 1000 ms interval, so it ticks about once a
     * second for at most ten minutes unless it is cancelled first.
     */
    MyCountDownTimerremoveads countDownTimerremoveads;

    /**
     * Both players are assigned from a background thread started in onCreate. checkmarkSound plays
     * when a step's checkmark is first revealed, and congrateSound plays when all five videos are
     * done; each plays only if the "Sound" preference is true.
     */
    MediaPlayer checkmarkSound;
    MediaPlayer congrateSound;


    /**
     * Entry point for every enabled video button. It clears the back-press flag, marks a press as
     * pending, and then routes to the failure dialog, the ad request or the connection error.
     */
    private void LoadVideo() {
        // buttonOnOffSound(false) runs only when the "Sound" preference is true and
        // Constant.soundOnOff is non-null.
        if (constants.preference.getBoolean("Sound", false)) {
            if (Constant.soundOnOff != null) {
                constants.buttonOnOffSound(false);
            }
        }

        // The timer's ticks check getBackpress before they show the ad or the loading dialog, so
        // clearing it here lets a waiting press be served by the timer.
        sharePreferenceApplication.setBackpress(mcontext, false);
        btnpressed = true;
        // If a previous load already failed, the press goes straight to the no-ads dialog without
        // a network check. videoAdFailed resets videofailtoload, so the press after that tries the
        // normal path again.
        if (videofailtoload) {
            videoAdFailed();
        } else {
            // Without a connection, the error dialog is opened as cancelable, and its dismiss
            // listener closes this dialog 500 ms later.
            if (constants.checkInternetConnection()) {

                requestUserforRewardedVideoAd();

            } else {
                showConnectionErrorDialog(true);
            }
        }
    }


    /**
     * Gives a tap bounce: the view shrinks to half size around its centre in 50 ms, then the end
     * listener grows it back in another 50 ms. The whole bounce takes about 100 ms, which fits
     * inside the 150 ms delay the close click waits before acting.
     */
    private void buttonAnimation(View view) {


        // Pivot values of 0.5 relative to the view itself keep the scaling centred instead of
        // anchored at the top-left corner.
        Animation shake_btn = new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        shake_btn.setDuration(50);
        shake_btn.setInterpolator(new LinearInterpolator());
        view.startAnimation(shake_btn);
        shake_btn.setAnimationListener(new Animation.AnimationListener() {


            public void onAnimationStart(Animation arg0) {

            }

            public void onAnimationRepeat(Animation arg0) {

            }

            // The second animation replaces the first on the same view, so the view ends at full
            // size (1.0) and not at the shrunken 0.5 scale.
            public void onAnimationEnd(Animation arg0) {

                Animation shake_btn2 = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                shake_btn2.setDuration(50);
                shake_btn2.setInterpolator(new LinearInterpolator());
                view.startAnimation(shake_btn2);

            }
        });
    }

    /**
     * Runs once all five videos are watched, from onAdDismissed. It stores "Invite" as true
     * through the shared static Constant.editor, resets the current feature and clap state, and
     * shows the congratulations dialog on mActivity.
     */
    void callHelp() {

        // Constant.editor is a shared static field, so it is reassigned from constants.preference
        // here so that the write goes to that preference file.
        Constant.editor = constants.preference.edit();

        Constant.editor.putBoolean("Invite", true);
        Constant.editor.apply();
        Constant.currentFeature = "";
        constants.clapActivated = false;
        // The congratulations dialog appears only when the main activity is flagged as running;
        // the preference write above happens either way.
        if (constants.isMainActivityRunning) {
            constants.isGDPRFromMain = false;
            constants.dialog_unlockapp_congrats(mActivity);
        }
    }

    /**
     * Used by the close button. Dialogs and the timer are torn down before the dismiss runs, so no
     * later tick can show the loading dialog or an ad over a closing screen.
     */
    public void close() {
        if (video_loadingDialog != null) {
            if (video_loadingDialog.isShowing()) {
                video_loadingDialog.dismiss();

            }
            video_loadingDialog = null;
        }
        // The timer is cancelled only when a tick has marked it as running. Cancel stops further
        // ticks, and the flag is reset so that a later request may start it again.
        if (istimerrunning) {
            countDownTimerremoveads.cancel();
            istimerrunning = false;
        }

        // Dismiss is delayed by 300 ms. Added to the 150 ms delay in onClick, the dialog goes away
        // about 450 ms after the tap.
        new Handler().postDelayed(this::dismiss, 300);
    }

    /**
     * Must run after setContentView, because every lookup reads the inflated layout. Only the
     * close button gets its listener here; video buttons get theirs in setLayout according to the
     * current step.
     */
    public void findRefrances() {

        free_pro_price = findViewById(R.id.free_pro_price);

        title = findViewById(R.id.title);
        keep_going = findViewById(R.id.keep_going);
        txt_camp = findViewById(R.id.txt_camp);
        txt_color = findViewById(R.id.txt_color);
        txt_proxy = findViewById(R.id.txt_proxy);
        txt_map = findViewById(R.id.txt_map);

        checkmark = findViewById(R.id.checkmark);
        checkmark2 = findViewById(R.id.checkmark2);
        checkmark3 = findViewById(R.id.checkmark3);
        checkmark4 = findViewById(R.id.checkmark4);
        checkmark5 = findViewById(R.id.checkmark5);
        video1_state_bg = findViewById(R.id.video1_state_bg);
        main_remove_ads = findViewById(R.id.main_remove_ads);
        video1 = findViewById(R.id.video1);
        video2 = findViewById(R.id.video2);
        video3 = findViewById(R.id.video3);
        video4 = findViewById(R.id.video4);
        video5 = findViewById(R.id.video5);
        video1_txt = findViewById(R.id.video1_txt);
        video2_txt = findViewById(R.id.video2_txt);
        video3_txt = findViewById(R.id.video3_txt);
        video4_txt = findViewById(R.id.video4_txt);
        video5_txt = findViewById(R.id.video5_txt);
        txtNumberCircle1 = findViewById(R.id.txtNumberCircle1);
        txtNumberCircle2 = findViewById(R.id.txtNumberCircle2);
        txtNumberCircle3 = findViewById(R.id.txtNumberCircle3);
        txtNumberCircle4 = findViewById(R.id.txtNumberCircle4);
        // R.id.close routes into onClick's close case, which animates R.id.image rather than the
        // tapped view.
        findViewById(R.id.close).setOnClickListener(this);

    }
    /**
     * Returns true only when the active network reports NET_CAPABILITY_VALIDATED. A null
     * capabilities object, which occurs for example when there is no active network, or any
     * exception thrown during the query, leaves the result false. It is the check used by
     * requestUserforRewardedVideoAd, while LoadVideo and onCreate use
     * constants.checkInternetConnection instead.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isInternetAvailable = false;
        try {
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            if (capabilities != null) {
                // VALIDATED means the system confirmed working internet access on that network,
                // not merely that the network is connected.
                isInternetAvailable = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            }
        } catch (Exception e) {
        }

        return isInternetAvailable;
    }
    /**
     * Advances the unlock progress after an ad closes. Worked example: with a stored count of 3,
     * the case 3 events fire, the count becomes 4, and setLayout redraws with video4 active and
     * the bar animating to 75. With a count of 5, the count becomes 6, which exceeds 5, so the
     * dialog completes.
     */
    @Override
    public void onAdDismissed(boolean val) {
        // Only val true has any effect; false leaves every flag and the stored count untouched.
        if (val) {
            adloaded = false;
            loadingstart = false;
            if (istimerrunning) {
                countDownTimerremoveads.cancel();
            }
            // setLayout resets this flag to false in cases 2 to 5, so it is only true briefly,
            // between this point and the redraw.
            onetimeanimation = true;

            if (istimerrunning) {
                countDownTimerremoveads.cancel();
                istimerrunning = false;
            }
            // The switch reads the count before it is incremented, so each case names the video
            // just watched. A count outside 1 to 5 matches no case and logs nothing.
            switch (sharePreferenceApplication.getUnlockFiveVideoCount(mcontext)) {
                case 1:

                    // Each case passes three names to firebaseAnalytics.a: a per-video "V5_" name,
                    // the shared "Watch_Video_Count", and a per-video "Total_" name.
                    firebaseAnalytics.a("V5_Videoone_Watched", new Bundle());
                    firebaseAnalytics.a("Watch_Video_Count", new Bundle());
                    firebaseAnalytics.a("Total_Videoone_Watched", new Bundle());

                    break;
                case 2:

                    firebaseAnalytics.a("V5_Videotwo_Watched", new Bundle());
                    firebaseAnalytics.a("Watch_Video_Count", new Bundle());
                    firebaseAnalytics.a("Total_Videotwo_Watched", new Bundle());

                    break;

                case 3:

                    firebaseAnalytics.a("V5_Videothree_Watched", new Bundle());
                    firebaseAnalytics.a("Watch_Video_Count", new Bundle());
                    firebaseAnalytics.a("Total_Videothree_Watched", new Bundle());

                    break;

                case 4:

                    firebaseAnalytics.a("V5_Videofour_Watched", new Bundle());
                    firebaseAnalytics.a("Watch_Video_Count", new Bundle());
                    firebaseAnalytics.a("Total_Videofour_Watched", new Bundle());

                    break;

                case 5:

                    firebaseAnalytics.a("V5_Videofive_Watched", new Bundle());
                    firebaseAnalytics.a("Watch_Video_Count", new Bundle());
                    firebaseAnalytics.a("Total_Videofive_Watched", new Bundle());


                    break;
            }
            // The increment is persisted before the checks below, so if the dialog is reopened
            // later, onCreate and setLayout resume at the next video.
            sharePreferenceApplication.setUnlockFiveVideoCount(getContext(), sharePreferenceApplication.getUnlockFiveVideoCount(getContext()) + 1);

            // A count above 5 means all five videos are done. Otherwise setLayout re-reads the new
            // count and redraws the next step with its checkmark reveal and progress animation.
            if (sharePreferenceApplication.getUnlockFiveVideoCount(mcontext) > 5) {

                firebaseAnalytics.a("All_FiveVideo_Watched", new Bundle());

                if (constants.preference.getBoolean("Sound", false)) {
                    congrateSound.start();
                }
                dismiss();
            } else {

                setLayout();
            }


            // This re-applies the same above-5 test as the branch above, so it runs in exactly the
            // case where that branch dismissed. It persists the congratulation and all-features
            // flags before callHelp shows the congratulations.
            if (sharePreferenceApplication.getUnlockFiveVideoCount(getContext()) > 5) {

                sharePreferenceApplication.setCongratulationShow(mActivity, true);
                sharePreferenceApplication.setAllFeaturesUnlock(mcontext, true);
                constants.isFromDialog = true;
                dismiss();
                callHelp();
            }

        }
    }

    /**
     * Only records the failure; no UI changes here. The failure surfaces on the next LoadVideo
     * call, or on the next timer tick while a press is pending, through videoAdFailed.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad() {
        
        videofailtoload = true;
    }

    /**
     * Removes the waiting spinner once an ad is ready. The ad itself is shown either by the next
     * timer tick, which checks checkRewardedAdIsLoadedOrNot, or by the next button press.
     */
    @Override
    public void onRewardedVideoAdLoaded() {

        if (video_loadingDialog != null) {
            if (video_loadingDialog.isShowing()) {
                video_loadingDialog.dismiss();

            }
            video_loadingDialog = null;
        }

        // adloaded and loadingstart are reset again in onAdDismissed and videoAdFailed.
        adloaded = true;
        loadingstart = false;
    }

    /**
     * The ad is now on screen, so the waiting state ends. btnpressed is cleared, which stops the
     * tick counter, the poll timer is stopped, and any no-ads dialog left from an earlier failure
     * is removed.
     */
    @Override
    public void onRewardedVideoOpen() {


        btnpressed = false;
        // countDownTimerremoveads is created in onCreate, which runs before any ad can be
        // requested from this dialog.
        countDownTimerremoveads.cancel();
        istimerrunning = false;

        if (noAdsDialog != null) {
            if (noAdsDialog.isShowing()) {
                noAdsDialog.dismiss();

            }
            noAdsDialog = null;
        }

    }

    /**
     * Intentionally empty: progress advances in onAdDismissed(true) when the ad closes, not when
     * the reward callback arrives.
     */
    @Override
    public void onUserEarnedReward() {

    }

    /**
     * All five video ids run the same LoadVideo. Which one can actually be tapped depends on
     * setLayout, which attaches this listener only to the button for the current step.
     */
    @Override
    public void onClick(View view) {

        // Clicks are handled only when Constant.allowTouch(1000) returns true; any other click is
        // ignored entirely.
        if (Constant.allowTouch(1000)) {

            switch (view.getId()) {

                // Reaching a case here requires the button to hold this listener, which setLayout
                // gives only to the video matching the stored count.
                case R.id.video1:
                    LoadVideo();

                    break;

                case R.id.video2:
                    LoadVideo();

                    break;

                case R.id.video3:
                    LoadVideo();

                    break;

                case R.id.video4:
                    LoadVideo();

                    break;

                case R.id.video5:
                    LoadVideo();

                    break;
                // Plays the tap bounce, then after 150 ms optionally plays the button sound,
                // passes the close event name to firebaseAnalytics.a, and calls close. close adds
                // its own 300 ms delay before dismissing.
                case R.id.close:

                    buttonAnimation(findViewById(R.id.image));
                    new Handler().postDelayed(() -> {

                        if (Constant.mAudioOn) {
                            constants.buttonOnOffSound(false);
                        }
                        // firebaseAnalytics is normally set in onStart; the lazy creation covers a
                        // close tap that arrives while the field is still null.
                        if (firebaseAnalytics == null) {
                            firebaseAnalytics = FirebaseAnalytics.getInstance(mcontext);
                        }
                        firebaseAnalytics.a("V5_VideoScr_Close", new Bundle());

                        close();


                    }, 150);


                    break;

            }

        }
    }

    /**
     * Builds the dialog state in a fixed order: shared constants and locale, then the layout and
     * view lookups, then the timer and preferences, then the ad load, and finally a static
     * progress bar drawn from the stored count.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setfontscale and setLocale are called before setContentView, so whatever they change is
        // applied by the time the layout inflates.
        constants = Constant.getInstance();
        constants.setfontscale(mcontext);
        constants.setLocale(constants.preference.getString("Language",constants.language));
        setContentView(R.layout.dialog_newfeatureunlockfivevideos);
        findRefrances();
        sharePreferenceApplication = SharePreferenceApplication.getInstance();
        // The timer must exist before LoadVideo, close, onStop, onRewardedVideoOpen or
        // videoAdFailed call start or cancel on it.
        countDownTimerremoveads = new MyCountDownTimerremoveads(600000, 1000);
        if (constants.preference==null){
            constants.preference = PreferenceManager.getDefaultSharedPreferences(mcontext);
        }
        // A private file (mode 0) holding the Unlockwatch1 to Unlockwatch4 flags. setLayout uses
        // them so that each step's checkmark sound and delayed reveal happen only the first time
        // that step is reached.
        local_pref = getContext().getSharedPreferences("dialog_newfeatureunlock", 0);
        local_editor = local_pref.edit();

        // MediaPlayer.create runs off the main thread, and the two fields are filled in when the
        // thread finishes.
        new Thread(() -> {

            congrateSound = MediaPlayer.create(mcontext, R.raw.congrats_stars);
            checkmarkSound = MediaPlayer.create(mcontext, R.raw.confirmed_tick);
        }).start();



        // Locks the host activity to portrait while this dialog is in use.
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The ad load and the listener registration both depend on
        // constants.checkInternetConnection. Without a connection, neither happens here.
        if (constants.checkInternetConnection()) {


            adMobe_rewardVideo_controller.loadRewardedAd(mActivity);

            adMobe_rewardVideo_controller.setRewardAdListener(this);


        }


        // A stored count of n means n-1 videos are done. The bar shows 25 per completed video,
        // capped at 100, and circles 1 to n-1 get the complete style. Example: a count of 3 gives
        // 50 with circles 1 and 2 marked; a count of 1 or less leaves the bar and circles as
        // inflated.
        videoCount = sharePreferenceApplication.getUnlockFiveVideoCount(mcontext);
        progressBar = findViewById(R.id.progress_bar);
        // The branches are checked from the highest count down, so exactly one applies and each
        // branch also marks every lower circle.
        if (videoCount > 4) {
            progressBar.setProgress(100);
            txtNumberCircle4.setBackground(a_2.f(mcontext, R.drawable.circular_progress_indicator_complete_background));
            txtNumberCircle4.setTextColor(a_2.d(mcontext, R.color.circuler_inbox_text_color));
            txtNumberCircle3.setBackground(a_2.f(mcontext, R.drawable.circular_progress_indicator_complete_background));
            txtNumberCircle3.setTextColor(a_2.d(mcontext, R.color.circuler_inbox_text_color));
            txtNumberCircle2.setBackground(a_2.f(mcontext, R.drawable.circular_progress_indicator_complete_background));
            txtNumberCircle2.setTextColor(a_2.d(mcontext, R.color.circuler_inbox_text_color));
            txtNumberCircle1.setBackground(a_2.f(mcontext, R.drawable.circular_progress_indicator_complete_background));
            txtNumberCircle1.setTextColor(a_2.d(mcontext, R.color.circuler_inbox_text_color));
        } else if (videoCount > 3) {
            progressBar.setProgress(75);
            txtNumberCircle3.setBackground(a_2.f(mcontext, R.drawable.circular_progress_indicator_complete_background));
            txtNumberCircle3.setTextColor(a_2.d(mcontext, R.color.circuler_inbox_text_color));
            txtNumberCircle2.setBackground(a_2.f(mcontext, R.drawable.circular_progress_indicator_complete_background));
            txtNumberCircle2.setTextColor(a_2.d(mcontext, R.color.circuler_inbox_text_color));
            txtNumberCircle1.setBackground(a_2.f(mcontext, R.drawable.circular_progress_indicator_complete_background));
            txtNumberCircle1.setTextColor(a_2.d(mcontext, R.color.circuler_inbox_text_color));
        } else if (videoCount > 2) {
            progressBar.setProgress(50);
            txtNumberCircle2.setBackground(a_2.f(mcontext, R.drawable.circular_progress_indicator_complete_background));
            txtNumberCircle2.setTextColor(a_2.d(mcontext, R.color.circuler_inbox_text_color));
            txtNumberCircle1.setBackground(a_2.f(mcontext, R.drawable.circular_progress_indicator_complete_background));
            txtNumberCircle1.setTextColor(a_2.d(mcontext, R.color.circuler_inbox_text_color));
        } else if (videoCount > 1) {
            progressBar.setProgress(25);
            txtNumberCircle1.setBackground(a_2.f(mcontext, R.drawable.circular_progress_indicator_complete_background));
            txtNumberCircle1.setTextColor(a_2.d(mcontext, R.color.circuler_inbox_text_color));
        }

    }

    /**
     * Runs after onCreate each time the dialog starts. It sets up analytics, redraws the current
     * step, applies the per-language text sizes, and fills in the price text.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(mcontext);
        }
        // setVideoOneTime(true) is stored 500 ms after start rather than immediately.
        new Handler().postDelayed(() -> sharePreferenceApplication.setVideoOneTime(mcontext, true), 500);
        setLayout();


        setTextSize();

        // The "###" placeholder in R.string.free_price is replaced with the stored purchase value
        // before the text is shown.
        String small_martket_text = mcontext.getResources().getString(R.string.free_price).replace("###", sharePreferenceApplication.getPurchsedValue(mcontext));
        free_pro_price.setText(small_martket_text);

    }

    /**
     * Stops the poll timer when the dialog is no longer visible and closes any no-ads dialog, so a
     * tick cannot act while this dialog is in the stopped state.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // The shared dialog-showing flag is reset here.
        sharePreferenceApplication.setDialogShow(mcontext, false);

        countDownTimerremoveads.cancel();
        if (noAdsDialog != null) {
            if (noAdsDialog.isShowing()) {
                noAdsDialog.dismiss();
            }
            noAdsDialog = null;
        }

    }

    /**
     * Called from LoadVideo once a connection is confirmed. It re-checks for a validated network,
     * then either shows a ready ad, or starts the one-second poll timer with a loading dialog
     * until the ad arrives, fails, or ten ticks pass.
     */
    public void requestUserforRewardedVideoAd() {


        // Uses the stricter validated-network test. Failing it shows Constant.alertDialog with
        // code 404, not the error dialog that closes this dialog.
        if (isNetworkAvailable(mcontext)) {

            // While the timer is running, a press is already waiting, so a repeated press does
            // nothing here.
            if (!istimerrunning) {

                if (adMobe_rewardVideo_controller.checkRewardedAdIsLoadedOrNot()) {


                    // On the first video, where the count is below 2, any pending mAnimation is
                    // cancelled and cleared before the ad takes over the screen.
                    if (sharePreferenceApplication.getUnlockFiveVideoCount(mcontext) < 2) {

                        if (mAnimation != null) {
                            mAnimation.cancel();
                            mAnimation = null;
                        }
                    }

                    // After this the flow continues in the listener callbacks: onRewardedVideoOpen
                    // ends the waiting state, and onAdDismissed advances the count.
                    adMobe_rewardVideo_controller.showRewardAd(mActivity);
                } else {

                    // From here onTick polls checkRewardedAdIsLoadedOrNot about once per second
                    // and shows the ad itself when it becomes ready.
                    countDownTimerremoveads.start();

                    // Any earlier loading dialog is dismissed and dropped first, so only one
                    // instance is ever referenced and showing.
                    if (video_loadingDialog != null) {
                        if (video_loadingDialog.isShowing()) {
                            video_loadingDialog.dismiss();

                        }
                        video_loadingDialog = null;
                    }

                    video_loadingDialog = new VideoLoadingDialog(getContext(), R.style.Theme_transparency);

                    video_loadingDialog.show();

                }
            }
        } else {


            // Shown on mActivity's resources; unlike showConnectionErrorDialog, this alert does
            // not dismiss this dialog.
            Constant.alertDialog(mActivity.getResources().getString(R.string.internet_connection_error), 404, mActivity.getResources().getString(R.string.no_internet_connection));

        }


    }

    /**
     * Redraws the dialog for the stored count k. Video k becomes visible, clickable,
     * black-labelled and animated, and every other video loses its listener. Checkmarks 1 to k-1
     * are revealed and the rest stay unchecked, layout1_01 to layout4_01 stay visible only for
     * indices at or above k, and one second later the bar animates to the completed value.
     */
    public void setLayout() {


        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(mcontext);
        }
        // If local_pref is missing, the default preference file is fetched on a background thread,
        // and the field is assigned when that thread completes.
        if (local_pref==null){
            new Thread(() -> {

                local_pref = PreferenceManager.getDefaultSharedPreferences(mActivity);
                local_editor = local_pref.edit();
                local_editor.apply();

            }).start();


        }


        // Re-read from storage rather than taken from the field, so a call from onAdDismissed sees
        // the increment just persisted.
        videoCount = sharePreferenceApplication.getUnlockFiveVideoCount(getContext());
        switch (videoCount) {

            // First step: nothing watched yet, so the first checkmark is hidden and checkmarks 2
            // to 5 show the unchecked tick. video1 is not set visible here; video_animation makes
            // it visible when its shrink step ends.
            case 1:

                video1_txt.setTextColor(a_2.d(mcontext, R.color.black));
                video1.setOnClickListener(this);

                video2.setOnClickListener(null);
                video3.setOnClickListener(null);
                video4.setOnClickListener(null);
                video5.setOnClickListener(null);
                video_animation(video1);
                checkmark2.setVisibility(View.VISIBLE);
                checkmark2.setImageResource(R.drawable.unchecked_tick);
                checkmark3.setVisibility(View.VISIBLE);
                checkmark3.setImageResource(R.drawable.unchecked_tick);
                checkmark4.setVisibility(View.VISIBLE);
                checkmark4.setImageResource(R.drawable.unchecked_tick);
                checkmark5.setVisibility(View.VISIBLE);
                checkmark5.setImageResource(R.drawable.unchecked_tick);
                video2.setVisibility(View.GONE);
                video3.setVisibility(View.GONE);
                video4.setVisibility(View.GONE);
                video5.setVisibility(View.GONE);

                checkmark.setImageResource(R.drawable.checkmark);
                checkmark.setVisibility(View.GONE);
                findViewById(R.id.layout1_01).setVisibility(View.VISIBLE);
                findViewById(R.id.layout2_01).setVisibility(View.VISIBLE);
                findViewById(R.id.layout3_01).setVisibility(View.VISIBLE);
                findViewById(R.id.layout4_01).setVisibility(View.VISIBLE);

                break;
            // Second step: video1 gets a fixed select_video_big size with margins and is placed
            // left of video2, then hidden. video2 becomes the only tappable video.
            case 2:
                // getDimension returns pixels as a float, and the cast truncates it to whole
                // pixels for the layout params.
                RelativeLayout.LayoutParams modified_val = new RelativeLayout.LayoutParams((int) mcontext.getResources().getDimension(R.dimen.select_video_big), (int) mcontext.getResources().getDimension(R.dimen.select_video_big));

                int margin = (int) mcontext.getResources().getDimension(R.dimen.select_video_margin);
                modified_val.setMargins(margin, margin, margin, margin);
                modified_val.addRule(RelativeLayout.LEFT_OF, R.id.video2);
                modified_val.addRule(RelativeLayout.CENTER_HORIZONTAL);
                video1.setLayoutParams(modified_val);
                video2.setOnClickListener(this);
                video2.setVisibility(View.VISIBLE);
                checkmark3.setVisibility(View.VISIBLE);
                checkmark3.setImageResource(R.drawable.unchecked_tick);
                checkmark4.setVisibility(View.VISIBLE);
                checkmark4.setImageResource(R.drawable.unchecked_tick);
                checkmark5.setVisibility(View.VISIBLE);
                checkmark5.setImageResource(R.drawable.unchecked_tick);
                video1_state_bg.setVisibility(View.VISIBLE);
                video1.setVisibility(View.GONE);
                video3.setVisibility(View.GONE);
                video4.setOnClickListener(null);
                video5.setOnClickListener(null);
                video1.setOnClickListener(null);
                video1_txt.setTextColor(a_2.d(mcontext, R.color.white));
                video2_txt.setTextColor(a_2.d(mcontext, R.color.black));
                video3_txt.setTextColor(a_2.d(mcontext, R.color.white));
                video4_txt.setTextColor(a_2.d(mcontext, R.color.white));
                video5_txt.setTextColor(a_2.d(mcontext, R.color.white));
                video_animation(video2);

                findViewById(R.id.layout1_01).setVisibility(View.GONE);
                findViewById(R.id.layout2_01).setVisibility(View.VISIBLE);
                findViewById(R.id.layout3_01).setVisibility(View.VISIBLE);
                findViewById(R.id.layout4_01).setVisibility(View.VISIBLE);
                checkmark.setVisibility(View.GONE);
                if (onetimeanimation) {
                    onetimeanimation = false;

                }


                // The first time step 2 is reached, Unlockwatch1 is stored, the tick sound plays
                // if sound is on, and the checkmark appears after 80 ms. Every later redraw of
                // this step shows it immediately and silently. Steps 3 to 5 repeat this with
                // Unlockwatch2 to Unlockwatch4, each revealing one more checkmark.
                if (!local_pref.getBoolean("Unlockwatch1", false)) {

                    local_editor.putBoolean("Unlockwatch1", true);
                    local_editor.apply();

                    if (constants.preference.getBoolean("Sound", false)) {
                        checkmarkSound.start();
                    }

                    // The 80 ms delay lets the tick sound start just before the checkmark appears.
                    new Handler().postDelayed(() -> {

                        checkmark.setImageResource(R.drawable.checkmark);
                        checkmark.setVisibility(View.VISIBLE);
                    }, 80);


                } else {

                    checkmark.setImageResource(R.drawable.checkmark);
                    checkmark.setVisibility(View.VISIBLE);
                }
                break;

            // Third step: video3 is the only clickable and highlighted video. Checkmarks 1 and 2
            // are revealed, and 4 and 5 stay unchecked. video3_txt is first set to white with the
            // others and then to black, so it ends black.
            case 3:

                video1.setBackground(a_2.f(mcontext, R.drawable.bg_stroke_transparent));
                video2.setBackground(a_2.f(mcontext, R.drawable.bg_stroke_transparent));
                video3.setOnClickListener(this);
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
                video1_txt.setTextColor(a_2.d(mcontext, R.color.white));
                video2_txt.setTextColor(a_2.d(mcontext, R.color.white));
                video3_txt.setTextColor(a_2.d(mcontext, R.color.white));
                video4_txt.setTextColor(a_2.d(mcontext, R.color.white));
                video3_txt.setTextColor(a_2.d(mcontext, R.color.black));
                checkmark2.setImageResource(R.drawable.checkmark);
                checkmark2.setVisibility(View.GONE);
                checkmark4.setVisibility(View.VISIBLE);
                checkmark4.setImageResource(R.drawable.unchecked_tick);
                checkmark5.setVisibility(View.VISIBLE);
                checkmark5.setImageResource(R.drawable.unchecked_tick);
                findViewById(R.id.layout1_01).setVisibility(View.GONE);
                findViewById(R.id.layout2_01).setVisibility(View.GONE);
                findViewById(R.id.layout3_01).setVisibility(View.VISIBLE);
                findViewById(R.id.layout4_01).setVisibility(View.VISIBLE);
                video_animation(video3);
                if (onetimeanimation) {
                    onetimeanimation = false;

                }

                // Same one-time reveal as step 2, but keyed on Unlockwatch2 and revealing
                // checkmark and checkmark2 together.
                if (!local_pref.getBoolean("Unlockwatch2", false)) {
                    local_editor.putBoolean("Unlockwatch2", true);
                    local_editor.apply();

                    if (constants.preference.getBoolean("Sound", false)) {
                        checkmarkSound.start();
                    }


                    new Handler().postDelayed(() -> {

                        checkmark.setImageResource(R.drawable.checkmark);
                        checkmark.setVisibility(View.VISIBLE);
                        checkmark2.setImageResource(R.drawable.checkmark);
                        checkmark2.setVisibility(View.VISIBLE);
                    }, 80);
                } else {
                    checkmark.setImageResource(R.drawable.checkmark);
                    checkmark.setVisibility(View.VISIBLE);
                    checkmark2.setImageResource(R.drawable.checkmark);
                    checkmark2.setVisibility(View.VISIBLE);
                }
                break;

            // Fourth step: video4 is the only clickable video. Checkmarks 1 to 3 are revealed,
            // checkmark5 stays unchecked, and only layout4_01 remains visible.
            case 4:

                video1.setBackground(a_2.f(mcontext, R.drawable.bg_stroke_transparent));
                video2.setBackground(a_2.f(mcontext, R.drawable.bg_stroke_transparent));
                video3.setBackground(a_2.f(mcontext, R.drawable.bg_stroke_transparent));
                video4.setOnClickListener(this);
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
                video1_txt.setTextColor(a_2.d(mcontext, R.color.white));
                video2_txt.setTextColor(a_2.d(mcontext, R.color.white));
                video3_txt.setTextColor(a_2.d(mcontext, R.color.white));
                video3_txt.setTextColor(a_2.d(mcontext, R.color.white));
                video4_txt.setTextColor(a_2.d(mcontext, R.color.black));
                checkmark3.setImageResource(R.drawable.checkmark);
                checkmark3.setVisibility(View.GONE);
                checkmark5.setVisibility(View.VISIBLE);
                checkmark5.setImageResource(R.drawable.unchecked_tick);
                findViewById(R.id.layout1_01).setVisibility(View.GONE);
                findViewById(R.id.layout2_01).setVisibility(View.GONE);
                findViewById(R.id.layout3_01).setVisibility(View.GONE);
                findViewById(R.id.layout4_01).setVisibility(View.VISIBLE);
                video_animation(video4);
                if (onetimeanimation) {
                    onetimeanimation = false;

                }

                // One-time reveal keyed on Unlockwatch3, showing the first three checkmarks.
                if (!local_pref.getBoolean("Unlockwatch3", false)) {
                    local_editor.putBoolean("Unlockwatch3", true);
                    local_editor.apply();

                    if (constants.preference.getBoolean("Sound", false)) {
                        checkmarkSound.start();
                    }

                    new Handler().postDelayed(() -> {

                        checkmark.setImageResource(R.drawable.checkmark);
                        checkmark.setVisibility(View.VISIBLE);
                        checkmark2.setImageResource(R.drawable.checkmark);
                        checkmark2.setVisibility(View.VISIBLE);
                        checkmark3.setImageResource(R.drawable.checkmark);
                        checkmark3.setVisibility(View.VISIBLE);
                    }, 80);
                } else {
                    checkmark.setImageResource(R.drawable.checkmark);
                    checkmark.setVisibility(View.VISIBLE);
                    checkmark2.setImageResource(R.drawable.checkmark);
                    checkmark2.setVisibility(View.VISIBLE);
                    checkmark3.setImageResource(R.drawable.checkmark);
                    checkmark3.setVisibility(View.VISIBLE);
                }
                break;

            // Fifth step: video5 is the only clickable video, checkmarks 1 to 4 are revealed, and
            // all four layout*_01 views are hidden.
            case 5:

                video1.setBackground(a_2.f(mcontext, R.drawable.bg_stroke_transparent));
                video2.setBackground(a_2.f(mcontext, R.drawable.bg_stroke_transparent));
                video3.setBackground(a_2.f(mcontext, R.drawable.bg_stroke_transparent));
                video4.setBackground(a_2.f(mcontext, R.drawable.bg_stroke_transparent));
                video3.setOnClickListener(null);
                video1.setOnClickListener(null);
                video2.setOnClickListener(null);
                video4.setOnClickListener(null);

                video5.setOnClickListener(this);
                video5.setVisibility(View.VISIBLE);
                video1_state_bg.setVisibility(View.VISIBLE);
                video2.setVisibility(View.GONE);
                video3.setVisibility(View.GONE);
                video4.setVisibility(View.GONE);
                video1.setVisibility(View.GONE);
                checkmark.setVisibility(View.VISIBLE);
                video1.setOnClickListener(null);
                video1_txt.setTextColor(a_2.d(mcontext, R.color.white));
                video2_txt.setTextColor(a_2.d(mcontext, R.color.white));
                video3_txt.setTextColor(a_2.d(mcontext, R.color.white));
                video4_txt.setTextColor(a_2.d(mcontext, R.color.white));
                video5_txt.setTextColor(a_2.d(mcontext, R.color.black));
                checkmark4.setImageResource(R.drawable.checkmark);
                checkmark4.setVisibility(View.GONE);
                findViewById(R.id.layout1_01).setVisibility(View.GONE);
                findViewById(R.id.layout2_01).setVisibility(View.GONE);
                findViewById(R.id.layout3_01).setVisibility(View.GONE);
                findViewById(R.id.layout4_01).setVisibility(View.GONE);
                video_animation(video5);
                if (onetimeanimation) {
                    onetimeanimation = false;

                }

                // One-time reveal keyed on Unlockwatch4, showing the first four checkmarks.
                if (!local_pref.getBoolean("Unlockwatch4", false)) {
                    local_editor.putBoolean("Unlockwatch4", true);
                    local_editor.apply();

                    if (constants.preference.getBoolean("Sound", false)) {
                        checkmarkSound.start();
                    }

                    new Handler().postDelayed(() -> {

                        checkmark.setImageResource(R.drawable.checkmark);
                        checkmark.setVisibility(View.VISIBLE);
                        checkmark2.setImageResource(R.drawable.checkmark);
                        checkmark2.setVisibility(View.VISIBLE);
                        checkmark3.setImageResource(R.drawable.checkmark);
                        checkmark3.setVisibility(View.VISIBLE);
                        checkmark4.setImageResource(R.drawable.checkmark);
                        checkmark4.setVisibility(View.VISIBLE);

                    }, 80);
                } else {
                    checkmark.setImageResource(R.drawable.checkmark);
                    checkmark.setVisibility(View.VISIBLE);
                    checkmark2.setImageResource(R.drawable.checkmark);
                    checkmark2.setVisibility(View.VISIBLE);
                    checkmark3.setImageResource(R.drawable.checkmark);
                    checkmark3.setVisibility(View.VISIBLE);
                    checkmark4.setImageResource(R.drawable.checkmark);
                    checkmark4.setVisibility(View.VISIBLE);
                }
                break;


            // Any other count, such as above 5 after completion, clears the listeners on all five
            // video buttons so no ad can be requested, hides main_remove_ads, and sets every label
            // to white.
            default:
                video1.setVisibility(View.GONE);
                video2.setVisibility(View.GONE);
                video3.setVisibility(View.GONE);
                video4.setVisibility(View.GONE);
                video1_state_bg.setVisibility(View.VISIBLE);
                video3.setVisibility(View.GONE);
                checkmark3.setVisibility(View.VISIBLE);
                checkmark2.setVisibility(View.VISIBLE);
                checkmark.setVisibility(View.VISIBLE);
                main_remove_ads.setVisibility(View.GONE);
                video1_txt.setTextColor(a_2.d(mcontext, R.color.white));
                video2_txt.setTextColor(a_2.d(mcontext, R.color.white));
                video3_txt.setTextColor(a_2.d(mcontext, R.color.white));
                video4_txt.setTextColor(a_2.d(mcontext, R.color.white));
                video5_txt.setTextColor(a_2.d(mcontext, R.color.white));

                video1.setOnClickListener(null);
                video2.setOnClickListener(null);
                video3.setOnClickListener(null);
                video4.setOnClickListener(null);
                video5.setOnClickListener(null);
        }

        // One second after the redraw, the bar animates over 2000 ms to 25 per completed video.
        // Only the newest completed circle is restyled here, because onCreate styled the earlier
        // ones. Example: after the third video the count is 4, so the bar goes to 75 and circle 3
        // changes.
        if (videoCount > 4) {

            new Handler().postDelayed(() -> {
                // With a single target value, ObjectAnimator starts from the bar's current
                // progress. When opened from onStart, that value already equals the target set in
                // onCreate, so the bar only visibly moves after a video completes.
                ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", 100);
                animation.setDuration(2000);
                animation.start();


                txtNumberCircle4.setBackground(a_2.f(mcontext, R.drawable.circular_progress_indicator_complete_background));
                txtNumberCircle4.setTextColor(a_2.d(mcontext, R.color.circuler_inbox_text_color));


            }, 1000);
        } else if (videoCount > 3) {
            new Handler().postDelayed(() -> {
                ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", 75);
                animation.setDuration(2000);
                animation.start();
                txtNumberCircle3.setBackground(a_2.f(mcontext, R.drawable.circular_progress_indicator_complete_background));
                txtNumberCircle3.setTextColor(a_2.d(mcontext, R.color.circuler_inbox_text_color));


            }, 1000);
        } else if (videoCount > 2) {

            new Handler().postDelayed(() -> {
                ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", 50);
                animation.setDuration(2000);
                animation.start();
                txtNumberCircle2.setBackground(a_2.f(mcontext, R.drawable.circular_progress_indicator_complete_background));
                txtNumberCircle2.setTextColor(a_2.d(mcontext, R.color.circuler_inbox_text_color));


            }, 1000);
        } else if (videoCount > 1) {

            new Handler().postDelayed(() -> {
                ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", 25);
                animation.setDuration(2000);
                animation.start();
                txtNumberCircle1.setBackground(a_2.f(mcontext, R.drawable.circular_progress_indicator_complete_background));
                txtNumberCircle1.setTextColor(a_2.d(mcontext, R.color.circuler_inbox_text_color));


            }, 1000);
        }
    }

    /**
     * Shrinks text for languages whose strings need smaller sizes, using one table for tablets and
     * one for phones. A language absent from the active table keeps the sizes from the layout. The
     * sizes are passed to TextView.setTextSize(float), which treats them as scaled pixels.
     */
    public void setTextSize() {

         String language = constants.preference.getString("Language",constants.language);

        if (constants.isTablet(mcontext)) {

            // Lowercasing with Locale.ROOT makes the match independent of the device locale, for
            // example the Turkish dotted and dotless i. The arrow-form cases do not fall through,
            // so each language applies only its own sizes.
            switch (language.toLowerCase(Locale.ROOT)) {

                case "fr", "el" -> {
                    title.setTextSize(18);
                    txt_color.setTextSize(10);
                    txt_map.setTextSize(10);
                }
                case "kn" -> {
                    title.setTextSize(20);
                    txt_color.setTextSize(10);
                }
                case "te" -> {
                    title.setTextSize(18);
                    keep_going.setTextSize(16);
                    txt_camp.setTextSize(10);
                    txt_color.setTextSize(10);
                    txt_proxy.setTextSize(10);
                    txt_map.setTextSize(10);
                }
                case "ta" -> {
                    title.setTextSize(14);
                    keep_going.setTextSize(16);
                    txt_camp.setTextSize(10);
                    txt_color.setTextSize(10);

                    txt_proxy.setTextSize(10);
                    txt_map.setTextSize(10);


                }
                case "ml" -> {
                    title.setTextSize(14);
                    keep_going.setTextSize(16);
                    txt_camp.setTextSize(10);
                    txt_color.setTextSize(10);
                    txt_proxy.setTextSize(10);
                    txt_map.setTextSize(10);


                }

                case "si", "my" -> {

                    title.setTextSize(16);

                    txt_color.setTextSize(9);
                    txt_map.setTextSize(9);

                    txt_proxy.setTextSize(9);

                    txt_camp.setTextSize(9);

                }

                case "kk" -> {

                    title.setTextSize(16);

                    keep_going.setTextSize(16);

                }

                case "bg" -> {

                    txt_color.setTextSize(9);
                    txt_map.setTextSize(9);

                }
                case "hu", "vi" -> txt_proxy.setTextSize(10);
                case "ja" -> {

                    title.setTextSize(16);

                    keep_going.setTextSize(16);

                }

                case "ru", "pl" -> {

                    txt_map.setTextSize(10);
                    txt_proxy.setTextSize(10);
                    txt_color.setTextSize(9);
                }

                case "pt" -> title.setTextSize(18);

            }

        } else {

            // The phone table mostly reduces title size. Tamil alone also shrinks all five video
            // labels to 9.
            switch (language.toLowerCase(Locale.ROOT)) {

                case "hu", "ur", "ru", "tr", "pt", "es", "kk" -> title.setTextSize(11);

                case "ml" -> {
                    title.setTextSize(10);
                    keep_going.setTextSize(10);
                    txt_camp.setTextSize(8);
                    txt_color.setTextSize(8);
                    txt_proxy.setTextSize(8);
                    txt_map.setTextSize(8);


                }
                case "bg" -> {
                    title.setTextSize(15);

                    txt_camp.setTextSize(9);
                    txt_color.setTextSize(7);
                    txt_proxy.setTextSize(9);
                    txt_map.setTextSize(9);

                }
                case "ta" -> {
                    title.setTextSize(11);
                    keep_going.setTextSize(10);
                    txt_camp.setTextSize(9);
                    txt_color.setTextSize(7);
                    txt_proxy.setTextSize(8);
                    txt_map.setTextSize(9);
                    // These video labels are recoloured by setLayout but never resized anywhere
                    // else in this class.
                    video1_txt.setTextSize(9);
                    video2_txt.setTextSize(9);
                    video3_txt.setTextSize(9);
                    video4_txt.setTextSize(9);
                    video5_txt.setTextSize(9);


                }
                case "kn" -> {
                    title.setTextSize(14);

                    txt_camp.setTextSize(9);
                    txt_color.setTextSize(8);
                    txt_proxy.setTextSize(9);
                    txt_map.setTextSize(9);

                }
                case "my" -> {
                    title.setTextSize(15);
                    txt_camp.setTextSize(9);
                    txt_color.setTextSize(9);

                    txt_proxy.setTextSize(9);
                    txt_map.setTextSize(9);

                }

                case "ja" -> {
                    title.setTextSize(12);
                    keep_going.setTextSize(12);
                }
                case "iw" -> {
                    title.setTextSize(14);
                }

                case "te" -> {
                    title.setTextSize(14);
                    keep_going.setTextSize(11);
                }
                case "si", "el", "fr", "ca", "cs" -> title.setTextSize(14);



            }
        }


    }

    /**
     * Shows a centred no-internet alert. val controls whether back or an outside tap can cancel
     * it, and OK cancels it explicitly. Any way the alert goes away triggers the dismiss listener,
     * which closes this dialog 500 ms later.
     */
    public void showConnectionErrorDialog(boolean val) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(mcontext, R.style.NewAlertDialogStyle);
        builder1.setMessage(mcontext.getResources().getString(R.string.internet_connection_error));
        builder1.setTitle(mcontext.getResources().getString(R.string.no_internet_connection));
        // LoadVideo passes true, so the alert can also be dismissed without pressing OK.
        builder1.setCancelable(val);

        builder1.setPositiveButton(
                mcontext.getResources().getString(R.string.ok),
                (dialog, id) -> {

                    dialog.cancel();


                });

        // Posting to the main looper with a 500 ms delay lets the alert finish closing before this
        // dialog is dismissed.
        builder1.setOnDismissListener(dialog -> {


            new Handler(Looper.getMainLooper()).postDelayed(this::dismiss, 500);
        });

        Dialog alert11 = builder1.show();

        // The message and title views exist only after show() has run, so they are looked up
        // afterwards. The title is null-checked before use, while the message view is not.
        TextView messageText = alert11.findViewById(android.R.id.message);
        messageText.setGravity(Gravity.CENTER);
        TextView titleText = alert11.findViewById(android.R.id.title);
        if (titleText != null) {
            titleText.setGravity(Gravity.CENTER);
        }


    }


    /**
     * Replaces any waiting UI with a NoAdsDialog and resets every request flag. Its callers are
     * LoadVideo after a recorded failure, and the timer on a failure or on the tenth counted tick.
     */
    public void videoAdFailed() {

        // The cancel is posted to this thread's queue, so when this runs from inside onTick, the
        // timer is stopped after the current tick returns.
        new Handler().post(() -> countDownTimerremoveads.cancel());

        if (noAdsDialog != null) {
            if (noAdsDialog.isShowing()) {
                noAdsDialog.dismiss();

            }
            noAdsDialog = null;
        }
        if (video_loadingDialog != null) {
            if (video_loadingDialog.isShowing()) {
                video_loadingDialog.dismiss();

            }
            video_loadingDialog = null;
        }


        // Both earlier dialogs have been dismissed and cleared above, so this new no-ads dialog is
        // the only one referenced.
        noAdsDialog = new NoAdsDialog(mcontext, R.style.Theme_transparency, mActivity);

        noAdsDialog.show();


        // The listener is attached after show() and runs when the no-ads dialog closes. It clears
        // the pending press and the shared popup flag.
        noAdsDialog.setOnDismissListener(dialog -> {
            btnpressed = false;
            constants.popupShown_for_all_dialog = false;


            if (constants.removeAdsDialog != null) {



                // A redraw happens only when constants.removeAdsDialog is non-null and the count
                // is at most 5, that is, while a video step remains.
                if (sharePreferenceApplication.getUnlockFiveVideoCount(mcontext) <= 5) {

                    setLayout();

                }
            }


        });

        // With the flags reset, the next press starts clean. Clearing videofailtoload sends it
        // down the network path again, and clearing istimerrunning lets
        // requestUserforRewardedVideoAd start the timer again.
        adloaded = false;
        loadingstart = false;
        btnpressed = false;
        videofailtoload = false;
        istimerrunning = false;


    }
    /**
     * Draws attention to the active video button. A 10 ms step shrinks it to 70%, and when that
     * ends the button is made visible with an orange border. After another 300 ms, a 600 ms bounce
     * scales it 0.7, 1.1, 0.95, 1.0 on both axes together.
     */
    public void video_animation(View view){
        AnimatorSet animatorSet = new AnimatorSet();
        // With a single value, each animator starts from the view's current scale, so the first
        // step always ends at 0.7 whatever size the view had.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "scaleX", 0.7f);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(view, "scaleY", 0.7f);
        animatorSet.playTogether(anim, anim2);
        animatorSet.setDuration(10);

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            // Making the view visible here is what reveals video1 in setLayout's first case, which
            // never sets it visible itself.
            @Override
            public void onAnimationEnd(Animator animator) {
                view.setVisibility(View.VISIBLE);
                view.setBackground(a_2.f(mcontext, R.drawable.bg_transparent_with_orange_border));

                new Handler().postDelayed(() -> {

                    AnimatorSet animatorSet2 = new AnimatorSet();
                    // Holds alpha at 1 through the bounce, so the button stays fully opaque while
                    // it scales.
                    ObjectAnimator anim3 = ObjectAnimator.ofFloat(view, "alpha",  1f, 1f, 1f,1f);
                    ObjectAnimator anim4 = ObjectAnimator.ofFloat(view, "scaleX", 0.7f, 1.1f, 0.95f, 1f);
                    ObjectAnimator anim5 = ObjectAnimator.ofFloat(view, "scaleY", 0.7f, 1.1f, 0.95f,1f);
                    animatorSet2.playTogether(anim3, anim4, anim5);
                    animatorSet2.setDuration(600);


                    animatorSet2.start();


                }, 300);


            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        animatorSet.start();



    }
    /**
     * A non-static inner class, so it reads and writes the dialog's flags and dialogs directly.
     * Each tick checks whether the ad is ready, counts waiting ticks, handles a recorded failure,
     * and keeps the loading dialog showing.
     */
    public class MyCountDownTimerremoveads extends CountDownTimer {
        public MyCountDownTimerremoveads(long startTime, long interval) {
            super(startTime, interval);
        }

        /**
         * After ten minutes without a cancel, the waiting flags are cleared so that a new press
         * can start the timer again.
         */
        @Override
        public void onFinish() {
            istimerrunning = false;
            btnpressed = false;
        }

        /**
         * The blocks below run in order on every tick. Cancelling the timer stops only future
         * ticks, so the rest of this call still runs, but once btnpressed and istimerrunning are
         * cleared the later blocks do nothing.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            istimerrunning = true;

            // Once the controller reports a loaded ad, the waiting state ends whether or not the
            // ad is actually shown on this tick.
            if (adMobe_rewardVideo_controller.checkRewardedAdIsLoadedOrNot()) {

                // LoadVideo cleared the back-press flag. If it has been set since, the ad is not
                // shown from here, although the waiting still stops.
                if (!sharePreferenceApplication.getBackpress(mcontext)) {
                    adMobe_rewardVideo_controller.showRewardAd(mActivity);
                }

                // Clearing these flags before the cancel makes the counter, the failure check and
                // the loading-dialog block below skip for the rest of this tick.
                istimerrunning = false;

                if (video_loadingDialog != null) {
                    if (video_loadingDialog.isShowing()) {
                        video_loadingDialog.dismiss();

                    }
                    video_loadingDialog = null;
                }

                btnpressed = false;

                countDownTimerremoveads.cancel();

            }

            // After ten ticks of waiting without an ad, fall back to the no-ads dialog
            if (btnpressed) {


                // With a 1000 ms interval, ten counted ticks take about ten seconds. The counter
                // returns to 0 only on reaching 10.
                seconds = seconds +1;
                if(seconds==10) {

                    seconds=0;


                    videoAdFailed();
                }


            }


            // Turns a failure reported by onRewardedVideoAdFailedToLoad into the no-ads dialog on
            // the next tick, but only while a press is still waiting.
            if (videofailtoload) {
                if (btnpressed) {
                    videoAdFailed();
                }
            }

            // While still waiting and not backed out, this keeps a loading dialog on screen. It
            // re-shows a hidden one, or creates one if the field was cleared, so that every tick
            // restores the spinner if something closed it.
            if (istimerrunning) {

                if (btnpressed) {

                    if (!sharePreferenceApplication.getBackpress(mcontext)) {


                        // This uses mcontext, while requestUserforRewardedVideoAd builds the
                        // dialog with getContext().
                        if (video_loadingDialog != null) {
                            if (!video_loadingDialog.isShowing()) {
                                video_loadingDialog.show();
                            }

                        } else {


                            video_loadingDialog = new VideoLoadingDialog(mcontext, R.style.Theme_transparency);

                            video_loadingDialog.show();

                        }
                    }

                }


            }


        }
    }
}

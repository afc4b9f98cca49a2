/*
 * Runs a dialog that asks the user to watch up to three rewarded video ads in a row and, after the
 * last one, marks all features as unlocked. A persisted unlock video count from
 * SharePreferenceApplication decides which video button setLayout makes active. Each ad dismissal
 * reported with a true flag raises that count; once it passes 3 the dialog records the unlock,
 * dismisses itself and runs callHelp. When no ad is ready yet, requestUserforRewardedVideoAd
 * starts a countdown timer whose one-second ticks poll the ad controller, keep a loading dialog
 * up, and fall back to videoAdFailed. Shared boolean flags coordinate the click handlers, the
 * timer and the ad listener callbacks, and onCreate must run before any click or callback that
 * uses constants, the timer or the preferences.
 */
package com.briletia.dialog;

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
import com.briletia.flashlight.R;
import com.briletia.template.SharePreferenceApplication;

/**
 * Receives its own ad callbacks as the controller's RewardAdListener, but only after onCreate
 * registers it, which happens only when the internet check there passes; without that registration
 * no load, open or dismiss callback reaches this dialog.
 */
public class NewUnlockFeatures extends Dialog implements View.OnClickListener, AdsRewardVideoController.RewardAdListener {
    private FirebaseAnalytics firebaseAnalytics;
    private final Context mcontext;
    private TextView free_pro_price, txt_keep, title, txt_camp, txt_color, txt_proxy, txt_map;
    private ImageView checkmark, checkmark2, checkmark3;
    private ProgressBar progressBar;
    private final Activity mActivity;
    private RelativeLayout main_remove_ads, video1_state_bg;
    private ImageView video1, video2, video3;
    private TranslateAnimation mAnimation;
    private TextView video1_txt, video2_txt, video3_txt, txtNumberCircle1, txtNumberCircle2;
    private SharedPreferences local_pref;
    private SharedPreferences.Editor local_editor;
    private MediaPlayer congrateSound, checkmarkSound;
    /**
     * The controller comes from a shared getInstance, so its loaded-ad state is whatever the rest
     * of the program has left in it, not only what this dialog requested.
     */
    private final AdsRewardVideoController adMobe_rewardVideo_controller = AdsRewardVideoController.Companion.getInstance();
    private SharePreferenceApplication sharePreferenceApplication;
    /**
     * Mirrors the persisted unlock count: 1, 2 and 3 select the stage whose video is pending in
     * setLayout, and any other value, such as 4 after the third video, falls to the all-done
     * default layout.
     */
    private int videoCount = 1;
    private NoAdsDialog noAdsDialog;
    private VideoLoadingDialog video_loadingDialog;
    boolean adloaded = false;
    boolean loadingstart = false;
    boolean istimerrunning = false;
    /**
     * Set only by onRewardedVideoAdFailedToLoad; the next click, LoadVideo call or timer tick with
     * btnpressed set routes straight to videoAdFailed instead of waiting, and videoAdFailed clears
     * it again.
     */
    boolean videofailtoload = false;
    boolean onetimeanimation = false;
    /**
     * True while the user is waiting for an ad after tapping a video button; it gates the tick
     * counter and the loading dialog in onTick, and is cleared when the ad opens, fails or the
     * timer finishes.
     */
    boolean btnpressed = false;
    /**
     * Counts only the ticks during which btnpressed is true, and is reset to 0 only when it
     * reaches 10.
     */
    private int seconds = 0;
    /**
     * Created in onCreate, so close, onStop, videoAdFailed and the ad callbacks that cancel it
     * rely on onCreate having run first.
     */
    private MyCountDownTimerremoveads countDownTimerremoveads;

    private Constant constants;

    /**
     * The context is used for resources, preferences and dialogs; the activity is needed
     * separately to show ads, lock the orientation and show the congratulation dialog; themeResId
     * goes to Dialog.
     */
    public NewUnlockFeatures(Context context, int themeResId, Activity mActivity) {
        super(context, themeResId);
        this.mcontext = context;
        this.mActivity = mActivity;
    }

    /**
     * Writes Invite=true through the shared static Constant.editor, clears the current feature and
     * the clap flag, and shows the congratulation dialog on mActivity only while the main activity
     * is reported as running. It uses constants, so it must not run before onCreate.
     */
    void callHelp() {
        Constant.editor = constants.preference.edit();
        Constant.editor.putBoolean("Invite", true);
        Constant.editor.apply();
        Constant.currentFeature = "";
        constants.clapActivated = false;
        if (constants.isMainActivityRunning) {
            constants.isGDPRFromMain=false;
            constants.dialog_unlockapp_congrats(mActivity);
        }
    }

    /**
     * Built in onCreate with 600000 ms and a 1000 ms interval, so it waits at most ten minutes and
     * ticks about once a second; in practice the ten-tick limit in onTick ends a wait much sooner.
     */
    public class MyCountDownTimerremoveads extends CountDownTimer {
        public MyCountDownTimerremoveads(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            istimerrunning = false;
            btnpressed=false;
        }

        @Override
        public void onTick(long l) {
            istimerrunning = true;
            // Polls on every tick for a loaded ad. When one is ready it is shown unless the
            // back-press flag is set, and the wait is torn down; cancel() does not stop the rest
            // of this tick, but btnpressed and istimerrunning are now false, so the blocks below
            // are skipped.
            if (adMobe_rewardVideo_controller.checkRewardedAdIsLoadedOrNot()) {
                if(!sharePreferenceApplication.getBackpress(mcontext)) {
                    adMobe_rewardVideo_controller.showRewardAd(mActivity);
                }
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
            // Gives up after ten ticks of waiting for the ad
            if (btnpressed) {
                seconds = seconds + 1;
                // With the 1000 ms interval ten counted ticks are roughly ten seconds of waiting;
                // seconds goes back to 0 before videoAdFailed so the next wait starts counting
                // from zero.
                if (seconds == 10) {
                    seconds = 0;
                    videoAdFailed();
                }
            }
            // A load failure reported through the listener ends the wait at the next tick rather
            // than after the full ten ticks.
            if (btnpressed) {
                if (videofailtoload) {
                    videoAdFailed();
                }
            }
            // While still waiting, keeps the loading dialog on screen on every tick, and builds a
            // new one if videoAdFailed or onRewardedVideoAdLoaded has already set the field to
            // null; nothing is shown while the back-press flag is set.
            if (istimerrunning && btnpressed) {
                if(!sharePreferenceApplication.getBackpress(mcontext)) {
                    if (video_loadingDialog != null) {
                        if (!video_loadingDialog.isShowing()) {
                            video_loadingDialog.show();
                        }
                    } else {
                        video_loadingDialog = new VideoLoadingDialog(mcontext,
                                R.style.Theme_SimCardEditor);
                        video_loadingDialog.show();
                    }
                }
            }
        }
    }


    /**
     * Handles the second and third video buttons through the same path as the first button in
     * onClick, except for the sound step. The back-press flag is cleared and btnpressed is set
     * before branching, so a timer started by requestUserforRewardedVideoAd counts ticks and shows
     * the loading dialog.
     */
    private void LoadVideo() {
        if (constants.preference.getBoolean("Sound", false)) {
            // With sound enabled this calls buttonOnOffSound(false), whereas the first button
            // starts Constant.soundOnOff directly.
            if (Constant.soundOnOff != null) {
                constants.buttonOnOffSound(false);
            }
        }
        sharePreferenceApplication.setBackpress(mcontext,false);
        btnpressed = true;
        if (videofailtoload) {
            videoAdFailed();
        } else {
            if (constants.checkInternetConnection()) {
                requestUserforRewardedVideoAd();
            } else {
                showConnectionErrorDialog(true);
            }
        }
    }

    /**
     * Gives a quick press bounce: the view shrinks to half size around its centre in 50 ms, then
     * the end listener scales it back from 0.5 to 1.0 in another 50 ms, about 100 ms in all. The
     * close button waits 150 ms, so the bounce ends before close runs.
     */
    private void buttonAnimation(final View update) {
        Animation scale1 = new ScaleAnimation(1.0f, .50f, 1.0f, .50f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        scale1.setDuration(50);
        scale1.setInterpolator(new LinearInterpolator());
        update.startAnimation(scale1);
        scale1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Animation scale1 = new ScaleAnimation(.5f, 1.0f, .5f, 1.0f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
                scale1.setDuration(50);
                scale1.setInterpolator(new LinearInterpolator());
                update.startAnimation(scale1);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Closes the loading dialog and stops a running wait at once, then dismisses this dialog 300
     * ms later. The no-argument Handler is bound to the calling thread's looper, which is the main
     * thread when this is reached from onClick's posted task.
     */
    public void close() {
        if (video_loadingDialog != null) {
            if (video_loadingDialog.isShowing()) {
                video_loadingDialog.dismiss();

            }
            video_loadingDialog = null;
        }
        if (istimerrunning) {
            countDownTimerremoveads.cancel();
            istimerrunning = false;
        }
        new Handler().postDelayed(()->{
            dismiss();
        },300);
    }

    /**
     * Must run after setContentView, because findViewById searches the inflated layout. Only the
     * close button gets a click listener here; the video buttons get theirs stage by stage in
     * setLayout.
     */
    public void findRefrances() {
        free_pro_price = findViewById(R.id.free_pro_price);
        txt_keep = findViewById(R.id.txt_keep);
        title = findViewById(R.id.title);
        txt_camp = findViewById(R.id.txt_camp);
        txt_camp = findViewById(R.id.txt_camp);
        txt_color = findViewById(R.id.txt_color);
        txt_proxy = findViewById(R.id.txt_proxy);
        txt_map = findViewById(R.id.txt_map);
        checkmark = findViewById(R.id.checkmark);
        checkmark2 = findViewById(R.id.checkmark2);
        checkmark3 = findViewById(R.id.checkmark3);
        video1_state_bg = findViewById(R.id.video1_state_bg);
        main_remove_ads = findViewById(R.id.main_remove_ads);
        video1 = findViewById(R.id.video1);
        video2 = findViewById(R.id.video2);
        video3 = findViewById(R.id.video3);
        video1_txt = findViewById(R.id.video1_txt);
        video2_txt = findViewById(R.id.video2_txt);
        video3_txt = findViewById(R.id.video3_txt);
        txtNumberCircle1 = findViewById(R.id.txtNumberCircle1);
        txtNumberCircle2 = findViewById(R.id.txtNumberCircle2);
        findViewById(R.id.btn_close).setOnClickListener(this);
    }

    /**
     * Returns true only when the active network reports a validated capability. Null capabilities
     * and any exception thrown while querying both leave the result false, so the caller treats
     * them as no network.
     */
    public boolean isNetworkAvailable(Context con) {
        ConnectivityManager cm = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = null;
        boolean b = false;
        try {
            capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
            if (capabilities != null) {
                b = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);

            }
        } catch (Exception e) {
        }
        return b;
    }

    /**
     * Acts only when b is true; a false value leaves every flag, the count and the layout
     * unchanged.
     */
    @Override
    public void onAdDismissed(boolean b) {

        if (b) {
            loadingstart = adloaded = false;
            onetimeanimation = true;
            if (istimerrunning) {
                countDownTimerremoveads.cancel();
            }

            if (istimerrunning) {
                countDownTimerremoveads.cancel();
                istimerrunning = false;
            }
            // The count is read before it is raised, so the first video's names are passed while
            // the count is still 1, and so on; a count outside 1 to 3 skips these calls but is
            // still raised below.
            switch (sharePreferenceApplication.getUnlockVideoCount(mcontext)) {
                case 1:
                    firebaseAnalytics.a("V3_Videoone_Watched",
                            new Bundle());
                    firebaseAnalytics.a("Watch_Video_Count",
                            new Bundle());
                    firebaseAnalytics.a("Total_Videoone_Watched",
                            new Bundle());
                    break;
                case 2:
                    firebaseAnalytics.a("V3_Videotwo_Watched",
                            new Bundle());
                    firebaseAnalytics.a("Watch_Video_Count",
                            new Bundle());
                    firebaseAnalytics.a("Total_Videotwo_Watched",
                            new Bundle());
                    break;
                case 3:
                    firebaseAnalytics.a("V3_Videothree_Watched",
                            new Bundle());
                    firebaseAnalytics.a("Watch_Video_Count",
                            new Bundle());
                    firebaseAnalytics.a("Total_Videothree_Watched",
                            new Bundle());
                    break;
            }
            // Raises the persisted count by one. Example: a count of 1 becomes 2 and setLayout
            // shows stage two; a count of 3 becomes 4, which passes the check below and unlocks
            // everything.
            sharePreferenceApplication.setUnlockVideoCount(getContext(), sharePreferenceApplication.getUnlockVideoCount(getContext()) + 1);
            if (sharePreferenceApplication.getUnlockVideoCount(getContext()) > 3) {
                if (constants.preference.getBoolean("Sound", false)) {
                    congrateSound.start();
                }
                sharePreferenceApplication.setCongratulationShow(mActivity, true);
                firebaseAnalytics.a("All_ThreeVideo_Watched", new Bundle());
                sharePreferenceApplication.setAllFeaturesUnlock(mcontext, true);
                constants.isFromDialog=true;
                // The dialog is dismissed before callHelp, so the congratulation dialog that
                // callHelp may show on the activity is not stacked under this one.
                dismiss();
                callHelp();
            } else {
                setLayout();
            }

        }
    }

    /**
     * Clicks are handled only when Constant.allowTouch(1000) returns true; otherwise the tap is
     * ignored entirely.
     */
    @Override
    public void onClick(View v) {
        if (Constant.allowTouch(1000)) {
            int i = v.getId();
            if (i == R.id.video1) {
                if (constants.preference.getBoolean("Sound", false)) {
                    if (Constant.soundOnOff != null) {
                        Constant.soundOnOff.start();
                    }
                }
                // The flags are set before branching so that, if the timer starts, its ticks count
                // toward the ten-tick limit and show the loading dialog; a failure already
                // reported skips the network checks.
                btnpressed = true;
                sharePreferenceApplication.setBackpress(mcontext,false);
                if (videofailtoload) {
                    videoAdFailed();
                } else {
                    if (constants.checkInternetConnection()) {
                        requestUserforRewardedVideoAd();
                    } else {
                        showConnectionErrorDialog(true);
                    }
                }

            } else if (i == R.id.video2 || i == R.id.video3) {
                LoadVideo();
            } else if (i == R.id.btn_close) {
                // Plays the bounce on the whole frame and runs the close steps 150 ms later. The
                // task creates firebaseAnalytics itself if it is still null, so it does not depend
                // on onStart having set it.
                buttonAnimation(findViewById(R.id.newUnlockFrame));
                new Handler().postDelayed(()->{
                    if (Constant.mAudioOn)
                        constants.buttonOnOffSound(false);
                    if (firebaseAnalytics == null)
                        firebaseAnalytics = FirebaseAnalytics.getInstance(mcontext);
                    firebaseAnalytics.a("V3_VideoScr_Close", new Bundle());
                    close();
                },150);
            }
        }
    }

    /**
     * Sets font scale and locale before the layout is inflated, then finds the views, builds the
     * timer and preferences, loads sounds, locks the activity to portrait, and asks for an ad. It
     * finally sets the starting progress from the stored count.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        constants = Constant.getInstance();
        constants.setfontscale(mcontext);
        constants.setLocale(constants.preference.getString("Language", constants.language));
        setContentView(R.layout.new_unlockfeatures_dialog);
        findRefrances();

        sharePreferenceApplication = SharePreferenceApplication.getInstance();
        // 600000 ms total at 1000 ms per tick, which allows up to 600 ticks.
        countDownTimerremoveads = new MyCountDownTimerremoveads(600000, 1000);

        if (constants.preference == null) {
            constants.preference = PreferenceManager.getDefaultSharedPreferences(mcontext);
        }
        // This private preferences file keeps the Unlockwatch1 and Unlockwatch2 flags, so each
        // stage's checkmark sound and delayed checkmark play only the first time that stage is
        // reached.
        local_pref = getContext().getSharedPreferences("dialog_newfeatureunlock", Context.MODE_PRIVATE);
        local_editor = local_pref.edit();
        // The two MediaPlayers are created off the main thread; onAdDismissed and setLayout start
        // them later when sound is enabled.
        Thread t = new Thread(() -> {
            congrateSound = MediaPlayer.create(mcontext, R.raw.congratulations);
            checkmarkSound = MediaPlayer.create(mcontext, R.raw.double_beep);
        });
        t.start();
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The ad request and the listener registration both depend on this check; when it fails
        // the dialog still opens, but it receives no ad callbacks.
        if (this.constants.checkInternetConnection()) {
            adMobe_rewardVideo_controller.loadRewardedAd(mActivity);
            adMobe_rewardVideo_controller.setRewardAdListener(this);
        }
        videoCount = sharePreferenceApplication.getUnlockVideoCount(mcontext);
        progressBar = findViewById(R.id.progressBar);
        // Sets the static starting state. A count of 3 or more gives progress 100 with both
        // circles green, a count of 2 gives 50 with the first circle green, and 1 or less leaves
        // the layout defaults. setLayout later animates toward the same values.
        if (videoCount > 2) {
            progressBar.setProgress(100);
            txtNumberCircle2.setBackground(a_2.f(mcontext, R.drawable.circle_bg_green));
            txtNumberCircle2.setTextColor(a_2.d(mcontext, R.color.white));
            txtNumberCircle1.setBackground(a_2.f(mcontext, R.drawable.circle_bg_green));
            txtNumberCircle1.setTextColor(a_2.d(mcontext, R.color.white));
        } else if (videoCount > 1) {
            progressBar.setProgress(50);
            txtNumberCircle1.setBackground(a_2.f(mcontext, R.drawable.circle_bg_green));
            txtNumberCircle1.setTextColor(a_2.d(mcontext, R.color.white));
        }

    }

    /**
     * Only records the failure; it takes effect on the next tick while the user is waiting, or on
     * the next tap.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad() {
        videofailtoload = true;
    }

    /**
     * Closes the loading dialog but does not show the ad itself; a timer that is still running
     * finds the ad through checkRewardedAdIsLoadedOrNot on its next tick and shows it there.
     */
    @Override
    public void onRewardedVideoAdLoaded() {
        if (video_loadingDialog != null) {
            if (video_loadingDialog.isShowing()) {
                video_loadingDialog.dismiss();
            }
            video_loadingDialog = null;
        }
        adloaded = true;
        loadingstart = false;
    }

    /**
     * An opened ad ends the wait: the tick counter stops advancing, the timer is cancelled and any
     * no-ads dialog is closed.
     */
    @Override
    public void onRewardedVideoOpen() {
        btnpressed = false;
        countDownTimerremoveads.cancel();
        istimerrunning = false;
        if (noAdsDialog != null) {
            if (noAdsDialog.isShowing()) {
                noAdsDialog.dismiss();
            }
            noAdsDialog = null;
        }


    }

    @Override
    public void onUserEarnedReward() {

    }


    /**
     * Runs each time the dialog starts: the video-one-time flag is set 500 ms later, the stage
     * layout and per-language text sizes are applied again, and the price text is refreshed.
     */
    @Override
    protected void onStart() {
        super.onStart();
        firebaseAnalytics = FirebaseAnalytics.getInstance(mcontext);
        new Handler().postDelayed(() -> sharePreferenceApplication.setVideoOneTime(mcontext, true), 500);
        setLayout();
        setTextSize();
        String price = mcontext.getResources().getString(R.string.globalproprice);
        String purchsedPrice = sharePreferenceApplication.getPurchsedValue(mcontext);
        // Every "###" in the price template is replaced by the stored purchased value, so the
        // displayed price follows whatever the purchase side last stored.
        free_pro_price.setText(price.replace("###",purchsedPrice));
    }

    /**
     * Clears the dialog-shown flag, stops any wait and closes the no-ads dialog whenever the
     * dialog stops, including on dismiss.
     */
    @Override
    protected void onStop() {
        super.onStop();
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
     * Uses the validated-network test rather than Constant's internet check. While a wait is
     * already running it does nothing, so repeated taps do not restart the timer or open another
     * loading dialog.
     */
    public void requestUserforRewardedVideoAd() {
        boolean networkAvailable = isNetworkAvailable(mcontext);
        if (networkAvailable) {
            if (!istimerrunning) {
                if (adMobe_rewardVideo_controller.checkRewardedAdIsLoadedOrNot()) {
                    // Any pending mAnimation is cancelled only while the count is below 2, that
                    // is, before the first video is shown.
                    if (sharePreferenceApplication.getUnlockVideoCount(mcontext) < 2) {
                        if (mAnimation != null) {
                            mAnimation.cancel();
                            mAnimation = null;
                        }
                    }
                    adMobe_rewardVideo_controller.showRewardAd(mActivity);
                } else {
                    // No ad yet: the timer starts polling, and any earlier loading dialog is
                    // replaced with a fresh one, so only one is on screen.
                    countDownTimerremoveads.start();
                    if (video_loadingDialog != null) {
                        if (video_loadingDialog.isShowing()) {
                            video_loadingDialog.dismiss();
                        }
                        video_loadingDialog = null;
                    }
                        video_loadingDialog = new VideoLoadingDialog(getContext(),R.style.Theme_SimCardEditor);
                        video_loadingDialog.show();

                }
            }
        } else {
            // Without a validated network the user gets Constant's alert, with 404 as the code
            // argument, instead of the timer.
            Constant.alertDialog(mActivity.getResources().getString(R.string.nointernet), 404,mActivity.getResources().getString(R.string.nointernet_title));
        }
    }

    /**
     * Rebuilds the stage from the stored count. Stage 1 enables only video1; stage 2 enables only
     * video2 and shows the first checkmark; stage 3 enables only video3 and shows two checkmarks.
     * Any other count hides and disables every video button, shows all checkmarks and hides the
     * remove-ads block.
     */
    public void setLayout() {
        if(null==firebaseAnalytics){
            firebaseAnalytics=FirebaseAnalytics.getInstance(mcontext);
        }
        // When local_pref is still null it is filled from the default shared preferences on a
        // background thread.
        if (local_pref == null)
        {
            new Thread(()->{
                local_pref = PreferenceManager.getDefaultSharedPreferences(mActivity);
                local_editor = local_pref.edit();
                local_editor.apply();
            }).start();

        }

        videoCount = sharePreferenceApplication.getUnlockVideoCount(getContext());
        switch (videoCount) {
            case 2:
                // Reaching stage two stores false through setvaluefor30Days.
                sharePreferenceApplication.setvaluefor30Days(mcontext, false);
                // Places video1 to the left of video2, with the same size and equal margins from
                // the dimension resources, while video1 is hidden and its click listener removed.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        (int) mcontext.getResources().getDimension(R.dimen.new_unlock_width_height),
                        (int) mcontext.getResources().getDimension(R.dimen.new_unlock_width_height));
                layoutParams.setMargins((int) mcontext.getResources().getDimension(R.dimen.new_unlock_all_margin),
                        (int) mcontext.getResources().getDimension(R.dimen.new_unlock_all_margin),
                        (int) mcontext.getResources().getDimension(R.dimen.new_unlock_all_margin),
                        (int) mcontext.getResources().getDimension(R.dimen.new_unlock_all_margin));
                layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.video2);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                video1.setLayoutParams(layoutParams);
                video2.setOnClickListener(this);
                video2.setVisibility(View.VISIBLE);
                checkmark3.setVisibility(View.VISIBLE);
                checkmark3.setImageResource(R.drawable.checkmark_pending);
                video1_state_bg.setVisibility(View.VISIBLE);
                video1.setVisibility(View.GONE);
                video3.setVisibility(View.GONE);
                video1.setOnClickListener(null);
                video1_txt.setTextColor(a_2.d(mcontext, R.color.black));
                video2_txt.setTextColor(a_2.d(mcontext, R.color.gold));
                video3_txt.setTextColor(a_2.d(mcontext, R.color.black));
                video_animation(video2);
                findViewById(R.id.number_Circle1).setVisibility(View.GONE);
                findViewById(R.id.number_Circle2).setVisibility(View.VISIBLE);
                checkmark.setVisibility(View.GONE);
                if (onetimeanimation) {
                    onetimeanimation = false;
                }
                // Marks stage two as seen. The first time, the checkmark sound plays when enabled
                // and the checkmark appears 80 ms later; later visits show it at once.
                if (!local_pref.getBoolean("Unlockwatch1", false)) {
                    local_editor.putBoolean("Unlockwatch1", true);
                    local_editor.apply();
                    if (constants.preference.getBoolean("Sound", false)) {
                        checkmarkSound.start();
                    }
                    new Handler().postDelayed(()->{
                        checkmark.setImageResource(R.drawable.checkmark_up);
                        checkmark.setVisibility(View.VISIBLE);
                    },80);

                } else {
                    checkmark.setImageResource(R.drawable.checkmark_up);
                    checkmark.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                video1.setBackground(a_2.f(mcontext, R.drawable.circle_bg_white));
                video2.setBackground(a_2.f(mcontext, R.drawable.circle_bg_white));
                video3.setOnClickListener(this);
                video2.setOnClickListener(null);
                video3.setVisibility(View.VISIBLE);
                video1_state_bg.setVisibility(View.VISIBLE);
                video2.setVisibility(View.GONE);
                video1.setVisibility(View.GONE);
                checkmark.setVisibility(View.VISIBLE);
                video1.setOnClickListener(null);
                video1_txt.setTextColor(a_2.d(mcontext, R.color.black));
                video2_txt.setTextColor(a_2.d(mcontext, R.color.black));
                video3_txt.setTextColor(a_2.d(mcontext, R.color.gold));
                checkmark2.setImageResource(R.drawable.checkmark_up);
                checkmark2.setVisibility(View.GONE);
                findViewById(R.id.number_Circle1).setVisibility(View.GONE);
                findViewById(R.id.number_Circle2).setVisibility(View.GONE);
                video_animation(video3);
                if (onetimeanimation) {
                    onetimeanimation = false;
                }
                // Same first-visit handling for stage three under the Unlockwatch2 key, this time
                // revealing both checkmarks.
                if (!local_pref.getBoolean("Unlockwatch2", false)) {
                    local_editor.putBoolean("Unlockwatch2", true);
                    local_editor.apply();
                    if (constants.preference.getBoolean("Sound", false)) {
                        checkmarkSound.start();
                    }
                    new Handler().postDelayed(()->{
                        checkmark.setImageResource(R.drawable.checkmark_up);
                        checkmark.setVisibility(View.VISIBLE);
                        checkmark2.setImageResource(R.drawable.checkmark_up);
                        checkmark2.setVisibility(View.VISIBLE);
                    },80);
                } else {
                    checkmark.setImageResource(R.drawable.checkmark_up);
                    checkmark.setVisibility(View.VISIBLE);
                    checkmark2.setImageResource(R.drawable.checkmark_up);
                    checkmark2.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                video1_txt.setTextColor(a_2.d(mcontext, R.color.gold));
                video1.setOnClickListener(this);
                video2.setOnClickListener(null);
                video3.setOnClickListener(null);
                video_animation(video1);
                checkmark2.setVisibility(View.VISIBLE);
                checkmark2.setImageResource(R.drawable.checkmark_pending);
                checkmark3.setVisibility(View.VISIBLE);
                checkmark3.setImageResource(R.drawable.checkmark_pending);
                video2.setVisibility(View.GONE);
                video3.setVisibility(View.GONE);
                checkmark.setImageResource(R.drawable.checkmark_up);
                checkmark.setVisibility(View.GONE);
                findViewById(R.id.number_Circle1).setVisibility(View.VISIBLE);
                findViewById(R.id.number_Circle2).setVisibility(View.VISIBLE);
                break;
            default:
                video1_state_bg.setVisibility(View.VISIBLE);
                video1.setVisibility(View.GONE);
                video2.setVisibility(View.GONE);
                video3.setVisibility(View.GONE);
                video1.setOnClickListener(null);
                video2.setOnClickListener(null);
                video3.setOnClickListener(null);
                video1_txt.setTextColor(a_2.d(mcontext, R.color.black));
                video2_txt.setTextColor(a_2.d(mcontext, R.color.black));
                video3_txt.setTextColor(a_2.d(mcontext, R.color.black));
                checkmark.setVisibility(View.VISIBLE);
                checkmark2.setVisibility(View.VISIBLE);
                checkmark3.setVisibility(View.VISIBLE);
                main_remove_ads.setVisibility(View.GONE);
                break;
        }
        // After one second the progress bar animates over two seconds to 100 for a count above 2
        // or to 50 for a count of 2, and the matching circle turns green. Example: a count of 4
        // animates to 100.
        if (videoCount > 2) {

            new Handler().postDelayed(()->{
                        ObjectAnimator.ofInt(progressBar, "progress", 100).setDuration(2000).start();
                        txtNumberCircle2.setTextColor(a_2.d(mcontext, R.color.white));
                        txtNumberCircle2.setBackground(a_2.f(mcontext, R.drawable.circle_bg_green));
            },1000);
        } else if (videoCount > 1) {
            new Handler().postDelayed(()->{
                ObjectAnimator.ofInt(progressBar, "progress", 50).setDuration(2000).start();
                txtNumberCircle1.setBackground(a_2.f(mcontext, R.drawable.circle_bg_green));
                txtNumberCircle1.setTextColor(a_2.d(mcontext, R.color.white));
            },1000);
        }
    }

    /**
     * Picks sizes by the stored language and by whether the device is a tablet. A language not
     * matched here keeps the sizes from the layout, and only the views named in a branch change.
     * The float overload of TextView.setTextSize takes scaled-pixel units.
     */
    public void setTextSize() {
        String lang = constants.preference.getString("Language", constants.language);
        if (constants.isTablet(mcontext)) {
            if (lang.equalsIgnoreCase("fr") || lang.equalsIgnoreCase("el")) {
                title.setTextSize(18);
                txt_color.setTextSize(10f);
                txt_map.setTextSize(10f);
            } else if (lang.equalsIgnoreCase("kn")) {
                title.setTextSize(20);
                txt_color.setTextSize(10f);
            } else if (lang.equalsIgnoreCase("ru") || lang.equalsIgnoreCase("pl")) {
                txt_map.setTextSize(10f);
                txt_proxy.setTextSize(10f);
                txt_color.setTextSize(9f);
            } else if (lang.equalsIgnoreCase("ro") || lang.equalsIgnoreCase("ms")) {
                txt_color.setTextSize(10f);
                txt_map.setTextSize(10f);
            } else if (lang.equalsIgnoreCase("tr")) {
                txt_map.setTextSize(10f);
            } else if (lang.equalsIgnoreCase("kk")) {
                title.setTextSize(16);
                txt_map.setTextSize(10f);
                txt_keep.setTextSize(16);
            } else if (lang.equalsIgnoreCase("bg") || lang.equalsIgnoreCase("zu")) {
                txt_color.setTextSize(9f);
                txt_map.setTextSize(9f);
            } else if (lang.equalsIgnoreCase("ml")) {
                title.setTextSize(12);
                txt_keep.setTextSize(16);
                txt_camp.setTextSize(10);
                txt_color.setTextSize(10);
                txt_proxy.setTextSize(10);
                txt_map.setTextSize(10);
            } else if (lang.equalsIgnoreCase("te")) {
                title.setTextSize(18);
                txt_keep.setTextSize(16);
                txt_camp.setTextSize(10);
                txt_color.setTextSize(10);
                txt_proxy.setTextSize(10);
                txt_map.setTextSize(10);
            } else if (lang.equalsIgnoreCase("ta")) {
                title.setTextSize(14);
                txt_keep.setTextSize(16);
                txt_camp.setTextSize(10);
                txt_color.setTextSize(10);
                txt_proxy.setTextSize(10);
                txt_map.setTextSize(10);
            } else if (lang.equalsIgnoreCase("ja")) {
                title.setTextSize(16);
                txt_keep.setTextSize(16);
            } else if (lang.equalsIgnoreCase("si") || lang.equalsIgnoreCase("my")) {
                title.setTextSize(16);
                txt_color.setTextSize(9f);
                txt_map.setTextSize(9f);
                txt_proxy.setTextSize(9f);
                txt_camp.setTextSize(9f);
            } else if (lang.equalsIgnoreCase("pt")) {
                title.setTextSize(18);
                txt_color.setTextSize(10f);
                txt_map.setTextSize(10f);
            } else if (lang.equalsIgnoreCase("hu") || lang.equalsIgnoreCase("vi")) {
                txt_proxy.setTextSize(10f);
            } else if (lang.equalsIgnoreCase("uk") || lang.equalsIgnoreCase("sr") || lang.equalsIgnoreCase("sw")
                    || lang.equalsIgnoreCase("sk")) {
                txt_map.setTextSize(10f);
            } else if (lang.equalsIgnoreCase("es")) {
                title.setTextSize(16);
                txt_color.setTextSize(10f);
                txt_map.setTextSize(10f);
            }
        } else {
            if (lang.equalsIgnoreCase("fr")) {
                title.setTextSize(12);
                txt_map.setTextSize(8f);
                txt_color.setTextSize(8f);
                txt_proxy.setTextSize(8f);
            } else if (lang.equalsIgnoreCase("ru")) {
                title.setTextSize(14);
                txt_map.setTextSize(8f);
                txt_color.setTextSize(8f);
                txt_proxy.setTextSize(7f);
            } else if (lang.equalsIgnoreCase("cs") || lang.equalsIgnoreCase("el") || lang.equalsIgnoreCase("iw")
                    || lang.equalsIgnoreCase("ro")) {
                title.setTextSize(14);
            } else if (lang.equalsIgnoreCase("ur") || lang.equalsIgnoreCase("tr") || lang.equalsIgnoreCase("es")
                    || lang.equalsIgnoreCase("it") || lang.equalsIgnoreCase("pt")) {
                title.setTextSize(11);
            } else if (lang.equalsIgnoreCase("my")) {
                title.setTextSize(14);
                txt_camp.setTextSize(9f);
                txt_map.setTextSize(8f);
                txt_color.setTextSize(8f);
                txt_proxy.setTextSize(7f);
            } else if (lang.equalsIgnoreCase("te")) {
                title.setTextSize(12);
                txt_keep.setTextSize(11);
            } else if (lang.equalsIgnoreCase("kn")) {
                title.setTextSize(11);
                txt_camp.setTextSize(9f);
                txt_color.setTextSize(8f);
                txt_proxy.setTextSize(9f);
                txt_map.setTextSize(9f);
            } else if (lang.equalsIgnoreCase("bg")) {
                title.setTextSize(14);
                txt_camp.setTextSize(9f);
                txt_color.setTextSize(7f);
                txt_proxy.setTextSize(9f);
                txt_map.setTextSize(9f);
            } else if (lang.equalsIgnoreCase("ml")) {
                title.setTextSize(9);
                txt_keep.setTextSize(10);
                txt_camp.setTextSize(8);
                txt_color.setTextSize(8);
                txt_proxy.setTextSize(8);
                txt_map.setTextSize(8);
            } else if (lang.equalsIgnoreCase("vi")) {
                title.setTextSize(14);
                txt_proxy.setTextSize(7f);
            } else if (lang.equalsIgnoreCase("ta")) {
                title.setTextSize(10);
                txt_keep.setTextSize(10);
                txt_camp.setTextSize(9);
                txt_color.setTextSize(7);
                txt_proxy.setTextSize(8);
                txt_map.setTextSize(9);
            } else if (lang.equalsIgnoreCase("af") || lang.equalsIgnoreCase("da")) {
                txt_map.setTextSize(8f);
            } else if (lang.equalsIgnoreCase("ja")) {
                title.setTextSize(11);
                txt_keep.setTextSize(12);
            } else if (lang.equalsIgnoreCase("uk")) {
                txt_map.setTextSize(8f);
                txt_proxy.setTextSize(8f);
            } else if (lang.equalsIgnoreCase("hu")) {
                title.setTextSize(14);
                txt_map.setTextSize(8f);
                txt_proxy.setTextSize(7f);
            } else if (lang.equalsIgnoreCase("ca")) {
                title.setTextSize(14);
                txt_map.setTextSize(8f);
                txt_color.setTextSize(8f);
            } else if (lang.equalsIgnoreCase("zu")) {
                txt_map.setTextSize(8f);
                txt_color.setTextSize(8f);
            } else if (lang.equalsIgnoreCase("kk")) {
                title.setTextSize(12);
                txt_keep.setTextSize(11);
                txt_map.setTextSize(8f);
                txt_color.setTextSize(8f);
            } else if (lang.equalsIgnoreCase("si")) {
                title.setTextSize(14);
                txt_color.setTextSize(8f);
                txt_map.setTextSize(8f);
                txt_proxy.setTextSize(8f);
            }
        }
    }

    /**
     * flag decides whether back or an outside tap can cancel the alert. However the alert closes,
     * this dialog is dismissed 500 ms later through a main-looper Handler, so the unlock screen
     * closes together with the alert.
     */
    public void showConnectionErrorDialog(boolean flag) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mcontext, R.style.myDialog);
        builder.setMessage(mcontext.getResources().getString(R.string.nointernet));
        builder.setTitle(mcontext.getResources().getString(R.string.nointernet_title));
        builder.setCancelable(flag);
        builder.setPositiveButton(mcontext.getResources().getString(R.string.ok), (dialog, which) -> dialog.cancel());
        builder.setOnDismissListener(dialog->new Handler(Looper.getMainLooper()).postDelayed(()->{dismiss();},500));
        AlertDialog alert = builder.show();
        TextView messageText = alert.findViewById(
                android.R.id.message);
        // The message view is centred after show(), because the alert's views exist only once it
        // is shown; the title is centred only when it can be found.
        messageText.setGravity(Gravity.CENTER);
        TextView titleView= alert.findViewById(android.R.id.title);
        if (titleView !=null) {
            titleView.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Ends a wait that produced no ad. The timer cancel is posted rather than run at once, any
     * no-ads or loading dialog is closed, and a fresh NoAdsDialog is shown. All wait flags are
     * then reset right away.
     */
    public void videoAdFailed() {
        new Handler().post(()->{
            countDownTimerremoveads.cancel();
        });
        if (noAdsDialog !=null) {
            if (noAdsDialog.isShowing()){
                noAdsDialog.dismiss();
            }
            noAdsDialog =null;
        }
        if (video_loadingDialog != null) {
            if (video_loadingDialog.isShowing()) {
                video_loadingDialog.dismiss();
            }
            video_loadingDialog = null;
        }

        noAdsDialog=new NoAdsDialog(mcontext,R.style.Theme_SimCardEditor,mActivity);
        noAdsDialog.show();
        // On closing the no-ads dialog, the layout is rebuilt only when constants.removeAdsDialog
        // is set and the count is still 3 or less, that is, while a video is still pending.
        noAdsDialog.setOnDismissListener(dialog->{
            btnpressed = false;
            constants.popupShown_for_all_dialog = false;
            if (constants.removeAdsDialog != null) {
                if (sharePreferenceApplication.getUnlockVideoCount(mcontext) <= 3) {
                    setLayout();
                }
            }
        });
        loadingstart = adloaded = false;
        btnpressed = false;
        videofailtoload = false;
        istimerrunning = false;

    }
    /**
     * First snaps the view to 70% in 10 ms. When that ends it shows the view with the circle
     * background and, 300 ms later, pulses it from 0.7 through 1.1 and 0.98 to 1.0 over 600 ms.
     * Alpha is held at 1 throughout.
     */
    public void video_animation(View view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, View.SCALE_X, 0.7f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.7f)
        );
        set.setDuration(10);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.VISIBLE);
                view.setBackground(a_2.f(mcontext, R.drawable.circle_bg));
                new Handler().postDelayed(()->{
                    AnimatorSet set;
                    set = new AnimatorSet();
                    set.playTogether(
                            ObjectAnimator.ofFloat(view, View.ALPHA, 1.0f, 1.0f, 1.0f, 1.0f),
                            ObjectAnimator.ofFloat(view, View.SCALE_X, 0.7f, 1.1f, 0.98f, 1f),
                            ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.7f, 1.1f, 0.98f, 1f)
                    );
                    set.setDuration(600);
                    set.start();
                },300);

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.start();

    }

}

/*
 * Builds and shows a full-screen dialog that the user cannot cancel by default. It lists seven
 * companion apps, each as an image tile plus a text label, and opens the chosen app or its store
 * page. getInstance records the hosting Activity and returns one shared MoreApps. app_launched
 * must then be called with a Context, since it stores the mContext and _constants that
 * rateUsDialog, setText, isAppInstalled and widget_ad_play all read. rateUsDialog sizes and wires
 * the dialog and ends by calling setText, which labels each tile from the installed-package list.
 * Each click plays a scale animation and ends in widget_ad_play, which starts an activity through
 * the stored Activity.
 */
package com.briletia.template;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.briletia.flashlight.R;

import java.util.List;

/**
 * Keeps dialog state shared by the builder method, the label refresher and the launch helper. The
 * single instance lives in _instance, while the static activity is replaced on every getInstance
 * call.
 */
public class MoreApps {
    boolean mAllowTouch = true;
    Context mContext;
    public Resources resources;
    /**
     * The dialog last built by rateUsDialog. setText does nothing while it is null, and each later
     * rateUsDialog call replaces it with a new Dialog.
     */
    Dialog dialog;
    /**
     * One Animation is loaded per rateUsDialog call and shared by all fourteen tile click
     * handlers. Each click calls setAnimationListener on it, which replaces the previous listener,
     * so the onAnimationEnd that runs belongs to the most recent click.
     */
    Animation anim;
    /**
     * Static so widget_ad_play can start activities from it. getInstance overwrites it on every
     * call, so launches go through whichever Activity called getInstance last.
     */
    static Activity activity;
    /**
     * Created lazily by getInstance on its first call and returned unchanged afterwards; nothing
     * in this class resets it.
     */
    public static MoreApps _instance;
    /**
     * Assigned in app_launched from Constant.getInstance(). It is read for the preference store,
     * the button animation duration and the connectivity check, so app_launched must run before
     * rateUsDialog or any click handler.
     */
    Constant _constants;

    /**
     * Gives a press effect in two legs. It shrinks v to half size about its centre, and when that
     * ends it starts a second animation that grows v back to full size. Each leg lasts Constant's
     * ButtonAnimationDuration, so with a duration of 100 ms the whole press takes about 200 ms.
     */
    private void buttonAnimation(final View v) {
        // Both axes scale from 1 to 0.5, with the pivot at 0.5 of the view's own width and height,
        // which keeps the shrink centred on the view.
        ScaleAnimation anim = new ScaleAnimation(1f, 0.5f, 1f, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(_constants.ButtonAnimationDuration);
        anim.setInterpolator(new LinearInterpolator());
        v.startAnimation(anim);

        // The listener is attached right after startAnimation. The end callback arrives on a later
        // frame, so it still fires for this run.
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                // Reverses the first leg, from 0.5 back to 1 with the same centred pivot, so the
                // view ends at its normal size.
                ScaleAnimation anim_up = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                anim_up.setDuration(_constants.ButtonAnimationDuration);
                anim_up.setInterpolator(new LinearInterpolator());
                v.startAnimation(anim_up);
            }
        });
    }

    /**
     * Stores context in the static activity on every call, even when the instance already exists.
     * The single MoreApps is created only on the first call. The returned instance has no mContext
     * until app_launched is called on it.
     */
    public static MoreApps getInstance(Activity context) {
        activity = context;
        if (_instance == null) {
            _instance = new MoreApps();
        }
        return _instance;

    }


    /**
     * Entry point after getInstance. It stores the Context, fetches Constant, applies the saved
     * "Language" preference (default "en") to context, and only then builds the dialog. The order
     * matters because rateUsDialog reads both mContext and _constants.
     */
    public void app_launched(Context context) {
        mContext = context;
        _constants = Constant.getInstance();
        if(_constants!=null)
        _constants.firebaseCustomKey(1,"MoreApps");
        // _constants.preference is read even when the null check above has failed, so this line
        // needs Constant.getInstance() to return an object.
        Constant.getInstance().setLocale(_constants.preference.getString("Language", "en"), context);
        // Every call to app_launched builds and shows a fresh dialog.
        rateUsDialog();
    }

    /**
     * Returns true when any installed application's packageName equals packageName exactly, using
     * case-sensitive String.equals. Each call walks the whole list from getInstalledApplications,
     * so one setText run queries it seven times. Any Error or Exception ends in false instead of
     * propagating, including the NullPointerException thrown when mContext has not been set yet.
     */
    public boolean isAppInstalled(String packageName) {
        try {
                PackageManager pm = mContext.getPackageManager();
                List<ApplicationInfo> applications = pm.getInstalledApplications(PackageManager.GET_META_DATA);
                // Linear scan that stops at the first match.
                for (ApplicationInfo app : applications) {
                    if (app.packageName.equals(packageName)) {
                        return true;
                    }
                }
        }catch (Error e){

        } catch (Exception e) {
        }
        // Reached when no entry matched or when the lookup threw.
        return false;
    }

    /**
     * Builds the dialog from scratch on every call. It creates a new sound, animation and Dialog,
     * sizes the scroll area, sets the header, attaches every click and key handler, and finally
     * writes the tile labels through setText. It depends on mContext and _constants from
     * app_launched. Views are looked up by id and cast without null checks, so the layout must
     * contain every id used here with the matching view type.
     */
    public void rateUsDialog() {
        // Releases the tap-sound player left by any earlier call before replacing it, so repeated
        // openings do not keep extra players.
        if (Constant.soundOnOff != null) {
            Constant.soundOnOff.release();
        }
        // Built from Constant.mContext rather than mContext. MediaPlayer.create returns null when
        // it fails, which is why every play site checks for null first.
        Constant.soundOnOff = MediaPlayer.create(Constant.mContext, R.raw.button_tap_sound_flash);
        anim = AnimationUtils.loadAnimation(mContext, R.anim.pattern_lock_node_anim_larger);
        // Shown before its views are configured; the setup below changes the views while the
        // dialog is already showing.
        dialog = new Dialog(mContext, R.style.Theme_Gangully);
        dialog.setContentView(R.layout.more_apps_const);
        // The dialog cannot be cancelled, so the back key does not close it by itself; the key
        // listener below closes it instead.
        dialog.setCancelable(false);
        dialog.show();
        ScrollView scrollView = (ScrollView) dialog.findViewById(R.id.scrollView);
        scrollView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Integer math, with the multiplication done first. A screenHeight of 1920 gives 1920 *
        // 362 / 480 = 695040 / 480 = 1448 pixels, about three quarters of the screen. Evaluated as
        // 362 / 480 first, the integer result would be 0.
        scrollView.getLayoutParams().height = Constant.screenHeight * 362 / 480;
        TextView txtRVApp = (TextView) dialog.findViewById(R.id.txtrvapp);
        TextView txtRVApp1 = (TextView) dialog.findViewById(R.id.txtrvapp1);
        // For "ar" and "iw" (case-insensitive), the header is split across two views: txtRVApp1
        // shows "RV" and txtRVApp gets rvapps[0]. For any other language only txtRVApp is set, and
        // txtRVApp1 keeps whatever visibility the layout gives it.
        if(_constants.preference.getString("Language","en").equalsIgnoreCase("ar") ||_constants.preference.getString("Language","en").equalsIgnoreCase("iw")){
            txtRVApp1.setVisibility(View.VISIBLE);
            txtRVApp.setText(mContext.getResources().getStringArray(R.array.rvapps)[0]);
            txtRVApp1.setText("RV");
            // For "iw" the split is then undone: the text is joined into txtRVApp as "RV" directly
            // followed by rvapps[0], with no space in between.
            if(_constants.preference.getString("Language","en").equalsIgnoreCase("iw")){
                // INVISIBLE rather than GONE, so txtRVApp1 still takes up its space in the layout.
                txtRVApp1.setVisibility(View.INVISIBLE);
                txtRVApp.setText("RV"+mContext.getResources().getStringArray(R.array.rvapps)[0]);
            }
        }
        else{
            txtRVApp.setText(mContext.getResources().getStringArray(R.array.rvapps)[0]);}
        // rvapps holds the header text at [0], the phone text size at [1] and the tablet size at
        // [2], and both views get the same size. Integer.parseInt throws NumberFormatException if
        // the entry is not a plain integer string, such as "18". setTextSize(float) reads the
        // number in scaled pixels.
        if (Constant.isTabletDevice(mContext)) {
            txtRVApp.setTextSize(Integer.parseInt(mContext.getResources().getStringArray(R.array.rvapps)[2]));
            txtRVApp1.setTextSize(Integer.parseInt(mContext.getResources().getStringArray(R.array.rvapps)[2]));
        } else {
            txtRVApp.setTextSize(Integer.parseInt(mContext.getResources().getStringArray(R.array.rvapps)[1]));
            txtRVApp1.setTextSize(Integer.parseInt(mContext.getResources().getStringArray(R.array.rvapps)[1]));
        }
        // Close button: the press animation and tap sound start at once, and the dismissal waits
        // 200 ms so both are visible and audible before the dialog disappears.
        final Button btnClose = (Button) dialog.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonAnimation(btnClose);
                // The sound plays only while Constant.mAudioOn is set and a player exists; the
                // same double check guards every tap below.
                if (Constant.mAudioOn) {
                    if (Constant.soundOnOff != null) {
                        Constant.soundOnOff.start();
                    }
                }
                // A Handler made this way binds to the current thread's Looper, here the UI
                // thread, so dismiss runs on that thread.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                }, 200);
            }
        });
        // Handles the back key by hand because the dialog cannot be cancelled.
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Passes 1 to Constant.allowTouch, where taps pass 3000. The sound and the
                    // dismissal happen only when it returns true.
                    if (Constant.allowTouch(1)) {
                        if (Constant.mAudioOn) {
                            if (Constant.soundOnOff != null) {
                                Constant.soundOnOff.start();
                            }
                        }
                        // Dismisses through the DialogInterface passed in, which is this same
                        // dialog.
                        arg0.dismiss();
                    }
                }
                // Returns false in every case, so the key event is never reported as consumed,
                // even after dismissing.
                return false;
            }
        });
        // Covers the setup of all seven tiles and the more-apps button. Any exception stops the
        // rest of this block and is printed, and execution continues with the header line and
        // arrow below.
        try{
            int sdkversion = Build.VERSION.SDK_INT;
            // Below API level 19, both the image and the label of this tile are hidden. View.GONE
            // removes them from the layout so neighbouring views close the gap. The next tile
            // repeats the same check.
            if(sdkversion<19){
                dialog.findViewById(R.id.moreapps_happylock).setVisibility(View.GONE);
                dialog.findViewById(R.id.txtMoreApps_happylock).setVisibility(View.GONE);
            }else {
                // The label and image are declared final so the delayed runnable and the click
                // listeners can capture them.
                final TextView txtMoreApps_happylock = (TextView) dialog.findViewById(R.id.txtMoreApps_happylock);
                final ScaleImageView_Happylock scaleImgViewhappyLock = (ScaleImageView_Happylock) dialog.findViewById(R.id.moreapps_happylock);
                final Handler handler_moreApps_happylock = new Handler();
                // Waits 100 ms so layout can measure the views; before that, getHeight() returns 0
                // and the margin would ignore their real sizes.
                handler_moreApps_happylock.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) txtMoreApps_happylock.getLayoutParams();
                        // Sets the label's top margin to image height - label height / 4; the
                        // division binds first. An image of 240 and a label of 40 give 240 - 10 =
                        // 230. Unlike the other tiles, this one has no +10. The right margin is 5.
                        // The cast requires the label's layout params to be
                        // ConstraintLayout.LayoutParams.
                        params.setMargins(0, scaleImgViewhappyLock.getHeight() - (txtMoreApps_happylock.getHeight()) / 4, 5, 0);
                        txtMoreApps_happylock.setLayoutParams(params);
                    }
                }, 100);
                // The tile image is applied as the view's background, not as image content.
                scaleImgViewhappyLock.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.moreapps_alarmclock));
                // Label tap: it proceeds only when Constant.allowTouch(3000) returns true, plays
                // the shared animation and the sound, and acts only when the animation ends.
                txtMoreApps_happylock.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        if(Constant.allowTouch(3000)) {
                            // Uses the shared anim field, so the listener attached just below
                            // replaces whatever listener a previous tap left on it.
                            view.startAnimation(anim);
                            if (Constant.mAudioOn) {
                                if (Constant.soundOnOff != null) {
                                    Constant.soundOnOff.start();
                                }
                            }
                            anim.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    // The label text comes from setText: download[0] means the
                                    // package was not found, so the connection is checked before
                                    // the store is opened. Any other text, such as open[0],
                                    // launches directly. When there is no connection, an alert
                                    // shows connection_error_msg with the note title and the code
                                    // 404.
                                    if(txtMoreApps_happylock.getText().toString().equalsIgnoreCase(mContext.getResources().getStringArray(R.array.download)[0])){
                                        if (_constants.checkInternetConnection()){
                                            widget_ad_play(mContext, "com.briletia.alarm.clock.smart.sleep.timer.music");
                                        }else{
                                            Constant.alertDialog(mContext.getResources().getString(R.string.connection_error_msg), 404,mContext.getResources().getString(R.string.note));
                                        }
                                    }else{
                                        widget_ad_play(mContext, "com.briletia.alarm.clock.smart.sleep.timer.music");
                                    }
                                }
                            });
                        }
                    }
                });
                // Image tap: same gate, animation and sound as the label, but it always calls
                // widget_ad_play without the connectivity check.
                dialog.findViewById(R.id.moreapps_happylock).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        if(Constant.allowTouch(3000)) {
                            view.startAnimation(anim);
                            if (Constant.mAudioOn) {
                                if (Constant.soundOnOff != null) {
                                    Constant.soundOnOff.start();
                                }
                            }
                            anim.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    widget_ad_play(mContext, "com.briletia.alarm.clock.smart.sleep.timer.music");
                                }
                            });
                        }
                    }
                });
            }
            // The second tile uses the same API-level gate as the first.
            if(sdkversion<19){
                dialog.findViewById(R.id.moreapps_sleeptimer).setVisibility(View.GONE);
                dialog.findViewById(R.id.txtMoreApps_sleeptimer).setVisibility(View.GONE);
            }else {
                final TextView txtMoreApps_sleeptimer = (TextView) dialog.findViewById(R.id.txtMoreApps_sleeptimer);
                final ScaleImageView_SleepTimer scaleImgViewSleeptimer = (ScaleImageView_SleepTimer) dialog.findViewById(R.id.moreapps_sleeptimer);
                final Handler handler_moreapps_sleeptimer = new Handler();
                // The same 100 ms wait for measured heights applies here.
                handler_moreapps_sleeptimer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) txtMoreApps_sleeptimer.getLayoutParams();
                        // This margin adds 10: an image of 240 and a label of 40 give 240 - 10 +
                        // 10 = 240, so the label's top lines up with the image height.
                        params.setMargins(0, scaleImgViewSleeptimer.getHeight() - (txtMoreApps_sleeptimer.getHeight()) / 4 + 10, 5, 0);
                        txtMoreApps_sleeptimer.setLayoutParams(params);
                    }
                }, 100);
                scaleImgViewSleeptimer.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.sleeptimer_new));
                // Label tap: a Download label checks the connection before opening the store;
                // otherwise the app launches directly.
                txtMoreApps_sleeptimer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        if(Constant.allowTouch(3000)) {
                            view.startAnimation(anim);
                            if (Constant.mAudioOn) {
                                if (Constant.soundOnOff != null) {
                                    Constant.soundOnOff.start();
                                }
                            }
                            anim.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    if(txtMoreApps_sleeptimer.getText().toString().equalsIgnoreCase(mContext.getResources().getStringArray(R.array.download)[0])){
                                        if (_constants.checkInternetConnection()){
                                            widget_ad_play(mContext, "com.briletia.sleep.timer.off.music.relax");
                                        }else{
                                            Constant.alertDialog(mContext.getResources().getString(R.string.connection_error_msg), 404,mContext.getResources().getString(R.string.note));
                                        }
                                    }else{
                                        widget_ad_play(mContext, "com.briletia.sleep.timer.off.music.relax");
                                    }
                                }
                            });
                        }
                    }
                });
                // Image tap: launches without the connectivity check.
                dialog.findViewById(R.id.moreapps_sleeptimer).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        if(Constant.allowTouch(3000)) {
                            view.startAnimation(anim);
                            if (Constant.mAudioOn) {
                                if (Constant.soundOnOff != null) {
                                    Constant.soundOnOff.start();
                                }
                            }
                            anim.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    widget_ad_play(mContext, "com.briletia.sleep.timer.off.music.relax");
                                }
                            });
                        }
                    }
                });
            }
            // From this tile on, tiles are set up at every API level.
            final TextView txtMoreApps_AppLock = (TextView) dialog.findViewById(R.id.txtMoreApps_AppLock);
            final ScaleImageView_AppLock scaleImgViewAppLock = (ScaleImageView_AppLock) dialog.findViewById(R.id.moreapps_applock);
            final Handler handler_moreapps_applock = new Handler();
            // The 100 ms wait lets the image and label report real heights.
            handler_moreapps_applock.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) txtMoreApps_AppLock.getLayoutParams();
                    // Example: an image of 180 and a label of 48 give 180 - 12 + 10 = 178 as the
                    // top margin.
                    params.setMargins(0, scaleImgViewAppLock.getHeight() - (txtMoreApps_AppLock.getHeight()) / 4 + 10, 5, 0);
                    txtMoreApps_AppLock.setLayoutParams(params);
                }
            }, 100);
            scaleImgViewAppLock.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.moreapps_applock));
            // Label tap follows the same download-then-check rule as the earlier tiles.
            txtMoreApps_AppLock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    if(Constant.allowTouch(3000)) {
                        view.startAnimation(anim);
                        if (Constant.mAudioOn) {
                            if (Constant.soundOnOff != null) {
                                Constant.soundOnOff.start();
                            }
                        }
                        anim.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                if(txtMoreApps_AppLock.getText().toString().equalsIgnoreCase(mContext.getResources().getStringArray(R.array.download)[0])){
                                    if (_constants.checkInternetConnection()){
                                        widget_ad_play(mContext, "com.briletia.applock.protect.lock.app");
                                    }else{
                                        Constant.alertDialog(mContext.getResources().getString(R.string.connection_error_msg), 404,mContext.getResources().getString(R.string.note));
                                    }
                                }else{
                                    widget_ad_play(mContext, "com.briletia.applock.protect.lock.app");
                                }
                            }
                        });
                    }
                }
            });
            // Image tap skips the connectivity check and goes straight to widget_ad_play.
            dialog.findViewById(R.id.moreapps_applock).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    if(Constant.allowTouch(3000)) {
                        view.startAnimation(anim);
                        if (Constant.mAudioOn) {
                            if (Constant.soundOnOff != null) {
                                Constant.soundOnOff.start();
                            }
                        }
                        anim.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                widget_ad_play(mContext, "com.briletia.applock.protect.lock.app");
                            }
                        });
                    }
                }
            });
            // Flash alert tile: its margin, background and handlers follow the same pattern as the
            // tile above.
            final TextView txtFlashAlert = (TextView) dialog.findViewById(R.id.txtMoreAppsFlashAlert);
            final ScaleImageView_FlashAlert scaleImgViewFlashAlert = (ScaleImageView_FlashAlert) dialog.findViewById(R.id.moreapps_flashalert);
            final Handler handler_moreapps_flashalert = new Handler();
            // Deferred so the heights used below are the measured ones.
            handler_moreapps_flashalert.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) txtFlashAlert.getLayoutParams();
                    // Example: an image of 300 and a label of 60 give 300 - 15 + 10 = 295.
                    params.setMargins(0, scaleImgViewFlashAlert.getHeight() - (txtFlashAlert.getHeight()) / 4 + 10, 5, 0);
                    txtFlashAlert.setLayoutParams(params);
                }
            }, 100);
            scaleImgViewFlashAlert.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.moreapps_flashalert));
            // The label's text decides whether the connection is checked first.
            txtFlashAlert.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    if(Constant.allowTouch(3000)) {
                        view.startAnimation(anim);
                        if (Constant.mAudioOn) {
                            if (Constant.soundOnOff != null) {
                                Constant.soundOnOff.start();
                            }
                        }
                        anim.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                if(txtFlashAlert.getText().toString().equalsIgnoreCase(mContext.getResources().getStringArray(R.array.download)[0])){
                                    if (_constants.checkInternetConnection()){
                                        widget_ad_play(mContext, "com.briletia.Flash.Alerts.LED.Call.SMS.Flashlight");
                                    }else{
                                        Constant.alertDialog(mContext.getResources().getString(R.string.connection_error_msg), 404,mContext.getResources().getString(R.string.note));
                                    }
                                }else{
                                    widget_ad_play(mContext, "com.briletia.Flash.Alerts.LED.Call.SMS.Flashlight");
                                }
                            }
                        });
                    }
                }
            });
            // The image click always launches or opens the store, with no connection check.
            dialog.findViewById(R.id.moreapps_flashalert).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    if(Constant.allowTouch(3000)) {
                        view.startAnimation(anim);
                        if (Constant.mAudioOn) {
                            if (Constant.soundOnOff != null) {
                                Constant.soundOnOff.start();
                            }
                        }
                        anim.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                widget_ad_play(mContext, "com.briletia.Flash.Alerts.LED.Call.SMS.Flashlight");
                            }
                        });
                    }
                }
            });
            // Magnifier tile, set up in the same steps: margin, background, label click, image
            // click.
            final TextView txtMagni = (TextView) dialog.findViewById(R.id.txtMoreAppsMagni);
            final ScaleImageView_Magnifying scaleImgViewMagnifying = (ScaleImageView_Magnifying) dialog.findViewById(R.id.moreapps_magni);
            final Handler handler_moreapps_magni = new Handler();
            // Waits 100 ms, as the other tiles do, before reading view heights.
            handler_moreapps_magni.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) txtMagni.getLayoutParams();
                    // The top margin is derived from the image height and a quarter of the label
                    // height, plus 10.
                    params.setMargins(0, scaleImgViewMagnifying.getHeight() - (txtMagni.getHeight()) / 4 + 10, 5, 0);
                    txtMagni.setLayoutParams(params);
                }
            }, 100);
            scaleImgViewMagnifying.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.moreapps_magni));
            // The Download text triggers the connectivity check; other text launches directly.
            txtMagni.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    if(Constant.allowTouch(3000)) {
                        view.startAnimation(anim);
                        if (Constant.mAudioOn) {
                            if (Constant.soundOnOff != null) {
                                Constant.soundOnOff.start();
                            }
                        }
                        anim.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                if(txtMagni.getText().toString().equalsIgnoreCase(mContext.getResources().getStringArray(R.array.download)[0])){
                                    if (_constants.checkInternetConnection()){
                                        widget_ad_play(mContext, "com.briletia.magnifyingglass");
                                    }else{
                                        Constant.alertDialog(mContext.getResources().getString(R.string.connection_error_msg), 404,mContext.getResources().getString(R.string.note));
                                    }
                                }else{
                                    widget_ad_play(mContext, "com.briletia.magnifyingglass");
                                }
                            }
                        });
                    }
                }
            });
            // The image click goes straight to widget_ad_play.
            dialog.findViewById(R.id.moreapps_magni).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    if(Constant.allowTouch(3000)) {
                        view.startAnimation(anim);
                        if (Constant.mAudioOn) {
                            if (Constant.soundOnOff != null) {
                                Constant.soundOnOff.start();
                            }
                        }
                        anim.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                widget_ad_play(mContext, "com.briletia.magnifyingglass");
                            }
                        });
                    }
                }
            });
            // Next tile, built in the same four steps as the others.
            final TextView txtSBjc = (TextView) dialog.findViewById(R.id.txtMoreAppsSBJC);
            final ScaleImageView_SBJC scaleImgViewSBJC = (ScaleImageView_SBJC) dialog.findViewById(R.id.moreapps_sbjc);
            final Handler handler_moreapps_sbjc = new Handler();
            // The margin is computed only after layout, through the delayed runnable.
            handler_moreapps_sbjc.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) txtSBjc.getLayoutParams();
                    // Example: an image of 120 and a label of 36 give 120 - 9 + 10 = 121.
                    params.setMargins(0, scaleImgViewSBJC.getHeight() - (txtSBjc.getHeight()) / 4 + 10, 5, 0);
                    txtSBjc.setLayoutParams(params);
                }
            }, 100);
            scaleImgViewSBJC.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.moreapps_sbjc));
            // The label handler compares its own current text against download[0].
            txtSBjc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    if(Constant.allowTouch(3000)) {
                        view.startAnimation(anim);
                        if (Constant.mAudioOn) {
                            if (Constant.soundOnOff != null) {
                                Constant.soundOnOff.start();
                            }
                        }
                        anim.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                if(txtSBjc.getText().toString().equalsIgnoreCase(mContext.getResources().getStringArray(R.array.download)[0])){
                                    if (_constants.checkInternetConnection()){
                                        widget_ad_play(mContext, "com.briletia.speed_booster_junk_cleaner");
                                    }else{
                                        Constant.alertDialog(mContext.getResources().getString(R.string.connection_error_msg), 404,mContext.getResources().getString(R.string.note));
                                    }
                                }else{
                                    widget_ad_play(mContext, "com.briletia.speed_booster_junk_cleaner");
                                }
                            }
                        });
                    }
                }
            });
            // The image handler skips the connectivity check.
            dialog.findViewById(R.id.moreapps_sbjc).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    if(Constant.allowTouch(3000)) {
                        view.startAnimation(anim);
                        if (Constant.mAudioOn) {
                            if (Constant.soundOnOff != null) {
                                Constant.soundOnOff.start();
                            }
                        }
                        anim.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                widget_ad_play(mContext, "com.briletia.speed_booster_junk_cleaner");
                            }
                        });
                    }
                }
            });
            // Mirror tile, the last of the seven.
            final TextView txtMirror = (TextView) dialog.findViewById(R.id.txtMoreAppsMirror);
            final ScaleImageView_Mirror scaleImgViewMirror = (ScaleImageView_Mirror) dialog.findViewById(R.id.moreapps_mirror);
            final Handler handler_moreapps_mirror = new Handler();
            // Deferred by 100 ms so getHeight() reflects the laid-out sizes.
            handler_moreapps_mirror.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) txtMirror.getLayoutParams();
                    // Same margin formula as above, including the +10.
                    params.setMargins(0, scaleImgViewMirror.getHeight() - (txtMirror.getHeight()) / 4 + 10, 5, 0);
                    txtMirror.setLayoutParams(params);
                }
            }, 100);
            scaleImgViewMirror.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.moreapps_mirror));
            // Label tap: Download text checks the connection, any other text launches.
            txtMirror.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    if(Constant.allowTouch(3000)) {
                        view.startAnimation(anim);
                        if (Constant.mAudioOn) {
                            if (Constant.soundOnOff != null) {
                                Constant.soundOnOff.start();
                            }
                        }
                        anim.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                if(txtMirror.getText().toString().equalsIgnoreCase(mContext.getResources().getStringArray(R.array.download)[0])){
                                    if (_constants.checkInternetConnection()){
                                        widget_ad_play(mContext, "com.briletia.mirror");
                                    }else{
                                        Constant.alertDialog(mContext.getResources().getString(R.string.connection_error_msg), 404,mContext.getResources().getString(R.string.note));
                                    }
                                }else{
                                    widget_ad_play(mContext, "com.briletia.mirror");
                                }
                            }
                        });
                    }
                }
            });
            // Image tap: launches without checking the connection.
            dialog.findViewById(R.id.moreapps_mirror).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    if(Constant.allowTouch(3000)) {
                        view.startAnimation(anim);
                        if (Constant.mAudioOn) {
                            if (Constant.soundOnOff != null) {
                                Constant.soundOnOff.start();
                            }
                        }
                        anim.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                widget_ad_play(mContext, "com.briletia.mirror");
                            }
                        });
                    }
                }
            });
            // The more-apps button, like the header line and arrow below, only plays the sound and
            // calls Constant.showMoreApps, with no press animation.
            dialog.findViewById(R.id.btnmoreapps).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(Constant.allowTouch(3000)) {
                        if (Constant.mAudioOn && Constant.soundOnOff != null) {
                            Constant.soundOnOff.start();
                        }
                        Constant.showMoreApps();
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        // The header line and arrow are wired outside the try, so they get their handlers even if
        // tile setup threw.
        dialog.findViewById(R.id.textline1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Constant.allowTouch(3000)) {
                    if (Constant.mAudioOn && Constant.soundOnOff != null) {
                        Constant.soundOnOff.start();
                    }
                    Constant.showMoreApps();
                }
            }
        });
        dialog.findViewById(R.id.arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Constant.allowTouch(3000)) {
                    if (Constant.mAudioOn && Constant.soundOnOff != null) {
                        Constant.soundOnOff.start();
                    }
                    Constant.showMoreApps();
                }
            }
        });
        // moreapps_line1 follows the same layout as rvapps: text at [0], phone size at [1], tablet
        // size at [2].
        TextView txtMoreApps1 = (TextView) dialog.findViewById(R.id.textline1);
        txtMoreApps1.setText(mContext.getResources().getStringArray(R.array.moreapps_line1)[0]);
        if (Constant.isTabletDevice(mContext)) {
            txtMoreApps1.setTextSize(Integer.parseInt(mContext.getResources().getStringArray(R.array.moreapps_line1)[2]));
        } else {
            txtMoreApps1.setTextSize(Integer.parseInt(mContext.getResources().getStringArray(R.array.moreapps_line1)[1]));
        }
        // Runs last, once every view exists and every handler is attached. The labels it writes
        // are the text that the handlers compare with download[0].
        setText();
    }

    /**
     * Sets each of the seven labels to open[0] with size open[1] when its package is installed,
     * and to download[0] with size download[1] otherwise. Unlike the header, the size does not
     * depend on the tablet check. Calling it again on the same dialog re-reads the installed list
     * and updates the labels in place. Labels of tiles hidden below API 19 are still set.
     */
    public void setText() {
        // Returns quietly when rateUsDialog has not built a dialog yet.
        if (dialog != null) {
            // Each label's state is checked on its own through a separate isAppInstalled call.
            final TextView txtMoreAppsHappyLock = (TextView) dialog.findViewById(R.id.txtMoreApps_happylock);
            if (isAppInstalled("com.briletia.alarm.clock.smart.sleep.timer.music")) {
                txtMoreAppsHappyLock.setText(mContext.getResources().getStringArray(R.array.open)[0]);
                txtMoreAppsHappyLock.setTextSize(Integer.parseInt(mContext.getResources().getStringArray(R.array.open)[1]));
            } else {
                txtMoreAppsHappyLock.setText(mContext.getResources().getStringArray(R.array.download)[0]);
                txtMoreAppsHappyLock.setTextSize(Integer.parseInt(mContext.getResources().getStringArray(R.array.download)[1]));
            }
            // Sleep timer label, using the same open/download rule.
            final TextView txtMoreAppsSleepTimer = (TextView) dialog.findViewById(R.id.txtMoreApps_sleeptimer);
            if (isAppInstalled("com.briletia.sleep.timer.off.music.relax")) {
                txtMoreAppsSleepTimer.setText(mContext.getResources().getStringArray(R.array.open)[0]);
                txtMoreAppsSleepTimer.setTextSize(Integer.parseInt(mContext.getResources().getStringArray(R.array.open)[1]));
            } else {
                txtMoreAppsSleepTimer.setText(mContext.getResources().getStringArray(R.array.download)[0]);
                txtMoreAppsSleepTimer.setTextSize(Integer.parseInt(mContext.getResources().getStringArray(R.array.download)[1]));
            }
            // The labels are set in a different order from the tiles; no step depends on that
            // order.
            final TextView txtMoreAppsFlashAlert = (TextView) dialog.findViewById(R.id.txtMoreAppsFlashAlert);
            if (isAppInstalled("com.briletia.Flash.Alerts.LED.Call.SMS.Flashlight")) {
                txtMoreAppsFlashAlert.setText(mContext.getResources().getStringArray(R.array.open)[0]);
                txtMoreAppsFlashAlert.setTextSize(Integer.parseInt(mContext.getResources().getStringArray(R.array.open)[1]));
            } else {
                txtMoreAppsFlashAlert.setText(mContext.getResources().getStringArray(R.array.download)[0]);
                txtMoreAppsFlashAlert.setTextSize(Integer.parseInt(mContext.getResources().getStringArray(R.array.download)[1]));
            }
            // Magnifier label, same rule.
            final TextView txtMoreAppsMagni = (TextView) dialog.findViewById(R.id.txtMoreAppsMagni);
            if (isAppInstalled("com.briletia.magnifyingglass")) {
                txtMoreAppsMagni.setText(mContext.getResources().getStringArray(R.array.open)[0]);
                txtMoreAppsMagni.setTextSize(Integer.parseInt(mContext.getResources().getStringArray(R.array.open)[1]));
            } else {
                txtMoreAppsMagni.setText(mContext.getResources().getStringArray(R.array.download)[0]);
                txtMoreAppsMagni.setTextSize(Integer.parseInt(mContext.getResources().getStringArray(R.array.download)[1]));
            }
            // Next label, same rule.
            final TextView txtMoreAppsSBJC = (TextView) dialog.findViewById(R.id.txtMoreAppsSBJC);
            if (isAppInstalled("com.briletia.speed_booster_junk_cleaner")) {
                txtMoreAppsSBJC.setText(mContext.getResources().getStringArray(R.array.open)[0]);
                txtMoreAppsSBJC.setTextSize(Integer.parseInt(mContext.getResources().getStringArray(R.array.open)[1]));
            } else {
                txtMoreAppsSBJC.setText(mContext.getResources().getStringArray(R.array.download)[0]);
                txtMoreAppsSBJC.setTextSize(Integer.parseInt(mContext.getResources().getStringArray(R.array.download)[1]));
            }
            // Mirror label, same rule.
            final TextView txtMoreAppsMirror = (TextView) dialog.findViewById(R.id.txtMoreAppsMirror);
            if (isAppInstalled("com.briletia.mirror")) {
                txtMoreAppsMirror.setText(mContext.getResources().getStringArray(R.array.open)[0]);
                txtMoreAppsMirror.setTextSize(Integer.parseInt(mContext.getResources().getStringArray(R.array.open)[1]));
            } else {
                txtMoreAppsMirror.setText(mContext.getResources().getStringArray(R.array.download)[0]);
                txtMoreAppsMirror.setTextSize(Integer.parseInt(mContext.getResources().getStringArray(R.array.download)[1]));
            }
            // The app-lock label is updated last.
            final TextView txtMoreAppsAppLock = (TextView) dialog.findViewById(R.id.txtMoreApps_AppLock);
            if (isAppInstalled("com.briletia.applock.protect.lock.app")) {
                txtMoreAppsAppLock.setText(mContext.getResources().getStringArray(R.array.open)[0]);
                txtMoreAppsAppLock.setTextSize(Integer.parseInt(mContext.getResources().getStringArray(R.array.open)[1]));
            } else {
                txtMoreAppsAppLock.setText(mContext.getResources().getStringArray(R.array.download)[0]);
                txtMoreAppsAppLock.setTextSize(Integer.parseInt(mContext.getResources().getStringArray(R.array.download)[1]));
            }
        }
    }

    /**
     * Takes a package name in urlStr. context is used only for its PackageManager; the activity is
     * started from the static activity set by getInstance. Any exception from starting it is
     * caught and dropped, so when no handler exists, nothing is shown.
     */
    public void widget_ad_play(Context context, String urlStr) {
        Intent intent = null;
        PackageManager ppm = context.getPackageManager();
        // Returns null when the package is not installed or has no launchable activity, which
        // sends control to the store branch.
        intent = ppm.getLaunchIntentForPackage(urlStr);
        if (intent != null) {
            // NO_HISTORY keeps the launched activity out of the history stack once the user leaves
            // it, and NEW_TASK starts it in a task of its own. setFlags replaces any flags the
            // intent already had.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            // Not installed: open the store page instead
            String url = "market://details?id=" + urlStr;
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            // The activity is started with request code 190.
            activity.startActivityForResult(intent, 190);
        } catch (Exception e) {
        }
    }
}

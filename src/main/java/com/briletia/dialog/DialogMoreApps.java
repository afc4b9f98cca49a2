/*
 * Shows a grid of other apps with a close button and, on phones, a banner ad. onCreate clears the
 * more-apps badge, fills the grid from MoreAppsAdapter and wires the close button; onStart decides
 * whether to load the banner; onStop releases the click sound.
 */
package com.briletia.dialog;

import com.briletia.flashlight.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.briletia.adapter.MoreAppsAdapter;
import com.briletia.ads.AdsBannerController;
import com.briletia.template.Constant;
import com.briletia.template.SharePreferenceApplication;

public class DialogMoreApps extends Dialog {

    private MediaPlayer buttonSound;

    private final Constant constant;

    private final Context mContext;
    private ImageView staticAds;
    private RelativeLayout relLiveAds;
    private final Activity mActivity;
    private final SharePreferenceApplication sh = SharePreferenceApplication.getInstance();

    public DialogMoreApps(Context context, int theme,Activity activity) {
        super(context, theme);
        constant=Constant.getInstance();
        this.mContext = context;
        this.mActivity = activity;
    }

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        constant.setfontscale(mContext);
        // Opening the dialog clears the badge flag.
        sh.setMoreAppsBadge(mContext, false);

        setContentView(R.layout.activity_more_apps_dialog_new);
        GridView more_apps_grid = findViewById(R.id.more_apps_grid);
        MoreAppsAdapter moreAppsAdapter = new MoreAppsAdapter(mContext, mActivity);
        more_apps_grid.setAdapter(moreAppsAdapter);
        buttonSound = MediaPlayer.create(mContext, R.raw.button_click);
        findViewById(R.id.header_close).setOnClickListener(view -> {
            if (buttonSound != null) {
                buttonSound.start();
            }
            dismiss();
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (buttonSound == null) {
            buttonSound = MediaPlayer.create(mContext, R.raw.button_click);
        }
        // Ad setup runs only when constant.isTablet returns false; any exception here is
        // swallowed, leaving the dialog without a banner.
        try {
            //banner adView
            if (!constant.isTablet(mContext)) {
                staticAds = findViewById(R.id.start_app_banner);
                relLiveAds = findViewById(R.id.adview);
                // The banner loads only when ads are not removed and the launch count has reached
                // the threshold; for example, count 3 with threshold 5 hides all three ad views
                // instead. The load is posted 200 ms later on the main looper.
                if (!sh.getRemoveAds(mContext) && sh.getLaunchCount(mContext) >= sh.getBannerAdsShowFromLaunch(mContext)) {
                    final Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(() -> {
                        AdsBannerController adsBannerController=AdsBannerController.Companion.getInstance();
                        adsBannerController.loadBannerAd(mContext,mActivity,staticAds,relLiveAds);


                    }, 200);
                } else {
                    staticAds.setVisibility(View.GONE);
                    relLiveAds.setVisibility(View.GONE);
                    findViewById(R.id.cv_ad).setVisibility(View.GONE);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * A player that is still playing is released from its completion listener, so a click sound
     * started by the close button finishes instead of being cut off; otherwise it is released at
     * once. Clearing the field first lets onStart create a fresh player.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (buttonSound != null) {
            MediaPlayer player = buttonSound;
            buttonSound = null;
            if (player.isPlaying()) {
                player.setOnCompletionListener(MediaPlayer::release);
            } else {
                player.release();
            }
        }
    }

}

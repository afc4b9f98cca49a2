/*
 * Shows the usage tips screen, logs that it was seen, and records the seen state in a preference
 * and by switching messaging topics. Ads are handled in two places: onCreate shows a native ad and
 * onStart loads a banner, and each is skipped when ads are removed. For the native ad, if
 * checkAddviewNull reports true, a new ad is requested and rendered from the load callback;
 * otherwise the controller's cached nativeAdMob is rendered at once. Both the on-screen back
 * button and system back restart MainActivity in a cleared task with the extra "FAQ".
 */
package com.briletia.flashlight;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.briletia.template.AdShowCode;
import com.briletia.template.Admobe_netive_controller;
import com.briletia.template.Constant;
import com.briletia.template.SharePreferenceApplication;

public class FaQ_activity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * These view fields are assigned in setlayout, which runs on every onStart.
     */
    RelativeLayout rel_static;
    Button btn_install;
    ImageView backbutton;
    SharePreferenceApplication sharedPrefs;
    /******************
     * AD
     ******************/

    Constant constant = Constant.getInstance();
    /**
     * Set by refreshAdload to the shared controller singleton just before its cached native ad is
     * read.
     */
    Admobe_netive_controller admobe_netive_controller;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        TextView text = (TextView) findViewById(R.id.texthelp);
        text.setText(getResources().getString(R.string.usage_tips));

        ScrollView Scroll = (ScrollView) findViewById(R.id.scroll);
        Scroll.setScrollbarFadingEnabled(false);
        sharedPrefs = new SharePreferenceApplication();
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("user_seen_activity_help", bundle);
        if (constant != null) {
            constant.firebaseCustomKey(1, "FaQ_activity");
        }

        // Hides both ad containers when ads were removed in preferences or constant.inAppUnlocked
        // is set. Otherwise a native ad is shown only if a network is active, and nothing is
        // requested offline.
        if (sharedPrefs.getRemoveAds(FaQ_activity.this)||constant.inAppUnlocked) {
            findViewById(R.id.rel_ads).setVisibility(View.GONE);
            findViewById(R.id.mainview).setVisibility(View.GONE);
        }else{
            if(isInternetAvailable())
            {
                // When checkAddviewNull returns true, a new ad is requested and rendered later
                // from onAdLoaded; otherwise the ad the controller already holds is rendered
                // immediately.
                if (Admobe_netive_controller.getInstance().checkAddviewNull()) {
                    refreshAd();
                }else{
                    refreshAdload();
                }
            }
        }



        // Moves the device from the unseen-tips topic to the seen-tips topic and stores the seen
        // flag, so a single visit to this screen is enough to record it.
        FirebaseMessaging.getInstance().unsubscribeFromTopic("user_tips_unseen");
        FirebaseMessaging.getInstance().subscribeToTopic("user_tips_seen");
        sharedPrefs.setUsageTipsSeen(this, true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Constant.getInstance().addScreenEvent("FAQScreen");
        // The banner containers are stored on the shared Constant instance so the ad loader can
        // reach them. They keep pointing at this activity's views until another screen reassigns
        // them.
        setlayout();
        constant.staticAdds = findViewById(R.id.staticAdds);
        constant.SettingsScreenAds = findViewById(R.id.SettingsScreenAds);
        constant.linearScreenAds = findViewById(R.id.linearSettingsScreenAds);
        // Unlike onCreate, this check ignores constant.inAppUnlocked, so only the remove-ads
        // preference decides whether the banner loads.
        if (!sharedPrefs.getRemoveAds(FaQ_activity.this)) {
            AdShowCode adShowCodeOnCreate= new AdShowCode(FaQ_activity.this, FaQ_activity.this, constant.staticAdds, constant.linearScreenAds);

            adShowCodeOnCreate.loadBannerAd();
        } else {
            constant.staticAdds.setVisibility(View.GONE);
            constant.linearScreenAds.setVisibility(View.GONE);
            constant.SettingsScreenAds.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the listener stops a later load callback from calling refreshAdload on this
        // destroyed activity.
        Admobe_netive_controller.getInstance().setOnAdsShowingListner(null);

    }

    /**
     * Tries the market: scheme first; if no app can handle it, the ActivityNotFoundException path
     * opens the https store page instead.
     */
    private void openAppLockStorePage(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.briletia.applock.protect.lock.app"));
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.briletia.applock.protect.lock.app"));
            startActivity(intent);
        }


    }

    /**
     * Plays the click sound when audio is on, then starts MainActivity as the root of a fresh
     * task. On API 21 and above, finishAndRemoveTask also drops this task from recents.
     */
    private void returnToMainActivity(View view) {
        if (Constant.mAudioOn) {
            Constant.soundOnOff.start();
        }
        Intent intent = new Intent(FaQ_activity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("FAQ", "FAQActivity");
        startActivity(intent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        } else {
            finish();
        }
    }

    /**
     * Returns true once the app has been updated at least once, because an update moves
     * lastUpdateTime away from firstInstallTime. A fresh install has equal times and gives false,
     * and a missing package also gives false.
     */
    public static boolean isInstallFromUpdate(Context context)
    {
        try {
            return context.getPackageManager().getPackageInfo( context.getPackageName(), 0).firstInstallTime !=
                    context.getPackageManager().getPackageInfo( context.getPackageName(), 0).lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Binds the headline, body, button and icon views of the inflated layout to the ad, hiding
     * each optional part the ad lacks. Body and button become INVISIBLE so they keep their space,
     * while the icon becomes GONE. setNativeAd is called last, after every field is filled.
     */
    private void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {

        adView.setHeadlineView(adView.findViewById(R.id.txt_app_nam));
        adView.setBodyView(adView.findViewById(R.id.txt_str));
        adView.setCallToActionView(adView.findViewById(R.id.btn_install));
        adView.setIconView(adView.findViewById(R.id.app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView())
                    .setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon()
                    .getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }

    /**
     * Requests a new native ad and renders it when onAdLoaded fires. Load failures and clicks do
     * nothing, so the static placeholder stays visible.
     */
    private void refreshAd() {
        Admobe_netive_controller controller = Admobe_netive_controller.getInstance();
        controller.refreshAdNativeFaq(this);
        controller.setOnAdsShowingListner(new Admobe_netive_controller.AdmobeAdsListner() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdLoaded() {
                refreshAdload();
            }

            @Override
            public void onAdClicked() {

            }
        });

    }
    /**
     * Inflates a fresh NativeAdView, fills it from the controller's cached ad, replaces whatever
     * the placeholder frame held, and hides the static fallback layout.
     */
    private void refreshAdload() {
        admobe_netive_controller = Admobe_netive_controller.getInstance();
        RelativeLayout rel_static = findViewById(R.id.rel_static);
        FrameLayout frameLayout =
                findViewById(R.id.fl_adplaceholder);
        NativeAdView adView = (NativeAdView) getLayoutInflater()
                .inflate(R.layout.ad_unifiednewfinal, null);
        populateUnifiedNativeAdView(admobe_netive_controller.nativeAdMob, adView);
        // Clearing the frame first keeps repeated loads from stacking several ad views.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
        rel_static.setVisibility(View.GONE);

    }

    private void setlayout() {
        rel_static = findViewById(R.id.rel_static);
        btn_install = (Button) findViewById(R.id.btn_install);
        btn_install.setOnClickListener((view) -> openAppLockStorePage(view));

        backbutton = (ImageView) findViewById(R.id.backbutton);
        backbutton.setImageResource(R.drawable.back);
        backbutton.setOnClickListener((view) -> returnToMainActivity(view));

    }

    /**
     * Reports only whether some active network exists, not whether it actually reaches the
     * internet.
     */
    public boolean isInternetAvailable() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return conMgr.getActiveNetworkInfo() != null;

    }

    /**
     * Does the same restart as the back button, but calls plain finish and plays no click sound.
     */
    @Override
    public void onBackPressed() {
            Intent intent = new Intent(FaQ_activity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("FAQ", "FAQActivity");
            startActivity(intent);
            finish();

    }
}

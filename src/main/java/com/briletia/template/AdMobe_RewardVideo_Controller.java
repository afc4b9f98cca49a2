/*
 * Loads and shows a single rewarded video ad through the Google Mobile Ads SDK, holding its state
 * in one static instance. loadRewardedVideoAd checks connectivity and consent, then
 * initializeMobileAds builds a request whose personalization extras depend on consent and the
 * stored currency, and keeps the loaded ad in a field. showRewardVideo presents that ad; its
 * reward callback sets a flag that the dismiss callback reports to the listener before clearing
 * the ad and starting the next load. Load results are logged to Crashlytics and Analytics and
 * forwarded to the listener if one is registered when the callback fires.
 */
package com.briletia.template;

import com.briletia.flashlight.R;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class AdMobe_RewardVideo_Controller {

    /**
     * Created on the first getInstance call and reused for the rest of the process.
     */
    private static  AdMobe_RewardVideo_Controller adMobe_rewardVideo_controller = null;
    /**
     * The ad ready to show; null means nothing is loaded, and it is cleared again after dismissal.
     */
    private RewardedAd rewardedAdFirstVideo = null;
    /**
     * Set by the reward callback during a showing, reported at dismissal, then reset so the next
     * ad starts as not earned.
     */
    private boolean isAdWatchSuccessfully = false;
    private boolean firstVideoRequest = false;
    private boolean secondVideoRequest = false;
    private AdmobRewardAdsListner admobeAdsListner;
    private final Constant constant = Constant.getInstance();
    private final SharePreferenceApplication sh = SharePreferenceApplication.getInstance();

    public static AdMobe_RewardVideo_Controller getInstance() {
        if (adMobe_rewardVideo_controller == null) {
            adMobe_rewardVideo_controller = new AdMobe_RewardVideo_Controller();
        }

        return adMobe_rewardVideo_controller;
    }

    private void initializeMobileAds(final Activity activity) {
        AdRequest adRequest;

        // EU users, or users whose stored terms/privacy flag is set, get a request with no extras;
        // everyone else gets one of the two flags below.
        if (GoogleConsentManager.Companion.isEUUser() || sh.getTermPrivacy(activity)) {
            adRequest = new AdRequest.Builder().build();
        } else {
            // Restricted data processing for USD users, non-personalized ads otherwise
            Bundle extras;
            if (sh.getCurrencyValue(activity).equalsIgnoreCase("USD")) {
                extras = new Bundle();
                extras.putInt("rdp", 1);
            } else {
                extras = new Bundle();
                extras.putInt("npa", 1);
            }
            // The extras are keyed to AdMobAdapter so that only the AdMob network receives them.
            adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        }

        // The ad unit ID comes from a string resource, and the load finishes asynchronously in one
        // of the callbacks below.
        RewardedAd.load(activity,activity.getResources().getString(R.string.admob_rewardvideo_Id), adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd adRewardFirstVideo) {
                super.onAdLoaded(adRewardFirstVideo);
                rewardedAdFirstVideo = adRewardFirstVideo;
                // The response ID and mediation adapter name are stored as Crashlytics keys so
                // crashes can be tied to the served ad; null or empty values are skipped.
                String rewardedAdResponseId = rewardedAdFirstVideo.getResponseInfo().getResponseId();
                if (rewardedAdResponseId != null && !rewardedAdResponseId.isEmpty()) {
                    FirebaseCrashlytics.getInstance().setCustomKey("rewarded_ad_response_id", rewardedAdResponseId);
                }
                final String rewardedAdMediator = rewardedAdFirstVideo.getResponseInfo().getMediationAdapterClassName();
                if (rewardedAdMediator != null && !rewardedAdMediator.isEmpty()) {
                    FirebaseCrashlytics.getInstance().setCustomKey("rewarded_ad_adapter", rewardedAdMediator);
                }
                // The field is set before the listener runs, so checkVideoisloadedornot already
                // returns true inside onRewardedVideoAdLoaded.
                if (admobeAdsListner != null) {
                    admobeAdsListner.onRewardedVideoAdLoaded();
                }
            }
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                FirebaseUtil.crashlyticsLog("Dev_RewardAdVideoFailToLoad");
                if (firstVideoRequest) {
                    firstVideoRequest = false;
                }

                if (secondVideoRequest) {
                    secondVideoRequest = false;
                }

                String domain = loadAdError.getDomain();
                int code = loadAdError.getCode();
                String message  = loadAdError.getMessage();

                // The error domain, code and message are sent as a single Analytics event for load
                // failures.
                Bundle reward_bundle = new Bundle();
                reward_bundle.putString("domain", domain);
                reward_bundle.putInt("code", code);
                reward_bundle.putString("message", message);

                FirebaseAnalytics.getInstance(activity).logEvent("adfailinfo_rewarded_Ad", reward_bundle);

                if (admobeAdsListner != null) {
                    // LoadAdError is passed through the interface's AdError parameter.
                    admobeAdsListner.onRewardedVideoAdFailedToLoad(loadAdError);
                }
            }
        });
    }

    /**
     * True from a successful load until the ad is dismissed.
     */
    public boolean checkVideoisloadedornot()
    {
        if (rewardedAdFirstVideo == null ){
            return false;
        }
        return true;
    }

    public void loadRewardedVideoAd(final Activity activity) {
        // With no connection, nothing is requested and no listener method is called.
        if (!constant.checkInternetConnection()) {
            return;
        }

        GoogleConsentManager googleConsentManager = GoogleConsentManager.Companion.getInstance(activity);
        googleConsentManager.gatherConsent(activity, formError -> {
            if(googleConsentManager.getCanRequestAds()) {
                initializeMobileAds(activity);
            }
            // A consent form error still leads to a load request.
            if (formError != null) {
                initializeMobileAds(activity);
            }
        });

        // Requests right away when consent already allows ads, without waiting for the gather
        // callback.
        if (googleConsentManager.getCanRequestAds()) {
            initializeMobileAds(activity);
        }
    }

    public void setOnAdsShowingListner(AdmobRewardAdsListner callback){
        this.admobeAdsListner = callback;
    }

    /**
     * Does nothing when no ad is loaded, so callers can check checkVideoisloadedornot first.
     */
    public void showRewardVideo(Activity activity) {
        if (rewardedAdFirstVideo != null) {
            rewardedAdFirstVideo.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    FirebaseUtil.crashlyticsLog("Dev_RewardAdVideoClose");
                    if (admobeAdsListner != null) {
                        // Passes whether a reward was earned during this showing, for example
                        // false when the user closed the ad before the reward callback ran.
                        admobeAdsListner.onSuccess(isAdWatchSuccessfully);
                    }
                    isAdWatchSuccessfully = false;
                    rewardedAdFirstVideo = null;
                    // Starts preloading the next ad with the same activity as soon as this one
                    // closes.
                    loadRewardedVideoAd(activity);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    FirebaseUtil.crashlyticsLog("Dev_RewardAdVideoFailToShow");
                }
                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    FirebaseUtil.crashlyticsLog("Dev_RewardAdVideoOpened");
                    if (admobeAdsListner != null) {
                        admobeAdsListner.onRewardedVideoOpen();
                    }
                }
            });

            // The reward callback only sets the flag, and onSuccess reports it when the ad is
            // dismissed.
            rewardedAdFirstVideo.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    FirebaseUtil.crashlyticsLog("Dev_RewardAdVideoEarnReward");
                    isAdWatchSuccessfully = true;
                }
            });
        }
    }

    /**
     * Receives the load, open and close events; onSuccess carries the earned-reward flag.
     */
    public interface AdmobRewardAdsListner {
        void onRewardedVideoOpen();

        void onRewardedVideoAdLoaded();

        void onRewardedVideoAdFailedToLoad(AdError  error);

        void onSuccess(boolean isAdWatch);

    }
}

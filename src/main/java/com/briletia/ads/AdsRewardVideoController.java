/*
 * Manages one shared rewarded video ad through a lazily created static instance reached via
 * Companion.getInstance. loadRewardedAd checks the ads-blocker flag, that no ad is held, the
 * remove-ads setting and connectivity, then asks GoogleConsentManager before initializeMobileAds
 * requests the ad. showRewardAd plays the held ad, records whether the reward callback fired,
 * reports that on dismissal and immediately starts loading the next ad. Every outcome reaches the
 * caller through RewardAdListener, which must be set with setRewardAdListener for any event to be
 * seen.
 */
package com.briletia.ads;

import com.briletia.flashlight.R;

import Y3.l_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.a_2;
import com.briletia.template.Constant;
import com.briletia.template.FirebaseUtil;
import com.briletia.template.GoogleConsentManager;
import com.briletia.template.SharePreferenceApplication;

import f4.g_2;

public final class AdsRewardVideoController {
    private final Constant constant;
    private final SharePreferenceApplication sh;
    private RewardedAd rewardedAd;
    private RewardAdListener rewardAdListener;
    private boolean isAdLoading;
    /**
     * Starts at 3, drops by one on each failed load and returns to 3 on a successful load or
     * destroyRewardedController.
     */
    private int remainingAdFailed = 3;
    private boolean firstVideoRequest;
    private boolean secondVideoRequest;
    /**
     * Reset to false when showing starts and when the ad opens, set true by the reward callback,
     * then passed to onAdDismissed and reset again.
     */
    private boolean isUserEarnedReward;

    /**
     * Fetches the shared Constant and SharePreferenceApplication once; loadRewardedAd uses them
     * for the connectivity and remove-ads checks.
     */
    public AdsRewardVideoController() {
        Constant constant1 = Constant.getInstance();
        l_2.d(constant1, "getInstance(...)");
        constant = constant1;

        SharePreferenceApplication sharePreferenceApplication = SharePreferenceApplication.getInstance();
        l_2.d(sharePreferenceApplication, "getInstance(...)");
        sh = sharePreferenceApplication;
    }

    /**
     * Starts an asynchronous request with the unit id from R.string.reward_video; isAdLoading
     * stays true until one of the two callbacks below clears it.
     */
    private void initializeMobileAds(Context context) {
        isAdLoading = true;
        RewardedAd.load(context,
                context.getResources().getString(R.string.reward_video),
                AdsUtils.INSTANCE.getAdRequest(context),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        l_2.e(loadAdError, "loadAdError");
                        super.onAdFailedToLoad(loadAdError);
                        FirebaseUtil.crashlyticsLog("Dev_RewardAdVideoFailToLoad");

                        try {
                            String message = loadAdError.getMessage();
                            l_2.d(message, "getMessage(...)");
                            // When g_2.x returns true for the message and "JavascriptEngine", the
                            // ads-blocker flag is set, after which loadRewardedAd reports failure
                            // at once without requesting.
                            if (g_2.x(message, "JavascriptEngine", true)) {
                                AdsUtils.INSTANCE.setAdsBlockerDetected(true);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        // State is reset before the listener is called, so a listener that calls
                        // loadRewardedAd from onRewardedVideoAdFailedToLoad passes the held-ad and
                        // loading checks.
                        rewardedAd = null;
                        isAdLoading = false;
                        remainingAdFailed--;
                        if (firstVideoRequest) {
                            firstVideoRequest = false;
                        }
                        if (secondVideoRequest) {
                            secondVideoRequest = false;
                        }

                        Bundle bundle = new Bundle();
                        bundle.putString("domain", loadAdError.getDomain());
                        bundle.putInt("code", loadAdError.getCode());
                        bundle.putString("message", loadAdError.getMessage());
                        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
                        analytics.a("adfailinfo_rewarded_Ad", bundle);

                        if (rewardAdListener != null)
                            rewardAdListener.onRewardedVideoAdFailedToLoad();
                    }

                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        l_2.e(ad, "ad");
                        super.onAdLoaded(ad);
                        rewardedAd = ad;
                        isAdLoading = false;
                        // Success restores the failure counter to 3 and clears the ads-blocker
                        // flag, so a later failure must set it afresh.
                        remainingAdFailed = 3;
                        AdsUtils.INSTANCE.setAdsBlockerDetected(false);

                        //rewarded_ad_response_id
                        String responseId = ad.getResponseInfo().getResponseId();
                        if (responseId != null && responseId.length() != 0)
                            a_2.b().h("rewarded_ad_response_id", responseId);
                        String adapterClassName = ad.getResponseInfo()
                                .getMediationAdapterClassName();
                        if (adapterClassName != null && adapterClassName.length() != 0)
                            a_2.b().h("rewarded_ad_adapter", adapterClassName);

                        // The listener runs after the ad is stored, so
                        // checkRewardedAdIsLoadedOrNot already returns true inside
                        // onRewardedVideoAdLoaded.
                        if (rewardAdListener != null)
                            rewardAdListener.onRewardedVideoAdLoaded();
                    }
                });

    }

    public boolean checkRewardedAdIsLoadedOrNot() {
        return rewardedAd != null;
    }

    /**
     * Resets loading state, counter and held ad but keeps the listener; Companion.destroy also
     * drops the static instance.
     */
    public void destroyRewardedController() {
        isAdLoading = false;
        remainingAdFailed = 3;
        rewardedAd = null;
    }

    public void loadRewardedAd(Activity activity) {
        l_2.e(activity, "activity");
        try {
            // When any check fails, only the ads-blocker case is reported to the listener; a held
            // ad, removed ads or no connection return silently.
            if (!AdsUtils.INSTANCE.getAdsBlockerDetected() && (rewardedAd == null)
                    && !sh.getRemoveAds(activity)
                    && constant.checkInternetConnection()) {
                // A request already in flight also returns silently; its own callback will report
                // the result.
                if (!isAdLoading) {
                    GoogleConsentManager googleMobileAdsConsentManager =
                            GoogleConsentManager.Companion.getInstance(activity);
                    googleMobileAdsConsentManager.getConsentAtLaunchOrAdsCall(activity,
                            error -> {
                                // Fails only when ads cannot be requested and there is no error:
                                // canRequestAds false with a null error reports failure, while
                                // canRequestAds false with a non-null error still loads.
                                if (!googleMobileAdsConsentManager.canRequestAds() &&
                                        (error == null)) {
                                    isAdLoading = false;
                                    if (rewardAdListener != null)
                                        rewardAdListener.onRewardedVideoAdFailedToLoad();
                                } else {
                                    initializeMobileAds(activity);
                                }
                            });
                }
            } else {
                if (AdsUtils.INSTANCE.getAdsBlockerDetected()) {
                    isAdLoading = false;
                    if (rewardAdListener != null)
                        rewardAdListener.onRewardedVideoAdFailedToLoad();
                }
            }
        } catch (Exception ex) {
            // Exceptions are printed and swallowed, so no listener call follows them.
            ex.printStackTrace();
        }
    }

    /**
     * Replaces any earlier listener; the singleton keeps it across loads and shows until
     * Companion.destroy discards the instance.
     */
    public void setRewardAdListener(RewardAdListener rewardAdListener) {
        l_2.e(rewardAdListener, "rewardAdListener");
        this.rewardAdListener = rewardAdListener;
    }

    /**
     * Does nothing when no ad is held, without calling the listener; the content callback is
     * attached before show so the open, dismiss and failure events are seen.
     */
    public void showRewardAd(final Activity activity) {
        l_2.e(activity, "activity");
        if (rewardedAd != null) {
            isAdLoading = false;
            isUserEarnedReward = false;
            rewardedAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                            a_2.b().e("Dev_RewardAdVideoOpened");
                            isAdLoading = false;
                            isUserEarnedReward = false;
                            if (rewardAdListener != null)
                                rewardAdListener.onRewardedVideoOpen();
                            super.onAdShowedFullScreenContent();
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            a_2.b().e("Dev_RewardAdVideoClose");

                            // On dismissal the ad is dropped, the listener learns whether the
                            // reward was earned, the flag is reset, and a new load starts with the
                            // same activity so the next ad can be ready.
                            rewardedAd = null;
                            isAdLoading = false;
                            if (rewardAdListener != null)
                                rewardAdListener.onAdDismissed(isUserEarnedReward);
                            isUserEarnedReward = false;
                            loadRewardedAd(activity);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError p0) {
                            a_2.b().e("Dev_RewardAdVideoFailToShow");

                            // A failed show drops the ad but neither notifies the listener nor
                            // reloads, so a new loadRewardedAd call is needed.
                            rewardedAd = null;
                            isAdLoading = false;
                            isUserEarnedReward = false;
                            super.onAdFailedToShowFullScreenContent(p0);
                        }
                    });

            // This callback sets the flag read at dismissal: a user who earns the reward before
            // closing yields onUserEarnedReward then onAdDismissed(true), while closing without it
            // yields onAdDismissed(false).
            rewardedAd.show(activity, reward -> {
                a_2.b().e("Dev_RewardAdVideoEarnReward");
                isAdLoading = false;
                isUserEarnedReward = true;
                if (rewardAdListener != null)
                    rewardAdListener.onUserEarnedReward();
            });
        }
    }

    public static final class Companion {
        public final void destroy() {
            // Resets the current controller and clears the static field, so the next getInstance
            // builds a new controller with no listener set.
            if (AdsRewardVideoController.instance != null) {
                AdsRewardVideoController.instance.destroyRewardedController();
            }
            AdsRewardVideoController.instance = null;
        }

        public final AdsRewardVideoController getInstance() {
            if (AdsRewardVideoController.instance == null) {
                AdsRewardVideoController.instance = new AdsRewardVideoController();
            }
            l_2.b(AdsRewardVideoController.instance);
            return AdsRewardVideoController.instance;
        }

        private Companion() {
        }
    }

    private static AdsRewardVideoController instance;
    public static final Companion Companion = new Companion();

    public interface RewardAdListener {
        void onAdDismissed(boolean isUserEarnedReward);

        void onRewardedVideoAdFailedToLoad();

        void onRewardedVideoOpen();

        void onUserEarnedReward();

        void onRewardedVideoAdLoaded();
    }
}

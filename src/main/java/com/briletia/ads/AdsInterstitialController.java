/*
 * Holds one shared interstitial ad through a lazily created static instance reached via
 * Companion.getInstance. loadInterstitialAd checks the remove-ads setting, that no ad is held and
 * that the device is online, then goes through GoogleConsentManager before initializeMobileAds
 * requests an ad and stores it. showInterstitialAd displays the held ad and keeps
 * constant.isbgfromads true while it is on screen. The ad is dropped on dismissal or a failed show
 * so the next load can run, and destroy resets the loading state and the held ad and clears the
 * static instance.
 */
package com.briletia.ads;

import com.briletia.flashlight.R;

import Y3.l_2;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.a_2;
import com.briletia.template.Constant;
import com.briletia.template.GoogleConsentManager;
import com.briletia.template.SharePreferenceApplication;

public final class AdsInterstitialController {
    private final Constant constant = Constant.getInstance();
    private final SharePreferenceApplication sh = SharePreferenceApplication.getInstance();

    /**
     * Non-null means an ad is ready to show; set only by a successful load and cleared on
     * dismissal, failed show and destroy.
     */
    private InterstitialAd interstitialAd;
    /**
     * Set before each request and cleared by either load callback, so loadInterstitialAd does not
     * start a request while one is pending.
     */
    private boolean isAdLoading;
    /**
     * Each use is null-checked, so load, fail and close events are simply not reported while it is
     * null.
     */
    private InterstitialAdListener interstitialAdListener;

    public interface InterstitialAdListener {
        void onAdLoaded();
        void onAdClosed();
        void onAdFailedToLoad();
    }

    /**
     * Requests an ad with the unit id from R.string.interstitial and the request built by
     * AdsUtils; results arrive asynchronously in the callback below, which clears isAdLoading in
     * both paths.
     */
    private void initializeMobileAds(Activity activity) {
        isAdLoading = true;
        InterstitialAd.load(
                activity,
                activity.getResources().getString(R.string.interstitial),
                AdsUtils.INSTANCE.getAdRequest(activity),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        l_2.e(loadAdError, "loadAdError");
                        super.onAdFailedToLoad(loadAdError);
                        isAdLoading = false;
                        if (interstitialAdListener != null)
                            interstitialAdListener.onAdFailedToLoad();
                        // A failed load also clears isbgfromads, and the error's domain, code and
                        // message are passed to FirebaseAnalytics under "adfailinfo_interstitial".
                        constant.isbgfromads = false;
                        Bundle bundle=new Bundle();
                        bundle.putString("domain", loadAdError.getDomain());
                        bundle.putInt("code", loadAdError.getCode());
                        bundle.putString("message", loadAdError.getMessage());
                        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
                        analytics.a("adfailinfo_interstitial", bundle);
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd1) {
                        l_2.e(interstitialAd1, "interstitialAd1");
                        super.onAdLoaded(interstitialAd1);
                        // Storing the ad is what makes isInterstitialAdLoaded return true; the
                        // response id and mediation adapter name that follow are passed on only
                        // when present and non-empty.
                        interstitialAd = interstitialAd1;
                        isAdLoading = false;
                        if (interstitialAdListener != null)
                            interstitialAdListener.onAdLoaded();

                        String responseId = interstitialAd1.getResponseInfo().getResponseId();
                        if (responseId != null && responseId.length() != 0)
                            a_2.b().h("interstitialAd_response_id", responseId);

                        String adapterClassName = interstitialAd1.getResponseInfo()
                                .getMediationAdapterClassName();
                        if (adapterClassName != null && adapterClassName.length() != 0)
                            a_2.b().h("interstitial_ad_adapter", adapterClassName);
                    }
                });
    }

    public void destroyInterstitialController() {
        isAdLoading = false;
        interstitialAd = null;
        // Clearing the static field means the next Companion.getInstance call builds a new
        // controller rather than returning this one.
        instance = null;
    }

    public boolean isInterstitialAdLoaded() {
        return interstitialAd != null;
    }

    public void loadInterstitialAd(Activity activity) {
        l_2.e(activity, "activity");
        try {
            if (!sh.getRemoveAds(activity)
                    && (interstitialAd == null) && constant.checkInternetConnection()) {
              // When consent settles, the callback loads if requests are allowed or it received a
              // non-null result; separately, a load starts right away when canRequestAds is
              // already true.
              if (!isAdLoading) {
                  GoogleConsentManager googleConsentManager = GoogleConsentManager.Companion.getInstance(activity);
                  googleConsentManager.getConsentAtLaunchOrAdsCall(activity,
                          content -> {
                              if (googleConsentManager.canRequestAds() || content != null) {
                                  initializeMobileAds(activity);
                              }
                          });
                  if (googleConsentManager.canRequestAds()) {
                      initializeMobileAds(activity);
                  }
              }
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, so the caller gets no sign that loading was
            // skipped.
            e.printStackTrace();
        }
    }

    public void showInterstitialAd(Activity activity) {
        l_2.e(activity, "activity");
        try {
            // Does nothing when ads are removed or no ad is held; callers can check
            // isInterstitialAdLoaded first.
            if (!sh.getRemoveAds(activity)
                    && interstitialAd != null) {
                isAdLoading = false;
                interstitialAd.setFullScreenContentCallback(
                        new FullScreenContentCallback() {

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        constant.isbgfromads = true;

                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        if (interstitialAdListener != null)
                            interstitialAdListener.onAdClosed();
                        // Dropping the ad is required for the next loadInterstitialAd call, which
                        // skips while an ad is held.
                        interstitialAd = null;
                        constant.isbgfromads = false;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        // A failed show also drops the ad but, unlike dismissal, does not call the
                        // listener.
                        interstitialAd = null;
                        constant.isbgfromads = false;
                    }
                });
                interstitialAd.show(activity);
                // isbgfromads is set right after show as well as in onAdShowedFullScreenContent,
                // and cleared by dismissal or a failed show.
                constant.isbgfromads = true;
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final class Companion {
        public final void destroy() {
            if(instance != null) {
                instance.destroyInterstitialController();
            }
        }

        /**
         * Creates the controller on first use and again after destroy has cleared the static
         * field.
         */
        public final AdsInterstitialController getInstance() {
            if (instance == null) {
                instance = new AdsInterstitialController();
            }
            l_2.b(instance);
            return instance;
        }

        private Companion() {
        }
    }

    private static AdsInterstitialController instance;
    public static final Companion Companion = new Companion();
}

/*
 * Loads and shows one full-screen interstitial ad at a time through a lazily created shared
 * instance. A load call stores the context and requests an ad; the load callback keeps the
 * returned ad in mInterstitialAd, records its response details in Crashlytics and tells the
 * optional listener. Showing attaches the full-screen callback and displays the stored ad.
 * Dismissal or a failed show clears the stored ad, so another load is needed before the next show.
 * Load failures are logged to Firebase Analytics.
 */
package com.briletia.template;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.briletia.flashlight.R;

public class AdMob_Interstitial_Controller {
    //Initilasation admob class
    public static AdMob_Interstitial_Controller interstitialAD_plugin;
    //Ads show and load listner
    private AdmobeAdsInterstitialListner listner;
    /**
     * Set by each loadinterstititalAD call and read by the asynchronous load-failure callback for
     * Analytics, so it holds the context of the most recent load.
     */
    private Context context;
    //Inilizeled interstitialAdd
    public InterstitialAd mInterstitialAd = null;
    Constant constants = Constant.getInstance();

    public static AdMob_Interstitial_Controller getInstance() {

        if (interstitialAD_plugin == null) {
            interstitialAD_plugin = new AdMob_Interstitial_Controller();
        }
        return interstitialAD_plugin;
    }


    //Check AD loaded or not
    public boolean checkInterstitialAdLoaded() {
        // A request that is still in flight gives false, as does a shown ad once the full-screen
        // callback has cleared the reference.
        return mInterstitialAd != null;
    }


    //load Interstitial AD
    public void loadinterstititalAD(Context context) {

        this.context = context;

        AdRequest adRequest = new AdRequest.Builder().build();
        // The hard-coded unit ID is used unless Constant reports isadlive, in which case the ID
        // comes from the adUnitIdInterstitial string resource.
        String AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";
        if (constants.isadlive) {
            AD_UNIT_ID = context.getResources().getString(R.string.adUnitIdInterstitial);
        }
        // The result arrives later in interstitialAdLoadCallback; a second successful load
        // replaces whatever ad mInterstitialAd held.
        InterstitialAd.load(context, AD_UNIT_ID, adRequest, interstitialAdLoadCallback);

    }

    final InterstitialAdLoadCallback interstitialAdLoadCallback = new InterstitialAdLoadCallback() {
        @Override
        public void onAdLoaded(InterstitialAd interstitialAd) {
            super.onAdLoaded(interstitialAd);
            // Stored before the listener is told, so a listener that calls showInterstitialAd from
            // onAdLoaded finds the ad ready.
            mInterstitialAd = interstitialAd;
            String interstitialResponseId = interstitialAd.getResponseInfo().getResponseId();
            // The response ID and the adapter name are written only when non-null and non-empty,
            // so a blank value never overwrites a key set by an earlier ad.
            if (interstitialResponseId != null) {
                if (!interstitialResponseId.isEmpty()) {
                    FirebaseCrashlytics.getInstance().setCustomKey("interstitialAd_response_id", interstitialResponseId);
                }
            }
            String interstitialMediationAdapter = interstitialAd.getResponseInfo().getMediationAdapterClassName();
            if (interstitialMediationAdapter != null) {
                if (!interstitialMediationAdapter.isEmpty()) {
                    FirebaseCrashlytics.getInstance().setCustomKey("interstitial_ad_adapter", interstitialMediationAdapter);
                }
            }
            if (listner != null) {
                listner.onAdLoaded();
            }
        }

        @Override
        public void onAdFailedToLoad(LoadAdError interstitialAdError) {
            super.onAdFailedToLoad(interstitialAdError);
            String interstitial_domain = interstitialAdError.getDomain();
            int interstitial_code = interstitialAdError.getCode();
            String interstitial_message = interstitialAdError.getMessage();
            Bundle bundle = new Bundle();
            bundle.putString("domain", interstitial_domain);
            bundle.putInt("code", interstitial_code);
            bundle.putString("message", interstitial_message);
            // The domain, code and message go to Analytics as event adfailinfo_interstitial;
            // mInterstitialAd keeps its earlier value.
            FirebaseAnalytics.getInstance(context).logEvent("adfailinfo_interstitial", bundle);
            Log.d("InterStitalAds", interstitialAdError.toString());
            if (listner != null) {
                listner.onAdFailedToLoad(interstitialAdError);
            }
        }

    };


    public void showInterstitialAd(Activity activity) {
        // With no loaded ad this does nothing and no listener method fires.
        if (mInterstitialAd != null) {

            // Attached right before show, so that dismissal clears the stored ad and reaches the
            // listener's onAdClosed.
            mInterstitialAd.setFullScreenContentCallback(fullScreenContentCallback);

            mInterstitialAd.show(activity);


        }

    }

    final FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {

        @Override
        public void onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent();
            // Cleared so the same ad is never shown twice; checkInterstitialAdLoaded returns false
            // until the next load succeeds.
            mInterstitialAd = null;
            if (listner != null) {
                listner.onAdClosed();
            }
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            super.onAdFailedToShowFullScreenContent(adError);
            // Only the reference is cleared here and no listener method is called, so callers see
            // this only through checkInterstitialAdLoaded.
            mInterstitialAd = null;
        }


        @Override
        public void onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent();
            // Restores the shared Constant if the field became null; nothing else happens when the
            // ad appears.
            if (constants == null) {
                constants = Constant.getInstance();
            }

        }
    };

    /**
     * Each method is called from the ad callbacks above, and only when a listener has been set.
     */
    public interface AdmobeAdsInterstitialListner {
        void onAdLoaded();

        void onAdFailedToLoad(LoadAdError adError);

        void onAdClosed();

    }

    public void setOnAdsShowingListner(AdmobeAdsInterstitialListner listner) {
        // Replaces any earlier listener; null stops notifications, since every callback checks for
        // it.
        this.listner = listner;
    }
}

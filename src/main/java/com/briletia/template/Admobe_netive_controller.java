/*
 * Keeps one shared holder for two AdMob native ads, one for a settings screen and one for an FAQ
 * screen, and loads each on request. A refresh method returns at once when there is no connection
 * or the remove-ads preference is set. Otherwise it goes through GoogleConsentManager, and once
 * requests are allowed, or the consent call reports an error, it builds an AdLoader that stores
 * the delivered ad in the matching public field. Failures are logged as an analytics event and
 * loaded-ad details are recorded through FirebaseUtil. Load, failure and click events also go to
 * the single listener set with setOnAdsShowingListner, so a screen should register its listener
 * before it refreshes.
 */
package com.briletia.template;

import com.briletia.flashlight.R;

import A2.e_2;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.briletia.ads.AdsUtils;

/**
 * Lazy singleton: getInstance has no synchronization and creates the instance on its first call.
 */
public class Admobe_netive_controller {
    /**
     * Last native ad delivered by the settings loader; it stays null until one arrives, which is
     * what checkAddviewNull reports.
     */
    public NativeAd nativeAdMob;
    private static Admobe_netive_controller admobe_native_controler;
    private final Constant constant = Constant.getInstance();
    private final SharePreferenceApplication sh = SharePreferenceApplication.getInstance();
    /**
     * One listener is shared by both loaders, so events from either ad reach whichever listener
     * was set last; while it is null, events are dropped.
     */
    private AdmobeAdsListner admobeAdsListner;
    /**
     * Last native ad delivered by the FAQ loader; each new delivery overwrites it.
     */
    public NativeAd nativeFaq;

    /**
     * Callbacks forwarded from the AdMob listener; onAdFailedToLoad always receives 1, and the
     * real SDK error code goes only to analytics.
     */
    public interface AdmobeAdsListner{
        void onAdLoaded();
        void onAdFailedToLoad(int errorCode);
        void onAdClicked();
    }

    private Admobe_netive_controller() {
    }

    public static Admobe_netive_controller getInstance(){
        if(admobe_native_controler == null)
            admobe_native_controler = new Admobe_netive_controller();
        return admobe_native_controler;
    }

    /**
     * True while no settings ad has been delivered; it says nothing about the FAQ ad.
     */
    public boolean checkAddviewNull() {
        return nativeAdMob == null;
    }

    /**
     * Builds and starts one FAQ native ad request; the ad unit id comes from the admob_native_faq
     * string resource.
     */
    private void initializeFaqMobileAds(Activity activity) {

        AdLoader.Builder builder = new AdLoader.Builder(activity, activity.getResources().getString(R.string.admob_native_faq));
        builder.forNativeAd(unifiedNativeAd -> nativeFaq = unifiedNativeAd);

        // Video assets inside the native ad start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                if(admobeAdsListner!=null)
                    admobeAdsListner.onAdClicked();

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Domain, code and message of the error are copied into a Bundle and logged under
                // the event name adfailinfo_nativead.
                String adfailinfo_nativead_domain = loadAdError.getDomain();
                int adfailinfo_nativead_code = loadAdError.getCode();
                String adfailinfo_nativead_message = loadAdError.getMessage();

                Bundle adfailinfo_nativead_bundle = new Bundle();
                adfailinfo_nativead_bundle.putString("domain", adfailinfo_nativead_domain);
                adfailinfo_nativead_bundle.putInt("code", adfailinfo_nativead_code);
                adfailinfo_nativead_bundle.putString("message", adfailinfo_nativead_message);
                FirebaseAnalytics firebaseAnalyticsnativead = FirebaseAnalytics.getInstance(activity);
                firebaseAnalyticsnativead.a("adfailinfo_nativead",adfailinfo_nativead_bundle);

                Log.d("Native", loadAdError.toString());
                // The listener learns only that loading failed, with the constant 1 in place of
                // the real code.
                if(admobeAdsListner!=null)
                    admobeAdsListner.onAdFailedToLoad(1);

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (nativeAdMob != null && nativeAdMob.getResponseInfo() != null) {
                    String responseId = nativeAdMob.getResponseInfo().getResponseId();
                    if (responseId != null) {

                        FirebaseUtil.crashlyticsSetCustomKey("nativead_response_id", responseId);

                    }
                    String adapterClassName = nativeAdMob.getResponseInfo().getMediationAdapterClassName();
                    if (adapterClassName != null && !adapterClassName.isEmpty()) {

                        FirebaseUtil.crashlyticsSetCustomKey("nativead_ad_adapter", adapterClassName);

                    }
                }

                if(admobeAdsListner!=null)
                    admobeAdsListner.onAdLoaded();
            }
        }).build();
        // The request object comes from AdsUtils; loading is asynchronous, so this method returns
        // before any listener callback runs.
        adLoader.loadAd(AdsUtils.INSTANCE.getAdRequest(activity));
    }



    // load setting native ads
    private void initializeSettingMobileAds(Activity activity) {
        AdLoader.Builder builder = new AdLoader.Builder(activity, activity.getResources().getString(R.string.admob_native_setting));
        // Each delivered ad overwrites nativeAdMob, which checkAddviewNull and the calling screens
        // read.
        builder.forNativeAd(unifiedNativeAd -> nativeAdMob = unifiedNativeAd);
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                if(admobeAdsListner!=null)
                    admobeAdsListner.onAdClicked();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                String adfailinfo_nativead_domain = loadAdError.getDomain();
                int adfailinfo_nativead_code = loadAdError.getCode();
                String adfailinfo_nativead_message = loadAdError.getMessage();

                Bundle adfailinfo_nativead_bundle = new Bundle();
                adfailinfo_nativead_bundle.putString("domain", adfailinfo_nativead_domain);
                adfailinfo_nativead_bundle.putInt("code", adfailinfo_nativead_code);
                adfailinfo_nativead_bundle.putString("message", adfailinfo_nativead_message);
                FirebaseAnalytics firebaseAnalyticsnativead = FirebaseAnalytics.getInstance(activity);
                firebaseAnalyticsnativead.a("adfailinfo_nativead",adfailinfo_nativead_bundle);

                Log.d("Native", loadAdError.toString());
                if(admobeAdsListner!=null)
                    admobeAdsListner.onAdFailedToLoad(1);

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Records the response id and the mediation adapter class name through
                // FirebaseUtil; the adapter key is written only for a non-empty name, and nothing
                // is written while nativeAdMob or its response info is null.
                if (nativeAdMob != null && nativeAdMob.getResponseInfo() != null) {
                    String responseId = nativeAdMob.getResponseInfo().getResponseId();
                    if (responseId != null) {

                        FirebaseUtil.crashlyticsSetCustomKey("nativead_response_id", responseId);

                    }
                    String adapterClassName = nativeAdMob.getResponseInfo().getMediationAdapterClassName();
                    if (adapterClassName != null && !adapterClassName.isEmpty()) {

                        FirebaseUtil.crashlyticsSetCustomKey("nativead_ad_adapter", adapterClassName);

                    }
                }

                if(admobeAdsListner!=null)
                    admobeAdsListner.onAdLoaded();
            }
        }).build();
        adLoader.loadAd(AdsUtils.INSTANCE.getAdRequest(activity));
    }

    public void refreshAdNativeFaq(Activity activityFaqQuestionList) {
        // With no connection or with ads removed, nothing is requested and no listener callback
        // fires.
        if (!constant.checkInternetConnection() || sh.getRemoveAds(activityFaqQuestionList)) {
            return;
        }

        GoogleConsentManager consentManager = GoogleConsentManager.Companion.getInstance(activityFaqQuestionList);


            // This callback runs after the consent flow finishes; an error still lets the load go
            // ahead.
            consentManager.getConsentAtLaunchOrAdsCall(activityFaqQuestionList, error -> {
                if (consentManager.canRequestAds()||error!=null) {
                    initializeFaqMobileAds(activityFaqQuestionList);
                }
            });


        // When consent already permits requests, a load starts now without waiting for the
        // callback.
        if (consentManager.canRequestAds()) {
            initializeFaqMobileAds(activityFaqQuestionList);
        }
    }

    public void refreshAdNativeSetting(Activity activityFaqQuestionList) {
        if (!constant.checkInternetConnection() || sh.getRemoveAds(activityFaqQuestionList)) {
            return;
        }

        GoogleConsentManager consentManager = GoogleConsentManager.Companion.getInstance(activityFaqQuestionList);


        // Same consent handling as the FAQ refresh, but it starts the settings loader.
        consentManager.getConsentAtLaunchOrAdsCall(activityFaqQuestionList, error -> {
            if (consentManager.canRequestAds() || error!=null) {
                initializeSettingMobileAds(activityFaqQuestionList);
            }
        });

        if (consentManager.canRequestAds()) {
            initializeSettingMobileAds(activityFaqQuestionList);
        }
    }


    /**
     * Replaces any earlier listener; passing null stops all event forwarding.
     */
    public void setOnAdsShowingListner(AdmobeAdsListner  admobeAdsListner){
        this.admobeAdsListner = admobeAdsListner;
    }

}

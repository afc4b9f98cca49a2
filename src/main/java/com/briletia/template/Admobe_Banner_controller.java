/*
 * Builds and loads a single adaptive anchored banner AdView that is held by a lazily created
 * shared instance. initaliza_add starts the Mobile Ads SDK and, once it reports completion,
 * creates the banner only if Constant reports an internet connection and an activity was given.
 * add_init sizes the view to the screen width, picks the ad unit and requests an ad. It also
 * attaches a listener that logs failures to Firebase Analytics, records response details in
 * Crashlytics on success and passes both outcomes to the optional listener. The view is created
 * but not added to any layout here.
 */
package com.briletia.template;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.briletia.flashlight.R;

public class Admobe_Banner_controller {


    //Initilasation admob class
    public static Admobe_Banner_controller admobe_banner_controler;
    //Ads show and load listner
    AdmobeAdsListner admobeAdsListner;

    //Inilizeled BannerAdView
    public AdView mAdView;


    //Getting Instance to admobe class
    public static Admobe_Banner_controller getInstance() {
        if (admobe_banner_controler == null) {
            admobe_banner_controler = new Admobe_Banner_controller();
        }
        return admobe_banner_controler;
    }

    public boolean isAdsshowingornot() {
        // True as soon as add_init has created the view, whether or not an ad has loaded yet.
        return mAdView != null;
    }

    public boolean checkAddviewNull() {
        // Always the opposite of isAdsshowingornot.
        return mAdView == null;
    }

    //Inilatisation Addmobe ads
    public void initaliza_add(Context context, Activity activity) {
        // The banner is built inside the completion callback, so no view exists until the SDK
        // reports that initialization is done.
        MobileAds.initialize(context, status -> {
            initBannerIfConnected(activity, status);

        });
    }

    private void initBannerIfConnected(Activity activity, InitializationStatus status) {
        // Without a connection or without an activity, no AdView is created and mAdView keeps its
        // earlier value.
        if (Constant.getInstance().checkInternetConnection()) {
            if (activity != null) {
                add_init(activity);
            }

        }
    }


    private AdSize getAdSize(Activity mActivity) {
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts the screen width from pixels to density-independent units; for example 1080 px
        // at density 2.75 gives 392.7, which the cast truncates to 392.
        int adViewWidth = (int) (widthPixels / density);
        // The SDK chooses the height for that width, and the size reflects the orientation at the
        // time of this call.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mActivity, adViewWidth);
    }


    public void add_init(Activity mActivity) {

        if (mAdView != null) {
            mAdView = null;
        }

        mAdView = new AdView(mActivity);
        mAdView.setAdSize(getAdSize(mActivity));

        // The live unit ID comes from the adaptivebannerlive string resource; otherwise the
        // hard-coded ID is used.
        if (Constant.getInstance().isadlive) {
            mAdView.setAdUnitId(mActivity.getResources().getString(R.string.adaptivebannerlive));
        } else {
            mAdView.setAdUnitId("ca-app-pub-3940256099942544/6300978111");
        }
        AdRequest amAdRequest = new AdRequest.Builder().build();
        mAdView.loadAd(amAdRequest);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                String banner_domain = adError.getDomain();
                int banner_code = adError.getCode();
                String banner_message = adError.getMessage();
                Bundle bundle = new Bundle();
                bundle.putString("domain", banner_domain);
                bundle.putInt("code", banner_code);
                bundle.putString("message", banner_message);
                // The failure details go to Analytics as event adfailinfo_bannerad under the keys
                // domain, code and message.
                FirebaseAnalytics.getInstance(mActivity).logEvent("adfailinfo_bannerad", bundle);

                Log.d("InterStitalAds", adError.toString());
                if (Admobe_Banner_controller.this.admobeAdsListner != null) {
                    // The listener always receives the fixed value 1; the real error code reaches
                    // only the Analytics bundle and the log.
                    Admobe_Banner_controller.this.admobeAdsListner.onAdFailedToLoad(1);
                }

            }

            @Override
            public void onAdLoaded() {
                // Set on every successful load, before Crashlytics keys are written and before the
                // listener runs.
                Constant.getInstance().ismopubshow = true;
                if(mAdView!=null) {
                    String bannerResponseId = mAdView.getResponseInfo().getResponseId();
                    // The response ID and the adapter name are recorded only when non-null and
                    // non-empty, so an earlier Crashlytics value is kept otherwise.
                    if (bannerResponseId != null) {
                        if (!bannerResponseId.isEmpty()) {
                            FirebaseCrashlytics.getInstance().setCustomKey("bannerad_response_id", bannerResponseId);
                        }
                    }
                    String bannerMediationAdapter = mAdView.getResponseInfo().getMediationAdapterClassName();
                    if (bannerMediationAdapter != null) {
                        if (!bannerMediationAdapter.isEmpty()) {
                            FirebaseCrashlytics.getInstance().setCustomKey("bannerad_ad_adapter", bannerMediationAdapter);
                        }
                    }
                }
                if (Admobe_Banner_controller.this.admobeAdsListner != null) {
                    Admobe_Banner_controller.this.admobeAdsListner.onAdLoaded();
                }
            }
        });
    }

    public void pause_ads() {
        if (mAdView != null) {
            // Does nothing before add_init has created a view.
            mAdView.pause();

        }
    }

    public interface AdmobeAdsListner {
        void onAdLoaded();

        /**
         * Called with 1 on every load failure, as set in add_init.
         */
        void onAdFailedToLoad(int errorCode);

    }

    public void setOnAdsShowingListner(AdmobeAdsListner admobeAdsListner) {
        // Replaces any earlier listener; null stops notifications, since both callbacks check for
        // it.
        this.admobeAdsListner = admobeAdsListner;
    }
}

/*
 * Reacts to the display lifecycle of an interstitial held by an AdHolder, logging clicks,
 * impressions, failed shows and successful shows to Firebase Analytics.
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.AdHolder;

import app.analytics.EventLogger;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import kotlin.jvm.internal.Intrinsics;

import app.flashlight.util.AppHelpersKt;
import app.flashlight.util.FlashlightPreferences;

public final class InterstitialShowCallback extends FullScreenContentCallback {
    public final AdHolder state;

    public InterstitialShowCallback(AdHolder interstitial) {
        state = interstitial;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        EventLogger.logEvent(AnalyticsKt.getAnalytics(Firebase.INSTANCE), "InterstitialAd_Clicked");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Once the ad is dismissed, its reference is released; enabled is static, so clearing it
        // affects every AdHolder, not just this one.
        state.target = null;
        AdHolder.enabled = false;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError ad_error) {
        Intrinsics.checkNotNullParameter(ad_error, "adError");
        FlashlightPreferences preferences = AppHelpersKt.prefHelper;
        super.onAdFailedToShowFullScreenContent(ad_error);
        // A show failure only logs an event; unlike a dismissal, it leaves target and enabled
        // unchanged.
        EventLogger.logEvent(AnalyticsKt.getAnalytics(Firebase.INSTANCE), "InterstitialAd_FailedToShow");
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        EventLogger.logEvent(AnalyticsKt.getAnalytics(Firebase.INSTANCE), "InterstitialAd_Impression");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        FlashlightPreferences preferences = AppHelpersKt.prefHelper;
        // A show logs ads_inter_show, an event separate from the impression event the SDK reports
        // on its own.
        EventLogger.logEvent(AnalyticsKt.getAnalytics(Firebase.INSTANCE), "ads_inter_show");
    }
}

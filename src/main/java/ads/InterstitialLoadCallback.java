/*
 * Receives the result of an interstitial load started for an AdHolder and updates that holder and
 * the shared PromoHelper flag. On failure it clears the holder's active flag and reports the
 * error's domain, code and message to Firebase Analytics. On success it stores the ad, clears
 * active, resets the flag, and tags Crashlytics with the response details.
 */
package ads;

import android.os.Bundle;

import app.ads.AdHolder;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdHolder state;

    public InterstitialLoadCallback(AdHolder interstitial) {
        state = interstitial;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError load_error) {
        Intrinsics.checkNotNullParameter(load_error, "loadAdError");
        super.onAdFailedToLoad(load_error);
        try {
            String message = load_error.getMessage();
            Intrinsics.checkNotNullExpressionValue(message, "getMessage(...)");
            // A JavascriptEngine failure sets the flag that skips further ad loading
            if (StringsKt.contains(message, "JavascriptEngine", true)) {
                PromoHelper.initialized = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared on both paths, so the holder no longer shows a load in progress.
        state.active = false;
        Bundle bundle = new Bundle();
        bundle.putString("domain", load_error.getDomain());
        bundle.putInt("code", load_error.getCode());
        bundle.putString("message", load_error.getMessage());
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("adfailinfo_interstitial", bundle);
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd1");
        super.onAdLoaded(interstitialAd);
        state.target = interstitialAd;
        state.active = false;
        // A successful load lifts the skip flag that an earlier JavascriptEngine failure may have
        // set.
        PromoHelper.initialized = false;
        String responseId = interstitialAd.getResponseInfo().getResponseId();
        // Crashlytics keys are set only for values that are non-null and non-empty.
        if (responseId != null) {
            if (!(responseId.length() == 0)) {
                FirebaseCrashlytics.getInstance().setCustomKey("interstitialAd_response_id", responseId);
            }
        }
        String mediationAdapterClassName = interstitialAd.getResponseInfo().getMediationAdapterClassName();
        if (mediationAdapterClassName != null) {
            if (!(mediationAdapterClassName.length() == 0)) {
                FirebaseCrashlytics.getInstance().setCustomKey("interstitialAd_adapter", mediationAdapterClassName);
            }
        }
    }
}

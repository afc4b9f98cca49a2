/*
 * Receives the result of a rewarded ad load for a RewardedAdLoader, updates the loader's ad and
 * loading flag, and passes the outcome to the loader's RewardListener if one is set. On failure it
 * also sets the shared PromoHelper skip flag for a JavascriptEngine error and reports the error to
 * Crashlytics and Analytics. On success it resets that flag and records the response details in
 * Crashlytics.
 */
package ads;

import android.os.Bundle;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.ads.RewardedAdLoader;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final RewardedAdLoader state;

    public RewardedLoadCallback(RewardedAdLoader reward_state) {
        state = reward_state;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError rewarded_adError) {
        Intrinsics.checkNotNullParameter(rewarded_adError, "loadAdError");
        super.onAdFailedToLoad(rewarded_adError);
        try {
            String message = rewarded_adError.getMessage();
            Intrinsics.checkNotNullExpressionValue(message, "getMessage(...)");
            // A JavascriptEngine failure sets the flag that skips further ad loading
            if (StringsKt.contains(message, "JavascriptEngine", true)) {
                PromoHelper.initialized = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The ad and the loading flag are cleared before the listener is notified, so onAdFailed
        // can start a new load without seeing stale state.
        state.rewardedAd = null;
        state.loading = false;
        FirebaseCrashlytics.getInstance().log("admob_video_failtoload");
        Bundle bundle = new Bundle();
        bundle.putString("domain", rewarded_adError.getDomain());
        bundle.putInt("code", rewarded_adError.getCode());
        bundle.putString("message", rewarded_adError.getMessage());
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("adfailinfo_rewarded_Ad", bundle);
        // listener is stored untyped on the loader and cast here; a value that is not a
        // RewardListener would throw ClassCastException.
        RewardListener listener = (RewardListener) state.listener;
        if (listener != null) {
            listener.onAdFailed();
        }
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        Intrinsics.checkNotNullParameter(rewardedAd, "ad");
        super.onAdLoaded(rewardedAd);
        state.rewardedAd = rewardedAd;
        state.loading = false;
        // Success lifts the skip flag that AdLoadTask checks, so banner loads may run again.
        PromoHelper.initialized = false;
        String responseId = rewardedAd.getResponseInfo().getResponseId();
        if (responseId != null && !(responseId.length() == 0)) {
            FirebaseCrashlytics.getInstance().setCustomKey("rewarded_ad_response_id", responseId);
        }
        String adapterName = rewardedAd.getResponseInfo().getMediationAdapterClassName();
        if (adapterName != null && !(adapterName.length() == 0)) {
            FirebaseCrashlytics.getInstance().setCustomKey("rewarded_ad_adapter", adapterName);
        }
        RewardListener listener = (RewardListener) state.listener;
        if (listener != null) {
            // The ad is stored and loading is cleared before the listener runs, so
            // onRewardedLoaded can read the ad from the loader.
            listener.onRewardedLoaded();
        }
    }
}

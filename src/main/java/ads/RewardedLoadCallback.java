package ads;

import android.os.Bundle;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.analytics.Analytics;

import app.analytics.AnalyticsHolder;

import app.ads.RewardedAdLoader;

import cd.i;

/**
 * Records the outcome of a rewarded load in the RewardedAdLoader, then notifies its listener.
 */
public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final RewardedAdLoader state;

    public RewardedLoadCallback(RewardedAdLoader reward_state) {
        state = reward_state;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError rewarded_adError) {
        vc.i.e("loadAdError", rewarded_adError);
        super.onAdFailedToLoad(rewarded_adError);
        try {
            String message = rewarded_adError.getMessage();
            vc.i.d("getMessage(...)", message);
            // A JavascriptEngine failure sets the flag that skips further ad loading
            if (i.Q(message, "JavascriptEngine", true)) {
                PromoHelper.initialized = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // State is settled before the listener is called, so onAdFailed sees no ad and no load
        // running.
        state.value = null;
        state.loading = false;
        Analytics.getInstance().log("admob_video_failtoload");
        Bundle bundle = new Bundle();
        bundle.putString("domain", rewarded_adError.getDomain());
        bundle.putInt("code", rewarded_adError.getCode());
        bundle.putString("message", rewarded_adError.getMessage());
        AnalyticsHolder.get().logEvent("adfailinfo_rewarded_Ad", bundle);
        // The listener is optional. A listener of another type throws ClassCastException here.
        RewardListener listener = (RewardListener) state.listener;
        if (listener != null) {
            listener.onAdFailed();
        }
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        vc.i.e("ad", rewardedAd);
        super.onAdLoaded(rewardedAd);
        state.value = rewardedAd;
        state.loading = false;
        // A successful load clears the JavascriptEngine flag.
        PromoHelper.initialized = false;
        String responseId = rewardedAd.getResponseInfo().getResponseId();
        // Null or empty values are skipped.
        if (responseId != null && !(responseId.length() == 0)) {
            Analytics.getInstance().setCustomKey("rewarded_ad_response_id", responseId);
        }
        String adapterName = rewardedAd.getResponseInfo().getMediationAdapterClassName();
        if (adapterName != null && !(adapterName.length() == 0)) {
            Analytics.getInstance().setCustomKey("rewarded_ad_adapter", adapterName);
        }
        // Notified last, after the ad is stored, so the listener can show it at once.
        RewardListener listener = (RewardListener) state.listener;
        if (listener != null) {
            listener.onRewardedLoaded();
        }
    }
}

// Stand-in for Google Mobile Ads (play-services-ads), which is not rebuilt here: only the members the app calls.
// Loads answer "loaded" at once (posted to the main looper); a rewarded ad grants its reward when shown.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.StandIn;

public class RewardedAd {
    private FullScreenContentCallback callback;

    /** Answers loaded at once. */
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        StandIn.post(() -> loadCallback.onAdLoaded(new RewardedAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo();
    }

    /** Shows, grants the reward, then closes. */
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        FullScreenContentCallback current = callback;
        if (current != null) {
            current.onAdShowedFullScreenContent();
            current.onAdImpression();
        }
        if (rewardListener != null) {
            rewardListener.onUserEarnedReward(new RewardItem() {
                @Override
                public int getAmount() {
                    return 1;
                }

                @Override
                public String getType() {
                    return "reward";
                }
            });
        }
        if (current != null) {
            StandIn.post(current::onAdDismissedFullScreenContent);
        }
    }
}

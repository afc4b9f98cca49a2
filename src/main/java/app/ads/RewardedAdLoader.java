package app.ads;

import ads.AdLoadAction;
import ads.PromoHelper;
import ads.RewardListener;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.flashlight.ConsentManager;

/**
 * The shared rewarded-video holder of the unlock screen and the remove-ads dialog. At most one ad
 * is held; it is dropped once shown. The listener hears load, reward and close events.
 */
public final class RewardedAdLoader {
    public static RewardedAdLoader instance;
    public boolean loading;
    public RewardedAd rewardedAd;
    public RewardListener listener;

    /**
     * Gathers consent, then loads through AdLoadAction (rewarded kind). Nothing starts while an ad
     * is held or a load runs; with the JavascriptEngine flag set the listener hears a failure.
     */
    public final void load(Activity activity) {
        try {
            if (PromoHelper.initialized) {
                loading = false;
                if (listener != null) {
                    listener.onAdFailed();
                }
                return;
            }
            if (rewardedAd == null && !loading) {
                ConsentManager consent = ConsentManager.lock.getInstance(activity);
                consent.gatherConsent(activity, new AdLoadAction(consent, this, activity, 3));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the held ad. The ad is single use: it is dropped when it closes or fails to show.
     */
    public final void show(Activity activity) {
        RewardedAd ad = rewardedAd;
        if (ad == null) {
            return;
        }
        loading = false;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                rewardedAd = null;
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                rewardedAd = null;
                if (listener != null) {
                    listener.onAdFailed();
                }
            }
        });
        ad.show(activity, reward -> {
            if (listener != null) {
                listener.onUserEarnedReward();
            }
        });
    }
}

package rewards;

import android.content.Context;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import java.util.Calendar;

import ads.RewardListener;

import app.dialog.CongOneFeatureDialog;
import app.dialog.LoadingDialog;
import app.dialog.RemoveAdsDialog;
import app.dialog.RemoveAdsDialogFragment;
import app.flashlight.util.AppHelpersKt;
import app.flashlight.util.FlashlightPreferences;

import com.briletia.flashlight.ui.activity.UnlockFeaturesActivity;

/**
 * Listener of the shared rewarded-ad loader. Kind 4 serves UnlockFeaturesActivity: a reward
 * unlocks the chosen feature through CongOneFeatureDialog. Kind 8 serves RemoveAdsDialogFragment:
 * a reward counts one watched video, and the third one removes the ads for 15 days.
 */
public final class AdResultHandler implements RewardListener {
    public final int kind;
    public final Object host;
    public boolean rewarded;

    public AdResultHandler(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onRewardedLoaded() {
        if (kind == 4) {
            UnlockFeaturesActivity activity = (UnlockFeaturesActivity) host;
            // Only an ad the user asked for is shown; a preload just waits in the loader.
            if (activity.isAdRequested) {
                Handler handler = activity.adHandler;
                if (handler != null) {
                    handler.removeCallbacks(activity.adTimeoutRunnable);
                }
                LoadingDialog.isLoading = false;
                // A load answered within the same main-loop turn comes before the loading dialog
                // is added: add it now so that it is found and closed.
                activity.getSupportFragmentManager().executePendingTransactions();
                activity.dismissLoadingDialog();
                activity.rewardedAdLoader.show(activity);
            }
        } else {
            RemoveAdsDialogFragment fragment = (RemoveAdsDialogFragment) host;
            if (fragment.waitingForAd) {
                Handler handler = fragment.handler;
                if (handler != null) {
                    handler.removeCallbacks(fragment.dismissRunnable);
                }
                fragment.getParentFragmentManager().executePendingTransactions();
                fragment.hideLoading();
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    fragment.adController.show(activity);
                }
            }
        }
    }

    @Override
    public void onUserEarnedReward() {
        rewarded = true;
        if (kind == 8) {
            RemoveAdsDialogFragment fragment = (RemoveAdsDialogFragment) host;
            Context context = fragment.context;
            if (context != null) {
                FlashlightPreferences prefHelper = AppHelpersKt.prefHelper;
                // videocount starts at 1, so the third watched video brings it to 4.
                int videoCount = prefHelper.getVideoCount(context) + 1;
                prefHelper.setVideoCount(context, videoCount);
                if (videoCount > 3) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.DAY_OF_YEAR, 15);
                    prefHelper.setExpiryDate(calendar.getTime());
                    AppHelpersKt.migrateLegacyPrefs(context);
                    AppHelpersKt.updateAdVisibility(context);
                }
            }
        }
    }

    @Override
    public void onAdClosed() {
        boolean wasRewarded = rewarded;
        rewarded = false;
        if (kind == 4) {
            UnlockFeaturesActivity activity = (UnlockFeaturesActivity) host;
            activity.isAdRequested = false;
            if (wasRewarded && activity.getSupportFragmentManager().findFragmentByTag("CongOneFeatureDialog") == null) {
                new CongOneFeatureDialog().show(activity.getSupportFragmentManager(), "CongOneFeatureDialog");
            }
        } else {
            RemoveAdsDialogFragment fragment = (RemoveAdsDialogFragment) host;
            fragment.waitingForAd = false;
            Context context = fragment.context;
            if (wasRewarded && context != null && fragment.binding != null) {
                fragment.updateAdState(context);
                if (AppHelpersKt.prefHelper.getVideoCount(context) > 3) {
                    new RemoveAdsDialog().show(fragment.getParentFragmentManager(), "RemoveAdsDialog");
                }
            }
        }
    }

    @Override
    public void onAdFailed() {
        if (kind == 4) {
            UnlockFeaturesActivity activity = (UnlockFeaturesActivity) host;
            if (activity.isAdRequested) {
                Handler handler = activity.adHandler;
                if (handler != null) {
                    handler.removeCallbacks(activity.adTimeoutRunnable);
                }
                activity.isAdRequested = false;
                LoadingDialog.isLoading = false;
                activity.showNoVideoDialog();
            }
        } else {
            RemoveAdsDialogFragment fragment = (RemoveAdsDialogFragment) host;
            if (fragment.waitingForAd) {
                Handler handler = fragment.handler;
                if (handler != null) {
                    handler.removeCallbacks(fragment.dismissRunnable);
                }
                fragment.hideLoading();
                fragment.waitingForAd = false;
                fragment.onRewardAdUnavailable();
            }
        }
    }

    @Override
    public void setLoading(boolean loading) {
    }
}

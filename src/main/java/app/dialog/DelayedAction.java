package app.dialog;

import android.os.Bundle;

/**
 * Runnable posted for a RemoveAdsDialogFragment. actionId 0 is the rewarded-ad timeout, 1 only
 * dismisses, and any other value dismisses and then sends "CallRemoveAds".
 */
public final class DelayedAction implements Runnable {
    public final int actionId;

    public final RemoveAdsDialogFragment fragment;

    public DelayedAction(RemoveAdsDialogFragment removeAdsDialogFragment, int i) {
        this.actionId = i;
        this.fragment = removeAdsDialogFragment;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            case 0: {
                // Stops waiting for the rewarded ad once the load timeout has passed.
                RemoveAdsDialogFragment removeAdsDialogFragment = this.fragment;
                removeAdsDialogFragment.hideLoading();
                if (removeAdsDialogFragment.waitingForAd) {
                    removeAdsDialogFragment.onRewardAdUnavailable();
                }
                // waitingForAd is cleared even after a successful wait, so a second run only calls
                // hideLoading.
                removeAdsDialogFragment.waitingForAd = false;
                return;
            }
            case 1:
                this.fragment.dismiss();
                return;
            default: {
                RemoveAdsDialogFragment removeAdsDialogFragment = this.fragment;
                removeAdsDialogFragment.dismiss();
                // "CallRemoveAds" goes out with an empty Bundle, after the dismiss.
                removeAdsDialogFragment.getParentFragmentManager().setFragmentResult("CallRemoveAds", new Bundle());
                return;
            }
        }
    }
}

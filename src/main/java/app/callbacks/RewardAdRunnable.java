package app.callbacks;

import app.dialog.LoadingDialog;

import com.briletia.flashlight.ui.activity.UnlockFeaturesActivity;

/**
 * Runnables of UnlockFeaturesActivity. Kind 0 runs 200 ms after the close click and leaves the
 * screen. Kind 1 is the rewarded-ad timeout (adTimeoutRunnable): when the requested ad has not
 * arrived, the loading dialog goes and the no-video dialog is shown.
 */
public final class RewardAdRunnable implements Runnable {
    public final UnlockFeaturesActivity activity;
    public final int kind;

    public RewardAdRunnable(UnlockFeaturesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            default:
                LoadingDialog.isLoading = false;
                activity.dismissLoadingDialog();
                // Only a request still waiting for its ad reports it as unavailable.
                if (activity.isAdRequested) {
                    activity.isAdRequested = false;
                    activity.showNoVideoDialog();
                }
                return;
        }
    }
}

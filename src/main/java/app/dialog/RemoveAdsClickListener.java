package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.ads.RewardedAdLoader;
import app.analytics.EventLogger;
import app.callbacks.DialogClickListener;
import app.flashlight.util.AppHelpersKt;
import app.removeads.RemoveAdsBinding;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.briletia.flashlight.R;

import h.h_2;

/**
 * Click handler for RemoveAdsDialogFragment. actionId 0 closes, 1 is the remove-ads button, and
 * any other value requests a rewarded ad.
 */
public final class RemoveAdsClickListener implements View.OnClickListener {
    public final int actionId;

    public final RemoveAdsDialogFragment fragment;

    public RemoveAdsClickListener(RemoveAdsDialogFragment removeAdsDialogFragment, int i) {
        this.actionId = i;
        this.fragment = removeAdsDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                this.fragment.onCloseClick();
                return;
            case 1: {
                RemoveAdsDialogFragment removeAdsDialogFragment = this.fragment;
                RemoveAdsBinding binding = removeAdsDialogFragment.binding;
                vc.i.b(binding);
                AppHelpersKt.preventDoubleClick(binding.removeAdsButton);
                Context context = removeAdsDialogFragment.activityContext;
                // The sound and the analytics event need activityContext; without it the delayed
                // action still runs.
                if (context != null) {
                    AppHelpersKt.playClickSound(context);
                    EventLogger.logEvent(FirebaseAnalytics.getInstance(context), "PopUp_RemoveAds_Click");
                }
                // DelayedAction 2 runs 200 ms later whether or not activityContext was set.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(removeAdsDialogFragment, 2), 200L);
                return;
            }
            default: {
                RemoveAdsDialogFragment removeAdsDialogFragment = this.fragment;
                // The same timeoutRunnable instance is removed and reposted, so at most one
                // timeout is pending through timeoutHandler.
                DelayedAction timeoutRunnable = removeAdsDialogFragment.timeoutRunnable;
                RewardedAdLoader rewardedAdLoader = removeAdsDialogFragment.rewardedAdLoader;
                try {
                    h_2 activity = removeAdsDialogFragment.k();
                    // With no host activity the tap does nothing.
                    if (activity != null) {
                        AppHelpersKt.playClickSound(activity);
                        if (AppHelpersKt.isNetworkAvailable(activity)) {
                            // Set before show or load, so the timeout reports the ad as
                            // unavailable only while this request is still waiting.
                            removeAdsDialogFragment.waitingForAd = true;
                            // An ad that is already loaded is shown at once; otherwise a load
                            // starts and the loading dialog and timeout cover the wait.
                            if (((RewardedAd) rewardedAdLoader.rewardedAd == null ? 0 : 1) != 0) {
                                rewardedAdLoader.show(activity);
                            } else {
                                rewardedAdLoader.load(activity);
                                removeAdsDialogFragment.hideLoading();
                                // The "LoadingDialog" tag check keeps repeated taps from stacking
                                // loading dialogs.
                                if (removeAdsDialogFragment.p().C("LoadingDialog") == null) {
                                    new LoadingDialog().Z(removeAdsDialogFragment.p(), "LoadingDialog");
                                }
                                Handler handler = removeAdsDialogFragment.timeoutHandler;
                                if (handler != null) {
                                    handler.removeCallbacks(timeoutRunnable);
                                }
                                removeAdsDialogFragment.timeoutHandler = null;
                                // Gives the ad 15 seconds to load before giving up.
                                (removeAdsDialogFragment.timeoutHandler = new Handler(Looper.getMainLooper())).postDelayed(timeoutRunnable, 15000L);
                            }
                        } else {
                            // With no network, an alert shows txtFailedHeader and
                            // txtPurchaseFailed, and its ok button uses DialogClickListener action
                            // 2.
                            AlertDialog.Builder builder = new AlertDialog.Builder(removeAdsDialogFragment.activityContext,
                                    R.style.AppCompatAlertDialogStyle);
                            Context context = removeAdsDialogFragment.activityContext;
                            vc.i.b(context);
                            AlertDialog.Builder builder2 = builder.setTitle(context.getResources()
                                    .getString(R.string.txtFailedHeader));
                            Context context2 = removeAdsDialogFragment.activityContext;
                            vc.i.b(context2);
                            AlertDialog.Builder builder3 = builder2.setMessage(context2.getResources()
                                    .getString(R.string.txtPurchaseFailed));
                            Context context3 = removeAdsDialogFragment.activityContext;
                            vc.i.b(context3);
                            builder3.setPositiveButton(context3.getResources().getString(R.string.ok_title),
                                    new DialogClickListener(2, removeAdsDialogFragment));
                            builder.create().show();
                        }
                    }
                } catch (Exception e) {}
                // Any exception in the ad branch ends the tap without a message.
                return;
            }
        }
    }
}

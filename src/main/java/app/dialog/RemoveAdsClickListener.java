/*
 * Handles the buttons of a RemoveAdsDialogFragment by actionId. 0 closes the dialog; 1 plays a
 * click, logs an event and schedules the remove-ads result; any other value tries to show a
 * rewarded ad. A loaded ad is shown at once. Otherwise a load starts, a LoadingDialog appears and
 * a 15-second timeout is posted, and with no network an alert reports the failure.
 */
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
import app.databinding.RemoveAdsBinding;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.briletia.flashlight.R;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveAdsClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. Only 0 and 1 are matched; every other value runs the rewarded-ad
     * branch.
     */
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
                this.fragment.closeDialog();
                return;
            case 1: {
                RemoveAdsDialogFragment removeAdsDialogFragment = this.fragment;
                RemoveAdsBinding binding = removeAdsDialogFragment.binding;
                // checkNotNull throws a NullPointerException when binding is null, so a click
                // after the binding is cleared fails here, before any sound or event.
                Intrinsics.checkNotNull(binding);
                // preventDoubleClick gets the unlock button from the binding, not the clicked view
                // argument.
                AppHelpersKt.preventDoubleClick(binding.unlockProRemoveAdsButton);
                Context context = removeAdsDialogFragment.context;
                // The sound and the analytics event need context; without it the delayed
                // action still runs.
                if (context != null) {
                    AppHelpersKt.playClickSound(context);
                    EventLogger.logEvent(FirebaseAnalytics.getInstance(context), "PopUp_RemoveAds_Click");
                }
                // DelayedAction 2 runs 200 ms later whether or not context was set.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(removeAdsDialogFragment, 2), 200L);
                return;
            }
            default: {
                RemoveAdsDialogFragment removeAdsDialogFragment = this.fragment;
                // The same timeoutRunnable instance is removed and reposted, so at most one
                // timeout is pending through the fragment's handler.
                DelayedAction timeoutRunnable = removeAdsDialogFragment.dismissRunnable;
                RewardedAdLoader rewardedAdLoader = removeAdsDialogFragment.adController;
                // Any exception in this branch is swallowed, including a NullPointerException from
                // the context checks below. The click then ends silently, after whatever steps
                // already ran.
                try {
                    FragmentActivity activity = removeAdsDialogFragment.getActivity();
                    // A detached fragment has no activity, and then nothing happens at all, not
                    // even the click sound.
                    if (activity != null) {
                        AppHelpersKt.playClickSound(activity);
                        if (AppHelpersKt.isNetworkAvailable(activity)) {
                            // waitingForAd is set before either path, so both showing and loading
                            // count as waiting.
                            removeAdsDialogFragment.waitingForAd = true;
                            // The ad counts as ready only when rewardedAd is non-null.
                            if (((RewardedAd) rewardedAdLoader.rewardedAd == null ? 0 : 1) != 0) {
                                rewardedAdLoader.show(activity);
                            } else {
                                rewardedAdLoader.load(activity);
                                // hideLoading runs before the LoadingDialog check. The tag lookup
                                // keeps a second tap from stacking two LoadingDialogs.
                                removeAdsDialogFragment.hideLoading();
                                if (removeAdsDialogFragment.getParentFragmentManager().findFragmentByTag("LoadingDialog") == null) {
                                    new LoadingDialog().show(removeAdsDialogFragment.getParentFragmentManager(), "LoadingDialog");
                                }
                                // Repeated taps while the ad loads restart the wait. A second tap
                                // at 10 s moves the timeout to 25 s after the first tap.
                                Handler handler = removeAdsDialogFragment.handler;
                                if (handler != null) {
                                    handler.removeCallbacks(timeoutRunnable);
                                }
                                removeAdsDialogFragment.handler = null;
                                // Gives the ad 15 seconds to load before giving up.
                                (removeAdsDialogFragment.handler = new Handler(Looper.getMainLooper())).postDelayed(timeoutRunnable, 15000L);
                            }
                        } else {
                            // Without a network, an alert built on the fragment's context shows
                            // the failure header and message. Its OK button uses
                            // DialogClickListener with code 2.
                            AlertDialog.Builder builder = new AlertDialog.Builder(removeAdsDialogFragment.context,
                                    R.style.AppCompatAlertDialogStyle);
                            Context context = removeAdsDialogFragment.context;
                            Intrinsics.checkNotNull(context);
                            AlertDialog.Builder builder2 = builder.setTitle(context.getResources()
                                    .getString(R.string.txtFailedHeader));
                            Context context2 = removeAdsDialogFragment.context;
                            Intrinsics.checkNotNull(context2);
                            AlertDialog.Builder builder3 = builder2.setMessage(context2.getResources()
                                    .getString(R.string.txtPurchaseFailed));
                            Context context3 = removeAdsDialogFragment.context;
                            Intrinsics.checkNotNull(context3);
                            builder3.setPositiveButton(context3.getResources().getString(R.string.ok_title),
                                    new DialogClickListener(2, removeAdsDialogFragment));
                            builder.create().show();
                        }
                    }
                } catch (Exception e) {}
                return;
            }
        }
    }
}

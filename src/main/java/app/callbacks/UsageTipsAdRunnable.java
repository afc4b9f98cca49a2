package app.callbacks;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.ia_2;
import com.briletia.flashlight.ui.activity.UsageTipsActivity;

import ads.AdManager;
import ads.NativeAdManager;
import analytics.AnalyticsTracker;
import binding.PlaceholderBinding;

/**
 * A runnable run on UsageTipsActivity's behalf. Mode 0 resumes the banner and records the screen
 * view; any other mode loads the native ad.
 */
public final class UsageTipsAdRunnable implements Runnable
{
    public final int mode;
    public final UsageTipsActivity activity;



    public UsageTipsAdRunnable(UsageTipsActivity UsageTipsActivity, int i) {
        this.mode = i;
        this.activity = UsageTipsActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:

                // If there is no ad manager or no banner view yet, resuming is skipped.
                AdManager adManager = AdManager.instance;
                if (adManager != null) {
                    int i = UsageTipsActivity.REQUEST_CODE;
                    BaseAdView baseAdView = adManager.bannerView;
                    if (baseAdView != null) {
                        baseAdView.resume();
                    }
                }
                AnalyticsTracker analyticsTracker = this.activity.tipsController;
                if (analyticsTracker != null) {
                    analyticsTracker.trackScreen("usage_tips");
                    return;
                }
                return;
            default:

                final int i2 = UsageTipsActivity.REQUEST_CODE;
                // The shared native ad manager is created on first use with three remaining loads.
                // A later run reuses it without resetting that count.
                if (NativeAdManager.instance == null) {
                    final NativeAdManager nativeAdManager = new NativeAdManager();
                    nativeAdManager.remainingLoads = 3;
                    NativeAdManager.instance = nativeAdManager;
                }
                final NativeAdManager nativeAdManager2 = NativeAdManager.instance;
                vc.i.b(nativeAdManager2);
                final UsageTipsActivity usageTipsActivity = this.activity;
                ia_2 tipsBinding = usageTipsActivity.binding;
                // A missing binding ends in an exception instead of skipping the ad load.
                if (tipsBinding == null) {

                    vc.i.j("binding");
                    throw null;
                }
                final NativeAdView nativeAdView = (NativeAdView) tipsBinding.p0;
                ia_2 tipsBinding2 = usageTipsActivity.binding;
                if (tipsBinding2 == null) {

                    vc.i.j("binding");
                    throw null;
                }
                final ConstraintLayout y = (ConstraintLayout) ((PlaceholderBinding) tipsBinding2.m0).root;
                ia_2 tipsBinding3 = usageTipsActivity.binding;
                if (tipsBinding3 != null) {
                    // The ad view, placeholder root and frame all come from the activity's
                    // binding, tagged with the same screen name.
                    nativeAdManager2.loadAdForScreen(usageTipsActivity, usageTipsActivity, nativeAdView, y, "usage_tips", (FrameLayout) tipsBinding3.o0);
                    return;
                }
                vc.i.j("binding");
                throw null;

        }
    }
}

/*
 * Deferred work for the usage tips screen, with the action chosen by the mode given at
 * construction. Mode 0 resumes the shared banner ad when one exists and records a "usage_tips"
 * screen view. Every other mode gets the shared native ad manager, creating it on first use, and
 * asks it to load an ad into the screen's native ad views. Views are read from the activity's
 * binding, which must already be assigned.
 */
package app.callbacks;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.briletia.flashlight.databinding.ActivityUsageTipsBinding;
import com.briletia.flashlight.ui.activity.UsageTipsActivity;

import ads.AdManager;
import ads.NativeAdManager;
import analytics.AnalyticsTracker;
import com.briletia.flashlight.databinding.AdLayoutHolder;

import kotlin.jvm.internal.Intrinsics;

public final class UsageTipsAdRunnable implements Runnable
{
    /**
     * 0 means resume the banner and track the screen; any other value means load a native ad.
     */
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

                // With no ad manager instance or no banner view, resuming is skipped, but tracking
                // below still runs.
                AdManager adManager = AdManager.instance;
                if (adManager != null) {
                    int i = UsageTipsActivity.REQUEST_CODE;
                    BaseAdView baseAdView = adManager.bannerView;
                    if (baseAdView != null) {
                        baseAdView.resume();
                    }
                }
                // The tracker is optional, and a null tracker means no screen event is sent.
                AnalyticsTracker analyticsTracker = this.activity.tipsController;
                if (analyticsTracker != null) {
                    analyticsTracker.trackScreen("usage_tips");
                    return;
                }
                return;
            default:

                final int i2 = UsageTipsActivity.REQUEST_CODE;
                // Only the first run creates the singleton with three remaining loads. Later runs
                // reuse it without resetting that count.
                if (NativeAdManager.instance == null) {
                    final NativeAdManager nativeAdManager = new NativeAdManager();
                    nativeAdManager.remainingLoads = 3;
                    NativeAdManager.instance = nativeAdManager;
                }
                final NativeAdManager nativeAdManager2 = NativeAdManager.instance;
                Intrinsics.checkNotNull(nativeAdManager2);
                final UsageTipsActivity usageTipsActivity = this.activity;
                ActivityUsageTipsBinding tipsBinding = usageTipsActivity.binding;
                if (tipsBinding == null) {

                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The binding is re-read and null-checked before each view. An unassigned binding
                // throws UninitializedPropertyAccessException rather than passing null views on.
                final NativeAdView nativeAdView = (NativeAdView) tipsBinding.nativeAdView;
                ActivityUsageTipsBinding tipsBinding2 = usageTipsActivity.binding;
                if (tipsBinding2 == null) {

                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final ConstraintLayout y = (ConstraintLayout) ((AdLayoutHolder) tipsBinding2.staticNativeAd).root;
                ActivityUsageTipsBinding tipsBinding3 = usageTipsActivity.binding;
                if (tipsBinding3 != null) {
                    // The activity is passed as two arguments, together with the native ad view,
                    // the root of the static ad layout, the screen tag and the frame layout.
                    nativeAdManager2.loadAdForScreen(usageTipsActivity, usageTipsActivity, nativeAdView, y, "usage_tips", (FrameLayout) tipsBinding3.nativeAdFrameLayout);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;

        }
    }
}

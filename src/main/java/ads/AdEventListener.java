package ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.text.StringsKt;

/**
 * Load listener of the live ads, picked by kind: 1 is the banner of an AdManager, 2 the native ad
 * loader of a NativeAdManager (the native ad itself arrives through NativeAdCallback).
 */
public final class AdEventListener extends AdListener {
    public final int kind;
    public final Object target;

    public AdEventListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        if (kind == 1) {
            AdManager adManager = (AdManager) target;
            adManager.loading = false;
            PromoHelper.initialized = false;
            // The banner job moves the loaded banner into the slot that asked for it.
            if (adManager.job != null) {
                adManager.job.run();
            }
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        try {
            // A JavascriptEngine failure sets the flag that skips further ad loading
            if (StringsKt.contains(loadAdError.getMessage(), "JavascriptEngine", true)) {
                PromoHelper.initialized = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (kind == 1) {
            // The failed view is dropped, so a later AdLoadTask may try again while retries remain.
            AdManager adManager = (AdManager) target;
            adManager.loading = false;
            adManager.bannerView = null;
            adManager.retryCount--;
        } else {
            NativeAdManager nativeAdManager = (NativeAdManager) target;
            nativeAdManager.isLoading = false;
            nativeAdManager.remainingLoads--;
        }
    }
}

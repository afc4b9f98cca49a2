package app.callbacks;

import ads.NativeAdManager;
import ads.PromoHelper;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Receives a loaded native ad (kind 15): keeps it in the NativeAdManager in place of any older one
 * and lets the waiting slot show it.
 */
public final class NativeAdCallback implements NativeAd.OnNativeAdLoadedListener {
    public final int kind;
    public final NativeAdManager manager;

    public NativeAdCallback(int kind, NativeAdManager manager) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAd old = manager.nativeAd;
        if (old != null) {
            old.destroy();
        }
        manager.nativeAd = nativeAd;
        manager.isLoading = false;
        // A successful load clears the JavascriptEngine flag.
        PromoHelper.initialized = false;
        if (manager.loadJob != null) {
            manager.loadJob.run();
        }
    }
}

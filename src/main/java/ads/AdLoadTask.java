/*
 * Runnable that decides whether a banner load should start and, if so, gathers consent and loads
 * through AdManager. A load is tried only when no banner exists, no load is running, the
 * PromoHelper skip flag is clear, retryCount is positive, a minute has passed since the last
 * attempt, and the network is available. Any exception is caught and printed, so the caller is
 * never interrupted.
 */
package ads;

import app.flashlight.ConsentManager;
import app.flashlight.util.AppHelpersKt;
import androidx.appcompat.app.AppCompatActivity;

import android.os.SystemClock;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class AdLoadTask implements Runnable {
    public final AppCompatActivity hostActivity;
    public final RelativeLayout layout;
    public final AppCompatActivity fallbackActivity;
    public final AdManager manager;
    public final ImageView imageView;

    public AdLoadTask(AdManager adManager, AppCompatActivity baseActivity, AppCompatActivity fallback, ImageView imageView, RelativeLayout relativeLayout) {
        manager = adManager;
        hostActivity = baseActivity;
        fallbackActivity = fallback;
        layout = relativeLayout;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        AdManager adManager = manager;
        AppCompatActivity baseActivity = hostActivity;
        AppCompatActivity fallback = fallbackActivity;
        ImageView adImageView = imageView;
        RelativeLayout relativeLayout = layout;
        try {
            boolean shouldLoad = false;
            if (adManager.bannerView == null
                    && !PromoHelper.initialized
                    && !adManager.loading
                    && adManager.retryCount > 0
                    && (adManager.lastLoadTime == 0 || SystemClock.elapsedRealtime() - adManager.lastLoadTime > 60000)) {
                shouldLoad = true;
            }
            if (shouldLoad && AppHelpersKt.isNetworkAvailable(baseActivity)) {
                adManager.job = new AdLoadJob(adManager, baseActivity, fallback, adImageView, relativeLayout, 18);
                if (!adManager.loading && adManager.retryCount > 0 && !PromoHelper.initialized) {
                    ConsentManager instance = ConsentManager.lock.getInstance(fallback);
                    // The consent callback loads the banner later with kind 0; the check below
                    // also loads at once when consent already allows requests.
                    instance.gatherConsent(fallback, new AdLoadAction(instance, adManager, fallback, 0));
                    if (instance.consentInfo.canRequestAds()) {
                        adManager.loadBanner(fallback);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

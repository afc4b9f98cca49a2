/*
 * Holds the state of one adaptive banner ad and builds it on request. loadBanner stamps the
 * attempt time, replaces any previous AdView, sizes the new one to the screen width and starts the
 * load. The loading flag and lastLoadTime it sets are what AdLoadTask checks before trying again.
 * showImageAd is the alternative that needs no network: it fills an ImageView with a local promo
 * banner.
 */
package ads;

import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.ClickActionListener;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.briletia.flashlight.R;

import kotlin.jvm.internal.Intrinsics;

public final class AdManager {
    public AdView bannerView;
    public int adWidth;
    public AdLoadJob job;
    public long lastLoadTime;
    public boolean loading;
    public int retryCount = 0;
    public boolean needsReload;
    public static AdManager instance;

    /**
     * Shows a locally bundled banner in imageView, wires its click to the app chosen by
     * PromoHelper, and hides the ad layout; any exception is printed and swallowed.
     */
    public static void showImageAd(AppCompatActivity baseActivity, AppCompatActivity targetActivity, ImageView imageView, RelativeLayout relativeLayout) {
        try {
            LocalAppData localAppData = PromoHelper.getBannerApp(baseActivity);
            imageView.setOnClickListener(new ClickActionListener(3, targetActivity, localAppData));
            imageView.setImageDrawable(baseActivity.getDrawable(localAppData.appSmallBanner));
            imageView.setVisibility(View.VISIBLE);
            relativeLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadBanner(AppCompatActivity baseActivity) {
        lastLoadTime = SystemClock.elapsedRealtime();
        // The old view is destroyed and its reference dropped. Every call builds a fresh AdView.
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
        loading = true;
        AdView adView = new AdView(baseActivity);
        bannerView = adView;
        DisplayMetrics displayMetrics = baseActivity.getResources().getDisplayMetrics();
        // Pixel width is converted to dp by dividing by density and truncating, e.g. 1080 px at
        // density 2.75 gives 392 dp, the unit the adaptive size call expects.
        int adWidthDp = (int) (displayMetrics.widthPixels / displayMetrics.density);
        adWidth = adWidthDp;
        AdSize currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(baseActivity, adWidthDp);
        Intrinsics.checkNotNullExpressionValue(currentOrientationAnchoredAdaptiveBannerAdSize, "getCurrentOrientationAnc\u2026AdaptiveBannerAdSize(...)");
        adView.setAdSize(currentOrientationAnchoredAdaptiveBannerAdSize);
        BaseAdView baseAdView = bannerView;
        Intrinsics.checkNotNull(baseAdView);
        baseAdView.setAdUnitId(baseActivity.getResources().getString(R.string.adMobAdaptiveBannerAdId));
        BaseAdView baseAdView2 = bannerView;
        Intrinsics.checkNotNull(baseAdView2);
        baseAdView2.loadAd(PromoHelper.getAdRequest(baseActivity));
        BaseAdView baseAdView3 = bannerView;
        Intrinsics.checkNotNull(baseAdView3);
        // AdEventListener with code 1 receives this manager's banner events.
        baseAdView3.setAdListener(new AdEventListener(1, this));
    }
}

package ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * What to do with the slot once a live ad has loaded, picked by kind: 18 puts the AdManager's
 * banner into the banner layout in place of the house image, 19 shows the NativeAdManager's
 * native ad in place of the promo layout.
 */
public final class AdLoadJob implements Runnable {
    public final Object manager;
    public final Object context;
    public final Object activity;
    public final Object fallbackView;
    public final Object adContainer;
    public final int kind;

    public AdLoadJob(Object manager, Object context, Object activity, Object fallbackView, Object adContainer, int kind) {
        this.manager = manager;
        this.context = context;
        this.activity = activity;
        this.fallbackView = fallbackView;
        this.adContainer = adContainer;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            if (kind == 18) {
                AdView bannerView = ((AdManager) manager).bannerView;
                if (bannerView == null) {
                    return;
                }
                RelativeLayout layout = (RelativeLayout) adContainer;
                // A View can have only one parent, so the banner is detached first.
                if (bannerView.getParent() != null) {
                    ((ViewGroup) bannerView.getParent()).removeView(bannerView);
                }
                layout.removeAllViews();
                layout.addView(bannerView);
                layout.setVisibility(View.VISIBLE);
                ((ImageView) fallbackView).setVisibility(View.GONE);
            } else {
                ((NativeAdManager) manager).showLiveNativeAd((NativeAdView) adContainer, (ConstraintLayout) fallbackView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

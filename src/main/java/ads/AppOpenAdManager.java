package ads;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.briletia.flashlight.R;

import app.flashlight.util.AppHelpersKt;

/**
 * Holds at most one app-open ad. load starts a request only when no ad is held, none is loading,
 * the user is not premium and the network is up.
 */
public final class AppOpenAdManager {
    public final Context context;
    public AppOpenAd appOpenAd;
    public boolean loading;

    public AppOpenAdManager(Context context) {
        this.context = context;
    }

    public final void load() {
        if (appOpenAd != null || loading || PromoHelper.initialized || AppHelpersKt.isPremium || !AppHelpersKt.isNetworkAvailable(context)) {
            return;
        }
        loading = true;
        AppOpenAd.load(context, context.getResources().getString(R.string.adMobAppOpenAdId), PromoHelper.getAdRequest(context), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                loading = false;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                loading = false;
            }
        });
    }
}

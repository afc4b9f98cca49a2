/*
 * Runs as the callback that receives the outcome of a consent gathering call and then starts one
 * ad load, picking the ad type from the integer kind fixed at construction. The untyped target is
 * cast to the object that kind expects, so kind and target must be paired: 0 with an AdManager, 1
 * with an AdHolder, 2 with a NativeAdManager, and any other value with a RewardedAdLoader. A
 * mismatched pair throws ClassCastException. Each branch loads only when the shared ConsentManager
 * reports that ads can be requested or when the result passed in is a non-null FormError.
 */
package ads;

import app.ads.AdHolder;
import app.ads.RewardedAdLoader;
import app.callbacks.NativeAdCallback;
import com.google.android.ump.FormError;
import app.flashlight.ConsentManager;
import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.briletia.flashlight.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AdLoadAction implements Function1 {
    /**
     * Context used for resource lookups and ad requests; kind 0 also requires it to be an
     * AppCompatActivity.
     */
    public final Activity activity;

    public final ConsentManager consent;

    public final int kind;

    public final Object target;

    public AdLoadAction(ConsentManager consentManager, Object target, Activity activity, int kind) {
        this.kind = kind;
        this.consent = consentManager;
        this.target = target;
        this.activity = activity;
    }

    // Called with the consent result; kind picks banner, interstitial, native or rewarded loading.
    @Override
    public final Object invoke(Object result) {
        int kind = this.kind;
        Object target = this.target;
        Activity activity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                FormError adResult = (FormError) result;
                AdManager adManager = (AdManager) target;
                AppCompatActivity baseActivity = (AppCompatActivity) activity;
                // The banner path hands off to AdManager.loadBanner, which builds and loads a
                // fresh AdView.
                if (consent.consentInfo.canRequestAds() || adResult != null) {
                    adManager.loadBanner(baseActivity);
                }
                break;
            case 1:
                AdHolder adHolder = (AdHolder) target;
                FormError interstitialResult = (FormError) result;
                if (consent.consentInfo.canRequestAds() || interstitialResult != null) {
                    // Marks the holder busy before the asynchronous load; InterstitialLoadCallback
                    // clears it on both success and failure.
                    adHolder.active = true;
                    Context interstitialContext = activity;
                    InterstitialAd.load(interstitialContext, interstitialContext.getResources().getString(R.string.adMobInterstitialAdId), PromoHelper.getAdRequest(interstitialContext), new InterstitialLoadCallback(adHolder));
                }
                break;
            case 2:
                NativeAdManager nativeAdManager = (NativeAdManager) target;
                FormError nativeResult = (FormError) result;
                if (consent.consentInfo.canRequestAds() || nativeResult != null) {
                    // The start time and loading flag are recorded before the request so the
                    // manager can tell that a load is in flight.
                    nativeAdManager.lastLoadTime = SystemClock.elapsedRealtime();
                    nativeAdManager.isLoading = true;
                    Context context = activity;
                    // Native ads request AdChoices placement 1 and muted video start; loaded ads
                    // go to a NativeAdCallback and ad events go to an AdEventListener, both
                    // holding this manager.
                    AdLoader adLoader = new AdLoader.Builder(context, context.getResources().getString(R.string.adMobSettingsNativeAdId)).forNativeAd(new NativeAdCallback(15, nativeAdManager)).withNativeAdOptions(new NativeAdOptions.Builder().setAdChoicesPlacement(1).setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build()).build()).withAdListener(new AdEventListener(2, nativeAdManager)).build();
                    Intrinsics.checkNotNullExpressionValue(adLoader, "build(...)");
                    adLoader.loadAd(PromoHelper.getAdRequest(context));
                }
                break;
            default:
                FormError rewardedResult = (FormError) result;
                RewardedAdLoader rewardedAdLoader = (RewardedAdLoader) target;
                if (consent.consentInfo.canRequestAds() || rewardedResult != null) {
                    rewardedAdLoader.loading = true;
                    Context rewardContext = activity;
                    RewardedAd.load(rewardContext, rewardContext.getResources().getString(R.string.adMobRewardAdId), PromoHelper.getAdRequest(rewardContext), new RewardedLoadCallback(rewardedAdLoader));
                } else {
                    rewardedAdLoader.loading = false;
                    RewardListener rewardListener = (RewardListener) rewardedAdLoader.listener;
                    if (rewardListener != null) {
                        rewardListener.onAdFailed();
                    }
                }
                break;
        }
        // Always returns Unit, whatever the kind or outcome.
        return unit;
    }
}

package com.briletia.flashlight.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Views of R.layout.activity_usage_tips (UsageTipsActivity): the back image, the native-ad frame
 * with its in-house placeholder card, and the banner slot. The root ConstraintLayout is passed
 * twice: as root and as usageMain, the view that takes the window insets.
 */
public final class ActivityUsageTipsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout bannerAdConstraintLayout;
    public final View bannerAdLineView;
    public final ImageView imgInfoBack;
    public final AdLayoutHolder staticNativeAd;
    public final RelativeLayout liveBannerAdRelativeLayout;
    public final FrameLayout nativeAdFrameLayout;
    public final NativeAdView nativeAdView;
    public final ImageView staticBannerAdImageView;
    public final View toolbarDividerView;
    public final ConstraintLayout usageMain;

    public ActivityUsageTipsBinding(ConstraintLayout root, ConstraintLayout bannerAdConstraintLayout, View bannerAdLineView,
            ImageView imgInfoBack, AdLayoutHolder staticNativeAd, RelativeLayout liveBannerAdRelativeLayout,
            FrameLayout nativeAdFrameLayout, NativeAdView nativeAdView, ImageView staticBannerAdImageView,
            View toolbarDividerView, ConstraintLayout usageMain) {
        this.root = root;
        this.bannerAdConstraintLayout = bannerAdConstraintLayout;
        this.bannerAdLineView = bannerAdLineView;
        this.imgInfoBack = imgInfoBack;
        this.staticNativeAd = staticNativeAd;
        this.liveBannerAdRelativeLayout = liveBannerAdRelativeLayout;
        this.nativeAdFrameLayout = nativeAdFrameLayout;
        this.nativeAdView = nativeAdView;
        this.staticBannerAdImageView = staticBannerAdImageView;
        this.toolbarDividerView = toolbarDividerView;
        this.usageMain = usageMain;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

package com.briletia.flashlight.databinding;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of R.layout.more_apps_activity (MoreAppsActivity). The root ConstraintLayout is passed twice:
 * as root and as moreAppsMain, the view that takes the window insets.
 */
public final class MoreAppsActivityBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout bannerAdConstraintLayout;
    public final View bannerAdLineView;
    public final RelativeLayout liveBannerAdRelativeLayout;
    public final ConstraintLayout moreAppsMain;
    public final GridView moreAppsGridView;
    public final ImageView staticBannerAdImageView;
    public final Toolbar toolbar;
    public final View toolbarDividerView;

    public MoreAppsActivityBinding(ConstraintLayout root, ConstraintLayout bannerAdConstraintLayout, View bannerAdLineView,
            RelativeLayout liveBannerAdRelativeLayout, ConstraintLayout moreAppsMain, GridView moreAppsGridView,
            ImageView staticBannerAdImageView, Toolbar toolbar, View toolbarDividerView) {
        this.root = root;
        this.bannerAdConstraintLayout = bannerAdConstraintLayout;
        this.bannerAdLineView = bannerAdLineView;
        this.liveBannerAdRelativeLayout = liveBannerAdRelativeLayout;
        this.moreAppsMain = moreAppsMain;
        this.moreAppsGridView = moreAppsGridView;
        this.staticBannerAdImageView = staticBannerAdImageView;
        this.toolbar = toolbar;
        this.toolbarDividerView = toolbarDividerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

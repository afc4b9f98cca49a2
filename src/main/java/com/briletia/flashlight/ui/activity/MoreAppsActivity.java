/*
 * Shows a grid of apps with a banner area above it. onCreate inflates the layout, checks that
 * seven views exist, and builds the binding from them. It then picks the grid's column count and
 * spacing from the screen width, attaches the adapter, and registers a back-press callback.
 * onResume reports the screen through the tracker built in onCreate. When the width shifts by more
 * than 50dp, onConfigurationChanged clears the shared AdManager's cached banner.
 */
package com.briletia.flashlight.ui.activity;

import androidx.viewbinding.ViewBindings;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.callbacks.ButtonClickListener;
import app.callbacks.MoreAppsAdapter;
import app.callbacks.MoreAppsCallback;
import app.callbacks.WindowUtils;

import androidx.activity.OnBackPressedDispatcherKt;

import com.google.android.gms.ads.BaseAdView;
import com.briletia.flashlight.databinding.MoreAppsActivityBinding;
import com.briletia.flashlight.R;

import androidx.appcompat.app.AppCompatActivity;

import analytics.AnalyticsTracker;

import ads.AdManager;

public final class MoreAppsActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate and null until then; every later view access goes through it.
     */
    public MoreAppsActivityBinding binding;
    /**
     * Stays null until onCreate has built it, so onResume checks for null before using it.
     */
    public AnalyticsTracker bannerAdManager = null;

    /**
     * Passed to the adapter's callback, while the back-press callback is built with 1.
     */
    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        WindowUtils.openWithFade(this);
        WindowUtils.applyEdgeToEdge(this);

        // Inflated without a parent, so the returned root is the ConstraintLayout that becomes the
        // content view.
        View rootView = getLayoutInflater().inflate(R.layout.more_apps_activity, null, false);
        ConstraintLayout bannerAdConstraintLayout = ViewBindings.findChildViewById(rootView, R.id.bannerAdConstraintLayout);
        View bannerAdLineView = ViewBindings.findChildViewById(rootView, R.id.bannerAdLineView);
        RelativeLayout liveBannerAdRelativeLayout = ViewBindings.findChildViewById(rootView, R.id.liveBannerAdRelativeLayout);
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        GridView moreAppsGridView = ViewBindings.findChildViewById(rootView, R.id.moreAppsGridView);
        ImageView staticBannerAdImageView = ViewBindings.findChildViewById(rootView, R.id.staticBannerAdImageView);
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        View toolbarDividerView = ViewBindings.findChildViewById(rootView, R.id.toolbarDividerView);

        // Report the first required view that is absent from the layout
        int missingId = 0;
        if (bannerAdConstraintLayout == null) {
            missingId = R.id.bannerAdConstraintLayout;
        } else if (bannerAdLineView == null) {
            missingId = R.id.bannerAdLineView;
        } else if (liveBannerAdRelativeLayout == null) {
            missingId = R.id.liveBannerAdRelativeLayout;
        } else if (moreAppsGridView == null) {
            missingId = R.id.moreAppsGridView;
        } else if (staticBannerAdImageView == null) {
            missingId = R.id.staticBannerAdImageView;
        } else if (toolbar == null) {
            missingId = R.id.toolbar;
        } else if (toolbarDividerView == null) {
            missingId = R.id.toolbarDividerView;
        }
        // missingId stays 0 only when all seven lookups succeed, and only the first missing view
        // is named in the message.
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        }

        binding = new MoreAppsActivityBinding(rootLayout, bannerAdConstraintLayout, bannerAdLineView, liveBannerAdRelativeLayout, rootLayout,
                moreAppsGridView, staticBannerAdImageView, toolbar, toolbarDividerView);
        setContentView(rootLayout);

        ConstraintLayout mainView = (ConstraintLayout) binding.moreAppsMain;
        WindowUtils.applyWindowInsets(mainView);

        bannerAdManager = new AnalyticsTracker(MoreAppsActivity.this, (ConstraintLayout) binding.bannerAdConstraintLayout, (ImageView) binding.staticBannerAdImageView, (RelativeLayout) binding.liveBannerAdRelativeLayout);

        ((Toolbar) binding.toolbar).setNavigationOnClickListener(new ButtonClickListener(2, this));


        Configuration config = getResources().getConfiguration();
        int screenWidthDp = config.screenWidthDp;

        int numColumns;
        // The first threshold met wins: 720dp gives 4 columns, 1100dp gives 6, and 360dp falls
        // through to 3.
        if (screenWidthDp >= 1200) {
            numColumns = 7;
        } else if (screenWidthDp >= 1000) {
            numColumns = 6;
        } else if (screenWidthDp >= 800) {
            numColumns = 5;
        } else if (screenWidthDp >= 640) {
            numColumns = 4;
        } else {
            numColumns = 3;
        }

        ((GridView) binding.moreAppsGridView).setNumColumns(numColumns);

        // Below 480dp the grid keeps the padding and spacing set in the layout.
        if (screenWidthDp >= 480) {

            // Converts 24dp to pixels, so a density of 2.0 gives 48px.
            int innerSpacing = (int) (24 * getResources().getDisplayMetrics().density);

            // Side padding grows with the column count. At 48px and 5 columns it is 48*5/3 = 80px,
            // and integer division drops any remainder.
            int marginSize = (innerSpacing * numColumns / 3);

            ((GridView) binding.moreAppsGridView).setPadding(marginSize, innerSpacing, marginSize, innerSpacing);
            ((GridView) binding.moreAppsGridView).setVerticalSpacing(innerSpacing);
            ((GridView) binding.moreAppsGridView).setHorizontalSpacing(innerSpacing);
        }

        GridView gridView = (GridView) binding.moreAppsGridView;
        final MoreAppsCallback moreAppsCallback = new MoreAppsCallback(MoreAppsActivity.this, DEFAULT_INDEX);
        gridView.setAdapter(new MoreAppsAdapter(MoreAppsActivity.this, moreAppsCallback));

        // Tied to this activity's lifecycle, so the dispatcher uses it only while the activity is
        // started and drops it once it is destroyed.
        OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), MoreAppsActivity.this, true, new MoreAppsCallback(MoreAppsActivity.this, 1));
    }



    @Override
    public void onResume() {
        super.onResume();
        if (bannerAdManager != null) {
            bannerAdManager.trackScreen("more_apps");
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, not only when the user leaves the screen.
        WindowUtils.finishWithFade(MoreAppsActivity.this);
    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Width in dp is rebuilt from display metrics and truncated, so 2400px at density 2.625
        // gives 914.
        int screenWidthDp = (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density);
        ads.AdManager adManager = ads.AdManager.instance;
        if (adManager != null) {
            int currentAdWidth = adManager.adWidth;
            // A cached width of 412 against 914 differs by 502 and triggers the reset. A gap of 40
            // keeps the banner, and nothing changes while a load is in progress.
            if (currentAdWidth != screenWidthDp && Math.abs(currentAdWidth - screenWidthDp) > 50 && !adManager.loading) {
                // The width changed noticeably: reset the cached banner for the new width
                adManager.adWidth = screenWidthDp;
                adManager.loading = false;
                // Zeroing the last load time together with the new width leaves no record of the
                // previous banner's load.
                adManager.lastLoadTime = 0L;
                BaseAdView adView = adManager.bannerView;
                if (adView != null) {
                    // Destroyed before the reference is cleared, so the old view is not left
                    // holding its resources.
                    adView.destroy();
                }
                adManager.bannerView = null;
            }
        }
    }
}

/*
 * Splash screen: it fixes the font scale at 1.0, shows its layout, logs analytics events and adds
 * one to the stored launch count; in onStart it opens MainActivity without a transition and
 * finishes itself. onStart also creates a BillingManager whose listener queries in-app purchases
 * once setup is done, and purchase updates can set the remove-ads preference. onDestroy ends that
 * billing connection.
 */
package com.briletia.flashlight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.android.billingclient.api.Purchase;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.briletia.template.BillingManager;
import com.briletia.template.Constant;
import com.briletia.template.SharePreferenceApplication;

import java.util.List;

public class SplaceActivity extends Activity {

    /**
     * Preference helper for the launch count, the per-launch flags and the remove-ads setting.
     */
    SharePreferenceApplication sharePreferenceApplication = new SharePreferenceApplication();
    BillingManager billingManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setfontscale(this);
        setContentView(R.layout.splacescreen);

        if (Constant.getInstance() != null) {
            Constant.getInstance().firebaseCustomKey(1, "SplaceActivity");
        }
        final FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.b(true);


        if (Constant.getInstance() != null) {
            Constant.getInstance().addScreenEvent("SplashScreen");
        }

        // Points Constant.mContext at this activity.
        Constant.mContext = this;
        // The stored count is read and written back plus one on each creation of this activity.
        sharePreferenceApplication.setLaunchCount(this, sharePreferenceApplication.getLaunchCount(this) + 1);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (billingManager != null) {
            billingManager.end_connection();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new BillingManager is created on every start; the listener reads it through this
        // field, and onDestroy ends its connection.
        billingManager = new BillingManager(this, billingUpdatesListener);
        // Both per-launch preference flags are reset to false at each start.
        sharePreferenceApplication.setusagetipsshowinthislaunch(this, false);
        new SharePreferenceApplication().setRateushownforLikeus(this, false);
        try {
            Intent openMainActivity = new Intent(SplaceActivity.this, MainActivity.class);
            // Passing zero for both animations switches screens without a transition.
            overridePendingTransition(0, 0);
            startActivity(openMainActivity);
            // Finishing after the start keeps the splash screen out of the back stack.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets fontScale to 1.0 and makes scaledDensity equal density, so sp text sizes ignore the
     * system font setting. For example, with density 2.75 and a user font scale of 1.3,
     * scaledDensity becomes 2.75 rather than 3.575.
     */
    public void setfontscale(Context mContext) {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Configuration configuration = mContext.getResources().getConfiguration();
        configuration.fontScale = (float) 1.0;
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        mContext.getResources().updateConfiguration(configuration, metrics);
    }

    private final BillingManager.BillingUpdatesListener billingUpdatesListener = new BillingManager.BillingUpdatesListener() {

        @Override
        public void onBillingClientSetupFinished() {
            // Checks the field, since the manager may be absent when this callback arrives.
            if (billingManager != null) {
                billingManager.queryPurchasesInApp();
                billingManager.getInAppValue(SplaceActivity.this);
            }
        }

        @Override
        public void onConsumeFinished(String token, int result) {

        }

        @Override
        public void onPurchasesUpdated(List<Purchase> purchases) {
            // An empty list changes nothing; a non-empty one may store remove-ads and clear
            // Constant._constants.isPurchaseShowHelp.
            if (purchases.size() != 0) {
                for (Purchase purchase : purchases) {

                    if (purchases.get(0).c() == 1) {
                        sharePreferenceApplication.setRemoveAds(SplaceActivity.this, true);
                        Constant._constants.isPurchaseShowHelp = false;
                    }
                }
            }
        }

        @Override
        public void onPurchaseInApp() {
        }

        @Override
        public void onPurchasesFailed() {
        }
    };
}

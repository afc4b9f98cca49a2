/*
 * Shows a dialog of usage tips that promotes one of two other apps and, depending on stored
 * preferences, fills in a native ad and a banner ad. onCreate inflates the layout, logs the screen
 * to Crashlytics and marks the tips as seen. onStart runs each time the dialog is shown and wires
 * the text, back button, promoted-app card and ads. Ads are shown only when the remove-ads flag is
 * off and the stored launch count has reached a configured threshold. The install button leads to
 * installClickNative, which opens the app if it is present or otherwise opens its store listing.
 */
package com.briletia.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.briletia.ads.AdsBannerController;
import com.briletia.template.Admobe_netive_controller;
import com.briletia.template.Constant;
import com.briletia.template.FirebaseUtil;
import com.briletia.template.SharePreferenceApplication;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class UsageTipsScreen extends Dialog {
    private final Admobe_netive_controller admobe_netive_controller = Admobe_netive_controller.getInstance();
    private final SharePreferenceApplication sh = SharePreferenceApplication.getInstance();
    private final Constant constant = Constant.getInstance();
    /**
     * Used for resources, preferences and package lookups, while activity is passed to the ad
     * controller and to some launch-count reads.
     */
    private final Context context;
    private final Activity activity;
    private ImageView backbutton;
    /**
     * Looked up again in onStart and lazily in setlayout, so both point at the same view by the
     * time the click listener is attached.
     */
    private Button btn_install;

    public UsageTipsScreen(Activity activity, Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.activity = activity;
    }

    /**
     * An installed package is opened through its launch intent, or through its store page when it
     * has no launcher entry. A missing package goes to the market URI, then to an https Play URL
     * on ActivityNotFoundException, then to a plain https URL. Every launch error is swallowed, so
     * a tap never throws.
     */
    private void installClickNative(String value) {
        if (isAppInstalled(context, value)) {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(value);
            if (launchIntent != null) {
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                // %3D and %26 are URL-encoded '=' and '&', which keeps the utm fields inside the
                // single referrer parameter.
                launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + value + "&referrer=utm_source%3DSANative%26utm_campaign%3DFlashlight"));
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                // Started from the shared main activity with request code 190 rather than from
                // this dialog.
                Constant.mainActivity.startActivityForResult(launchIntent, 190);
            } catch (Exception ignored) {
            }
        } else {
            try {
                Constant.mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + value + "&referrer=utm_source%3DSANative%26utm_campaign%3DFlashlight")));
            } catch (ActivityNotFoundException anfe) {
                try {
                    Constant.mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + value + "&referrer=utm_source%3DSANative%26utm_campaign%3DFlashlight")));
                } catch (Exception e) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + value));
                        Constant.mainActivity.startActivity(intent);
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

    /**
     * getApplicationInfo throws for an unknown package, and any exception here, including a null
     * name, maps to false.
     */
    private boolean isAppInstalled(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            pm.getApplicationInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Each child view is bound by ID before its content is set. Body and call-to-action become
     * INVISIBLE when empty, so they keep their space, while a missing icon becomes GONE and
     * collapses. requireNonNull throws if the inflated layout lacks one of these views.
     * setNativeAd comes last, after every asset view is registered.
     */
    private void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(2131362633));
        adView.setBodyView(adView.findViewById(2131362645));
        adView.setCallToActionView(adView.findViewById(2131361937));
        adView.setIconView(adView.findViewById(2131361881));

        ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.getHeadline());

        if (nativeAd.getBody() == null) {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.VISIBLE);
            ((TextView) Objects.requireNonNull(adView.getBodyView())).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
        } else {
            ((ImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }

    /**
     * Starts a native ad request and renders the ad through refreshAdload once the listener
     * reports it loaded. Clicks and load failures are ignored, so the ad area stays as it was.
     */
    private void refreshAd() {
        Admobe_netive_controller mAdmobeNetiveController = Admobe_netive_controller.getInstance();
        mAdmobeNetiveController.refreshAdNativeFaq(activity);
        mAdmobeNetiveController.setOnAdsShowingListner(new Admobe_netive_controller.AdmobeAdsListner() {
            @Override
            public void onAdLoaded() {
                refreshAdload();
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdFailedToLoad(int error) {

            }
        });
    }

    /**
     * Inflates a fresh ad view on every call. removeAllViews keeps repeated onStart calls from
     * stacking several ads in the frame. After the ad is added, the ConstraintLayout found by ID
     * is hidden.
     */
    private void refreshAdload() {
        ConstraintLayout layout = findViewById(2131362384);
        FrameLayout frameLayout = findViewById(2131362062);
        NativeAdView adView = (NativeAdView) getLayoutInflater()
                .inflate(2131558477, null);
        populateUnifiedNativeAdView(admobe_netive_controller.nativeAdMob, adView);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
        layout.setVisibility(View.GONE);
    }

    /**
     * The click always passes the same fixed package string to installClickNative, whichever app
     * card onStart chose.
     */
    private void setlayout() {
        if (btn_install == null)
            btn_install = findViewById(2131361937);

        btn_install.setOnClickListener((v) -> {

            // The no-argument Handler posts to the current thread's looper, here the UI thread,
            // after 200 ms.
            new Handler().postDelayed(() -> {
                installClickNative("com.briletia.alarm.clock.smart.sleep.timer.music");
            }, 200);
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For example, 1080x2340 gives a ratio of about 2.17, above 1.9, so the fullscreen flag is
        // cleared. 1080x1920 gives 1.78, so the flag stays.
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        int screenHeight = dm.heightPixels;
        int screenWidth = dm.widthPixels;

        // Tall screens leave full-screen mode
        if ((float) screenHeight / (float) screenWidth > 1.9)
            Objects.requireNonNull(getWindow()).clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        constant.setfontscale(context);
        setContentView(2131558429);

        ScrollView scrollview = findViewById(2131362443);
        scrollview.setScrollbarFadingEnabled(false);

        FirebaseUtil.crashlyticsCurrentScreen("UsageTips");

        // The seen flag is saved as soon as the dialog is created, even if it is dismissed at
        // once.
        sh.setUsageTipsSeen(context,true);

        FirebaseUtil.crashlyticsLog("UsageTipsScreen_Show");

    }

    @Override
    protected void onStart() {
        super.onStart();

        TextView txtview = findViewById(2131362540);

        txtview.setText(context.getResources().getString(2131886508));

        // Example: with remove-ads off, launch count 5 and threshold 3, ads are allowed. A cached
        // ad with a connection renders at once, and no cached ad with a connection triggers a
        // request. Offline, nothing is changed.
        if (!sh.getRemoveAds(context) && sh.getLaunchCount(activity) >= sh.getNativeAdsShowFromLaunch(activity)) {
            if (admobe_netive_controller.nativeFaq != null && constant.checkInternetConnection()) {
                refreshAdload();
            } else if (constant.checkInternetConnection()) {
                refreshAd();
            }
        } else {
            // When ads are off, both ad containers are hidden.
            View layout = findViewById(2131362372);
            layout.setVisibility(View.GONE);
            View view = findViewById(2131362208);
            view.setVisibility(View.GONE);
        }

        // Example: with Constant.scaleX at 1080, a phone gets 18*1080/320 = 60.75, cast to 60. A
        // tablet gets 50.625, cast to 50.
        if (constant.isTablet(context))
            txtview.setTextSize((int) (15f * Constant.scaleX / 320));
        else
            txtview.setTextSize((int) (18f * Constant.scaleX / 320));

        backbutton = findViewById(2131361891);
        backbutton.setImageResource(2131230871);
        // Marks the button selected, plays the click sound if audio is on, then clears the state
        // and dismisses after 500 ms.
        backbutton.setOnClickListener((v) -> {
            backbutton.setSelected(true);
            if (Constant.mAudioOn)
                Constant.soundOnOff.start();
            new Handler().postDelayed(() -> {
                backbutton.setSelected(false);
                dismiss();
            }, 500);
        });

        ImageView iv_one = findViewById(2131361881);
        TextView tv_two = findViewById(2131362633);
        TextView three = findViewById(2131362652);

        if (iv_one != null) {
            // split always returns at least one element, so strings.size() is at least 1 and the
            // modulo below cannot divide by zero.
            List<String> strings = Arrays.asList(sh.getNativeAdsList(context).trim().split(","));
            if (!strings.isEmpty()) {
                int count = sh.getNativeAdsShowFromLaunch(context);
                int position = 0;
                // Alternate the promoted app by launch count
                if ((sh.getLaunchCount(context) - count) % strings.size() == 0) {
                    position = 0;
                } else {
                    position = 2;
                }
                // Each case sets a different icon and texts and checks a different package. The
                // button reads from the first entry of a string array when that app is installed,
                // and from a single string otherwise.
                switch (position) {
                    case 0:
                    default:
                        iv_one.setImageResource(2131230848);
                        tv_two.setText(context.getResources().getString(2131886384));
                        three.setText(context.getResources().getString(2131886426));
                        btn_install = findViewById(2131361937);
                        if (isAppInstalled(context, "com.briletia.pdf.editor.scanner.maker.reader.merge.converter")) {
                            btn_install.setText(context.getResources().getStringArray(2130903063)[0]);
                        } else {
                            btn_install.setText(context.getResources().getString(2131886229));
                        }
                        break;
                    case 2:
                        iv_one.setImageResource(2131230839);
                        tv_two.setText(context.getResources().getString(2131886125));
                        three.setText(context.getResources().getString(2131886418));
                        btn_install = findViewById(2131361937);
                        if (isAppInstalled(context, "com.briletia.alarm.clock.smart.sleep.timer.music")) {
                            btn_install.setText(context.getResources().getStringArray(2130903063)[0]);
                        } else {
                            btn_install.setText(context.getResources().getString(2131886229));
                        }
                        break;
                }
            }
        }

        // Called after the switch so the listener goes on the button found there.
        setlayout();
        ImageView imageview = findViewById(2131362500);
        // Stores this dialog's view in the shared Constant field, which is hidden below when
        // banners are off.
        constant.SettingsScreenAds = findViewById(2131361805);
        RelativeLayout rootLayout = findViewById(2131362194);
        // Same gate as the native ad, but with its own banner threshold. The banner loads through
        // the main activity into imageview and rootLayout.
        if (!sh.getRemoveAds(context) && sh.getLaunchCount(context) >= sh.getBannerAdsShowFromLaunch(context)) {
            AdsBannerController.Companion.getInstance().loadBannerAd(context,Constant.mainActivity, imageview, rootLayout );
        } else {
            imageview.setVisibility(View.GONE);
            rootLayout.setVisibility(View.GONE);
            constant.SettingsScreenAds.setVisibility(View.GONE);
        }
    }

}

/*
 * Shows a help dialog with usage-tips text, a promotion card for one of two other packages, and ad
 * slots. The constructor only adjusts the window on tall screens. onCreate inflates the layout,
 * logs analytics, moves the messaging topic from unseen to seen and stores a seen flag. onStart
 * fills and sizes the text, picks the promoted package from the launch count, wires the back and
 * install buttons, and either loads native and banner ads or hides every ad view when ads are
 * removed. A loaded native ad replaces the static card, and onStop detaches the ad listener.
 */
package com.briletia.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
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

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.briletia.flashlight.R;
import com.briletia.template.AdShowCode;
import com.briletia.template.Admobe_netive_controller;
import com.briletia.template.Constant;
import com.briletia.template.SharePreferenceApplication;

import java.util.Objects;

public class UsageTips extends Dialog {
    ImageView backbutton;
    private Context mContext;
    Button btn_install;
    private RelativeLayout liveads;
    private ImageView imgStaticads;
    /**
     * Static promotion card that refreshAdload hides once a native ad fills the placeholder.
     */
    RelativeLayout rel_static;
    /**
     * Shared controller whose nativeAdMob field is what refreshAdload renders.
     */
    Admobe_netive_controller admobe_netive_controller = Admobe_netive_controller.getInstance();
    SharePreferenceApplication sharePrefHelper = new SharePreferenceApplication();
    Constant constant = Constant.getInstance();

    public UsageTips(Context context, int theme) {
        super(context, theme);

        mContext = context;
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        float targetRatio = ((float) height / width);
        // A 1080x2280 screen gives 2280/1080 ≈ 2.11 and clears the fullscreen flag, while
        // 1080x1920 gives ≈ 1.78 and leaves the window flags as the theme set them.
        if (targetRatio > 1.9) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        ScrollView faq_scroll = (ScrollView) findViewById(R.id.scroll);
        faq_scroll.setScrollbarFadingEnabled(false);
        if (constant != null) {
            constant.firebaseCustomKey(3, "UsageTips");
        }

        // The topic swap runs on every creation, and the persisted flag lets other code know the
        // tips were opened.
        FirebaseMessaging.getInstance().unsubscribeFromTopic("user_tips_unseen");
        FirebaseMessaging.getInstance().subscribeToTopic("user_tips_seen");
        sharePrefHelper.setUsageTipsSeen(mContext,true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        constant.addScreenEvent("UsageTipsScreen");
        TextView maintext = (TextView) findViewById(R.id.texthelp);
        maintext.setText(mContext.getResources().getString(R.string.usage_tips));
        // When the user has removed ads, both ad containers are hidden and no ad request is made.
        if (sharePrefHelper.getRemoveAds(mContext)) {
            findViewById(R.id.rel_ads).setVisibility(View.GONE);
            findViewById(R.id.mainview).setVisibility(View.GONE);
        } else {
            // A cached ad is rendered at once when online. Otherwise a new one is requested, and
            // offline nothing is loaded, so the static card stays.
            if (Constant.nativeadfortips != null && constant.checkInternetConnection()) {
                refreshAdload();
            } else if (constant.checkInternetConnection()) {
                refreshAd();
            }
        }

        if (constant.isTablet(mContext)) {
            float textSize = Constant.scaleX * 15f;
            // The size is truncated to a whole number. For example, with scaleX 640 on a phone,
            // 640*18/320 = 36, and with 700 it is 39.375, which becomes 39.
            textSize = (int) (textSize / 320);
            maintext.setTextSize(textSize);
        } else {
            float textSize = Constant.scaleX * 18f;
            textSize = (int) (textSize / 320);
            maintext.setTextSize(textSize);
        }

        RelativeLayout _header = (RelativeLayout) findViewById(R.id.header);
        // The decoded bitmap is tiled in both directions, so it fills the header at any size.
        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.bgplain_iphone);
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        drawable.setTileModeX(Shader.TileMode.REPEAT);
        drawable.setTileModeY(Shader.TileMode.REPEAT);
        _header.setBackground(drawable);

        backbutton = (ImageView) findViewById(R.id.backbutton);
        backbutton.setImageResource(R.drawable.back);

        // Dismissal waits 200 ms, and the click sound plays only if audio is on.
        backbutton.setOnClickListener(v -> dismissWithDelay(v));

        ImageView app_icon = (ImageView) findViewById(R.id.app_icon);
        TextView app_nam = (TextView) findViewById(R.id.txt_app_nam);
        TextView app_str = (TextView) findViewById(R.id.txt_str);
        int count = sharePrefHelper.getLaunchCount(mContext);
        // Integer division makes this true only for launch counts 0 and 1, which promote the first
        // package. A count of 2 or more gives 1 or more and promotes the second.
        if (count / 2 == 0) {
            // If the layout has no card icon, btn_install stays null here and setlayout looks it
            // up.
            if (app_icon != null) {
                app_icon.setImageResource(R.drawable.speedbooster_ads);
                app_nam.setText(mContext.getResources().getString(R.string.sb_string));
                app_str.setText(mContext.getResources().getString(R.string.static_str_sb));
                btn_install = (Button) findViewById(R.id.btn_install);
                if (isAppInstalled(mContext, "com.briletia.speed_booster_junk_cleaner")) {
                    btn_install.setText(mContext.getResources().getStringArray(R.array.open)[0]);
                } else {
                    btn_install.setText(mContext.getResources().getString(R.string.install));
                }
            }
        } else {
            if (app_icon != null) {
                app_icon.setImageResource(R.drawable.alarmclock_ads);
                app_nam.setText(mContext.getResources().getString(R.string.alarmclock_string));
                app_str.setText(mContext.getResources().getString(R.string.static_str_alarm));
                btn_install = (Button) findViewById(R.id.btn_install);
                if (isAppInstalled(mContext, "com.briletia.alarm.clock.smart.sleep.timer.music")) {
                    btn_install.setText(mContext.getResources().getStringArray(R.array.open)[0]);
                } else {
                    btn_install.setText(mContext.getResources().getString(R.string.install));
                }
            }
        }

        // This must run after the branches above so it reuses the button they found, or it finds
        // the button itself.
        setlayout();

        imgStaticads = (ImageView) findViewById(R.id.staticAdds);
        // The view is stored on the shared Constant instance, so code elsewhere that reads
        // SettingsScreenAds sees this dialog's view.
        constant.SettingsScreenAds = (RelativeLayout) findViewById(R.id.SettingsScreenAds);
        liveads = (RelativeLayout) findViewById(R.id.linearSettingsScreenAds);
        if (!sharePrefHelper.getRemoveAds(mContext)) {
            AdShowCode adShowCode = new AdShowCode(mContext, Constant.mainActivity, imgStaticads, liveads);
            adShowCode.loadBannerAd();
        } else {
            imgStaticads.setVisibility(View.GONE);
            liveads.setVisibility(View.GONE);
            constant.SettingsScreenAds.setVisibility(View.GONE);
        }

    }

    private void dismissWithDelay(View v) {
        // The Handler is bound to the calling thread's looper, which here is the UI thread that
        // delivered the click.
        new Handler().postDelayed(() -> playSoundAndDismiss(), 200);
    }

    private void playSoundAndDismiss() {
        if (Constant.mAudioOn) {
            Constant.soundOnOff.start();
        }
        dismiss();
    }

    private void installRecommendedApp() {
        // This repeats the launch-count rule from onStart, so the click targets the package the
        // card shows as long as the stored count has not changed since.
        int count = sharePrefHelper.getLaunchCount(mContext);
        if (count / 2 == 0) {
            installClickNative("com.briletia.speed_booster_junk_cleaner");
        } else {
            installClickNative("com.briletia.alarm.clock.smart.sleep.timer.music");
        }
    }

    private void installWithDelay(View v) {
        new Handler().postDelayed(() -> installRecommendedApp(), 200);
    }

    private void installClickNative(String app_string) {
        // An installed package is launched through its launch intent. If it has no launch intent,
        // the store page is opened instead.
        if (isAppInstalled(mContext, app_string)) {
            Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(app_string);
            if (intent != null) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app_string + "&referrer=utm_source%3DSANative%26utm_campaign%3DFlashlight"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                // Request code 190 returns the result to the main activity, not to this dialog,
                // and any launch failure is only logged.
                Constant.mainActivity.startActivityForResult(intent, 190);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // For packages that are not installed, the market URI is tried first, then the web
                // store URL, then the web URL without the referrer and with NEW_TASK set. Each
                // step runs only if the one before it threw.
                Constant.mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app_string + "&referrer=utm_source%3DSANative%26utm_campaign%3DFlashlight")));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                try {
                    Constant.mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app_string + "&referrer=utm_source%3DSANative%26utm_campaign%3DFlashlight")));
                } catch (Exception e2) {
                    e2.printStackTrace();
                    try {
                        Intent obj_intent = new Intent(Intent.ACTION_VIEW);
                        obj_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        obj_intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + app_string));
                        Constant.mainActivity.startActivity(obj_intent);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * getApplicationInfo throws NameNotFoundException for an absent package, which gives false.
     * Any other exception is logged and also gives false.
     */
    private boolean isAppInstalled(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            pm.getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * The ad view is bound to the same card views the static promotion uses. A missing body or
     * call-to-action is made INVISIBLE, keeping its space, while a missing icon is made GONE.
     */
    private void populateUnifiedNativeAdView(NativeAd nativeAdMob, NativeAdView unifiedNativeAdView) {
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.txt_app_nam));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.txt_str));
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.btn_install));
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.app_icon));

        ((TextView) Objects.requireNonNull(unifiedNativeAdView.getHeadlineView())).setText(nativeAdMob.getHeadline());
        if (nativeAdMob.getBody() == null) {
            Objects.requireNonNull(unifiedNativeAdView.getBodyView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(unifiedNativeAdView.getBodyView()).setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getBodyView()).setText(nativeAdMob.getBody());
        }
        if (nativeAdMob.getCallToAction() == null) {
            Objects.requireNonNull(unifiedNativeAdView.getCallToActionView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(unifiedNativeAdView.getCallToActionView()).setVisibility(View.VISIBLE);
            ((Button) unifiedNativeAdView.getCallToActionView()).setText(nativeAdMob.getCallToAction());
        }

        if (nativeAdMob.getIcon() == null) {
            Objects.requireNonNull(unifiedNativeAdView.getIconView()).setVisibility(View.GONE);
        } else {
            ((ImageView) Objects.requireNonNull(unifiedNativeAdView.getIconView())).setImageDrawable(
                    nativeAdMob.getIcon().getDrawable());

            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        // setNativeAd is called last, after every asset view is registered and filled.
        unifiedNativeAdView.setNativeAd(nativeAdMob);
    }

    /**
     * A single listener is set on the shared controller, replacing any earlier one. Only a
     * successful load acts, by rendering the ad, while failures and clicks are ignored.
     */
    private void refreshAd() {
        Admobe_netive_controller admobe_netive_controller = Admobe_netive_controller.getInstance();
        admobe_netive_controller.refreshAdNativeFaq(Constant.mainActivity);
        admobe_netive_controller.setOnAdsShowingListner(new Admobe_netive_controller.AdmobeAdsListner() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLoaded() {
                refreshAdload();
            }
        });
    }

    private void refreshAdload() {
        RelativeLayout rel_static = findViewById(R.id.rel_static);
        FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
        NativeAdView adView;
        // A null root means the ad view's layout params come only from the FrameLayout it is added
        // to.
        adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unifiednewfinal, null);
        populateUnifiedNativeAdView(admobe_netive_controller.nativeAdMob, adView);
        // Clearing first keeps repeated onStart calls from stacking several ad views in the
        // placeholder.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
        rel_static.setVisibility(View.GONE);
    }

    @Override
    protected void onStop() {
        // The controller checks its listener for null before each call.
        admobe_netive_controller.setOnAdsShowingListner(null);
        super.onStop();
    }

    private void setlayout() {
        rel_static = (RelativeLayout) findViewById(R.id.rel_static);
        // The button is looked up here only when neither promotion branch in onStart assigned it.
        if (btn_install == null) {
            btn_install = (Button) findViewById(R.id.btn_install);
        }
        btn_install.setOnClickListener(v -> installWithDelay(v));
    }
}

/*
 * Runs the app's settings dialog: it shows the settings rows, stores each choice in shared
 * preferences and starts the features those choices control. onCreate applies the saved language,
 * inflates the layout and creates the BillingManager; onStart calls setLayout, which fills the
 * texts, the native ad area and the timer label, then calls settingLayout to wire the row handlers
 * and pick the locked or unlocked variant. Most state lives outside the dialog, in the Constant
 * singleton and its static fields and in preference keys such as Sound, Compass, Proximity,
 * Altitude, Min, Sec and RemainTime. Proximity readings arrive in onSensorChanged, which toggles
 * the flash and a black screen. Consent polling runs on a main-thread handler that dismiss
 * cancels.
 */
package com.briletia.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.briletia.ads.AdsInterstitialController;
import com.briletia.flashlight.MainActivity;
import com.briletia.flashlight.R;
import com.briletia.template.Admobe_netive_controller;
import com.briletia.template.BillingManager;
import com.briletia.template.Constant;
import com.briletia.template.FirebaseUtil;
import com.briletia.template.GoogleConsentManager;
import com.briletia.template.SharePreferenceApplication;
import com.briletia.widget.OnWheelChangedListener;
import com.briletia.widget.OnWheelClickedListener;
import com.briletia.widget.OnWheelScrollListener;
import com.briletia.widget.WheelView;
import com.briletia.widget.adapters.NumericWheelAdapter;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * The dialog is also the SensorEventListener, so the proximity sensor registered in
 * activateProximity and the unlocked layout reports to onSensorChanged on this instance;
 * deactivateProximity is the method here that unregisters it.
 */
public class SettingScreen extends Dialog implements SensorEventListener {
    /**
     * Becomes true after the back button's first touch event plays its sound, so the DOWN, MOVE
     * and UP events of a touch play it only once; nothing in this class resets it, so it covers
     * the whole life of this dialog instance.
     */
    private boolean isSoundCalled = false;
    /**
     * The sensor and sensorManager fields hold the proximity sensor. activateProximity and
     * setSizeUnlockAppInfo set them, and onSensorChanged reads the maximum range from this field.
     * The compass code uses local variables with the same names for the magnetometer, and there
     * this.sensor still means the proximity field.
     */
    Sensor sensor;
    SensorManager sensorManager;
    private BillingManager billingManager;
    private final Constant _constants = Constant.getInstance();

    /**
     * Gates onSensorChanged: activateProximity or a stored Proximity=true in the unlocked layout
     * sets it, and deactivateProximity or switching proximity off clears it.
     */
    private boolean activePro1 = false;
    private final SharePreferenceApplication sh = SharePreferenceApplication.getInstance();
    private final Context mContext;
    private final Activity activity;
    /**
     * Chooses the label of the timer picker's button (cancel when true, set otherwise); onStart
     * copies it from _constants.isTimerRunning and setTimeronDialog sets it to true.
     */
    private boolean isTimerRunnig = false;
    private final MainActivity objMainScreen;
    private UsageTipsScreen usageTipsScreen;
    private GoogleConsentManager googleConsentManager;
    private ConstraintLayout progressBarConstraintLayout;
    private final Admobe_netive_controller admobe_netive_controller = Admobe_netive_controller.getInstance();
    private Button appCompatButton;
    private ConstraintLayout relAdsLayout;
    /**
     * Retry budget for consent form errors: the privacy click resets it to 5 and
     * funImproveAdExperience spends one per retry, so the form is retried at most five times
     * before the error is shown as a toast.
     */
    private int reloadCountOnErrorOfConsentForm = 5;
    /**
     * The handler is bound to the main looper, so the polled consent checks run on the UI thread
     * and may change views such as the progress overlay.
     */
    private final Handler consentProgressHandler = new Handler(Looper.getMainLooper());
    /**
     * One runnable instance serves every consent wait, from the first poll and from error retries
     * alike, so the single removeCallbacks in dismiss cancels whichever wait is pending.
     */
    private final Runnable consentProgressRunnable = this::waitForConsentInfo;

    /**
     * Billing callbacks for the BillingManager created in onCreate; they decide what the dialog
     * shows after a purchase query or a purchase attempt.
     */
    private final BillingManager.BillingUpdatesListener bilingmanager = new BillingManager.BillingUpdatesListener() {
        @Override
        public void onBillingClientSetupFinished() {
            // Once the billing client is ready it queries existing in-app purchases; the answer
            // reaches onPurchasesUpdated below, so owned purchases hide the ads and the unlock row
            // on each open.
            billingManager.queryPurchasesInApp();
        }

        @Override
        public void onPurchaseInApp() {

        }

        @Override
        public void onPurchasesFailed() {
            // The failure dialog is built on every failure callback but shown only under the flag
            // check below.
            final AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.MyAlertDialogTheme);
            builder.setTitle(mContext.getResources().getString(R.string.dialog_delete_title))
                    .setMessage(mContext.getResources().getString(R.string.dialog_billing_not_supported_message))
                    .setPositiveButton(mContext.getResources().getString(R.string.action_OK), (dialog, which) -> {
                        if (Constant.mAudioOn) {
                            if (Constant.soundOnOff != null) {
                                Constant.soundOnOff.start();
                            }
                        }
                    });
            Dialog dialog = builder.create();
            // The unlock-pro click sets isFailShow to true before it starts the purchase flow, and
            // it is cleared here, so each attempt yields at most one failure dialog; if the main
            // activity is not running the flag is still cleared and nothing appears.
            if (_constants.isFailShow) {
                if (_constants.isMainActivityRunning)
                    dialog.show();
                _constants.isFailShow = false;
            }
        }

        @Override
        public void onPurchasesUpdated(List<Purchase> purchases) {
            // When the first purchase's c() returns 1, the privacy label is refreshed (its wording
            // depends on remove-ads state), the unlock row is hidden and the ad container is
            // collapsed; the try guards the case where relAdsLayout was never found.
            if (purchases.get(0).c() == 1) {
                setPrivacyOrImproveAdExperienceText();
                findViewById(R.id.rel_unlock_pro).setVisibility(View.GONE);
                try {
                    relAdsLayout.setVisibility(View.GONE);
                } catch (Exception ignored) {

                }
            }
        }
    };
    /**
     * True from onScrollingStarted until onScrollingFinished on either timer wheel; the changing
     * listener skips its label updates while it is set, and the scroll-finished handler then does
     * one update.
     */
    private boolean timeScrolled = false;

    /**
     * mContext serves resources, preferences and dialogs, activity serves toasts and launch-count
     * lookups, and objMainScreen starts outside activities and backs the BillingManager.
     */
    public SettingScreen(Context context, Activity activity, int themeReSourceId, MainActivity objMainScreen) {
        super(context, themeReSourceId);
        mContext = context;
        this.activity = activity;
        this.objMainScreen = objMainScreen;
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // Tall screens keep the system bars: a 1080×2340 display gives 2340/1080 ≈ 2.17 > 1.9, so
        // FLAG_FULLSCREEN is cleared; 1080×1920 gives ≈ 1.78 and the theme's flags stay.
        float screenRatio = (float) height / (float) width;
        if (screenRatio > 1.9) {
            Objects.requireNonNull(getWindow()).clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    // Waits until the consent information is known, then opens the privacy options.
    private void waitForConsentInfo() {
        // If googleConsentManager is still null, or the status is 0 and no update has arrived, the
        // check runs again every second until one of those changes or dismiss removes the
        // runnable; there is no attempt limit on this wait.
        if (googleConsentManager != null && (googleConsentManager.getConsentStatus() != 0 || googleConsentManager.isConsentInfoUpdated())) {
            funImproveAdExperience();
        } else {
            consentProgressHandler.postDelayed(consentProgressRunnable, 1000);
        }
    }

    /**
     * Saves the new timer for the next open of the dialog. TimeToSet is the unpadded "min:sec"
     * text (5 and 30 give "5:30"), Min and Sec come from Constant.min and Constant.sec, so the
     * caller must set those first, and RemainTime is in milliseconds. apply() updates memory at
     * once and writes the file in the background.
     */
    private void SaveRemainTimePreferences(long remainTime, String dialogTime) {
        Constant.editor = _constants.preference.edit();
        Constant.editor.putString("TimeToSet", dialogTime);
        Constant.editor.putInt("Min", Constant.min);
        Constant.editor.putInt("Sec", Constant.sec);
        Constant.editor.putLong("RemainTime", remainTime);
        Constant.editor.putBoolean("First23", false);
        Constant.editor.apply();
    }

    /**
     * Attaches a listener that does nothing; the timer labels are updated by the listeners that
     * txtTimeClickEvent adds afterwards.
     */
    private void addChangingListener(final WheelView wheel) {
        wheel.addChangingListener((wheel1, oldValue, newValue) -> {

        });
    }

    /**
     * Reports true whenever the system has an active network entry; it does not test that anything
     * is reachable. setAds and setNativeAds use it, while the privacy row calls
     * _constants.checkInternetConnection instead.
     */
    private boolean checkInternetConnection() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }

    private void funImproveAdExperience() {
        // When privacy options are required, the form is opened over Constant.mainActivity and the
        // callback handles the result; otherwise the progress overlay is hidden and the in-app
        // terms and privacy dialog is shown instead.
        if (googleConsentManager.isPrivacyOptionsRequired()) {
            googleConsentManager.showPrivacyOptionsForm(Constant.mainActivity, e -> {
                // A non-null e means the form reported an error; null means it closed normally.
                if (e != null) {
                    try {
                        // Error code 3 with budget left starts a retry: the overlay stays visible,
                        // the budget drops by one and the runnable is posted again after 3 s,
                        // which leads back through waitForConsentInfo. With the budget at 5, the
                        // sixth such error falls to the else branch and shows e.b() as a toast.
                        if (e.a() == 3 && reloadCountOnErrorOfConsentForm > 0) {
                            if (progressBarConstraintLayout != null) {
                                progressBarConstraintLayout.setVisibility(View.VISIBLE);
                            }
                            reloadCountOnErrorOfConsentForm--;
                            consentProgressHandler.postDelayed(consentProgressRunnable, 3000);
                        } else {
                            if (progressBarConstraintLayout != null) {
                                progressBarConstraintLayout.setVisibility(View.GONE);
                            }
                            Toast.makeText(activity, e.b(), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e1) {
                        if (progressBarConstraintLayout != null) {
                            progressBarConstraintLayout.setVisibility(View.GONE);
                        }
                        Toast.makeText(activity, e.b(), Toast.LENGTH_LONG).show();
                    }

                } else {
                    if (progressBarConstraintLayout != null) {
                        progressBarConstraintLayout.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            if (progressBarConstraintLayout != null) {
                progressBarConstraintLayout.setVisibility(View.GONE);
            }
            Dialog termsAndPrivacyDialog = new TermsAndPrivacyDialog(mContext, R.style.Theme_Dialog_FullScreen);
            termsAndPrivacyDialog.show();
            // The dismiss listener logs the settings screen again, marking the return to this
            // dialog in the crash log trail.
            termsAndPrivacyDialog.setOnDismissListener(dialog -> {
                FirebaseUtil.crashlyticsLog("SettingScreen_Show");
            });
        }
    }

    /**
     * For an installed package, the launch intent opens it in a new task without history; if the
     * package has no launchable activity, its store details page opens instead. Either intent goes
     * through startActivityForResult with request code 190 on the main activity, and failures are
     * ignored.
     */
    private void installClickNative(String uriaddress) {
        if (isAppInstalled(mContext, uriaddress)) {
            Intent launchIntent = mContext.getPackageManager().getLaunchIntentForPackage(uriaddress);
            if (launchIntent != null) {
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + uriaddress + "&referrer=utm_source%3DSANative%26utm_campaign%3DFlashlight"));
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                objMainScreen.startActivityForResult(launchIntent, 190);
            } catch (Exception ignored) {

            }
        } else {
            // For a missing package the chain is: market: details URI with referrer, then on
            // ActivityNotFoundException the https store page with referrer, then the https page
            // without referrer and with NEW_TASK; if all three fail nothing happens.
            try {
                objMainScreen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + uriaddress + "&referrer=utm_source%3DSANative%26utm_campaign%3DFlashlight")));
            } catch (ActivityNotFoundException anfe) {
                try {
                    objMainScreen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + uriaddress + "&referrer=utm_source%3DSANative%26utm_campaign%3DFlashlight")));
                } catch (Exception e) {
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + uriaddress));
                        objMainScreen.startActivity(i);
                    } catch (Exception ignored) {
                    }
                }
            }

        }

    }

    /**
     * getApplicationInfo throws NameNotFoundException for an absent package; any exception counts
     * as not installed, and otherwise the package is present.
     */
    private boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * onStart calls this when the location feature is enabled. It makes the altitude row visible,
     * sets its title (right-aligned for Arabic) and the two radio labels, and then sets the
     * checked unit from the Altitude preference.
     */
    private void manageAltituUnlock() {
        final RelativeLayout altitudeLayout = findViewById(R.id.rel_info_altitude);
        if (altitudeLayout.getVisibility() != View.VISIBLE) {
            altitudeLayout.setVisibility(View.VISIBLE);
        }

        TextView altitudeText = findViewById(R.id.txt_altitude_title);
        String altitude[] = mContext.getResources().getStringArray(R.array.altitude_text);
        altitudeText.setText(altitude[0]);

        if (_constants.preference.getString("Language", _constants.language).equalsIgnoreCase("ar")) {
            altitudeText.setGravity(Gravity.END);
        }
        final RadioGroup altitude_radiogrp = findViewById(R.id.altitude_radiogrp);
        final RadioButton altitude_radio_metric = findViewById(R.id.altitude_radio_metric);
        altitude_radio_metric.setText(mContext.getResources().getString(R.string.altitude_metric_text));
        final RadioButton altitude_radio_imperial = findViewById(R.id.altitude_radio_imperial);
        String imperial[] = mContext.getResources().getStringArray(R.array.altitude_imperial_text);
        altitude_radio_imperial.setText(imperial[0]);

        // Only the exact value "m" selects metric; "ft", any other value and the missing key (read
        // as "") all show imperial as checked.
        if (_constants.preference.getString("Altitude", "").equals("m")) {
            altitude_radio_metric.setChecked(true);
            altitude_radio_imperial.setChecked(false);
            altitude_radio_metric.setTextColor(ContextCompat.getColor(mContext, R.color.selected_radio));
            altitude_radio_imperial.setTextColor(ContextCompat.getColor(mContext, R.color.deselected_radio));
        } else {
            altitude_radio_metric.setChecked(false);
            altitude_radio_imperial.setChecked(true);
            altitude_radio_metric.setTextColor(ContextCompat.getColor(mContext, R.color.deselected_radio));
            altitude_radio_imperial.setTextColor(ContextCompat.getColor(mContext, R.color.selected_radio));
        }

        // The listener ignores which button i names and flips the stored unit instead: "m" becomes
        // "ft", anything else becomes "m", and both buttons' checked state and colors follow. The
        // click sound plays first when audio is on.
        altitude_radiogrp.setOnCheckedChangeListener((radioGroup, i) -> {
            FirebaseUtil.crashlyticsLog("SettingScreen_AltitudeClk");
            if (Constant.mAudioOn) {
                Constant.soundOnOff.start();
            }
            if (_constants.preference.getString("Altitude", "").equals("m")) {
                altitude_radio_metric.setChecked(false);
                altitude_radio_imperial.setChecked(true);

                altitude_radio_metric.setTextColor(ContextCompat.getColor(mContext, R.color.deselected_radio));
                altitude_radio_imperial.setTextColor(ContextCompat.getColor(mContext, R.color.selected_radio));

                Constant.editor = _constants.preference.edit();
                Constant.editor.putString("Altitude", "ft");
                Constant.editor.apply();
            } else {
                altitude_radio_metric.setChecked(true);
                altitude_radio_imperial.setChecked(false);

                altitude_radio_metric.setTextColor(ContextCompat.getColor(mContext, R.color.selected_radio));
                altitude_radio_imperial.setTextColor(ContextCompat.getColor(mContext, R.color.deselected_radio));

                Constant.editor = _constants.preference.edit();
                Constant.editor.putString("Altitude", "m");
                Constant.editor.apply();
            }
        });
    }

    /**
     * Runs from onStart when the compass feature is enabled; it shows the compass row and its hint
     * and sets the title before syncing the switch with the device's magnetometer.
     */
    private void manageCompassUnlock() {
        final RelativeLayout compassLayout = findViewById(R.id.rel_info_compass);
        if (compassLayout.getVisibility() != View.VISIBLE) {
            compassLayout.setVisibility(View.VISIBLE);
        }

        final View compassUseSensor = findViewById(R.id.txt_compass_use_sensor);
        compassUseSensor.setVisibility(View.VISIBLE);

        final TextView compassText = findViewById(R.id.txt_compass_title);
        String compassTitle[] = mContext.getResources().getStringArray(R.array.compass_text);
        compassText.setText(compassTitle[0]);
        final SwitchCompat compassSwitch = findViewById(R.id.switch_compass);

        SensorManager sensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        final Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // This block uses the fields, so it registers the proximity sensor (if one was stored
        // earlier) at SENSOR_DELAY_GAME, not the magnetometer found above.
        if (this.sensor != null) {
            this.sensorManager.registerListener(SettingScreen.this, this.sensor, SensorManager.SENSOR_DELAY_GAME);
        }
        // With no magnetometer the stored Compass value is forced to false through the shared
        // Constant.editor, so the switch restored below also shows off.
        if (sensor == null) {
            compassSwitch.setChecked(false);
            Constant.editor.putBoolean("Compass", false);
            Constant.editor.apply();
        }
        compassSwitch.setChecked(_constants.preference.getBoolean("Compass", false));
        // The stored preference, not the new switch value b, decides the result: stored true
        // becomes false and stored false becomes true, and setChecked makes the switch match. The
        // analytics event fires only when b is true. Without a magnetometer the switch is forced
        // off, a not-supported alert appears and Compass is saved as false.
        compassSwitch.setOnCheckedChangeListener((buttonView, b) -> {
            FirebaseUtil.crashlyticsLog("SettingScreen_CompassClk");
            Constant.editor = _constants.preference.edit();
            try {
                if (Constant.mAudioOn) {
                    Constant.soundOnOff.start();
                }
            } catch (Exception ignored) {

            }

            if (sensor != null) {
                if (b) {
                    FirebaseAnalytics.getInstance(mContext)
                            .a("Setting_Compass_Clk", new Bundle());
                }
                if (_constants.preference.getBoolean("Compass", false)) {
                    compassSwitch.setChecked(false);
                    Constant.editor.putBoolean("Compass", false);
                    Constant.editor.apply();
                } else {
                    compassSwitch.setChecked(true);
                    Constant.editor.putBoolean("Compass", true);
                    Constant.editor.apply();
                }
            } else {
                compassSwitch.setChecked(false);
                showAlertDialog();
                compassSwitch.setSelected(false);
                Constant.editor.putBoolean("Compass", false);
                Constant.editor.apply();
            }
        });
    }

    /**
     * Registers the asset views on the ad view before filling them, and binds the ad last with
     * setNativeAd once every asset is in place. A missing body or call-to-action becomes
     * INVISIBLE, keeping its space; a missing icon becomes GONE, collapsing it. requireNonNull
     * throws if the layout lacks one of the ids.
     */
    private void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.btn_appInstall));
        adView.setIconView(adView.findViewById(R.id.iv_icon));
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
            ((Button) Objects.requireNonNull(adView.getCallToActionView())).setText(nativeAd.getCallToAction());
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
     * Asks the shared native ad controller to load an ad for the settings screen; only the loaded
     * callback acts, by rendering the ad through refreshAdload, while failures and clicks are
     * ignored.
     */
    private void refreshAd() {
        Admobe_netive_controller controller = Admobe_netive_controller.getInstance();
        controller.refreshAdNativeSetting(Constant.mainActivity);
        controller.setOnAdsShowingListner(new Admobe_netive_controller.AdmobeAdsListner() {
            @Override
            public void onAdLoaded() {
                refreshAdload();
            }

            @Override
            public void onAdFailedToLoad(int e) {

            }

            @Override
            public void onAdClicked() {

            }
        });
    }

    /**
     * Inflates a fresh ad view on each call and fills it from the controller's nativeAdMob.
     * removeAllViews keeps repeated calls, such as setLayout rerunning after a language change,
     * from stacking ads in the frame; the loading placeholder is hidden last.
     */
    private void refreshAdload() {
        ConstraintLayout rel_NativeLoading;
        rel_NativeLoading = findViewById(R.id.rel_NativeLoading);
        FrameLayout adFrame = findViewById(R.id.nat_ad);
        NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_loafing, null);
        populateUnifiedNativeAdView(admobe_netive_controller.nativeAdMob, adView);
        adFrame.removeAllViews();
        adFrame.addView(adView);
        rel_NativeLoading.setVisibility(View.GONE);
    }

    /**
     * Shows the app's version name followed by a space and the ver_text string; if the package
     * lookup fails, the placeholder " " is used, giving only spaces before that string.
     */
    private void setAboutDescription() {
        final TextView version_text = findViewById(R.id.version_text);
        String versionName = " ";
        try {
            versionName = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        version_text.setText(versionName + " " + mContext.getResources().getString(R.string.ver_text));
    }

    private void setPrivacyOrImproveAdExperienceText() {
        // The plain privacy wording needs all three: ads removed, preuser true, and
        // preuser_payment false (its default is true, so a missing key also leads to the
        // ad-experience wording). Each view update has its own try, so a missing text view does
        // not stop the icon from changing.
        if (sh.getRemoveAds(mContext) && _constants.preference.getBoolean("preuser", false) && !_constants.preference.getBoolean("preuser_payment", true)) {
            try {
                ((TextView) findViewById(R.id.txt_Privacy)).setText(getContext().getString(R.string.privacy));
            } catch (Exception ignored) {

            }
            try {
                ((ImageView) findViewById(R.id.image_privacy)).setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.privacy));
            } catch (Exception ignored) {

            }
        } else {
            try {
                ((TextView) findViewById(R.id.txt_Privacy)).setText(getContext().getString(R.string.improve_ad_experience));
            } catch (Exception ignored) {

            }
            try {
                ((ImageView) findViewById(R.id.image_privacy)).setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.improve_ad_experience));
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Per-language size and alignment tweaks for labels that don't fit otherwise.
     * setTextSize(float) uses sp units; languages without a case keep the layout's sizes. Arabic
     * and Farsi align to the end, English and Hebrew to the start. settingLayout calls this first,
     * so each setLayout run applies it again.
     */
    private void setTextSize() {
        switch (_constants.preference.getString("Language", _constants.language)) {
            case "af":
                ((TextView) findViewById(R.id.txt_language_title)).setTextSize(14);
                ((TextView) findViewById(R.id.txt_set_time)).setTextSize(13);
                ((TextView) findViewById(R.id.txt_Privacy)).setTextSize(13);
                break;
            case "am":
            case "kn":
            case "si":
                ((TextView) findViewById(R.id.txt_flash_title)).setTextSize(12);
                break;
            case "ar":
            case "fa":
                TextView flashTitle = findViewById(R.id.txt_flash_title);
                flashTitle.setGravity(Gravity.END);
                flashTitle.setTextSize(13);
                ((TextView) findViewById(R.id.txt_set_time)).setGravity(Gravity.END);
                break;
            case "bg":
                ((TextView) findViewById(R.id.txt_flash_title)).setTextSize(12);
                ((TextView) findViewById(R.id.txt_language_title)).setTextSize(12);
                ((TextView) findViewById(R.id.txt_set_time)).setTextSize(12);
                break;
            case "de":
                ((TextView) findViewById(R.id.txt_language_title)).setTextSize(13);
                ((TextView) findViewById(R.id.txt_flash_desc)).setTextSize(13);
                break;
            case "el":
                ((TextView) findViewById(R.id.txt_language_title)).setTextSize(13);
                ((TextView) findViewById(R.id.txt_set_time)).setTextSize(13);
                ((TextView) findViewById(R.id.txt_time)).setTextSize(13);
                break;
            case "en":
                TextView tt_flash = findViewById(R.id.txt_flash_title);
                tt_flash.setTextSize(17);
                tt_flash.setGravity(Gravity.START);
                ((TextView) findViewById(R.id.txt_set_time)).setGravity(Gravity.START);
                break;
            case "es":
            case "fr":
                ((TextView) findViewById(R.id.txt_set_time)).setTextSize(15);
                ((TextView) findViewById(R.id.txt_Privacy)).setTextSize(13);
                break;
            case "gu":
            case "hr":
            case "it":
            case "nl":
                ((TextView) findViewById(R.id.txt_Privacy)).setTextSize(13);
                break;
            case "hu":
                ((TextView) findViewById(R.id.txt_language_title)).setTextSize(13);
                ((TextView) findViewById(R.id.txt_flash_title)).setTextSize(13);
                break;
            case "in":
                ((TextView) findViewById(R.id.txt_language_title)).setTextSize(13);
                ((TextView) findViewById(R.id.txt_flash_desc)).setTextSize(13);
                ((TextView) findViewById(R.id.txt_set_time)).setTextSize(12);
                ((TextView) findViewById(R.id.txt_time)).setTextSize(13);
                ((TextView) findViewById(R.id.txt_Privacy)).setTextSize(13);
                break;
            case "iw":
                TextView txtSetTime = findViewById(R.id.txt_set_time);
                txtSetTime.setGravity(Gravity.START);
                txtSetTime.setTextSize(13);
                TextView txtAltitude = findViewById(R.id.txt_altitude_title);
                txtAltitude.setGravity(Gravity.START);
                txtAltitude.setTextSize(12);
                TextView txtflashlight = findViewById(R.id.txt_flash_title);
                txtflashlight.setGravity(Gravity.START);
                txtflashlight.setTextSize(13);
                break;
            case "kk":
                ((TextView) findViewById(R.id.txt_flash_title)).setTextSize(10);
                break;
            case "ml":
                ((TextView) findViewById(R.id.txt_flash_title)).setTextSize(12);
                ((TextView) findViewById(R.id.txt_language_title)).setTextSize(13);
                break;
            case "ms":
                ((TextView) findViewById(R.id.txt_flash_title)).setTextSize(13);
                ((TextView) findViewById(R.id.txt_Privacy)).setTextSize(13);
                ((TextView) findViewById(R.id.txt_language_title)).setTextSize(12);
                break;
            case "my":
                ((TextView) findViewById(R.id.txt_language_title)).setTextSize(13);
                ((TextView) findViewById(R.id.txt_Privacy)).setTextSize(13);
                break;
            case "pl":
                ((TextView) findViewById(R.id.txt_set_time)).setTextSize(14);
                break;
            case "pt":
                ((TextView) findViewById(R.id.txt_language_title)).setTextSize(15);
                ((TextView) findViewById(R.id.txt_Privacy)).setTextSize(13);
                break;
            case "ro":
                ((TextView) findViewById(R.id.txt_language_title)).setTextSize(13);
                ((TextView) findViewById(R.id.txt_set_time)).setTextSize(13);
                ((TextView) findViewById(R.id.txt_time)).setTextSize(13);
                ((TextView) findViewById(R.id.txt_Privacy)).setTextSize(13);
                break;
            case "sk":
                ((TextView) findViewById(R.id.txt_altitude_title)).setTextSize(15);
                ((TextView) findViewById(R.id.txt_language_title)).setTextSize(14);
                ((TextView) findViewById(R.id.txt_set_time)).setTextSize(14);
                ((TextView) findViewById(R.id.txt_set_time)).setTextSize(13);
                break;
            case "ta":
                ((TextView) findViewById(R.id.txt_flash_title)).setTextSize(14);
                ((TextView) findViewById(R.id.txt_set_time)).setTextSize(12);
                ((TextView) findViewById(R.id.txt_Privacy)).setTextSize(8);
                break;
            case "te":
                ((TextView) findViewById(R.id.txt_flash_title)).setTextSize(12);
                ((TextView) findViewById(R.id.txt_Privacy)).setTextSize(13);
                break;
            case "uk":
                ((TextView) findViewById(R.id.txt_language_title)).setTextSize(12);
                break;
            case "vi":
                ((TextView) findViewById(R.id.txt_language_title)).setTextSize(13);
                ((TextView) findViewById(R.id.txt_flash_desc)).setTextSize(13);
                ((TextView) findViewById(R.id.txt_Privacy)).setTextSize(13);
                break;
        }
    }

    /**
     * Starts or restarts the countdown after the flash is on. Every branch but "onoff" does the
     * same thing: when RemainTime is non-zero it stops and then starts decreaseTime, so no second
     * timer runs beside the first. For example, feature "strobe" with RemainTime 330000 restarts
     * the timer. For "onoff" only Constant.turnOn.invoke is called, and its failures are ignored.
     */
    private void setTimeronDialog() {
        isTimerRunnig = true;
        if (_constants.requestStop) {
            if (_constants.preference.getLong("RemainTime", 0L) != 0L) {
                Constant.decreaseTime.stopTimer();
                Constant.decreaseTime.startTimer();
            }
        } else if (_constants.mDialogStart) {
            if (_constants.preference.getLong("RemainTime", 0L) != 0L) {
                Constant.decreaseTime.stopTimer();
                Constant.decreaseTime.startTimer();
            }
        } else if (Constant.currentFeature.equals("clap")) {
            if (_constants.preference.getLong("RemainTime", 0L) != 0L) {
                Constant.decreaseTime.stopTimer();
                Constant.decreaseTime.startTimer();
            }
        } else if (Constant.currentFeature.equals("shake")) {
            if (_constants.preference.getLong("RemainTime", 0L) != 0L) {
                Constant.decreaseTime.stopTimer();
                Constant.decreaseTime.startTimer();
            }
        } else if (Constant.currentFeature.equals("onoff")) {
            if (Constant.turnOn != null) {
                try {
                    Constant.turnOn.invoke(mContext);
                } catch (Exception ignored) {

                }
            }
        } else {
            if (_constants.preference.getLong("RemainTime", 0L) != 0L) {
                Constant.decreaseTime.stopTimer();
                Constant.decreaseTime.startTimer();
            }
        }
    }

    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    private void settingLayout() {

        setTextSize();
        if (_constants.inAppUnlocked) {
            setSizeUnlockAppInfo();
        } else {
            setSizeLockAppInfo();
        }


        findViewById(R.id.rel_faq).setOnClickListener(v -> {
            FirebaseUtil.crashlyticsLog("SettingScreen_UsageTipsClk");
            // Before the touch debounce, the FAQ native ad is preloaded for users with ads who
            // have reached the launch threshold, so it is already loading when the tips dialog
            // opens.
            if (!sh.getRemoveAds(mContext)) {
                if (sh.getLaunchCount(activity) >= sh.getNativeAdsShowFromLaunch(activity)) {
                    Admobe_netive_controller.getInstance().refreshAdNativeFaq(activity);
                }
            }
            if (Constant.allowTouch()) {
                if (Constant.mAudioOn) {
                    Constant.soundOnOff.start();
                }
                // Any open tips dialog is dismissed and dropped before a new one is created, so at
                // most one of them is shown from here.
                if (usageTipsScreen != null) {
                    if (usageTipsScreen.isShowing()) {
                        usageTipsScreen.dismiss();
                    }
                    usageTipsScreen = null;
                }

                FirebaseAnalytics.getInstance(mContext)
                        .a("Setting_FAQ_Clk", new Bundle());
                usageTipsScreen = new UsageTipsScreen(activity, mContext, R.style.Theme_UsageTipsScreenDialog);
                usageTipsScreen.show();

                usageTipsScreen.setOnDismissListener(dialog -> {
                    FirebaseUtil.crashlyticsLog("SettingScreen_Show");
                });
            }
        });

        findViewById(R.id.rel_share).setOnClickListener(v -> {
            FirebaseUtil.crashlyticsLog("SettingScreen_ShareClk");
            onShareClick();
        });

        findViewById(R.id.rel_info_moreapps).setOnClickListener(v -> {
            // The more-apps row uses a longer 1500 ms debounce; when its popup closes, the badge
            // is hidden if the more-apps badge preference is now false.
            if (Constant.allowTouch(1500)) {
                FirebaseUtil.crashlyticsLog("SettingScreen_MoreAppsClk");

                Dialog morePopup = new DialogMoreApps(mContext,
                        R.style.Theme_CleanMeDialog, Constant.mainActivity);

                morePopup.show();
                if (Constant.mAudioOn) {
                    Constant.soundOnOff.start();
                }
                morePopup.setOnDismissListener(dialog -> {
                    View moreapp_badge = findViewById(R.id.moreapp_badge);
                    if (!sh.getMoreAppsBadge(mContext)) {
                        moreapp_badge.setVisibility(View.GONE);
                    }
                });
            }
        });

        findViewById(R.id.rel_privacy).setOnClickListener(v -> {
            // Opening the privacy options needs a network. If consent status is still 0, an info
            // update is requested, the overlay shows, the retry budget returns to 5 and the first
            // check runs after 2 s; otherwise the options open at once. Offline, an error alert is
            // shown instead.
            if (Constant.allowTouch(500)) {
                if (sh.getRemoveAds(mContext)) {
                    FirebaseUtil.crashlyticsLog("SettingScreen_PrivacyClk");
                } else {
                    FirebaseUtil.crashlyticsLog("SettingScreen_ImproveAdExperienceClk");
                }
                if (Constant.mAudioOn) {
                    Constant.soundOnOff.start();
                }
                if (_constants.checkInternetConnection()) {
                    googleConsentManager = GoogleConsentManager.Companion.getInstance(mContext);
                    if (googleConsentManager.getConsentStatus() == 0) {
                        googleConsentManager.getConsentInfoUpdate(Constant.mainActivity);
                        if (progressBarConstraintLayout != null) {
                            progressBarConstraintLayout.setVisibility(View.VISIBLE);
                        }
                        reloadCountOnErrorOfConsentForm = 5;
                        consentProgressHandler.postDelayed(consentProgressRunnable, 2000);
                    } else {
                        funImproveAdExperience();
                    }
                } else {
                    Constant.alertDialog(mContext.getString(R.string.ads_blocker), 404, mContext.getString(R.string.dialog_error_title));
                }
            }
        });


        ((RelativeLayout) findViewById(R.id.rel_legal)).setOnClickListener(v -> {
            FirebaseUtil.crashlyticsLog("SettingScreen_LegalClk");
            if (Constant.mAudioOn) {
                Constant.soundOnOff.start();
            }

            Dialog legalOptionDailog = new LegalDialog(mContext, R.style.Theme_Dialog_FullScreen);
            legalOptionDailog.show();
            legalOptionDailog.setOnDismissListener(dialog -> {
                FirebaseUtil.crashlyticsLog("SettingScreen_Show");
            });
        });

        ((RelativeLayout) findViewById(R.id.rel_language)).setOnClickListener(v -> {
            // The language dialog opens after a 250 ms delay, with the click sound played inside
            // it. addproductinlist fills the names and namefull_lang lists handed to the dialog,
            // and the same 1.9 height-to-width rule as the constructor keeps the bars on tall
            // screens.
            if (Constant.allowTouch()) {
                FirebaseUtil.crashlyticsLog("SettingScreen_LanguageClk");
                final Handler handler = new Handler();
                handler.postDelayed(() -> {
                    if (Constant.mAudioOn) {
                        Constant.soundOnOff.start();
                    }
                    _constants.addproductinlist(mContext);

                    Dialog currentLangaugeSet = new LanguageSelectDialog(mContext,
                            R.style.Theme_Dialog_FullScreen,
                            _constants.names, _constants.namefull_lang);

                    currentLangaugeSet.setCanceledOnTouchOutside(true);
                    DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
                    int width = metrics.widthPixels;
                    int height = metrics.heightPixels;
                    float screenRatio = (float) height / (float) width;
                    if (screenRatio > 1.9) {
                        Objects.requireNonNull(currentLangaugeSet.getWindow()).clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    }
                    // When the language dialog closes, setLayout runs again, so every label, the
                    // ad area and the timer text are redrawn in the chosen language.
                    currentLangaugeSet.setOnDismissListener(dialog -> {
                        FirebaseUtil.crashlyticsLog("SettingScreen_Show");
                        setLayout();
                    });
                    currentLangaugeSet.show();
                }, 250);
            }
        });
        disablingInfoButton();
        // Makes sure a preferences object and a shared editor exist; some later writes, such as
        // forcing Compass off when no magnetometer exists, use Constant.editor without creating
        // one first.
        if (_constants.preference == null) {
            _constants.preference = PreferenceManager.getDefaultSharedPreferences(mContext);
        }
        if (Constant.editor == null) {
            Constant.editor = _constants.preference.edit();
        }

        TextView txt_settings = findViewById(R.id.txt_set_time);
        String settings[] = mContext.getResources().getStringArray(R.array.settings_text);
        txt_settings.setText(settings[0]);

        ImageView btnInfo_back = findViewById(R.id.btnInfo_back);
        btnInfo_back.setBackgroundResource(R.drawable.btn_title_back_selector);
        // The touch listener returns true for every event, so it consumes the touch and no click
        // fires. The sound plays once per dialog; on ACTION_UP that passes the debounce, the
        // button shows its selected state for 500 ms and then the dialog dismisses.
        btnInfo_back.setOnTouchListener((v, event) -> {
            FirebaseUtil.crashlyticsLog("SettingScreen_BackButtonClk");
            if (!isSoundCalled) {
                if (Constant.mAudioOn) {
                    _constants.buttonOnOffSound(false);
                    isSoundCalled = true;
                }
            }
            if (event.getAction() == MotionEvent.ACTION_UP && Constant.allowTouch()) {
                btnInfo_back.setSelected(true);
                final Handler handler = new Handler();
                handler.postDelayed(() -> {
                    btnInfo_back.setSelected(false);
                    dismiss();
                }, 500);
            }
            return true;
        });

    }

    /**
     * Shown when a feature needs a sensor the device lacks; OK plays the click sound only when
     * audio is on and the player exists.
     */
    private void showAlertDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.MyAlertDialogTheme);
        builder.setTitle(mContext.getResources().getString(R.string.dialog_error_title))
                .setMessage(mContext.getResources().getString(R.string.dialog_warning_feature_not_support))
                .setPositiveButton(mContext.getResources().getString(R.string.action_OK), (dialog, which) -> {
                    if (Constant.mAudioOn) {
                        if (Constant.soundOnOff != null) {
                            Constant.soundOnOff.start();
                        }
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Clears loadSound2 first. With the flash already on, only the timer restarts; otherwise the
     * main button is selected, the flash turned on and marked on, and then the timer starts. An
     * exception skips every later step, so the timer starts only after the flash call succeeded.
     */
    private void startTimerWithLight() {
        _constants.loadSound2 = false;
        if (Constant.isFlashOn) {
            setTimeronDialog();
        } else {
            try {
                _constants.btnInnerCircle.setSelected(true);
                Constant.turnOn.invoke(mContext);
                Constant.isFlashOn = true;
                setTimeronDialog();
            } catch (Exception ignored) {
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void txtTimeClickEvent() {
        final int screenHeight = Constant.screenHeight;
        final int screenWidth = Constant.screenWidth;
        float textSizeDn;
        _constants.dialogTimer = new Dialog(mContext);
        _constants.dialogTimer.setCancelable(true);
        _constants.dialogTimer.setCanceledOnTouchOutside(true);
        _constants.dialogTimer.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(_constants.dialogTimer.getWindow())
                .setBackgroundDrawableResource(android.R.color.transparent);

        // On any dismiss, isbtnClick decides whether the flash turns off: the cancel path sets it
        // true before dismissing, and the start path sets it false. stopRequestStop is always
        // reset.
        _constants.dialogTimer.setOnDismissListener(dialog -> {
            FirebaseUtil.crashlyticsLog("SettingScreen_Show");
            if (_constants.isbtnClick) {
                try {
                    _constants.btnInnerCircle.setSelected(false);
                    Constant.off.invoke(mContext);
                    Constant.isFlashOn = false;
                } catch (Exception ignored) {

                }
            }
            _constants.stopRequestStop = false;
        });
        _constants.dialogTimer.setContentView(R.layout.setting_timer_select_dialog);

        final TextView Txttitle_timer = _constants.dialogTimer
                .findViewById(R.id.Txttitle_timer);
        String SetTimeArray[] = mContext.getResources().getStringArray(R.array.SetTime);
        // The second entry of the SetTime array must be an integer string, or parseInt throws. The
        // size scales with Constant.scaleX over 320: scaleX 640 with a value of 16 gives
        // 640·16/320 = 32.
        textSizeDn = (Constant.scaleX * (Integer.parseInt(SetTimeArray[1]))) / 320;
        Txttitle_timer.setTextSize(textSizeDn);

        final Window window = _constants.dialogTimer.getWindow();
        final WindowManager.LayoutParams wlp = window.getAttributes();
        // The window height is 250/480 of Constant.screenHeight, so 1920 gives 1000 px. A width of
        // -1 equals MATCH_PARENT, and bottom gravity anchors the sheet to the screen's lower edge.
        int tl = 250 * screenHeight / 480;
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = -1;
        wlp.height = tl;

        window.setAttributes(wlp);

        final Button set_timer_button = _constants.dialogTimer
                .findViewById(R.id.set_timer_OK);
        set_timer_button.setTextSize(textSizeDn);

        LinearLayout set_timer_separator_layout = _constants.dialogTimer
                .findViewById(R.id.separater_popup);

        final TextView txtSetMins = _constants.dialogTimer.findViewById(R.id.txtSetMin);
        String Min[] = mContext.getResources().getStringArray(R.array.Min);
        txtSetMins.setTextSize((Constant.scaleX * (Integer.parseInt(Min[1]))) / 320);

        final TextView txtSetSecs = _constants.dialogTimer.findViewById(R.id.txtSetSec);
        String Sec[] = mContext.getResources().getStringArray(R.array.Sec);
        txtSetSecs.setTextSize((Constant.scaleX * (Integer.parseInt(Sec[1]))) / 320);
        LinearLayout lowerLayoutrl = _constants.dialogTimer.findViewById(R.id.lowerLayoutrl);
        // The wheel area height rl is 160/480 of the screen height (1920 gives 640), and the left
        // margin is 5/320 of the width (1080 gives 5400/320 = 16 after integer division).
        int rl = 160 * screenHeight / 480;

        ViewGroup.MarginLayoutParams marginParams1 = (LinearLayout.LayoutParams) lowerLayoutrl.getLayoutParams();
        ViewGroup.LayoutParams lp = lowerLayoutrl.getLayoutParams();
        lp.height = rl;
        marginParams1.setMargins(5 * screenWidth / 320, 0, 0, 0);
        lowerLayoutrl.setLayoutParams(marginParams1);

        // With a 1080×1920 screen: side margin 9·1080/320 = 30, separator height 37·1920/480 =
        // 148, button height 50·1920/480 = 200 px.
        int lMarginLeft = 9 * screenWidth / 320;
        int repeatLayoutH = 37 * screenHeight / 480;
        ViewGroup.MarginLayoutParams marginParamsSeparater = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, repeatLayoutH);
        marginParamsSeparater.setMargins(lMarginLeft, 0, lMarginLeft, 0);
        set_timer_separator_layout.setLayoutParams(marginParamsSeparater);
        set_timer_separator_layout.setBackgroundResource(R.drawable.repeat_back);

        int buttonRepeat = 50 * screenHeight / 480;
        ViewGroup.MarginLayoutParams marginParamsRepeat = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, buttonRepeat);
        marginParamsRepeat.setMargins(lMarginLeft, 0, 0, 0);
        set_timer_button.setLayoutParams(marginParamsRepeat);

        // The button text chooses the click action below. A running timer offers cancel, but
        // "00:00" on the main label, or isbtnClick, forces the set label back.
        if (isTimerRunnig) {
            set_timer_button.setText(mContext.getResources()
                    .getString(R.string.alarm_cancel));
        } else {
            set_timer_button.setText(mContext.getResources()
                    .getString(R.string.set_timer));
        }
        if (_constants.txtTime.getText().equals("00:00")) {
            set_timer_button.setText(mContext.getResources()
                    .getString(R.string.set_timer));
        }
        set_timer_button.setTextColor(Color.WHITE);
        set_timer_button.setBackgroundColor(Color.rgb(30, 30, 30));

        // Both wheels use two-digit labels; the first one runs 0–23 and the second 0–59. Their
        // widths are 160/320 and 155/320 of the screen width.
        final WheelView minutes = _constants.dialogTimer.findViewById(R.id.mins_wheel);
        minutes.mins = true;
        minutes.setViewAdapter(new NumericWheelAdapter(mContext, 0, 23, "%02d"));
        minutes.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 160 / 320, rl));

        final WheelView seconds = _constants.dialogTimer.findViewById(R.id.secs_wheel);
        seconds.setViewAdapter(new NumericWheelAdapter(mContext, 0, 59, "%02d"));
        seconds.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 155 / 320, rl));

        // add listeners

        addChangingListener(seconds);
        addChangingListener(minutes);

        // The wheels start from the saved Min and Sec (0 when unset), and the summary labels pad
        // single digits: Min 5 shows ": 05" before the unit word.
        Constant.setMin = _constants.preference.getInt("Min", 0);
        Constant.setSec = _constants.preference.getInt("Sec", 0);

        minutes.setCurrentItem(Constant.setMin);
        seconds.setCurrentItem(Constant.setSec);

        final TextView txtSetMin = txtSetMins;
        final TextView txtSetSec = txtSetSecs;
        if (Constant.setMin < 10) {
            String SetTime[] = mContext.getResources().getStringArray(R.array.SetTime);
            txtSetMin.setText(SetTime[0] + ": 0" + Constant.setMin + " " + Min[0] + " & ");
        } else {
            String SetTime[] = mContext.getResources().getStringArray(R.array.SetTime);
            txtSetMin.setText(SetTime[0] + ": " + Constant.setMin + " " + mContext.getResources()
                    .getStringArray(R.array.Min)[0] + " & ");
        }
        if (Constant.setSec < 10) {
            txtSetSec.setText("0" + Constant.setSec + " "
                    + mContext.getResources().getStringArray(R.array.Sec)[0]);
        } else {
            txtSetSec.setText(Constant.setSec + " "
                    + mContext.getResources().getStringArray(R.array.Sec)[0] + " ");

        }

        // Updates Constant.setMin and setSec and both summary labels on each wheel change, except
        // during a fling, when timeScrolled is true and the scroll-finished handler does the
        // update once.
        OnWheelChangedListener listener = (wheel, oldValue, newValue) -> {
            if (!timeScrolled) {
                Constant.setMin = minutes.getCurrentItem();
                Constant.setSec = seconds.getCurrentItem();

                if (minutes.getCurrentItem() <= 9) {
                    txtSetMin.setText(mContext.getResources().getStringArray(R.array.SetTime)[0] + ": 0"
                            + minutes.getCurrentItem() + " "
                            + mContext.getResources().getStringArray(R.array.Min)[0] + " & ");
                } else {
                    txtSetMin.setText(mContext.getResources().getStringArray(R.array.SetTime)[0] + ": "
                            + minutes.getCurrentItem() + " "
                            + mContext.getResources().getStringArray(R.array.Min)[0] + " & ");
                }
                if (seconds.getCurrentItem() <= 9) {
                    txtSetSec.setText("0" + seconds.getCurrentItem()
                            + mContext.getResources().getStringArray(R.array.Sec)[0]);
                } else {
                    txtSetSec.setText(seconds.getCurrentItem() + " "
                            + mContext.getResources().getStringArray(R.array.Sec)[0] + " ");
                }
            }
        };
        minutes.addChangingListener(listener);
        seconds.addChangingListener(listener);

        // A tap scrolls the tapped wheel to that item with animation, then reads both wheels and
        // rewrites the labels in the same format.
        OnWheelClickedListener click = (wheel, itemIndex) -> {
            wheel.setCurrentItem(itemIndex, true);
            Constant.setMin = minutes.getCurrentItem();
            Constant.setSec = seconds.getCurrentItem();

            if (minutes.getCurrentItem() <= 9) {
                txtSetMin.setText(mContext.getResources().getStringArray(R.array.SetTime)[0] + ": 0"
                        + minutes.getCurrentItem() + " "
                        + mContext.getResources().getStringArray(R.array.Min)[0] + " & ");
            } else {
                txtSetMin.setText(mContext.getResources().getStringArray(R.array.SetTime)[0] + ": "
                        + minutes.getCurrentItem() + " "
                        + mContext.getResources().getStringArray(R.array.Min)[0] + " & ");
            }
            if (seconds.getCurrentItem() <= 9) {
                txtSetSec.setText(
                        "0" + seconds.getCurrentItem() + " " + mContext.getResources()
                                .getStringArray(R.array.Sec)[0]);
            } else {
                txtSetSec.setText(seconds.getCurrentItem() + " "
                        + mContext.getResources().getStringArray(R.array.Sec)[0]);
            }
        };
        minutes.addClickingListener(click);
        seconds.addClickingListener(click);
        // Scroll start sets timeScrolled so the changing listener stays idle; scroll end clears it
        // and refreshes the values and labels from both wheels.
        OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheel) {
                timeScrolled = false;

                Constant.setMin = minutes.getCurrentItem();
                Constant.setSec = seconds.getCurrentItem();
                if (minutes.getCurrentItem() <= 9) {
                    txtSetMin.setText(
                            mContext.getResources().getStringArray(R.array.SetTime)[0]
                                    + ": 0" + minutes.getCurrentItem() + " "
                                    + mContext.getResources().getStringArray(R.array.Min)[0] + " & ");
                } else {
                    txtSetMin.setText(
                            mContext.getResources().getStringArray(R.array.SetTime)[0]
                                    + ": " + minutes.getCurrentItem() + " "
                                    + mContext.getResources().getStringArray(R.array.Min)[0] + " & ");
                }
                if (seconds.getCurrentItem() <= 9) {
                    txtSetSec.setText(
                            "0" + seconds.getCurrentItem() + " " + mContext.getResources()
                                    .getStringArray(R.array.Sec)[0]);
                } else {
                    txtSetSec.setText(
                            seconds.getCurrentItem() + " "
                                    + mContext.getResources().getStringArray(R.array.Sec)[0]);
                }
            }

            @Override
            public void onScrollingStarted(WheelView wheel) {
                timeScrolled = true;
            }
        };
        minutes.addScrollingListener(scrollListener);
        seconds.addScrollingListener(scrollListener);
        if (_constants.isbtnClick) {
            set_timer_button.setText(mContext.getResources()
                    .getString(R.string.set_timer));
        }

        // Equality with the set_timer string decides the action. Starting: the total is
        // wheel1·60000 + wheel2·1000 ms, so 5 and 30 give 330000. Constant.min and Constant.sec
        // are set before SaveRemainTimePreferences, which reads them, and isbtnClick is false
        // before dismiss, so the dismiss listener leaves the flash on. The main label becomes
        // "05:30".
        set_timer_button.setOnClickListener(v -> {
            if (set_timer_button.getText().toString().equalsIgnoreCase(mContext.getResources()
                    .getString(R.string.set_timer))) {
                Toast.makeText(mContext,
                        mContext.getResources().getString(R.string.settimer_msg),
                        Toast.LENGTH_SHORT).show();
                _constants.isbtnClick = false;
                Constant.remainTime = minutes.getCurrentItem() * 60 * 1000;
                Constant.remainTime += seconds.getCurrentItem() * 1000;

                if (Constant.mAudioOn) {
                    Constant.soundOnOff.start();
                }

                Constant.smin = (minutes.getCurrentItem() <= 9 ? "0" : "") + minutes.getCurrentItem();
                Constant.min = minutes.getCurrentItem();
                Constant.decreaseMin = minutes.getCurrentItem();
                Constant.ssec = (seconds.getCurrentItem() <= 9 ? "0" : "") + seconds.getCurrentItem();
                Constant.sec = seconds.getCurrentItem();
                Constant.decreaseSec = seconds.getCurrentItem();
                _constants.txtTime.setText(Constant.smin + ":" + Constant.ssec);
                SaveRemainTimePreferences(Constant.remainTime, Constant.min + ":" + Constant.sec);
                _constants.dialogTimer.dismiss();
                startTimerWithLight();

            } else {
                // Cancel sets isbtnClick before dismiss so the dismiss listener turns the flash
                // off, then resets the main label to "00:00", zeroes min and sec and clears the
                // stored timer.
                _constants.isbtnClick = true;
                _constants.txtTime.setText("00:00");
                Constant.min = 0;
                Constant.sec = 0;
                Constant.ResetAndSaveRemainTimePreferences();
                _constants.dialogTimer.dismiss();
            }
        });

        _constants.dialogTimer.show();
        FirebaseUtil.crashlyticsLog("SetTimeScreen_Show");
    }

    /**
     * Acts only when the Proximity preference is true. The sensor is registered at
     * SENSOR_DELAY_NORMAL if present, but the flags are set even without one; clearing
     * nearCalledOnce lets the next near reading act. setLayout calls this 10 ms after it runs.
     */
    public void activateProximity() {
        if (_constants.preference.getBoolean("Proximity", false)) {
            sensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            if (sensor != null) {
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
            activePro1 = true;
            _constants.activeProximity = true;
            _constants.nearCalledOnce = false;
        }
    }

    /**
     * The listener is removed only in the unlocked state, with a proximity sensor and Proximity
     * on; activePro1 is cleared in every case, so onSensorChanged ignores any readings still
     * arriving.
     */
    public void deactivateProximity() {
        if (_constants.inAppUnlocked) {
            if (sensor != null) {
                if (_constants.preference.getBoolean("Proximity", false)) {
                    _constants.activeProximity = false;

                    try {
                        if (sensorManager != null) {
                            sensorManager.unregisterListener(this, sensor);
                        }
                    } catch (Exception ignored) {

                    }
                    _constants.near = false;
                }
            }
        }
        activePro1 = false;
    }

    @SuppressLint("NewApi")
    public void dialog_proximity_help() {
        Dialog dialog_prox_help = new Dialog(mContext, R.style.Theme_Dialog_FullScreen);
        dialog_prox_help.setContentView(R.layout.custom_dialog_proximity_help);
        dialog_prox_help.setCancelable(true);
        dialog_prox_help.show();
        FirebaseUtil.crashlyticsLog("ProximityHelpScreen_Show");
        int h = Constant.screenHeight;
        int w = Constant.screenWidth;
        float textSizeP = 0;
        RelativeLayout outer_layout_proximity_help = dialog_prox_help.findViewById(R.id.outer_layout_proximity_help);
        outer_layout_proximity_help.getLayoutParams().width = 250 * (w) / 320;
        outer_layout_proximity_help.getLayoutParams().height = 243 * (h) / 480;
        outer_layout_proximity_help.setLayoutParams(outer_layout_proximity_help.getLayoutParams());

        outer_layout_proximity_help.setBackgroundResource(R.drawable.dailog);
        outer_layout_proximity_help.getBackground().setAlpha(255);

        TextView heading_proximity_help = dialog_prox_help.findViewById(R.id.heading_proximity_help);
        heading_proximity_help.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        heading_proximity_help.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        RelativeLayout.LayoutParams layoutParamsProximity = (RelativeLayout.LayoutParams) heading_proximity_help
                .getLayoutParams();
        layoutParamsProximity.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParamsProximity.setMargins(0, (7) * h / 480, 0, 0);
        heading_proximity_help.setLayoutParams(layoutParamsProximity);
        textSizeP = ((15 * Constant.scaleX) / 320);
        heading_proximity_help.setTextSize(textSizeP);

        TextView text_proximity_help = dialog_prox_help.findViewById(R.id.text_proximity_help);
        text_proximity_help.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        text_proximity_help.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        RelativeLayout.LayoutParams layoutParamsProximityText = (RelativeLayout.LayoutParams) text_proximity_help
                .getLayoutParams();
        layoutParamsProximityText.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParamsProximityText.addRule(RelativeLayout.BELOW, R.id.heading_proximity_help);
        layoutParamsProximityText.setMargins(0, (4) * h / 480, 0, 0);
        text_proximity_help.setLayoutParams(layoutParamsProximityText);

        textSizeP = ((15 * Constant.scaleX) / 320);
        text_proximity_help.setTextSize(textSizeP);

        ImageView image_proximity_help = dialog_prox_help.findViewById(R.id.image_proximity_help);
        image_proximity_help.getLayoutParams().width = 60 * (w) / 320;
        image_proximity_help.getLayoutParams().height = 12 * (h) / 480;
        RelativeLayout.LayoutParams layoutParamsImage = (RelativeLayout.LayoutParams) image_proximity_help
                .getLayoutParams();
        layoutParamsImage.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParamsImage.addRule(RelativeLayout.BELOW, R.id.text_proximity_help);
        layoutParamsImage.setMargins(0, (5) * h / 480, 0, 0);
        image_proximity_help.setLayoutParams(layoutParamsImage);

        image_proximity_help.setBackground(ContextCompat.getDrawable(mContext, R.drawable.txt_prox_help));

        TextView cancel_proximity_help = dialog_prox_help.findViewById(R.id.cancel_proximity_help);
        cancel_proximity_help.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        cancel_proximity_help.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        RelativeLayout.LayoutParams layoutParamsCancle = (RelativeLayout.LayoutParams) cancel_proximity_help
                .getLayoutParams();
        layoutParamsCancle.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParamsCancle.addRule(RelativeLayout.BELOW, R.id.image_proximity_help);
        layoutParamsCancle.setMargins(0, (4) * h / 480, 0, 0);
        cancel_proximity_help.setLayoutParams(layoutParamsCancle);

        textSizeP = ((15 * Constant.scaleX) / 320);
        cancel_proximity_help.setTextSize(textSizeP);

        Button ok_btn_proximity_help = dialog_prox_help.findViewById(R.id.ok_btn_proximity_help);

        // ok
        ok_btn_proximity_help.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        ok_btn_proximity_help.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        RelativeLayout.LayoutParams layoutParamsOk = (RelativeLayout.LayoutParams) ok_btn_proximity_help
                .getLayoutParams();
        layoutParamsOk.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParamsOk.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParamsOk.setMargins(0, (12) * h / 480, 0, 0);
        ok_btn_proximity_help.setLayoutParams(layoutParamsOk);

        // ok
        textSizeP = ((15 * Constant.scaleX) / 320);
        ok_btn_proximity_help.setTextSize(textSizeP);
        ok_btn_proximity_help.setText(mContext.getResources()
                .getString(R.string.action_OK));

        // OK plays the click sound whenever the player exists and then closes the card.
        ok_btn_proximity_help.setOnClickListener(v -> {
            if (Constant.soundOnOff != null) {
                Constant.soundOnOff.start();
            }
            dialog_prox_help.dismiss();
        });

        dialog_prox_help.setOnDismissListener(dialog -> {
            FirebaseUtil.crashlyticsLog("SettingScreen_Show");
        });
    }

    @Override
    public void dismiss() {
        if (progressBarConstraintLayout != null) {
            progressBarConstraintLayout.setVisibility(View.GONE);
        }
        consentProgressHandler.removeCallbacks(consentProgressRunnable);
        super.dismiss();
    }

    /**
     * Maps a language code to its display name in namefull_lang. The index order is not the code
     * order ("en" 0, "pt" 1, "zh" 22), and any unknown code falls back to entry 0. The array is
     * read from resources on every call.
     */
    public String getString(String CurrentLang, Context mContext) {
        switch (CurrentLang) {
            case "zh":
                return mContext.getResources().getStringArray(R.array.namefull_lang)[22];
            case "en":
                return mContext.getResources().getStringArray(R.array.namefull_lang)[0];
            case "fr":
                return mContext.getResources().getStringArray(R.array.namefull_lang)[3];
            case "de":
                return mContext.getResources().getStringArray(R.array.namefull_lang)[4];
            case "ru":
                return mContext.getResources().getStringArray(R.array.namefull_lang)[2];
            case "pt":
                return mContext.getResources().getStringArray(R.array.namefull_lang)[1];
            case "es":
                return mContext.getResources().getStringArray(R.array.namefull_lang)[5];
            case "vi":
                return mContext.getResources().getStringArray(R.array.namefull_lang)[6];
            case "ko":
                return mContext.getResources().getStringArray(R.array.namefull_lang)[7];
            case "it":
                return mContext.getResources().getStringArray(R.array.namefull_lang)[8];
            case "ja":
                return mContext.getResources().getStringArray(R.array.namefull_lang)[9];
            case "in":
                return mContext.getResources().getStringArray(R.array.namefull_lang)[10];
            case "th":
                return mContext.getResources().getStringArray(R.array.namefull_lang)[11];
            case "ms":
                return mContext.getResources().getStringArray(R.array.namefull_lang)[12];
            case "tr":
                return mContext.getResources().getStringArray(R.array.namefull_lang)[13];
            case "ar":
                return mContext.getResources().getStringArray(R.array.namefull_lang)[14];
            case "cs":
                return mContext.getResources().getStringArray(R.array.namefull_lang)[15];
            case "el":
                return mContext.getResources().getStringArray(R.array.namefull_lang)[16];
            case "hu":
                return mContext.getResources().getStringArray(R.array.namefull_lang)[17];
            case "iw":
                return mContext.getResources().getStringArray(R.array.namefull_lang)[18];
            case "nl":
                return mContext.getResources().getStringArray(R.array.namefull_lang)[19];
            case "pl":
                return mContext.getResources().getStringArray(R.array.namefull_lang)[20];
            case "ro":
                return mContext.getResources().getStringArray(R.array.namefull_lang)[21];
            case "da":
                return mContext.getResources().getStringArray(R.array.namefull_lang)[23];
            case "fi":
                return mContext.getResources().getStringArray(R.array.namefull_lang)[24];
            case "sk":
                return mContext.getResources().getStringArray(R.array.namefull_lang)[25];
            case "hi":
                return mContext.getResources().getStringArray(R.array.namefull_lang)[26];
            case "bg":
                return mContext.getResources().getStringArray(R.array.namefull_lang)[27];
            case "hr":
                return mContext.getResources().getStringArray(R.array.namefull_lang)[28];
            case "bn":
                return mContext.getResources().getStringArray(R.array.namefull_lang)[29];
            case "si":
                return mContext.getResources().getStringArray(R.array.namefull_lang)[30];
            case "uk":
                return mContext.getResources().getStringArray(R.array.namefull_lang)[31];
            case "ca":
                return mContext.getResources().getStringArray(R.array.namefull_lang)[32];
            case "ml":
                return mContext.getResources().getStringArray(R.array.namefull_lang)[33];
            case "sr":
                return mContext.getResources().getStringArray(R.array.namefull_lang)[34];
            case "kk":
                return mContext.getResources().getStringArray(R.array.namefull_lang)[35];
            case "kn":
                return mContext.getResources().getStringArray(R.array.namefull_lang)[36];
            case "sw":
                return mContext.getResources().getStringArray(R.array.namefull_lang)[37];
            case "af":
                return mContext.getResources().getStringArray(R.array.namefull_lang)[38];
            case "am":
                return mContext.getResources().getStringArray(R.array.namefull_lang)[39];
            case "my":
                return mContext.getResources().getStringArray(R.array.namefull_lang)[40];
            case "ta":
                return mContext.getResources().getStringArray(R.array.namefull_lang)[41];
            case "pa":
                return mContext.getResources().getStringArray(R.array.namefull_lang)[42];
            case "te":
                return mContext.getResources().getStringArray(R.array.namefull_lang)[43];
            case "ne":
                return mContext.getResources().getStringArray(R.array.namefull_lang)[44];
            case "zu":
                return mContext.getResources().getStringArray(R.array.namefull_lang)[45];
            case "fa":
                return mContext.getResources().getStringArray(R.array.namefull_lang)[46];
            case "ur":
                return mContext.getResources().getStringArray(R.array.namefull_lang)[47];
            case "gu":
                return mContext.getResources().getStringArray(R.array.namefull_lang)[48];
            case "mr":
                return mContext.getResources().getStringArray(R.array.namefull_lang)[49];
            default:
                return mContext.getResources().getStringArray(R.array.namefull_lang)[0];
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _constants.setfontscale(mContext);
        _constants.popupShown_for_all_dialog = true;
        _constants.setLocale(_constants.preference.getString("Language", "en"), mContext);
        setContentView(R.layout.custom_dialog_setting);
        FirebaseUtil.crashlyticsCurrentScreen("Dialog_Info");
        Constant.currentScreen = "info";
        relAdsLayout = findViewById(R.id.rel_adsLayout);

        billingManager = new BillingManager(objMainScreen, bilingmanager);
        FirebaseUtil.crashlyticsLog("SettingScreen_Show");
        Constant.mContext = mContext;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (!Constant.currentFeature.equals("strobe") && !Constant.currentFeature.equals("sos") && activePro1) {
            if (_constants.activeProximity) {
                if (event.values[0] < sensor.getMaximumRange()) {
                    if (!_constants.nearCalledOnce) {
                        _constants.near = true;
                        _constants.dialogBlackScreenInfo.show();
                        _constants.nearCalledOnce = true;
                        if (Constant.isFlashOn) {
                            Constant.flashOff_M(mContext);
                        } else {
                            Constant.flashOn_M(mContext);
                        }
                    }
                } else {
                    if (_constants.near) {
                        if (_constants.dialogBlackScreenInfo != null) {
                            if (_constants.dialogBlackScreenInfo.isShowing()) {

                                _constants.dialogBlackScreenInfo.dismiss();
                            }
                        }
                        _constants.nearCalledOnce = false;
                        _constants.near = false;

                        if (Constant.isFlashOn) {
                            Constant.flashOff_M(mContext);
                        } else {
                            Constant.flashOn_M(mContext);
                        }
                    }
                }
            } else {
                _constants.activeProximity = true;
            }
        }
    }

    /**
     * Sends a plain-text share through the system chooser: the body comes from resources, and the
     * subject is a fixed English string.
     */
    public void onShareClick() {
        if (Constant.mAudioOn) {
            Constant.soundOnOff.start();
        }
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = mContext.getResources().getString(R.string.share_intent);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Flashlight - thought you would like it!");
        mContext.startActivity(Intent.createChooser(sharingIntent, mContext.getResources().getString(R.string.appshare_text)));

    }

    @Override
    protected void onStart() {
        super.onStart();
        setLayout();

        View moreapp_badge = findViewById(R.id.moreapp_badge);
        if (sh.getMoreAppsBadge(mContext)) {
            moreapp_badge.setVisibility(View.VISIBLE);
        }
        if (sh.getCompass_enable(mContext)) {
            manageCompassUnlock();
        }
        if (sh.getLocation_enable(mContext)) {
            manageAltituUnlock();
        }

        // The interstitial is preloaded only when none was shown yet, ads are not removed, the
        // launch count reached the configured threshold and the rate-us launch count is at least
        // 3; isnewlunch limits it to one load until something else sets that flag again.
        if (!_constants.isinterAdsShown) {
            if (!sh.getRemoveAds(mContext)) {
                if (sh.getLaunchCount(mContext) >= sh.getInterstitialAdsShowFromLaunch(mContext)) {
                    if (Constant.getInstance().preference.getLong("rateUs_Launch_count", 0) >= 3) {
                        if (_constants.isnewlunch) {
                            AdsInterstitialController.Companion.getInstance().loadInterstitialAd(Constant.mainActivity);
                            _constants.isnewlunch = false;
                        }

                    }
                }
            }
        }

        isTimerRunnig = _constants.isTimerRunning;
    }

    /**
     * Wires the install button to open the promoted package 50 ms after a tap. Online, an ad
     * already held by the controller is rendered at once and otherwise a new one is requested;
     * offline nothing loads.
     */
    public void setAds() {
        if (appCompatButton != null) {
            appCompatButton.setOnClickListener(v -> {
                final Handler handler = new Handler();
                handler.postDelayed(() -> {
                    FirebaseUtil.crashlyticsLog("SettingScreen_NativeAd_InstallButtonClk");
                    installClickNative("com.briletia.alarm.clock.smart.sleep.timer.music");
                }, 50);
            });
        }

        if (checkInternetConnection()) {
            if (!Admobe_netive_controller.getInstance().checkAddviewNull()) {
                refreshAdload();
            } else {
                refreshAd();
            }
        }
    }

    /**
     * Fills every label from current resources and preferences, sets up the ad area, the overlay,
     * the timer label and its click handlers, and ends with settingLayout; onStart and the
     * language dialog's dismiss both call it.
     */
    void setLayout() {
        final TextView infoTitle = findViewById(R.id.info_title);
        infoTitle.setText(mContext.getResources().getString(R.string.action_setting));
        if ((_constants.preference.getString("Language", "en")).equalsIgnoreCase("uk") || (_constants.preference.getString("Language", "en")).equalsIgnoreCase("ml")) {
            infoTitle.setTextSize(15);
        }
        setNativeAds();
        ((TextView) findViewById(R.id.txt_unlock_pro_desc)).setText(sh.getPurchsedValue(mContext));
        ((ImageView) findViewById(R.id.img_unlock_pro)).setImageResource(R.drawable.ic_lock);
        ((TextView) findViewById(R.id.txt_flash_title)).setText(mContext.getResources().getString(R.string.usage_title));
        ((TextView) findViewById(R.id.txt_faq_title)).setText(mContext.getResources().getString(R.string.help));
        ((TextView) findViewById(R.id.txt_language_title)).setText(getString(_constants.preference.getString("Language", "en"), mContext));
        ((TextView) findViewById(R.id.txt_flash_desc)).setText(mContext.getResources().getString(R.string.usage_desc));
        if (!sh.getRemoveAds(mContext)) {
            ((Button) findViewById(R.id.btn_appInstall)).setText(mContext.getResources().getString(R.string.help_check_out_our_apps));
        }
        if (sh.getAllFeaturesUnlock(mContext)) {
            if (!_constants.preference.getString("Language", "en").equalsIgnoreCase("ar")) {
                ((TextView) findViewById(R.id.txt_altitude_title)).setGravity(Gravity.START);
            }
        }


        TextView txtShare = findViewById(R.id.txt_info_share_desc);
        txtShare.setText(mContext.getResources().getString(R.string.share_text));

        ((TextView) findViewById(R.id.txt_share_desc)).setText(mContext.getResources().getString(R.string.appshare_text));
        ((TextView) findViewById(R.id.txt_info_faq)).setText(mContext.getResources().getString(R.string.action_help));

        final TextView txtPrivacy = findViewById(R.id.txt_Privacy);
        setPrivacyOrImproveAdExperienceText();

        // The empty click listener makes the overlay consume taps, so the rows behind it can't be
        // pressed while consent info loads; it starts hidden.
        progressBarConstraintLayout = findViewById(R.id.progress_layout);
        progressBarConstraintLayout.setOnClickListener(view -> {

        });
        progressBarConstraintLayout.setVisibility(View.GONE);

        if ((_constants.preference.getString("Language", "en")).equalsIgnoreCase("ta")) {
            txtShare.setTextSize(13);
            txtPrivacy.setTextSize(8);

        }

        ((TextView) findViewById(R.id.txt_Legal)).setText(mContext.getResources().getString(R.string.Legal));

        ((TextView) findViewById(R.id.txt_info_moreapps)).setText(mContext.getResources().getString(R.string.remove_ads));
        setAboutDescription();
        // Switches the shared Resources configuration to the saved language; strings already set
        // above came from the configuration in place before this call.
        setLocale(_constants.preference.getString("Language", "en"));

        final Handler handler = new Handler();
        // The 10 ms post runs activateProximity after the black screen dialog below is created,
        // since onSensorChanged shows that dialog without a null check.
        handler.postDelayed(this::activateProximity, 10);
        _constants.dialogBlackScreenInfo = new Dialog_BlackScreen(mContext, R.style.Theme_Dialog_FullScreen);
        _constants.txtTime = findViewById(R.id.txt_time);
        _constants.txtSetTime = findViewById(R.id.txt_set_time);

        _constants.txtTime.setOnClickListener(v -> {
            if (Constant.allowTouch()) {
                FirebaseUtil.crashlyticsLog("SettingScreen_SetLightTimingClk");
                if (Constant.mAudioOn) {
                    Constant.soundOnOff.start();
                }
                txtTimeClickEvent();
            }
        });

        _constants.txtSetTime.setOnClickListener(v -> {
            if (Constant.allowTouch()) {
                FirebaseUtil.crashlyticsLog("SettingScreen_SetLightTimingClk");
                if (Constant.mAudioOn) {
                    Constant.soundOnOff.start();
                }
                txtTimeClickEvent();
            }
        });
        // Main label rules: RemainTime ≤ 0 shows "00:00". With the flash off the saved Min and Sec
        // are shown padded (5 and 7 give "05:07"); with it on, the live decreaseMin and
        // decreaseSec are shown in the same format.
        if (_constants.preference != null) {
            int h = 0;
            if (_constants.preference.getLong("RemainTime", h) <= 0) {
                _constants.txtTime.setText("00:00");
            } else {
                if (Constant.isFlashOn == false) {
                    int m = _constants.preference.getInt("Min", 0);
                    int s = _constants.preference.getInt("Sec", 0);
                    String min;
                    String sec;
                    if (m <= 9) {
                        min = "0" + m;
                    } else {
                        min = String.valueOf(m);
                    }

                    if (s <= 9) {
                        sec = "0" + s;
                    } else {
                        sec = String.valueOf(s);
                    }
                    _constants.txtTime.setText(min + ":" + sec);
                } else {
                    if (Constant.decreaseMin <= 9) {
                        _constants.txtTime.setText("0" + Constant.decreaseMin + ":" + (Constant.decreaseSec <= 9 ? "0" : "") + Constant.decreaseSec);
                    } else {
                        _constants.txtTime.setText(Constant.decreaseMin + ":" + (Constant.decreaseSec <= 9 ? "0" : "") + Constant.decreaseSec);

                    }
                }
            }
        }
        settingLayout();
    }

    /**
     * Changes the locale in the shared Resources configuration through updateConfiguration, so
     * later resource lookups from this context return strings for lang.
     */
    public void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Resources res = mContext.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

    /**
     * The ad block shows only for users with ads who have reached the native-ad launch threshold;
     * otherwise the container collapses. Its width is 300/320 of the screen (1080 gives 1012 px)
     * and it is centered.
     */
    public void setNativeAds() {
        if (!sh.getRemoveAds(mContext) && sh.getLaunchCount(activity) >= sh.getNativeAdsShowFromLaunch(activity)) {

            appCompatButton = findViewById(R.id.btn_appInstall);
            ConstraintLayout native_adslayout = findViewById(R.id.rel_adsLayout);
            if (native_adslayout != null) {
                native_adslayout.getLayoutParams().width = ((Constant.screenWidth) * 300) / 320;
                RelativeLayout.LayoutParams layoutParamsForText = (RelativeLayout.LayoutParams)
                        native_adslayout.getLayoutParams();
                layoutParamsForText.addRule(RelativeLayout.CENTER_HORIZONTAL);
                native_adslayout.setLayoutParams(layoutParamsForText);
            }
            float textSizeDn;
            TextView txt_appName;
            TextView txt_appDesc;
            txt_appName = findViewById(R.id.ad_headline);
            txt_appDesc = findViewById(R.id.ad_desc);
            if (_constants.isTablet(mContext)) {
                // Text sizes are truncated to whole numbers: scaleX 720 on a phone gives
                // 14·720/320 = 31.5, set as 31; tablets use 12 instead of 14.
                textSizeDn = (int) ((Constant.scaleX * 12) / 320);
                txt_appName.setTextSize(textSizeDn);
                txt_appDesc.setTextSize(textSizeDn);
            } else {
                textSizeDn = (int) ((Constant.scaleX * 14) / 320);
                txt_appName.setTextSize(textSizeDn);
                txt_appDesc.setTextSize(textSizeDn);
            }

            ImageView icon = findViewById(R.id.iv_icon);
            if (icon != null) {
                // The house promo alternates by launch: (launch count − threshold) modulo the list
                // length picks it. With two entries and threshold 3, launch 5 gives 0 and the
                // first promo, launch 6 gives 1 and the second. The button reads open when the
                // promoted package is installed.
                List<String> list_nativeAds = Arrays.asList(sh.getNativeAdsList(mContext).trim().split(","));
                if (list_nativeAds.size() != 0) {
                    int formLaunch = sh.getNativeAdsShowFromLaunch(mContext);
                    int currentCount = sh.getLaunchCount(mContext);
                    if (((currentCount - formLaunch) % list_nativeAds.size()) == 0) {
                        icon.setImageResource(R.drawable.smarttimerpro_app_back);
                        txt_appName.setText(mContext.getResources().getString(R.string.ad_title_smart_timer_pro));
                        txt_appDesc.setText(mContext.getResources().getString(R.string.ad_desc_smart_timer_pro));
                        if (isAppInstalled(mContext, "com.briletia.pdf.editor.scanner.maker.reader.merge.converter")) {
                            appCompatButton.setText(mContext.getResources().getStringArray(R.array.open_app_text)[0]);
                        } else {
                            appCompatButton.setText(mContext.getResources().getString(R.string.help_check_out_our_apps));
                        }
                    } else {
                        icon.setImageResource(R.drawable.alarmtimer_app_back);
                        txt_appName.setText(mContext.getResources().getString(R.string.ad_title_alarm_timer_desc));
                        txt_appDesc.setText(mContext.getResources().getString(R.string.ad_desc_alarm_timer_desc));
                        if (isAppInstalled(mContext, "com.briletia.alarm.clock.smart.sleep.timer.music")) {
                            appCompatButton.setText(mContext.getResources().getStringArray(R.array.open_app_text)[0]);
                        } else {
                            appCompatButton.setText(mContext.getResources().getString(R.string.help_check_out_our_apps));
                        }

                    }
                }
            }

            // With no ad held, setAds loads one or just wires the button if offline. With an ad
            // held, it is rendered when online; offline, setAds only wires the button.
            if (admobe_netive_controller.nativeAdMob == null) {
                setAds();
            } else {
                if (checkInternetConnection()) {
                    refreshAdload();
                } else if (!checkInternetConnection()) {
                    setAds();
                }
            }
        } else {
            try {
                relAdsLayout.setVisibility(View.GONE);
            } catch (Exception ignored) {

            }
        }

    }

    @SuppressLint("NewApi")
    void setSizeLockAppInfo() {
        RelativeLayout rel_unlock_pro = findViewById(R.id.rel_unlock_pro);
        rel_unlock_pro.setOnClickListener(v -> {
            FirebaseUtil.crashlyticsLog("SettingScreen_UnlockProClk");
            FirebaseAnalytics.getInstance(mContext)
                    .a("Setting_Unlockpro_Clk", new Bundle());
            if (Constant.mAudioOn && Constant.soundOnOff != null) {
                _constants.buttonOnOffSound(false);
            }

            final Handler handler = new Handler();
            // After a 300 ms delay, the purchase state is reset before the flow starts: isFailShow
            // is set so one failure dialog can appear, and purchase-done is cleared so a new
            // result can be recorded.
            handler.postDelayed(() -> {
                _constants.isGDPRFromMain = false;
                _constants.isFailShow = true;
                _constants.isAlredyPurchase = false;
                sh.setPurchaseDone(mContext, false);
                billingManager.initiateInAppPurchaseFlow();
            }, 300);
        });

        SwitchCompat proximitySwitch = findViewById(R.id.switch_sound);
        // The sound switch starts from mAudioOn and writes that value back to the Sound
        // preference, so the stored key always matches the in-memory state when the dialog opens.
        if (Constant.mAudioOn) {
            proximitySwitch.setChecked(true);
            Constant.editor = _constants.preference.edit();
            Constant.editor.putBoolean("Sound", true);
            Constant.editor.apply();
            Constant.mAudioOn = true;
        } else {
            proximitySwitch.setChecked(false);
            Constant.editor = _constants.preference.edit();
            Constant.editor.putBoolean("Sound", false);
            Constant.editor.apply();
            Constant.mAudioOn = false;
        }
        // The flip depends on mAudioOn, not on the switch value b: on becomes off, and off plays
        // the click sound first and then becomes on, with the Sound key saved each time.
        proximitySwitch.setOnCheckedChangeListener((buttonView, b) -> {
            FirebaseUtil.crashlyticsLog("SettingScreen_SoundClk");

            if (Constant.mAudioOn) {
                proximitySwitch.setChecked(false);
                Constant.editor = _constants.preference.edit();
                Constant.editor.putBoolean("Sound", false);
                Constant.editor.apply();
                Constant.mAudioOn = false;
            } else {
                Constant.soundOnOff.start();
                proximitySwitch.setChecked(true);
                Constant.editor = _constants.preference.edit();
                Constant.editor.putBoolean("Sound", true);
                Constant.editor.apply();
                Constant.mAudioOn = true;
            }
        });

        final View compassUseSensor = findViewById(R.id.txt_compass_use_sensor);
        if (compassUseSensor.getVisibility() == View.VISIBLE) {
            compassUseSensor.setVisibility(View.GONE);
        }

        final View txtProximityHelp = findViewById(R.id.txt_proximity_use_sensor);
        if (txtProximityHelp.getVisibility() == View.VISIBLE) {
            txtProximityHelp.setVisibility(View.GONE);
        }
    }

    private void disablingInfoButton() {

    }

    @SuppressLint("NewApi")
    void setSizeUnlockAppInfo() {

        final RelativeLayout txtUnlockAll = findViewById(R.id.unlock_all);
        if (txtUnlockAll.getVisibility() == View.VISIBLE) {
            txtUnlockAll.setVisibility(View.GONE);
        }

        final RelativeLayout rel_unlock_pro = findViewById(R.id.rel_unlock_pro);
        // The unlock row is handled only when currently visible: it is hidden once ads are
        // removed; otherwise txt_flash_title gets the new-user ads title and a tap starts the same
        // delayed purchase flow as the locked variant.
        if (rel_unlock_pro.getVisibility() == View.VISIBLE) {
            if (sh.getRemoveAds(mContext)) {
                rel_unlock_pro.setVisibility(View.GONE);
            } else {
                rel_unlock_pro.setVisibility(View.VISIBLE);
                TextView txt_rel_unlock_pro = findViewById(R.id.txt_flash_title);
                txt_rel_unlock_pro.setText(mContext.getResources().getString(R.string.set_ads_title_new_user));
                rel_unlock_pro.setOnClickListener(v -> {
                    FirebaseUtil.crashlyticsLog("SettingScreen_UnlockProClk");
                    if (Constant.mAudioOn && Constant.soundOnOff != null) {
                        _constants.buttonOnOffSound(false);
                    }
                    final Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        _constants.isFailShow = true;
                        _constants.isGDPRFromMain = false;
                        _constants.isAlredyPurchase = false;
                        sh.setPurchaseDone(mContext, false);
                        billingManager.initiateInAppPurchaseFlow();
                    }, 300);
                });
            }
        }

        final RelativeLayout altitudeLayout = findViewById(R.id.rel_info_altitude);
        if (altitudeLayout.getVisibility() != View.VISIBLE) {
            altitudeLayout.setVisibility(View.VISIBLE);
        }

        TextView altitudeText = findViewById(R.id.txt_altitude_title);
        String altitude[] = mContext.getResources().getStringArray(R.array.altitude_text);
        altitudeText.setText(altitude[0]);

        if (_constants.preference.getString("Language", _constants.language).equalsIgnoreCase("ar")) {
            altitudeText.setGravity(Gravity.END);
        }

        final RadioGroup altitude_radiogrp = findViewById(R.id.altitude_radiogrp);
        final RadioButton altitude_radio_metric = findViewById(R.id.altitude_radio_metric);
        altitude_radio_metric.setText(mContext.getResources().getString(R.string.altitude_metric_text));

        final RadioButton altitude_radio_imperial = findViewById(R.id.altitude_radio_imperial);
        String imperial[] = mContext.getResources().getStringArray(R.array.altitude_imperial_text);
        altitude_radio_imperial.setText(imperial[0]);

        // Same unit rule as manageAltituUnlock: only "m" checks metric, and every other stored
        // value, including none, shows imperial.
        if (_constants.preference.getString("Altitude", "").equals("m")) {
            altitude_radio_metric.setChecked(true);
            altitude_radio_imperial.setChecked(false);
            altitude_radio_metric.setTextColor(ContextCompat.getColor(mContext, R.color.selected_radio));
            altitude_radio_imperial.setTextColor(ContextCompat.getColor(mContext, R.color.deselected_radio));
        } else {
            altitude_radio_metric.setChecked(false);
            altitude_radio_imperial.setChecked(true);
            altitude_radio_metric.setTextColor(ContextCompat.getColor(mContext, R.color.deselected_radio));
            altitude_radio_imperial.setTextColor(ContextCompat.getColor(mContext, R.color.selected_radio));
        }

        altitude_radiogrp.setOnCheckedChangeListener((radioGroup, i) -> {
            FirebaseUtil.crashlyticsLog("SettingScreen_AltitudeClk");
            if (Constant.mAudioOn) {
                Constant.soundOnOff.start();
            }
            if (_constants.preference.getString("Altitude", "").equals("m")) {
                altitude_radio_metric.setChecked(false);
                altitude_radio_imperial.setChecked(true);

                altitude_radio_metric.setTextColor(ContextCompat.getColor(mContext, R.color.deselected_radio));
                altitude_radio_imperial.setTextColor(ContextCompat.getColor(mContext, R.color.selected_radio));

                Constant.editor = _constants.preference.edit();
                Constant.editor.putString("Altitude", "ft");
                Constant.editor.apply();
            } else {
                altitude_radio_metric.setChecked(true);
                altitude_radio_imperial.setChecked(false);

                altitude_radio_metric.setTextColor(ContextCompat.getColor(mContext, R.color.selected_radio));
                altitude_radio_imperial.setTextColor(ContextCompat.getColor(mContext, R.color.deselected_radio));

                Constant.editor = _constants.preference.edit();
                Constant.editor.putString("Altitude", "m");
                Constant.editor.apply();
            }
        });

        final RelativeLayout compassLayout = findViewById(R.id.rel_info_compass);
        if (compassLayout.getVisibility() != View.VISIBLE) {
            compassLayout.setVisibility(View.VISIBLE);
        }

        final TextView compassText = findViewById(R.id.txt_compass_title);
        String compassTitle[] = mContext.getResources().getStringArray(R.array.compass_text);
        compassText.setText(compassTitle[0]);
        final SwitchCompat compassSwitch = findViewById(R.id.switch_compass);

        SensorManager compassSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        final Sensor sensor = compassSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // As in manageCompassUnlock, this uses the proximity fields; at this point they hold
        // whatever an earlier call stored, since the proximity lookup happens further down.
        if (this.sensor != null) {
            this.sensorManager.registerListener(SettingScreen.this, this.sensor, SensorManager.SENSOR_DELAY_GAME);
        }
        if (sensor == null) {
            compassSwitch.setChecked(false);
            Constant.editor.putBoolean("Compass", false);
            Constant.editor.apply();
        }
        compassSwitch.setChecked(_constants.preference.getBoolean("Compass", false));
        // Logs the analytics event on every toggle, unlike manageCompassUnlock, which logs only
        // when switched on; the preference still decides the new value, and a missing magnetometer
        // forces off with an alert.
        compassSwitch.setOnCheckedChangeListener((buttonView, b) -> {
            FirebaseUtil.crashlyticsLog("SettingScreen_CompassClk");
            FirebaseAnalytics.getInstance(mContext).a("Setting_Compass_Clk", new Bundle());
            Constant.editor = _constants.preference.edit();
            if (Constant.mAudioOn) {
                Constant.soundOnOff.start();
            }

            if (sensor != null) {
                if (_constants.preference.getBoolean("Compass", false)) {
                    compassSwitch.setChecked(false);
                    Constant.editor.putBoolean("Compass", false);
                    Constant.editor.apply();
                } else {
                    compassSwitch.setChecked(true);
                    Constant.editor.putBoolean("Compass", true);
                    Constant.editor.apply();
                }
            } else {
                compassSwitch.setChecked(false);
                showAlertDialog();
                compassSwitch.setSelected(false);
                Constant.editor.putBoolean("Compass", false);
                Constant.editor.apply();
            }
        });

        final RelativeLayout proximityLayout = findViewById(R.id.rel_info_proximity);
        if (proximityLayout.getVisibility() != View.VISIBLE) {
            proximityLayout.setVisibility(View.VISIBLE);
        }

        final TextView txtProximityTitle = findViewById(R.id.txt_proximity_title);
        String proximityTitle[] = mContext.getResources().getStringArray(R.array.proximity_text);
        txtProximityTitle.setText(proximityTitle[0]);

        final SwitchCompat proximity_toggle = findViewById(R.id.switch_proximity);
        // Without a proximity sensor the switch is disabled; otherwise its checked state and
        // activePro1 follow the stored Proximity value.
        sensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        this.sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        if (this.sensor == null) {
            proximity_toggle.setEnabled(false);
        }
        if (_constants.preference.getBoolean("Proximity", false)) {
            proximity_toggle.setChecked(true);
            activePro1 = true;
        } else {
            proximity_toggle.setSelected(false);
            activePro1 = false;
        }
        // Looks the sensor up again on each change. With a sensor present, stored true turns
        // proximity off and clears activePro1; stored false saves true and calls
        // activateProximity, which sees the new value because apply() updates memory at once and
        // so registers the listener. The main activity's proximity icon is refreshed at the end,
        // with failures ignored.
        proximity_toggle.setOnCheckedChangeListener((buttonView, b) -> {
            FirebaseUtil.crashlyticsLog("SettingScreen_ProximityClk");
            if (Constant.mAudioOn) {
                if (Constant.soundOnOff != null) {
                    Constant.soundOnOff.start();
                }
            }
            sensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
            this.sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);

            if (b) {
                FirebaseAnalytics.getInstance(mContext)
                        .a("Setting_Proximity_Clk", new Bundle());
            }
            if (this.sensor != null) {
                Constant.editor = _constants.preference.edit();
                if (Constant.mAudioOn) {
                    Constant.soundOnOff.start();
                }
                if (_constants.preference.getBoolean("Proximity", false)) {
                    proximity_toggle.setSelected(false);
                    Constant.editor.putBoolean("Proximity", false);
                    Constant.editor.apply();
                    activePro1 = false;
                } else {
                    proximity_toggle.setSelected(true);
                    Constant.editor.putBoolean("Proximity", true);
                    Constant.editor.apply();
                    activateProximity();

                    sensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
                    this.sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
                    if (this.sensor != null) {
                        sensorManager.registerListener(this, this.sensor, SensorManager.SENSOR_DELAY_NORMAL);
                    } else {
                        activePro1 = true;
                    }
                }

                try {
                    ((MainActivity) Constant.mainActivity).setProximityImage();

                } catch (Exception ignored) {

                }

            }
        });
        // The click listener runs alongside the checked-change listener. With a sensor, the first
        // tap ever shows the help card and saves proximity_help as false so it never shows again;
        // without one, a not-available alert appears.
        proximity_toggle.setOnClickListener(v -> {
            FirebaseUtil.crashlyticsLog("SettingScreen_ProximityClk");
            if (this.sensor != null) {
                if (_constants.preference.getBoolean("proximity_help", true)) {
                    Constant.editor = _constants.preference.edit();
                    Constant.editor.putBoolean("proximity_help", false);
                    Constant.editor.apply();
                    dialog_proximity_help();
                }
            } else {
                final AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.MyAlertDialogTheme);
                builder.setTitle(
                        mContext.getResources().getString(R.string.dialog_error_title))
                        .setMessage(mContext.getResources().getString(
                                R.string.dialog_warning_not_available_proximity_sensor))
                        .setPositiveButton(mContext.getResources().getString(R.string.action_OK), (dialog, which) -> {
                            if (Constant.mAudioOn) {
                                if (Constant.soundOnOff != null) {
                                    Constant.soundOnOff.start();
                                }
                            }
                        });

                AlertDialog dialog = builder.create();
                dialog.show();
            }

        });

        TextView txt_faq_title = findViewById(R.id.txt_faq_title);
        txt_faq_title.setText(mContext.getString(R.string.help));

        SwitchCompat mute_toggle = findViewById(R.id.switch_sound);
        // Unlike the locked variant, this sync writes through the existing Constant.editor without
        // calling edit() first, relying on the editor prepared in settingLayout or earlier code.
        if (Constant.mAudioOn) {
            mute_toggle.setChecked(true);
            Constant.editor.putBoolean("Sound", true);
            Constant.editor.apply();
            Constant.mAudioOn = true;
        } else {
            mute_toggle.setChecked(false);
            Constant.editor.putBoolean("Sound", false);
            Constant.editor.apply();
            Constant.mAudioOn = false;
        }
        // Same flip rule as the locked variant: mAudioOn, not b, decides; turning sound on plays
        // the click first, then the switch, the Sound key and mAudioOn change together.
        mute_toggle.setOnCheckedChangeListener((buttonView, b) -> {
            FirebaseUtil.crashlyticsLog("SettingScreen_SoundClk");

            if (Constant.mAudioOn) {
                mute_toggle.setChecked(false);
                Constant.editor.putBoolean("Sound", false);
                Constant.editor.apply();
                Constant.mAudioOn = false;
            } else {
                Constant.soundOnOff.start();
                mute_toggle.setChecked(true);
                Constant.editor.putBoolean("Sound", true);
                Constant.editor.apply();
                Constant.mAudioOn = true;
            }

        });
    }

}

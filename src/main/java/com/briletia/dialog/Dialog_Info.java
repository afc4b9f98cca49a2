/*
 * Builds and runs a settings dialog for the flashlight app. It fills the labels in the stored
 * language and adjusts text sizes for each language. It offers a timer picker that saves minutes
 * and seconds to shared preferences and starts the light and `Constant.decreaseTime`. It has
 * switches for sound, compass and the sensor-driven proximity mode, shows a native ad or a
 * cross-promotion card unless ads were removed, and starts the in-app purchase through
 * `BillingManager`. `onCreate` must run first: it inflates the layout and creates `billingManager`
 * and `relAdsLayout`. `onStart` then calls `setLayout`, which calls `settingLayout`, and
 * afterwards sets up ads. Most state is shared through the `Constant` singleton, its static fields
 * and the preference store.
 */
package com.briletia.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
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

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.briletia.flashlight.MainActivity;
import com.briletia.flashlight.R;
import com.briletia.template.AdMob_Interstitial_Controller;
import com.briletia.template.Admobe_netive_controller;
import com.briletia.template.BillingManager;
import com.briletia.template.Constant;
import com.briletia.template.SharePreferenceApplication;
import com.briletia.widget.OnWheelChangedListener;
import com.briletia.widget.OnWheelClickedListener;
import com.briletia.widget.OnWheelScrollListener;
import com.briletia.widget.WheelView;
import com.briletia.widget.adapters.NumericWheelAdapter;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Dialog that also acts as the `SensorEventListener` for the proximity feature.
 * `activateProximity` and the proximity switch register this instance with the `SensorManager`, so
 * `onSensorChanged` below receives the readings.
 */
public class Dialog_Info extends Dialog implements SensorEventListener {
    /**
     * Set on the first touch of the back arrow, so `buttonOnOffSound(false)` runs at most once for
     * each instance of this dialog, however many touch events follow.
     */
    boolean isSoundCalled = false;
    Constant _constants = Constant.getInstance();
    /**
     * Written only inside the timer wheel listeners, where it is set to true and back to false
     * within the same call.
     */
    boolean timeChanged = false;
    /**
     * Local gate for `onSensorChanged`: readings are ignored unless this is true. It is set by
     * `activateProximity`, `deactivateProximity`, `setSizeUnlockAppInfo` and the proximity switch
     * listener.
     */
    boolean activePro1 = false;
    SensorManager sensorManager;
    SharePreferenceApplication sharePreferenceApplication = new SharePreferenceApplication();
    Sensor sensor;
    /**
     * Chooses between the stop and done labels when the timer picker opens. `onStart` copies it
     * from `_constants.isTimerRunning`, and `setTimeronDialog` sets it to true.
     */
    boolean isTimerRunnig = false;
    AppCompatButton appCompatButton;
    Admobe_netive_controller admobe_netive_controller = Admobe_netive_controller.getInstance();
    BillingManager billingManager;
    RelativeLayout relAdsLayout;
    public Language language;
    /**
     * Receives callbacks from the `BillingManager` that `onCreate` builds, so the dialog can react
     * to purchase results and failures.
     */
    private final BillingManager.BillingUpdatesListener bilingmanager = new BillingManager.BillingUpdatesListener() {
        @Override
        public void onBillingClientSetupFinished() {
            // Once the billing client has connected, asks for existing in-app purchases; the
            // results arrive in `onPurchasesUpdated` below.
            Dialog_Info.this.billingManager.queryPurchasesInApp();
        }

        @Override
        public void onPurchaseInApp() {
        }

        @Override
        public void onConsumeFinished(String token, int result) {
        }

        @Override
        public void onPurchasesUpdated(List<Purchase> purchases) {
            // Checks only the first purchase in the list. When its state equals 1, the
            // ad-experience row, its divider and the native ad container are all hidden.
            if (purchases.get(0).getPurchaseState() == 1) {
                Dialog_Info.this.findViewById(R.id.viewadexp).setVisibility(View.GONE);
                Dialog_Info.this.findViewById(R.id.relAdExp).setVisibility(View.GONE);
                // `relAdsLayout` is assigned in `onCreate`; the call is wrapped so that any
                // exception while hiding it is only printed and the callback returns normally.
                try {
                    Dialog_Info.this.relAdsLayout.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onPurchasesFailed() {
            // On SDK 23 and newer the dialog uses the `AppCompatAlertDialogStyle` theme; older
            // versions get a default-styled builder. Apart from the theme, the two branches behave
            // the same.
            if (Build.VERSION.SDK_INT >= 23) {
                final AlertDialog alertDialog = new AlertDialog.Builder(Dialog_Info.this.mContext, R.style.AppCompatAlertDialogStyle)
                        .setTitle(Dialog_Info.this.mContext.getResources().getString(R.string.txtFailedHeader))
                        .setMessage(Dialog_Info.this.mContext.getResources().getString(R.string.txtPurchaseFailed))
                        .setPositiveButton(Dialog_Info.this.mContext.getResources().getString(R.string.ok_title), (dialogInterface, i) -> {
                            if (Constant.mAudioOn && Constant.soundOnOff != null) {
                                Constant.soundOnOff.start();
                            }
                        }).create();
                // `isFailShow` is set to true by `initiatePurchase` and `initiatePurchaseDelayed`
                // before each purchase flow and cleared here. Repeated failure callbacks therefore
                // show at most one dialog per attempt. The flag is cleared even when the main
                // activity is not running and nothing was shown.
                if (Dialog_Info.this._constants.isFailShow) {
                    if (Dialog_Info.this._constants.isMainActivityRunning) {
                        alertDialog.show();
                    }
                    Dialog_Info.this._constants.isFailShow = false;
                    return;
                }
                return;
            }
            // Pre-23 path: same dialog and same one-shot `isFailShow` rule, without the themed
            // style.
            final AlertDialog alertDialog2 = new AlertDialog.Builder(Dialog_Info.this.mContext)
                    .setTitle(Dialog_Info.this.mContext.getResources().getString(R.string.txtFailedHeader))
                    .setMessage(Dialog_Info.this.mContext.getResources().getString(R.string.txtPurchaseFailed))
                    .setPositiveButton(Dialog_Info.this.mContext.getResources().getString(R.string.ok_title), (dialogInterface, i) -> {
                        if (Constant.mAudioOn && Constant.soundOnOff != null) {
                            Constant.soundOnOff.start();
                        }
                    }).create();
            if (Dialog_Info.this._constants.isFailShow) {
                if (Dialog_Info.this._constants.isMainActivityRunning) {
                    alertDialog2.show();
                }
                Dialog_Info.this._constants.isFailShow = false;
            }
        }
    };
    /**
     * Context passed to the constructor. It is used for resources, system services, preferences
     * and building child dialogs.
     */
    Context mContext;
    /**
     * Activity that owns the billing client and starts the install or open intents in
     * `installClickNative`.
     */
    MainActivity objMainActivity;
    /**
     * Holds the current usage-tips dialog so that `onUsageTipsClick` can dismiss and replace it
     * instead of stacking a second copy.
     */
    UsageTips usageTips;
    /**
     * True between `onScrollingStarted` and `onScrollingFinished` of a timer wheel. While it is
     * set, the changing listener skips its updates, and the finish callback updates the labels
     * once with the final values.
     */
    private boolean timeScrolled = false;

    @Override
    public void onAccuracyChanged(Sensor sensor2, int i) {
    }

    /**
     * Needs the owning `MainActivity` because the billing manager and the store intents are
     * started from it rather than from the dialog context.
     */
    public Dialog_Info(Context context, int themeResId, MainActivity activity) {
        super(context, themeResId);
        this.mContext = context;
        this.objMainActivity = activity;
        // Compares screen height to width. For 2340x1080 the ratio is about 2.17, so the window
        // flag is cleared; for 1920x1080 it is about 1.78, so the flag stays. `showLanguageDialog`
        // applies the same test to the language dialog.
        if (((float) getContext().getResources().getDisplayMetrics().heightPixels) / ((float) getContext().getResources().getDisplayMetrics().widthPixels) > 1.9f) {
            getWindow().clearFlags(1024);
        }
    }

    private void disablingInfoButton() {
    }

    /**
     * Runs from `onStart` and again whenever the language dialog closes, so each call reassigns
     * every label, listener and timer text, and creates a new `Dialog_BlackScreen`.
     */
    void setLayout() {
        // Records the settings screen as the current analytics screen. The dismiss listeners of
        // child dialogs call the same method to restore it.
        this._constants.addScreenEvent("SettingScreen");
        TextView titleView = (TextView) findViewById(R.id.txtSettingTitle);
        titleView.setText(this.mContext.getResources().getString(R.string.title_notifications));
        // Ukrainian and Malayalam titles are shrunk to 15 so the longer strings fit.
        if (this._constants.preference.getString("Language", "en").equalsIgnoreCase("uk") || this._constants.preference.getString("Language", "en").equalsIgnoreCase("ml")) {
            titleView.setTextSize(15.0f);
        }
        ((TextView) findViewById(R.id.txtinAppVal)).setText(this.sharePreferenceApplication.getPurchsedValue(this.mContext) + "");
        ((ImageView) findViewById(R.id.imgPro)).setImageResource(R.drawable.diamond_info);
        ((TextView) findViewById(R.id.txtPro)).setText(this.mContext.getResources().getString(R.string.txtRemoveAdswith));
        ((TextView) findViewById(R.id.txtSound)).setText(this.mContext.getResources().getString(R.string.info_sound));
        ((TextView) findViewById(R.id.btnChangeLanguage)).setText(getString(this._constants.preference.getString("Language", "en"), this.mContext));
        ((TextView) findViewById(R.id.txtLanguageChange)).setText(this.mContext.getResources().getString(R.string.txtLanguage));
        // Labels the promo button as install only while ads are shown. `onStart` may later replace
        // the label with the open text if the advertised app is already installed.
        if (!this.sharePreferenceApplication.getRemoveAds(this.mContext)) {
            ((AppCompatButton) findViewById(R.id.btn_install)).setText(this.mContext.getResources().getString(R.string.install));
        }
        // When all features are unlocked, changes the altitude label's gravity for every language
        // except Arabic. `setSizeUnlockAppInfo` gives the Arabic label a different gravity.
        if (this.sharePreferenceApplication.getAllFeaturesUnlock(this.mContext) && !this._constants.preference.getString("Language", "en").equalsIgnoreCase("ar")) {
            ((TextView) findViewById(R.id.txtAltitude)).setGravity(8388611);
        }
        TextView txt_faq = (TextView) findViewById(R.id.txtUsageTips);
        txt_faq.setText(this.mContext.getResources().getString(R.string.usage_tips));
        ((TextView) findViewById(R.id.txtshare)).setText(this.mContext.getResources().getString(R.string.share_on));
        TextView txtAdExp = (TextView) findViewById(R.id.txtAdExp);
        txtAdExp.setText(this.mContext.getResources().getString(R.string.txtImproveAdExp));
        // Tamil needs smaller usage-tips and ad-experience texts. `setTextSize` sets the same 8
        // size for `txtAdExp`.
        if (this._constants.preference.getString("Language", "en").equalsIgnoreCase("ta")) {
            txt_faq.setTextSize(13.0f);
            txtAdExp.setTextSize(8.0f);
        }
        ((TextView) findViewById(R.id.txtLegal)).setText(this.mContext.getResources().getString(R.string.txtGDPR_Legal));
        // Updates the resource configuration to the stored language. The strings above were
        // already read from the configuration that `onCreate` set, so this affects only later
        // lookups.
        setLocale(this._constants.preference.getString("Language", "en"));
        // Posting the call defers `activateProximity` by 10 ms until after `setLayout` returns.
        // Sensor registration therefore happens after the views are wired.
        new Handler().postDelayed(() -> Dialog_Info.this.activateProximityDelayed(), 10);
        // Stored on the shared `Constant` because `onSensorChanged` shows and dismisses this black
        // screen through `_constants` when the sensor reports near and far.
        this._constants.dialogBlackScreenInfo = new Dialog_BlackScreen(this.mContext, R.style.Theme_Gangully);
        // The time views are kept on `Constant` so that code outside this dialog can update the
        // shown countdown. Both views open the same timer picker.
        this._constants.txtTime = (TextView) findViewById(R.id.txtTime);
        this._constants.txtSetTime = (TextView) findViewById(R.id.txtSetTime);
        this._constants.txtTime.setOnClickListener(v -> Dialog_Info.this.onTimeClick(v));
        this._constants.txtSetTime.setOnClickListener(v -> Dialog_Info.this.onSetTimeClick(v));
        if (this._constants.preference != null) {
            // `RemainTime` of 0 or less shows 00:00. With a saved time and the flash off, the
            // saved Min and Sec are shown. With the flash on, the live `decreaseMin` and
            // `decreaseSec` countdown is shown instead.
            if (this._constants.preference.getLong("RemainTime", 0) <= 0) {
                this._constants.txtTime.setText("00:00");
            } else if (!Constant.isFlashOn) {
                int min = this._constants.preference.getInt("Min", 0);
                int s = this._constants.preference.getInt("Sec", 0);
                // Pads values 0 to 9 with a leading zero, so Min 5 and Sec 7 become "05:07", while
                // 12 and 30 stay "12:30".
                String minute = min <= 9 ? "0" + String.valueOf(min) : String.valueOf(min);
                String second = s <= 9 ? "0" + String.valueOf(s) : String.valueOf(s);
                this._constants.txtTime.setText(minute + ":" + second);
            } else {
                String minute2 = Constant.decreaseMin <= 9 ? "0" + String.valueOf(Constant.decreaseMin) : String.valueOf(Constant.decreaseMin);
                String second2 = Constant.decreaseSec <= 9 ? "0" + String.valueOf(Constant.decreaseSec) : String.valueOf(Constant.decreaseSec);
                this._constants.txtTime.setText(minute2 + ":" + second2);
            }
        }
        // Must run after the views above are filled, because `settingLayout` adjusts their text
        // sizes and attaches the remaining listeners.
        settingLayout();
    }

    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    private void settingLayout() {
        setTextSize();
        // `inAppUnlocked` decides which setup runs. The locked setup wires only the purchase row
        // and the sound switch; the unlocked setup also reveals the altitude, compass and
        // proximity rows.
        if (this._constants.inAppUnlocked) {
            setSizeUnlockAppInfo();
        } else {
            setSizeLockAppInfo();
        }
        final RelativeLayout faqLayout = (RelativeLayout) findViewById(R.id.relUsageTips);
        faqLayout.setOnClickListener(v -> Dialog_Info.this.onUsageTipsClick(v));
        RelativeLayout shareLayout = (RelativeLayout) findViewById(R.id.relShare);
        shareLayout.setOnClickListener(view -> Dialog_Info.this.onShareButtonClick(view));
        RelativeLayout termsLayout = (RelativeLayout) findViewById(R.id.relAdExp);
        termsLayout.setOnClickListener(view -> Dialog_Info.this.onTermsClick(view));
        RelativeLayout legalLayout = (RelativeLayout) findViewById(R.id.relLegal);
        legalLayout.setOnClickListener(view -> Dialog_Info.this.showLegalDialog(view));
        RelativeLayout languageLayout = (RelativeLayout) findViewById(R.id.relLanguage);
        languageLayout.setOnClickListener(view -> Dialog_Info.this.onLanguageClick(view));
        disablingInfoButton();
        // Creates the default preference store and editor if they are missing. The switch
        // listeners wired in the setup methods write through `Constant.editor` without always
        // calling `edit()` first.
        if (this._constants.preference == null) {
            this._constants.preference = PreferenceManager.getDefaultSharedPreferences(this.mContext);
        }
        if (Constant.editor == null) {
            Constant.editor = this._constants.preference.edit();
        }
        ((TextView) findViewById(R.id.txtSetTime)).setText(this.mContext.getResources().getStringArray(R.array.info_setLightTime)[0]);
        final ImageView imgInfoBack = (ImageView) findViewById(R.id.imgInfoBack);
        // Both drawables are converted by `drawableToBitmap` and handed to `Constant.Selector`.
        // `onBackButtonTouch` later toggles the view's selected state around the 500 ms dismiss
        // delay.
        imgInfoBack.setBackground(Constant.Selector(drawableToBitmap(ContextCompat.getDrawable(this.mContext, R.drawable.back_down)), drawableToBitmap(ContextCompat.getDrawable(this.mContext, R.drawable.back))));
        // The touch listener, rather than a click listener, handles the back arrow, so every touch
        // event reaches `onBackButtonTouch`.
        imgInfoBack.setOnTouchListener((view, event) -> Dialog_Info.this.onBackButtonTouch(imgInfoBack, view, event));
    }

    /**
     * Sets per-language text sizes and gravities for labels whose translations are long. Languages
     * not listed in the switch keep the sizes from the layout and the earlier `setLayout` calls.
     */
    private void setTextSize() {
        // The fallback is `_constants.language` rather than "en", unlike the lookups in
        // `setLayout`.
        String lang = this._constants.preference.getString("Language", this._constants.language);
        switch (lang) {
            case "af":
                ((TextView) findViewById(R.id.btnChangeLanguage)).setTextSize(14.0f);
                ((TextView) findViewById(R.id.txtSetTime)).setTextSize(13.0f);
                ((TextView) findViewById(R.id.txtAdExp)).setTextSize(13.0f);
                break;
            case "am":
                ((TextView) findViewById(R.id.txtPro)).setTextSize(12.0f);
                break;
            // Arabic also changes the gravity of the `txtPro` label, so it differs from the other
            // cases that only change size.
            case "ar": {
                TextView txtPro = (TextView) findViewById(R.id.txtPro);
                txtPro.setGravity(8388613);
                txtPro.setTextSize(13.0f);
                break;
            }
            case "bg":
                ((TextView) findViewById(R.id.txtPro)).setTextSize(12.0f);
                ((TextView) findViewById(R.id.btnChangeLanguage)).setTextSize(12.0f);
                ((TextView) findViewById(R.id.txtSetTime)).setTextSize(12.0f);
                break;
            case "de":
                ((TextView) findViewById(R.id.btnChangeLanguage)).setTextSize(13.0f);
                ((TextView) findViewById(R.id.txtLanguageChange)).setTextSize(13.0f);
                break;
            case "el":
                ((TextView) findViewById(R.id.btnChangeLanguage)).setTextSize(13.0f);
                ((TextView) findViewById(R.id.txtSetTime)).setTextSize(13.0f);
                ((TextView) findViewById(R.id.txtTime)).setTextSize(13.0f);
                break;
            case "en":
                ((TextView) findViewById(R.id.txtPro)).setTextSize(17.0f);
                break;
            case "es":
                ((TextView) findViewById(R.id.txtSetTime)).setTextSize(15.0f);
                ((TextView) findViewById(R.id.txtAdExp)).setTextSize(13.0f);
                break;
            // Farsi uses the same gravity value as Arabic on both `txtPro` and `txtSetTime`.
            case "fa": {
                TextView txtPro = (TextView) findViewById(R.id.txtPro);
                txtPro.setGravity(8388613);
                txtPro.setTextSize(13.0f);
                ((TextView) findViewById(R.id.txtSetTime)).setGravity(8388613);
                break;
            }
            case "fr":
                ((TextView) findViewById(R.id.txtSetTime)).setTextSize(15.0f);
                ((TextView) findViewById(R.id.txtAdExp)).setTextSize(13.0f);
                break;
            // Gujarati and Croatian share one case, so both get a 13 size for the ad-experience
            // text.
            case "gu":
            case "hr":
                ((TextView) findViewById(R.id.txtAdExp)).setTextSize(13.0f);
                break;
            case "hu":
                ((TextView) findViewById(R.id.btnChangeLanguage)).setTextSize(13.0f);
                ((TextView) findViewById(R.id.txtPro)).setTextSize(13.0f);
                break;
            case "in":
                ((TextView) findViewById(R.id.btnChangeLanguage)).setTextSize(13.0f);
                ((TextView) findViewById(R.id.txtLanguageChange)).setTextSize(13.0f);
                ((TextView) findViewById(R.id.txtSetTime)).setTextSize(12.0f);
                ((TextView) findViewById(R.id.txtTime)).setTextSize(13.0f);
                ((TextView) findViewById(R.id.txtAdExp)).setTextSize(13.0f);
                break;
            case "it":
                ((TextView) findViewById(R.id.txtAdExp)).setTextSize(13.0f);
                break;
            // Hebrew uses the same gravity value on three labels and also shrinks them.
            case "iw": {
                TextView txtSetTime = (TextView) findViewById(R.id.txtSetTime);
                txtSetTime.setGravity(8388611);
                txtSetTime.setTextSize(13.0f);
                TextView txtAltitude = (TextView) findViewById(R.id.txtAltitude);
                txtAltitude.setGravity(8388611);
                txtAltitude.setTextSize(12.0f);
                TextView txtPro = (TextView) findViewById(R.id.txtPro);
                txtPro.setGravity(8388611);
                txtPro.setTextSize(13.0f);
                break;
            }
            case "kk":
                ((TextView) findViewById(R.id.txtPro)).setTextSize(10.0f);
                break;
            case "kn":
                ((TextView) findViewById(R.id.txtPro)).setTextSize(12.0f);
                break;
            case "ml":
                ((TextView) findViewById(R.id.txtPro)).setTextSize(12.0f);
                ((TextView) findViewById(R.id.btnChangeLanguage)).setTextSize(13.0f);
                break;
            case "ms":
                ((TextView) findViewById(R.id.txtPro)).setTextSize(13.0f);
                ((TextView) findViewById(R.id.txtAdExp)).setTextSize(13.0f);
                ((TextView) findViewById(R.id.btnChangeLanguage)).setTextSize(12.0f);
                break;
            case "my":
                ((TextView) findViewById(R.id.btnChangeLanguage)).setTextSize(13.0f);
                ((TextView) findViewById(R.id.txtAdExp)).setTextSize(13.0f);
                break;
            case "nl":
                ((TextView) findViewById(R.id.txtAdExp)).setTextSize(13.0f);
                break;
            case "pl":
                ((TextView) findViewById(R.id.txtSetTime)).setTextSize(14.0f);
                break;
            case "pt":
                ((TextView) findViewById(R.id.btnChangeLanguage)).setTextSize(15.0f);
                ((TextView) findViewById(R.id.txtAdExp)).setTextSize(13.0f);
                break;
            case "ro":
                ((TextView) findViewById(R.id.btnChangeLanguage)).setTextSize(13.0f);
                ((TextView) findViewById(R.id.txtSetTime)).setTextSize(13.0f);
                ((TextView) findViewById(R.id.txtTime)).setTextSize(13.0f);
                ((TextView) findViewById(R.id.txtAdExp)).setTextSize(13.0f);
                break;
            case "si":
                ((TextView) findViewById(R.id.txtPro)).setTextSize(12.0f);
                break;
            // `txtSetTime` is sized twice in this case. The later call wins, so it ends at 13, not
            // 14.
            case "sk":
                ((TextView) findViewById(R.id.txtAltitude)).setTextSize(15.0f);
                ((TextView) findViewById(R.id.btnChangeLanguage)).setTextSize(14.0f);
                ((TextView) findViewById(R.id.txtSetTime)).setTextSize(14.0f);
                ((TextView) findViewById(R.id.txtSetTime)).setTextSize(13.0f);
                break;
            // Tamil gets a 8 size for `txtAdExp`, the same value `setLayout` applies.
            case "ta":
                ((TextView) findViewById(R.id.txtPro)).setTextSize(14.0f);
                ((TextView) findViewById(R.id.txtSetTime)).setTextSize(12.0f);
                ((TextView) findViewById(R.id.txtAdExp)).setTextSize(8.0f);
                break;
            case "te":
                ((TextView) findViewById(R.id.txtPro)).setTextSize(12.0f);
                ((TextView) findViewById(R.id.txtAdExp)).setTextSize(13.0f);
                break;
            case "uk":
                ((TextView) findViewById(R.id.btnChangeLanguage)).setTextSize(12.0f);
                break;
            case "vi":
                ((TextView) findViewById(R.id.btnChangeLanguage)).setTextSize(13.0f);
                ((TextView) findViewById(R.id.txtLanguageChange)).setTextSize(13.0f);
                ((TextView) findViewById(R.id.txtAdExp)).setTextSize(13.0f);
                break;
            default:
                break;
        }
    }

    /**
     * Both time views lead to the same picker. The touch must pass `Constant.allowTouch()`, and
     * the click sound plays only while sound is on.
     */
    private void onTimeClick(View v) {
        if (Constant.allowTouch()) {
            if (Constant.mAudioOn) {
                Constant.soundOnOff.start();
            }
            txtTimeClickEvent();
        }
    }

    private void onSetTimeClick(View v) {
        if (Constant.allowTouch()) {
            if (Constant.mAudioOn) {
                Constant.soundOnOff.start();
            }
            txtTimeClickEvent();
        }
    }

    /**
     * Returns the display name of a language code by its index in the `language_name` array.
     * Unknown codes fall back to index 0, the same as "en"; for example "mr" reads index 49. The
     * array therefore needs at least 50 entries.
     */
    public String getString(String languageCode, Context context) {
        switch (languageCode) {
            case "af":
                return context.getResources().getStringArray(R.array.language_name)[38];
            case "am":
                return context.getResources().getStringArray(R.array.language_name)[39];
            case "ar":
                return context.getResources().getStringArray(R.array.language_name)[14];
            case "bg":
                return context.getResources().getStringArray(R.array.language_name)[27];
            case "bn":
                return context.getResources().getStringArray(R.array.language_name)[29];
            case "ca":
                return context.getResources().getStringArray(R.array.language_name)[32];
            case "cs":
                return context.getResources().getStringArray(R.array.language_name)[15];
            case "da":
                return context.getResources().getStringArray(R.array.language_name)[23];
            case "de":
                return context.getResources().getStringArray(R.array.language_name)[4];
            case "el":
                return context.getResources().getStringArray(R.array.language_name)[16];
            case "en":
                return context.getResources().getStringArray(R.array.language_name)[0];
            case "es":
                return context.getResources().getStringArray(R.array.language_name)[5];
            case "fa":
                return context.getResources().getStringArray(R.array.language_name)[46];
            case "fi":
                return context.getResources().getStringArray(R.array.language_name)[24];
            case "fr":
                return context.getResources().getStringArray(R.array.language_name)[3];
            case "gu":
                return context.getResources().getStringArray(R.array.language_name)[48];
            case "hi":
                return context.getResources().getStringArray(R.array.language_name)[26];
            case "hr":
                return context.getResources().getStringArray(R.array.language_name)[28];
            case "hu":
                return context.getResources().getStringArray(R.array.language_name)[17];
            case "in":
                return context.getResources().getStringArray(R.array.language_name)[10];
            case "it":
                return context.getResources().getStringArray(R.array.language_name)[8];
            case "iw":
                return context.getResources().getStringArray(R.array.language_name)[18];
            case "ja":
                return context.getResources().getStringArray(R.array.language_name)[9];
            case "kk":
                return context.getResources().getStringArray(R.array.language_name)[35];
            case "kn":
                return context.getResources().getStringArray(R.array.language_name)[36];
            case "ko":
                return context.getResources().getStringArray(R.array.language_name)[7];
            case "ml":
                return context.getResources().getStringArray(R.array.language_name)[33];
            case "mr":
                return context.getResources().getStringArray(R.array.language_name)[49];
            case "ms":
                return context.getResources().getStringArray(R.array.language_name)[12];
            case "my":
                return context.getResources().getStringArray(R.array.language_name)[40];
            case "ne":
                return context.getResources().getStringArray(R.array.language_name)[44];
            case "nl":
                return context.getResources().getStringArray(R.array.language_name)[19];
            case "pa":
                return context.getResources().getStringArray(R.array.language_name)[42];
            case "pl":
                return context.getResources().getStringArray(R.array.language_name)[20];
            case "pt":
                return context.getResources().getStringArray(R.array.language_name)[1];
            case "ro":
                return context.getResources().getStringArray(R.array.language_name)[21];
            case "ru":
                return context.getResources().getStringArray(R.array.language_name)[2];
            case "si":
                return context.getResources().getStringArray(R.array.language_name)[30];
            case "sk":
                return context.getResources().getStringArray(R.array.language_name)[25];
            case "sr":
                return context.getResources().getStringArray(R.array.language_name)[34];
            case "sw":
                return context.getResources().getStringArray(R.array.language_name)[37];
            case "ta":
                return context.getResources().getStringArray(R.array.language_name)[41];
            case "te":
                return context.getResources().getStringArray(R.array.language_name)[43];
            case "th":
                return context.getResources().getStringArray(R.array.language_name)[11];
            case "tr":
                return context.getResources().getStringArray(R.array.language_name)[13];
            case "uk":
                return context.getResources().getStringArray(R.array.language_name)[31];
            case "ur":
                return context.getResources().getStringArray(R.array.language_name)[47];
            case "vi":
                return context.getResources().getStringArray(R.array.language_name)[6];
            case "zh":
                return context.getResources().getStringArray(R.array.language_name)[22];
            case "zu":
                return context.getResources().getStringArray(R.array.language_name)[45];
            default:
                return context.getResources().getStringArray(R.array.language_name)[0];
        }
    }

    /**
     * Runs on every dismissal of the timer picker, including those from Done and from touching
     * outside it. Done clears `isbtnClick` before dismissing, so the light is left on. The stop
     * path sets it to true, so this listener turns the light off.
     */
    private void onTimerDialogDismissed(DialogInterface dialogInterface) {
        this._constants.addScreenEvent("SettingScreen");
        // After an outside-touch cancel, the outcome depends on whatever value `isbtnClick` was
        // left at by the previous Done or stop.
        if (this._constants.isbtnClick) {
            try {
                this._constants.btnInnerCircle.setSelected(false);
                Constant.off.invoke(this.mContext);
                Constant.isFlashOn = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Resets `stopRequestStop` after every dismissal, whichever path closed the picker.
        this._constants.stopRequestStop = false;
    }

    @SuppressLint({"SetTextI18n"})
    private void txtTimeClickEvent() {
        int sc_height = Constant.screenHeight;
        int sc_width = Constant.screenWidth;
        this._constants.dialogTimer = new Dialog(this.mContext);
        this._constants.dialogTimer.setCancelable(true);
        this._constants.dialogTimer.setCanceledOnTouchOutside(true);
        // `requestWindowFeature` must come before `setContentView` below. Dialog windows refuse
        // feature requests once content has been added.
        this._constants.dialogTimer.requestWindowFeature(1);
        this._constants.dialogTimer.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this._constants.dialogTimer.setOnDismissListener(dialogInterface -> Dialog_Info.this.onTimerDialogDismissed(dialogInterface));
        this._constants.dialogTimer.setContentView((int) R.layout.time_info_dialog);
        TextView txtMin = (TextView) this._constants.dialogTimer.findViewById(R.id.txtMin);
        // Font size is `scaleX` times the integer in `setTime[1]`, divided by 320. With `scaleX`
        // 640 and an entry of "16" it becomes 32. A non-numeric entry would throw
        // `NumberFormatException` here.
        txtMin.setTextSize((float) ((Constant.scaleX * Integer.parseInt(this.mContext.getResources().getStringArray(R.array.setTime)[1])) / 320.0f));
        Window dialogWindow = this._constants.dialogTimer.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window height is 250/480 of the screen. For a 1920 px screen that is 480000/480 =
        // 1000. Multiplying first keeps the integer division from truncating early.
        int layheight = (sc_height * 250) / 480;
        lp.gravity = 80;
        lp.width = -1;
        lp.height = layheight;
        dialogWindow.setAttributes(lp);
        Button btnInfoDone = (Button) this._constants.dialogTimer.findViewById(R.id.btnInfoDone);
        btnInfoDone.setTextSize((float) ((Constant.scaleX * Integer.parseInt(this.mContext.getResources().getStringArray(R.array.setTime)[1])) / 320.0f));
        LinearLayout linear_time = (LinearLayout) this._constants.dialogTimer.findViewById(R.id.llTime);
        final TextView txtSetMin = (TextView) this._constants.dialogTimer.findViewById(R.id.txtSetMin);
        String min = "00 " + this.mContext.getResources().getStringArray(R.array.min)[0] + " &";
        txtSetMin.setTextSize((float) ((Constant.scaleX * Integer.parseInt(this.mContext.getResources().getStringArray(R.array.min)[1])) / 320.0f));
        final TextView txtSetSec = (TextView) this._constants.dialogTimer.findViewById(R.id.txtSetSec);
        String sec = " 00 " + this.mContext.getResources().getStringArray(R.array.sec)[0];
        txtSetSec.setTextSize((float) ((Constant.scaleX * Integer.parseInt(this.mContext.getResources().getStringArray(R.array.sec)[1])) / 320.0f));
        LinearLayout linearTimeLayoutWheel = (LinearLayout) this._constants.dialogTimer.findViewById(R.id.linearTimeLayoutWheel);
        LinearLayout.LayoutParams par = (LinearLayout.LayoutParams) linearTimeLayoutWheel.getLayoutParams();
        // Wheel row height is 160/480 of the screen height. Its left margin is 5/320 of the screen
        // width, which is 16 px on a 1080 px wide screen.
        linearTimeLayoutWheel.getLayoutParams().height = (sc_height * 160) / 480;
        par.setMargins((sc_width * 5) / 320, 0, 0, 0);
        linearTimeLayoutWheel.setLayoutParams(par);
        // Side margin is 9/320 of the width, so 30 px at 1080. The same margin is used for the
        // time row and, on the left only, for the button.
        int s = (sc_width * 9) / 320;
        LinearLayout.LayoutParams par2 = new LinearLayout.LayoutParams(-1, (sc_height * 37) / 480);
        par2.setMargins(s, 0, s, 0);
        linear_time.setLayoutParams(par2);
        linear_time.setBackgroundResource(R.drawable.roundcornertime);
        LinearLayout.LayoutParams par3 = new LinearLayout.LayoutParams(-1, (sc_height * 50) / 480);
        par3.setMargins(s, 0, 0, 0);
        btnInfoDone.setLayoutParams(par3);
        // Picks the button label. The later checks override this one: a displayed "00:00" and,
        // further down, `isbtnClick` both force Done. `onTimerDoneClick` branches on the label
        // text itself.
        if (this.isTimerRunnig) {
            btnInfoDone.setText(this.mContext.getResources().getString(R.string.txtStopTimer));
        } else {
            btnInfoDone.setText(this.mContext.getResources().getString(R.string.done));
        }
        if (this._constants.txtTime.getText().equals("00:00")) {
            btnInfoDone.setText(this.mContext.getResources().getString(R.string.done));
        }
        btnInfoDone.setTextColor(-1);
        btnInfoDone.setBackgroundColor(Color.rgb(30, 30, 30));
        final WheelView hours = (WheelView) this._constants.dialogTimer.findViewById(R.id.hour);
        hours.mins = true;
        // The first wheel offers 00 to 23 and its value is stored as `Min`. The second offers 00
        // to 59 and its value is stored as `Sec`.
        hours.setViewAdapter(new NumericWheelAdapter(this.mContext, 0, 23, "%02d"));
        hours.setLayoutParams(new LinearLayout.LayoutParams((sc_width * 160) / 320, (sc_height * 160) / 480));
        final WheelView mins = (WheelView) this._constants.dialogTimer.findViewById(R.id.mins);
        mins.setViewAdapter(new NumericWheelAdapter(this.mContext, 0, 59, "%02d"));
        mins.setLayoutParams(new LinearLayout.LayoutParams((sc_width * 155) / 320, (sc_height * 160) / 480));
        addChangingListener(mins, "min");
        addChangingListener(hours, "hour");
        // Reopens the wheels at the last saved choice by reading `Min` and `Sec` from preferences
        // into the shared `setMin` and `setSec`.
        Constant.setMin = this._constants.preference.getInt("Min", 0);
        Constant.setSec = this._constants.preference.getInt("Sec", 0);
        hours.setCurrentItem(Constant.setMin);
        mins.setCurrentItem(Constant.setSec);
        // Builds the summary caption. A `setMin` of 7 produces the `setTime[0]` text, then ": 07
        // ", then the `min[0]` text and " & ". Values of 10 and above get no leading zero.
        if (Constant.setMin < 10) {
            txtSetMin.setText(this.mContext.getResources().getStringArray(R.array.setTime)[0] + ": 0" + Constant.setMin + " " + this.mContext.getResources().getStringArray(R.array.min)[0] + " & ");
        } else {
            txtSetMin.setText(this.mContext.getResources().getStringArray(R.array.setTime)[0] + ": " + Constant.setMin + " " + this.mContext.getResources().getStringArray(R.array.min)[0] + " & ");
        }
        if (Constant.setSec < 10) {
            txtSetSec.setText("0" + Constant.setSec + " " + this.mContext.getResources().getStringArray(R.array.sec)[0]);
        } else {
            txtSetSec.setText(Constant.setSec + " " + this.mContext.getResources().getStringArray(R.array.sec)[0] + " ");
        }
        // Handles programmatic and non-scroll changes only. While a fling is in progress
        // `timeScrolled` is true and this listener is skipped, so each frame of the scroll does
        // not rewrite the labels.
        OnWheelChangedListener changedListener = (wheel, oldValue, newValue) -> {
            if (!this.timeScrolled) {
                this.timeChanged = true;
                // Copies both wheels into the shared fields, not just the one that changed, so
                // `Constant.setMin` and `setSec` always describe the pair.
                Constant.setMin = hours.getCurrentItem();
                Constant.setSec = mins.getCurrentItem();
                if (hours.getCurrentItem() <= 9) {
                    txtSetMin.setText(this.mContext.getResources().getStringArray(R.array.setTime)[0] + ": 0" + hours.getCurrentItem() + " " + this.mContext.getResources().getStringArray(R.array.min)[0] + " & ");
                } else {
                    txtSetMin.setText(this.mContext.getResources().getStringArray(R.array.setTime)[0] + ": " + hours.getCurrentItem() + " " + this.mContext.getResources().getStringArray(R.array.min)[0] + " & ");
                }
                if (mins.getCurrentItem() <= 9) {
                    txtSetSec.setText("0" + mins.getCurrentItem() + this.mContext.getResources().getStringArray(R.array.sec)[0]);
                } else {
                    txtSetSec.setText(mins.getCurrentItem() + " " + this.mContext.getResources().getStringArray(R.array.sec)[0] + " ");
                }
                this.timeChanged = false;
            }
        };
        hours.addChangingListener(changedListener);
        mins.addChangingListener(changedListener);
        // A tap moves the tapped wheel to that item with animation. The shared fields and both
        // labels are then refreshed from the wheels' current items.
        OnWheelClickedListener clickedListener = (wheel, itemIndex) -> {
            wheel.setCurrentItem(itemIndex, true);
            Constant.setMin = hours.getCurrentItem();
            Constant.setSec = mins.getCurrentItem();
            if (hours.getCurrentItem() <= 9) {
                txtSetMin.setText(this.mContext.getResources().getStringArray(R.array.setTime)[0] + ": 0" + hours.getCurrentItem() + " " + this.mContext.getResources().getStringArray(R.array.min)[0] + " & ");
            } else {
                txtSetMin.setText(this.mContext.getResources().getStringArray(R.array.setTime)[0] + ": " + hours.getCurrentItem() + " " + this.mContext.getResources().getStringArray(R.array.min)[0] + " & ");
            }
            if (mins.getCurrentItem() <= 9) {
                txtSetSec.setText("0" + mins.getCurrentItem() + " " + this.mContext.getResources().getStringArray(R.array.sec)[0]);
            } else {
                txtSetSec.setText(mins.getCurrentItem() + " " + this.mContext.getResources().getStringArray(R.array.sec)[0]);
            }
        };
        hours.addClickingListener(clickedListener);
        mins.addClickingListener(clickedListener);
        // Brackets each scroll: `timeScrolled` suppresses the changing listener during the scroll,
        // and the finish callback does a single update with the final values.
        OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
                Dialog_Info.this.timeScrolled = true;
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                Dialog_Info.this.timeScrolled = false;
                Dialog_Info.this.timeChanged = true;
                Constant.setMin = hours.getCurrentItem();
                Constant.setSec = mins.getCurrentItem();
                if (hours.getCurrentItem() <= 9) {
                    txtSetMin.setText(Dialog_Info.this.mContext.getResources().getStringArray(R.array.setTime)[0] + ": 0" + hours.getCurrentItem() + " " + Dialog_Info.this.mContext.getResources().getStringArray(R.array.min)[0] + " & ");
                } else {
                    txtSetMin.setText(Dialog_Info.this.mContext.getResources().getStringArray(R.array.setTime)[0] + ": " + hours.getCurrentItem() + " " + Dialog_Info.this.mContext.getResources().getStringArray(R.array.min)[0] + " & ");
                }
                if (mins.getCurrentItem() <= 9) {
                    txtSetSec.setText("0" + mins.getCurrentItem() + " " + Dialog_Info.this.mContext.getResources().getStringArray(R.array.sec)[0]);
                } else {
                    txtSetSec.setText(mins.getCurrentItem() + " " + Dialog_Info.this.mContext.getResources().getStringArray(R.array.sec)[0]);
                }
                Dialog_Info.this.timeChanged = false;
            }
        };
        hours.addScrollingListener(scrolledListener);
        mins.addScrollingListener(scrolledListener);
        // After a stop (`isbtnClick` true) the next opening always offers Done, whatever
        // `isTimerRunnig` says.
        if (this._constants.isbtnClick) {
            btnInfoDone.setText(this.mContext.getResources().getString(R.string.done));
        }
        btnInfoDone.setOnClickListener(v -> Dialog_Info.this.onTimerDoneClick(btnInfoDone, hours, mins, v));
        this._constants.dialogTimer.show();
        // Logs the picker as the current analytics screen one second after it is shown.
        new Handler().postDelayed(() -> Dialog_Info.this.logTimerSelectScreen(), 1000);
    }

    /**
     * Branches on the button label. If it equals the done string (ignoring case), the chosen time
     * is saved and the timer starts. Any other label is treated as stop: it clears the time, saves
     * zero and dismisses.
     */
    private void onTimerDoneClick(Button btnInfoDone, WheelView hours, WheelView mins, View v) {
        if (btnInfoDone.getText().toString().equalsIgnoreCase(this.mContext.getResources().getString(R.string.done))) {
            Toast.makeText(this.mContext, this.mContext.getResources().getString(R.string.txtTimerCompleteToast), 0).show();
            this._constants.isbtnClick = false;
            // `remainTime` is first × 60000 + second × 1000 ms. A choice of 5 and 30 gives 300000
            // + 30000 = 330000. The largest value, 23 and 59, is 1439000, well within int range
            // before the cast.
            Constant.remainTime = (long) (hours.getCurrentItem() * 60 * 1000);
            Constant.remainTime += (long) (mins.getCurrentItem() * 1000);
            Constant.doneValue = "done";
            if (Constant.mAudioOn) {
                Constant.soundOnOff.start();
            }
            // Fills the padded strings and the numeric `min`, `sec`, `decreaseMin` and
            // `decreaseSec` used by the countdown; for example 5 becomes "05" and 5.
            if (hours.getCurrentItem() <= 9) {
                Constant.smin = "0" + hours.getCurrentItem();
                Constant.min = hours.getCurrentItem();
                Constant.decreaseMin = hours.getCurrentItem();
            } else {
                Constant.smin = hours.getCurrentItem() + "";
                Constant.min = hours.getCurrentItem();
                Constant.decreaseMin = hours.getCurrentItem();
            }
            if (mins.getCurrentItem() <= 9) {
                Constant.ssec = "0" + mins.getCurrentItem();
                Constant.sec = mins.getCurrentItem();
                Constant.decreaseSec = mins.getCurrentItem();
            } else {
                Constant.ssec = mins.getCurrentItem() + "";
                Constant.sec = mins.getCurrentItem();
                Constant.decreaseSec = mins.getCurrentItem();
            }
            this._constants.txtTime.setText(Constant.smin + ":" + Constant.ssec);
            // `SavePreferences` persists `Constant.min` and `sec`, so they must be assigned above
            // first. The `TimeToSet` text is unpadded, so 5 and 7 are stored as "5:7".
            SavePreferences("PrefRemainTime", Constant.remainTime, Constant.min + ":" + Constant.sec);
            // Dismissing before the light starts is ordered so that the dismiss listener finds
            // `isbtnClick` already false and does not turn off the light `startTimerWithLight` is
            // about to turn on.
            this._constants.dialogTimer.dismiss();
            startTimerWithLight();
            return;
        }
        // Stop path. Setting `isbtnClick` to true makes the dismiss listener turn the light off
        // and makes the next picker show Done.
        this._constants.isbtnClick = true;
        this._constants.txtTime.setText("00:00");
        Constant.min = 0;
        Constant.sec = 0;
        // A `RemainTime` of 0 makes `setLayout` show 00:00 and makes the restart checks in
        // `setTimeronDialog` skip the timer.
        SavePreferences("PrefRemainTime", 0, "0:0");
        this._constants.dialogTimer.dismiss();
    }

    /**
     * If the flash is already on, only the timer is restarted. Otherwise the inner circle is
     * selected, `turnOn` is invoked and `isFlashOn` is set. If `turnOn` throws, the exception is
     * printed, `isFlashOn` stays false and the timer is not started.
     */
    private void startTimerWithLight() {
        this._constants.loadSound2 = false;
        if (Constant.isFlashOn) {
            setTimeronDialog();
            return;
        }
        try {
            this._constants.btnInnerCircle.setSelected(true);
            Constant.turnOn.invoke(this.mContext);
            Constant.isFlashOn = true;
            setTimeronDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("NewApi")
    public void dialog_proximity_help() {
        Dialog dialogProximity_help = new Dialog(Constant.mContext, R.style.Theme_Gangully);
        dialogProximity_help.setContentView(R.layout.proximity_help);
        dialogProximity_help.setCancelable(true);
        dialogProximity_help.show();
        // Logs the help dialog as the current analytics screen half a second after it opens. Its
        // dismiss listener restores the settings screen.
        new Handler().postDelayed(() -> Dialog_Info.this.logProximityHelpScreen(), 500);
        int sc_height = Constant.screenHeight;
        int sc_width = Constant.screenWidth;
        RelativeLayout layoutdia = (RelativeLayout) dialogProximity_help.findViewById(R.id.relativeLayout);
        layoutdia.getLayoutParams().width = (sc_width * 250) / 320;
        layoutdia.getLayoutParams().height = (sc_height * 243) / 480;
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) layoutdia.getLayoutParams();
        layoutdia.setLayoutParams(param);
        layoutdia.setBackgroundResource(R.drawable.round_white);
        layoutdia.getBackground().setAlpha(255);
        TextView title = (TextView) dialogProximity_help.findViewById(R.id.txt_title);
        title.getLayoutParams().width = -2;
        title.getLayoutParams().height = -2;
        RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) title.getLayoutParams();
        rp.addRule(14);
        rp.setMargins(0, (sc_height * 7) / 480, 0, 0);
        title.setLayoutParams(rp);
        // Text size follows the same rule everywhere in this dialog: `scaleX` 640 gives 15 × 640 /
        // 320 = 30.
        title.setTextSize((15.0f * Constant.scaleX) / 320.0f);
        TextView txt1 = (TextView) dialogProximity_help.findViewById(R.id.txt_message1);
        txt1.getLayoutParams().width = -2;
        txt1.getLayoutParams().height = -2;
        RelativeLayout.LayoutParams rp2 = (RelativeLayout.LayoutParams) txt1.getLayoutParams();
        rp2.addRule(14);
        rp2.addRule(3, R.id.txt_title);
        rp2.setMargins(0, (sc_height * 4) / 480, 0, 0);
        txt1.setLayoutParams(rp2);
        txt1.setTextSize((15.0f * Constant.scaleX) / 320.0f);
        ImageView img = (ImageView) dialogProximity_help.findViewById(R.id.imgProximity);
        img.getLayoutParams().width = (sc_width * 60) / 320;
        img.getLayoutParams().height = (sc_height * 12) / 480;
        RelativeLayout.LayoutParams imgrp = (RelativeLayout.LayoutParams) img.getLayoutParams();
        imgrp.addRule(14);
        imgrp.addRule(3, R.id.txt_message1);
        imgrp.setMargins(0, (sc_height * 5) / 480, 0, 0);
        img.setLayoutParams(imgrp);
        img.setBackground(ContextCompat.getDrawable(this.mContext, R.drawable.proximity_on));
        TextView txt2 = (TextView) dialogProximity_help.findViewById(R.id.txt_message2);
        txt2.getLayoutParams().width = -2;
        txt2.getLayoutParams().height = -2;
        RelativeLayout.LayoutParams rp3 = (RelativeLayout.LayoutParams) txt2.getLayoutParams();
        rp3.addRule(14);
        rp3.addRule(3, R.id.imgProximity);
        rp3.setMargins(0, (sc_height * 4) / 480, 0, 0);
        txt2.setLayoutParams(rp3);
        txt2.setTextSize((15.0f * Constant.scaleX) / 320.0f);
        Button btn = (Button) dialogProximity_help.findViewById(R.id.btnOk);
        btn.getLayoutParams().width = -1;
        btn.getLayoutParams().height = -2;
        RelativeLayout.LayoutParams rp4 = (RelativeLayout.LayoutParams) btn.getLayoutParams();
        rp4.addRule(14);
        rp4.addRule(12);
        rp4.setMargins(0, (sc_height * 12) / 480, 0, 0);
        btn.setLayoutParams(rp4);
        btn.setTextSize((15.0f * Constant.scaleX) / 320.0f);
        btn.setText(this.mContext.getResources().getString(R.string.ok_title));
        // The OK button plays the click sound whenever `soundOnOff` exists, then closes the
        // dialog, which fires `onProximityHelpDismissed`.
        btn.setOnClickListener(v -> {
            if (Constant.soundOnOff != null) {
                Constant.soundOnOff.start();
            }
            dialogProximity_help.dismiss();
        });
        dialogProximity_help.setOnDismissListener(dialogInterface -> Dialog_Info.this.onProximityHelpDismissed(dialogInterface));
    }

    /**
     * Writes the time choice as one batch through a fresh editor. `Min` and `Sec` come from
     * `Constant.min` and `Constant.sec`, not from the arguments. `First23` is also cleared, and
     * `apply` saves asynchronously.
     */
    private void SavePreferences(String key, long remainTime, String mTimeSet) {
        Constant.editor = this._constants.preference.edit();
        Constant.editor.putString("TimeToSet", mTimeSet);
        Constant.editor.putInt("Min", Constant.min);
        Constant.editor.putInt("Sec", Constant.sec);
        Constant.editor.putLong("RemainTime", remainTime);
        Constant.editor.putBoolean("First23", false);
        Constant.editor.apply();
    }

    /**
     * Restores the settings screen as the current analytics screen after the proximity help
     * closes.
     */
    private void onProximityHelpDismissed(DialogInterface dialogInterface) {
        this._constants.addScreenEvent("SettingScreen");
    }

    private void logProximityHelpScreen() {
        this._constants.addScreenEvent("ProximityHelpDialog");
    }

    private void logTimerSelectScreen() {
        this._constants.addScreenEvent("TimerSelectDialog");
    }

    /**
     * Marks the timer as running. Then, for the first matching state, the countdown is stopped and
     * started again, but only when the stored `RemainTime` is non-zero. The checks run in order:
     * `requestStop`, `mDialogStart`, clap, shake, and any other feature. The "onoff" feature
     * instead invokes `turnOn` and does not restart the timer.
     */
    private void setTimeronDialog() {
        this.isTimerRunnig = true;
        if (this._constants.requestStop) {
            if (this._constants.preference.getLong("RemainTime", 0) != 0) {
                Constant.decreaseTime.stopTimer();
                Constant.decreaseTime.startTimer();
            }
        } else if (this._constants.mDialogStart) {
            if (this._constants.preference.getLong("RemainTime", 0) != 0) {
                Constant.decreaseTime.stopTimer();
                Constant.decreaseTime.startTimer();
            }
        } else if (Constant.currentFeature.equals("clap")) {
            if (this._constants.preference.getLong("RemainTime", 0) != 0) {
                Constant.decreaseTime.stopTimer();
                Constant.decreaseTime.startTimer();
            }
        } else if (Constant.currentFeature.equals("shake")) {
            if (this._constants.preference.getLong("RemainTime", 0) != 0) {
                Constant.decreaseTime.stopTimer();
                Constant.decreaseTime.startTimer();
            }
        } else if (Constant.currentFeature.equals("onoff")) {
            try {
                Constant.turnOn.invoke(this.mContext);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (this._constants.preference.getLong("RemainTime", 0) != 0) {
            Constant.decreaseTime.stopTimer();
            Constant.decreaseTime.startTimer();
        }
    }

    /**
     * Returns true when the connectivity service reports any active network.
     * `getActiveNetworkInfo` returns null when there is no default network, so offline gives
     * false.
     */
    private boolean checkInternetConnection() {
        if (((ConnectivityManager) this.mContext.getSystemService("connectivity")).getActiveNetworkInfo() != null) {
            return true;
        }
        return false;
    }

    /**
     * Consumes every touch by returning true. The button sound plays only on the first touch. When
     * the action code is 1 and `allowTouch` permits, the arrow is marked selected and the dialog
     * closes 500 ms later through `resetAndDismiss`.
     */
    private boolean onBackButtonTouch(ImageView imgInfoBack, View view, MotionEvent event) {
        if (!this.isSoundCalled && Constant.mAudioOn) {
            this._constants.buttonOnOffSound(false);
            this.isSoundCalled = true;
        }
        if (event.getAction() == 1 && Constant.allowTouch()) {
            imgInfoBack.setSelected(true);
            new Handler().postDelayed(() -> Dialog_Info.this.resetAndDismiss(imgInfoBack), 500);
        }
        return true;
    }

    /**
     * Clears the selected state before dismissing, so the back arrow does not stay highlighted.
     */
    private void resetAndDismiss(ImageView imgInfoBack) {
        imgInfoBack.setSelected(false);
        dismiss();
    }

    /**
     * The custom log and the FAQ ad refresh happen before the `allowTouch` gate, so they run even
     * for rejected taps. Only a permitted tap plays the sound, logs the FAQ event and opens the
     * dialog.
     */
    private void onUsageTipsClick(View view) {
        if (this._constants != null) {
            this._constants.firebaseCustomLog("Setting_UsageTips_Click");
        }
        if (!this.sharePreferenceApplication.getRemoveAds(this.mContext)) {
            Admobe_netive_controller.getInstance().refreshAdNativeFaq(Constant.mainActivity);
        }
        if (Constant.allowTouch()) {
            if (Constant.mAudioOn) {
                Constant.soundOnOff.start();
            }
            // Closes and drops a previous usage-tips dialog before creating a new one, so at most
            // one instance is tracked here.
            if (this.usageTips != null) {
                if (this.usageTips.isShowing()) {
                    this.usageTips.dismiss();
                }
                this.usageTips = null;
            }
            FirebaseAnalytics.getInstance(this.mContext).logEvent("Setting_FAQ_Clk", new Bundle());
            this.usageTips = new UsageTips(this.mContext, R.style.DialogCustomThemetips);
            this.usageTips.show();
            // The listener is attached after `show`. It only restores the analytics screen name.
            this.usageTips.setOnDismissListener(dialogInterface -> Dialog_Info.this.onUsageTipsDismissed(dialogInterface));
        }
    }

    private void onUsageTipsDismissed(DialogInterface dialogInterface) {
        this._constants.addScreenEvent("SettingScreen");
    }

    /**
     * Returns the `BitmapDrawable`'s own bitmap without copying. Any other drawable is drawn into
     * a new ARGB_8888 bitmap at its intrinsic size. Drawables without an intrinsic size, which
     * report -1, fall back to 1x1. The drawable's bounds are changed as a side effect.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap;
        if ((drawable instanceof BitmapDrawable) && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    private void addChangingListener(final WheelView wheel, final String label) {
        wheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the shared `popupShown_for_all_dialog` flag as this dialog is created.
        this._constants.popupShown_for_all_dialog = true;
        this._constants.setLocale(this._constants.preference.getString("Language", "en"), this.mContext);
        setContentView((int) R.layout.dialog_settting_screen);
        if (this._constants != null) {
            this._constants.firebaseCustomKey(3, "Dialog_Info");
        }
        // `currentScreen` is set to "info" while this dialog is created.
        Constant.currentScreen = "info";
        this.relAdsLayout = (RelativeLayout) findViewById(R.id.rel_ads);
        this.billingManager = new BillingManager(this.objMainActivity, this.bilingmanager);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (!Constant.currentFeature.equals("strobe")) {
            if (!Constant.currentFeature.equals("sos")) {
                // If `activeProximity` is false, the first reading only sets it to true and is
                // otherwise skipped; later readings are acted on.
                if (this.activePro1) {
                    if (this._constants.activeProximity) {
                        if (event.values[0] < this.sensor.getMaximumRange()) {
                            // `nearCalledOnce` keeps consecutive near readings from toggling the
                            // flash again. Only the first near reading shows the black screen and
                            // flips the light.
                            if (!this._constants.nearCalledOnce) {
                                this._constants.near = true;
                                this._constants.dialogBlackScreenInfo.show();
                                this._constants.nearCalledOnce = true;
                                // OS version 23 and above uses the `_M` flash helpers with a
                                // context; older versions call the context-free pair. In both
                                // cases the light is flipped according to `isFlashOn`.
                                if (Constant.checkOsVersion(23)) {
                                    if (Constant.isFlashOn) {
                                        Constant.flashOff_M(this.mContext);
                                    } else {
                                        Constant.flashOn_M(this.mContext);
                                    }
                                } else if (Constant.isFlashOn) {
                                    Constant.flashOff();
                                } else {
                                    Constant.flashOn();
                                }
                            }
                        } else if (this._constants.near) {
                            if (this._constants.dialogBlackScreenInfo != null && this._constants.dialogBlackScreenInfo.isShowing()) {
                                this._constants.dialogBlackScreenInfo.dismiss();
                            }
                            this._constants.nearCalledOnce = false;
                            this._constants.near = false;
                            if (Constant.checkOsVersion(23)) {
                                if (Constant.isFlashOn) {
                                    Constant.flashOff_M(this.mContext);
                                } else {
                                    Constant.flashOn_M(this.mContext);
                                }
                            } else if (Constant.isFlashOn) {
                                Constant.flashOff();
                            } else {
                                Constant.flashOn();
                            }
                        }
                    } else {
                        this._constants.activeProximity = true;
                    }
                }
            }
        }
    }

    /**
     * With a sensor, the help dialog opens only on the first click, because `proximity_help`
     * defaults to true and is written false before the dialog opens. Without a sensor, an
     * explanatory alert is shown instead.
     */
    private void onProximityClick(View view) {
        if (this.sensor != null) {
            if (this._constants.preference.getBoolean("proximity_help", true)) {
                Constant.editor = this._constants.preference.edit();
                Constant.editor.putBoolean("proximity_help", false);
                Constant.editor.apply();
                dialog_proximity_help();
            }
        } else if (Build.VERSION.SDK_INT >= 23) {
            new AlertDialog.Builder(this.mContext, R.style.AppCompatAlertDialogStyle).setTitle(this.mContext.getResources().getString(R.string.note)).setMessage(this.mContext.getResources().getString(R.string.txtProximityError)).setPositiveButton(this.mContext.getResources().getString(R.string.ok_title), (dialog, which) -> {
                if (Constant.mAudioOn && Constant.soundOnOff != null) {
                    Constant.soundOnOff.start();
                }
            }).create().show();
        } else {
            new AlertDialog.Builder(this.mContext).setTitle(this.mContext.getResources().getString(R.string.note)).setMessage(this.mContext.getResources().getString(R.string.txtProximityError)).setPositiveButton(this.mContext.getResources().getString(R.string.ok_title), (dialog, which) -> {
                if (Constant.mAudioOn && Constant.soundOnOff != null) {
                    Constant.soundOnOff.start();
                }
            }).create().show();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        setLayout();
        if (!this._constants.isinterAdsShown && !this.sharePreferenceApplication.getRemoveAds(this.mContext) && Constant.getInstance().preference.getLong("rateUs_Launch_count", 0) >= 3) {
            AdMob_Interstitial_Controller.getInstance().loadinterstititalAD(Constant.mainActivity);
        }
        if (!this.sharePreferenceApplication.getRemoveAds(this.mContext)) {
            this.appCompatButton = (AppCompatButton) findViewById(R.id.btn_install);
            RelativeLayout rl_ntv_lay = (RelativeLayout) findViewById(R.id.rel_ads);
            if (rl_ntv_lay != null) {
                // The native ad container is 300/320 of the screen width and centred; a 1080 px
                // screen gives 1012 px.
                rl_ntv_lay.getLayoutParams().width = (Constant.screenWidth * 300) / 320;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_ntv_lay.getLayoutParams();
                layoutParams.addRule(14);
                rl_ntv_lay.setLayoutParams(layoutParams);
            }
            TextView app_nam = (TextView) findViewById(R.id.txt_app_nam);
            TextView txt_str = (TextView) findViewById(R.id.txt_str_1);
            if (this._constants.isTablet(this.mContext)) {
                // The size is truncated to a whole number, so `scaleX` 500 gives 12 × 500 / 320 =
                // 18.75, which becomes 18. Tablets use a base of 12, phones 14.
                app_nam.setTextSize((float) ((int) ((12.0f * Constant.scaleX) / 320.0f)));
                txt_str.setTextSize((float) ((int) ((12.0f * Constant.scaleX) / 320.0f)));
            } else {
                app_nam.setTextSize((float) ((int) ((14.0f * Constant.scaleX) / 320.0f)));
                txt_str.setTextSize((float) ((int) ((14.0f * Constant.scaleX) / 320.0f)));
            }
            // Integer division makes this true only for launch counts -1 to 1. For example 1/2 is
            // 0, so the speed booster card is shown, while 2/2 is 1, so the alarm clock card is
            // shown. `installSuggestedApp` repeats the same test so the button opens the app shown
            // on the card.
            if (this.sharePreferenceApplication.getLaunchCount(this.mContext) / 2 == 0) {
                ImageView app_icon = (ImageView) findViewById(R.id.app_icon);
                if (app_icon != null) {
                    app_icon.setImageResource(R.drawable.speedbooster_ads);
                    app_nam.setText(this.mContext.getResources().getString(R.string.sb_string));
                    txt_str.setText(this.mContext.getResources().getString(R.string.static_str_sb));
                    // The button reads open when the advertised package is already installed and
                    // install otherwise, matching what `installClickNative` will do.
                    if (isAppInstalled(this.mContext, "com.briletia.speed_booster_junk_cleaner")) {
                        this.appCompatButton.setText(this.mContext.getResources().getStringArray(R.array.open)[0]);
                    } else {
                        this.appCompatButton.setText(this.mContext.getResources().getString(R.string.install));
                    }
                }
            } else {
                ImageView app_icon2 = (ImageView) findViewById(R.id.app_icon);
                if (app_icon2 != null) {
                    app_icon2.setImageResource(R.drawable.alarmclock_ads);
                    app_nam.setText(this.mContext.getResources().getString(R.string.alarmclock_string));
                    txt_str.setText(this.mContext.getResources().getString(R.string.static_str_alarm));
                    if (isAppInstalled(this.mContext, "com.briletia.alarm.clock.smart.sleep.timer.music")) {
                        this.appCompatButton.setText(this.mContext.getResources().getStringArray(R.array.open)[0]);
                    } else {
                        this.appCompatButton.setText(this.mContext.getResources().getString(R.string.install));
                    }
                }
            }
            // Without a cached native ad, `setAds` wires the button and loads one when online.
            // With a cached ad and a connection, the ad is shown at once through `refreshAdload`,
            // and `setAds`' button listener is not attached. Cached but offline falls back to
            // `setAds`.
            if (this.admobe_netive_controller.nativeAdMob == null) {
                setAds();
            } else if (checkInternetConnection()) {
                refreshAdload();
            } else if (!checkInternetConnection()) {
                setAds();
            }
        } else {
            // Ads removed: hides the ad-experience row, its divider and the ad container, the same
            // as a successful purchase does in `onPurchasesUpdated`.
            findViewById(R.id.viewadexp).setVisibility(View.GONE);
            findViewById(R.id.relAdExp).setVisibility(View.GONE);
            try {
                this.relAdsLayout.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Copies the shared running flag, so the picker label is right even if the timer was
        // started outside this dialog.
        this.isTimerRunnig = this._constants.isTimerRunning;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Attaches the cross-promotion click handler first. When online, it shows the controller's
     * existing ad view through `refreshAdload` if `checkAddviewNull` returns false. Otherwise it
     * requests a new ad through `refreshAd`. Offline, the static card stays.
     */
    public void setAds() {
        if (this.appCompatButton != null) {
            this.appCompatButton.setOnClickListener(view -> Dialog_Info.this.installSuggestedAppDelayed(view));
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
     * Defers the install or open action by 50 ms after the click.
     */
    private void installSuggestedAppDelayed(View view) {
        new Handler().postDelayed(() -> Dialog_Info.this.installSuggestedApp(), 50);
    }

    /**
     * Uses the same launch-count parity as `onStart`, so the package opened matches the card and
     * label shown.
     */
    private void installSuggestedApp() {
        if (this.sharePreferenceApplication.getLaunchCount(this.mContext) / 2 == 0) {
            installClickNative("com.briletia.speed_booster_junk_cleaner");
        } else {
            installClickNative("com.briletia.alarm.clock.smart.sleep.timer.music");
        }
    }

    /**
     * Plays the button sound when sound is on, then starts the purchase 300 ms later.
     */
    private void onRemoveAdsClick(View view) {
        if (Constant.mAudioOn && Constant.soundOnOff != null) {
            this._constants.buttonOnOffSound(false);
        }
        new Handler().postDelayed(() -> Dialog_Info.this.initiatePurchaseDelayed(), 300);
    }

    /**
     * Resets the flags the billing callbacks read, so a failure dialog can show once for this
     * attempt. The purchase is marked not done before the flow starts.
     */
    private void initiatePurchaseDelayed() {
        this._constants.isFailShow = true;
        this._constants.isGDPRFromMain = false;
        this._constants.isAlredyPurchase = false;
        this.sharePreferenceApplication.setPurchaseDone(this.mContext, false);
        this.billingManager.initiateInAppPurchaseFlow();
    }

    /**
     * Registers the headline, body, call-to-action and icon views with the ad view before
     * `setNativeAd`, as the ad library expects. A missing body or call-to-action is made
     * invisible, which keeps its space. A missing icon is removed from the layout with GONE. A
     * missing headline view throws `NullPointerException` from `requireNonNull`.
     */
    private void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.txt_app_nam));
        adView.setBodyView(adView.findViewById(R.id.txt_str));
        adView.setCallToActionView(adView.findViewById(R.id.btn_install));
        adView.setIconView(adView.findViewById(R.id.app_icon));
        ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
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
     * Requires the controller's cached `nativeAdMob`. Each call inflates a new ad view, replaces
     * whatever the placeholder held, and hides the static promotion card behind it.
     */
    private void refreshAdload() {
        RelativeLayout rl_static = (RelativeLayout) findViewById(R.id.rel_static);
        FrameLayout fl_adplaceholder = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unifiednewfinal, (ViewGroup) null);
        populateUnifiedNativeAdView(this.admobe_netive_controller.nativeAdMob, adView);
        fl_adplaceholder.removeAllViews();
        fl_adplaceholder.addView(adView);
        rl_static.setVisibility(View.GONE);
    }

    /**
     * Asks the shared controller to load a settings ad and replaces its listener with one bound to
     * this dialog. Only a successful load changes the UI; failures and clicks leave the static
     * card in place.
     */
    private void refreshAd() {
        Admobe_netive_controller nativeAdDemo = Admobe_netive_controller.getInstance();
        nativeAdDemo.refreshAdNativeSetting(Constant.mainActivity);
        nativeAdDemo.setOnAdsShowingListner(new Admobe_netive_controller.AdmobeAdsListner() {
            @Override
            public void onAdLoaded() {
                Dialog_Info.this.refreshAdload();
            }

            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdClicked() {
            }
        });
    }

    /**
     * The custom log and the analytics event happen on every tap. The purchase flow starts 300 ms
     * after the button sound.
     */
    private void onUnlockProClick(View view) {
        if (this._constants != null) {
            this._constants.firebaseCustomLog("Setting_Purchase_Click");
        }
        FirebaseAnalytics.getInstance(this.mContext).logEvent("Setting_Unlockpro_Clk", new Bundle());
        if (Constant.mAudioOn && Constant.soundOnOff != null) {
            this._constants.buttonOnOffSound(false);
        }
        new Handler().postDelayed(() -> Dialog_Info.this.initiatePurchase(), 300);
    }

    /**
     * Same flag reset as `initiatePurchaseDelayed`, used by the locked-state purchase row.
     */
    private void initiatePurchase() {
        this._constants.isGDPRFromMain = false;
        this._constants.isFailShow = true;
        this._constants.isAlredyPurchase = false;
        this.sharePreferenceApplication.setPurchaseDone(this.mContext, false);
        this.billingManager.initiateInAppPurchaseFlow();
    }

    /**
     * Opens the terms dialog with the main activity. Closing it restores the settings analytics
     * screen.
     */
    private void onTermsClick(View view) {
        if (Constant.mAudioOn) {
            Constant.soundOnOff.start();
        }
        Dialog privacy = new TermsAndPrivacyDialog(this.mContext, R.style.Theme_Gangully, Constant.mainActivity);
        privacy.show();
        privacy.setOnDismissListener(dialogInterface -> Dialog_Info.this.onTermsDialogDismissed(dialogInterface));
    }

    private void onTermsDialogDismissed(DialogInterface dialogInterface) {
        this._constants.addScreenEvent("SettingScreen");
    }

    /**
     * Indirection used by the 10 ms delayed post in `setLayout`.
     */
    private void activateProximityDelayed() {
        activateProximity();
    }

    /**
     * Acts only when the stored `Proximity` preference is true. It registers this dialog for the
     * default sensor of type 8 if the device has one. The activity flags are set even without a
     * sensor, and `nearCalledOnce` is cleared so the next near reading acts.
     */
    public void activateProximity() {
        if (this._constants.preference.getBoolean("Proximity", false)) {
            this.sensorManager = (SensorManager) this.mContext.getSystemService("sensor");
            this.sensor = this.sensorManager.getDefaultSensor(8);
            if (this.sensor != null) {
                this.sensorManager.registerListener(this, this.sensor, 3);
            }
            this.activePro1 = true;
            this._constants.activeProximity = true;
            this._constants.nearCalledOnce = false;
        }
    }

    /**
     * If the app is locked, no sensor was found, or the preference is off, the method only clears
     * the local gate. Otherwise it also clears `activeProximity` and `near` and unregisters the
     * listener, printing any `IllegalArgumentException` instead of throwing.
     */
    public void deactivateProximity() {
        if (!this._constants.inAppUnlocked || this.sensor == null || !this._constants.preference.getBoolean("Proximity", false)) {
            this.activePro1 = false;
            return;
        }
        this._constants.activeProximity = false;
        try {
            if (this.sensorManager != null) {
                this.sensorManager.unregisterListener(this, this.sensor);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        this._constants.near = false;
        this.activePro1 = false;
    }

    /**
     * For an installed package, the launch intent is started for result with request code 190. If
     * the package has no launch intent, its store page is opened instead. For a package that is
     * not installed, the store app link is tried first. If no activity handles it, the store web
     * page with referrer is tried, and finally the web page without referrer. Each failure is
     * printed and the next option is tried.
     */
    private void installClickNative(String packageName) {
        Intent intent;
        if (isAppInstalled(this.mContext, packageName)) {
            intent = this.mContext.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                intent.setFlags(1342177280);
            } else {
                intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName + "&referrer=utm_source%3DSANative%26utm_campaign%3DFlashlight"));
                intent.setFlags(268435456);
            }
            try {
                this.objMainActivity.startActivityForResult(intent, 190);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                this.objMainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName + "&referrer=utm_source%3DSANative%26utm_campaign%3DFlashlight")));
            } catch (ActivityNotFoundException anfe) {
                anfe.printStackTrace();
                try {
                    this.objMainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName + "&referrer=utm_source%3DSANative%26utm_campaign%3DFlashlight")));
                } catch (Exception e2) {
                    e2.printStackTrace();
                    try {
                        Intent intent2 = new Intent("android.intent.action.VIEW");
                        intent2.setFlags(268435456);
                        intent2.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                        this.objMainActivity.startActivity(intent2);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Any lookup failure counts as not installed. A missing package returns false quietly; other
     * exceptions are printed first.
     */
    private boolean isAppInstalled(Context context, String uri) {
        try {
            context.getPackageManager().getApplicationInfo(uri, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        } catch (Exception e2) {
            e2.printStackTrace();
            return false;
        }
    }

    /**
     * Logs the tap before the `allowTouch` gate. The language dialog opens through two chained
     * posts, 150 ms and then 100 ms, so about 250 ms after the tap.
     */
    private void onLanguageClick(View view) {
        if (this._constants != null) {
            this._constants.firebaseCustomLog("Setting_Language_Click");
        }
        if (Constant.allowTouch()) {
            new Handler().postDelayed(() -> Dialog_Info.this.showLanguageDialogDelayed(), 150);
        }
    }

    private void showLanguageDialogDelayed() {
        new Handler().postDelayed(() -> Dialog_Info.this.showLanguageDialog(), 100);
    }

    /**
     * Opens the legal dialog; its dismissal restores the settings analytics screen.
     */
    private void showLegalDialog(View view) {
        if (Constant.mAudioOn) {
            Constant.soundOnOff.start();
        }
        Dialog legal = new LegalDialog(this.mContext, R.style.Theme_Gangully);
        legal.show();
        legal.setOnDismissListener(dialogInterface -> Dialog_Info.this.onLegalDialogDismissed(dialogInterface));
    }

    private void onLegalDialogDismissed(DialogInterface dialogInterface) {
        this._constants.addScreenEvent("SettingScreen");
    }

    /**
     * `addproductinlist` and `addFlag` fill `_constants.names` and `namefull_lang` before they are
     * passed to `Language`. Closing the dialog calls `setLayout`, so every label is reloaded in
     * the newly chosen language.
     */
    private void showLanguageDialog() {
        if (Constant.mAudioOn) {
            Constant.soundOnOff.start();
        }
        this._constants.addproductinlist(this.mContext);
        this._constants.addFlag();
        Dialog language = new Language(this.mContext, R.style.Theme_Gangully, false, this._constants.names, this._constants.namefull_lang);
        language.setCanceledOnTouchOutside(true);
        // Same height-to-width test as the constructor. For example, 2400x1080 gives about 2.22
        // and clears the flag on the language dialog's window.
        if (((float) this.mContext.getResources().getDisplayMetrics().heightPixels) / ((float) this.mContext.getResources().getDisplayMetrics().widthPixels) > 1.9f) {
            language.getWindow().clearFlags(1024);
        }
        language.setOnDismissListener(dialogInterface -> Dialog_Info.this.onLanguageDialogDismissed(dialogInterface));
        language.show();
    }

    private void onLanguageDialogDismissed(DialogInterface dialogInterface) {
        setLayout();
    }

    private void onShareButtonClick(View view) {
        if (this._constants != null) {
            this._constants.firebaseCustomLog("Setting_share_Click");
        }
        onShareClick();
    }

    /**
     * Sends a plain-text share through the system chooser. The message comes from the
     * `twitter_msg` string and the subject is fixed.
     */
    public void onShareClick() {
        if (Constant.mAudioOn) {
            Constant.soundOnOff.start();
        }
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("text/plain");
        shareIntent.putExtra("android.intent.extra.TEXT", this.mContext.getResources().getString(R.string.twitter_msg));
        shareIntent.putExtra("android.intent.extra.SUBJECT", "Flashlight - thought you would like it!");
        this.mContext.startActivity(Intent.createChooser(shareIntent, this.mContext.getResources().getString(R.string.share_on)));
    }

    @SuppressLint({"NewApi"})
    void setSizeLockAppInfo() {
        ((RelativeLayout) findViewById(R.id.relPro)).setOnClickListener(v -> Dialog_Info.this.onUnlockProClick(v));
        final SwitchCompat ledswich = (SwitchCompat) findViewById(R.id.tglAudioOnOff);
        if (Constant.mAudioOn) {
            ledswich.setChecked(true);
            Constant.editor = this._constants.preference.edit();
            Constant.editor.putBoolean("Sound", true);
            Constant.editor.apply();
            Constant.mAudioOn = true;
        } else {
            ledswich.setChecked(false);
            Constant.editor = this._constants.preference.edit();
            Constant.editor.putBoolean("Sound", false);
            Constant.editor.apply();
            Constant.mAudioOn = false;
        }
        // Ignores `isChecked` and flips `mAudioOn` instead. Because the switch was just aligned
        // with `mAudioOn`, the value set here equals the state the user toggled to. `setChecked`
        // therefore changes nothing and does not fire this listener again.
        ledswich.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (Constant.mAudioOn) {
                ledswich.setChecked(false);
                Constant.editor = this._constants.preference.edit();
                Constant.editor.putBoolean("Sound", false);
                Constant.editor.apply();
                Constant.mAudioOn = false;
                return;
            }
            // The confirmation sound plays only when sound is being turned on; turning it off is
            // silent.
            Constant.soundOnOff.start();
            ledswich.setChecked(true);
            Constant.editor = this._constants.preference.edit();
            Constant.editor.putBoolean("Sound", true);
            Constant.editor.apply();
            Constant.mAudioOn = true;
        });
        if (findViewById(R.id.viewThirdSound).getVisibility() == 0) {
            findViewById(R.id.viewThirdSound).setVisibility(View.GONE);
        }
        if (findViewById(R.id.viewThirdCompass).getVisibility() == 0) {
            findViewById(R.id.viewThirdCompass).setVisibility(View.GONE);
        }
    }

    @SuppressLint({"NewApi"})
    void setSizeUnlockAppInfo() {
        if (findViewById(R.id.viewFirst).getVisibility() == 0) {
            findViewById(R.id.viewFirst).setVisibility(View.GONE);
        }
        RelativeLayout relPro = (RelativeLayout) findViewById(R.id.relPro);
        if (relPro.getVisibility() == 0) {
            if (this.sharePreferenceApplication.getRemoveAds(this.mContext)) {
                relPro.setVisibility(8);
            } else {
                relPro.setVisibility(0);
                ((TextView) findViewById(R.id.txtPro)).setText(this.mContext.getResources().getString(R.string.txtRemoveAdsText));
                relPro.setOnClickListener(v -> Dialog_Info.this.onRemoveAdsClick(v));
            }
        }
        RelativeLayout relAltitute = (RelativeLayout) findViewById(R.id.relAltitute);
        if (relAltitute.getVisibility() != 0) {
            relAltitute.setVisibility(0);
        }
        TextView txtAltitude = (TextView) findViewById(R.id.txtAltitude);
        txtAltitude.setText(this.mContext.getResources().getStringArray(R.array.info_altitude)[0]);
        if (this._constants.preference.getString("Language", this._constants.language).equalsIgnoreCase("ar")) {
            txtAltitude.setGravity(8388613);
        }
        ((RadioButton) findViewById(R.id.rbMeter)).setText(this.mContext.getResources().getString(R.string.map_meter));
        ((RadioButton) findViewById(R.id.rbft)).setText(this.mContext.getResources().getStringArray(R.array.map_feet)[0]);
        final RadioGroup group = (RadioGroup) findViewById(R.id.toggle);
        final RadioButton rb_m = (RadioButton) findViewById(R.id.rbMeter);
        final RadioButton rb_ps = (RadioButton) findViewById(R.id.rbft);
        // "m" selects metres. Any other stored value, including none, selects feet.
        if (this._constants.preference.getString("Altitude", "").equals("m")) {
            rb_m.setChecked(true);
            rb_ps.setChecked(false);
            rb_m.setTextColor(this.mContext.getResources().getColor(R.color.white));
            rb_ps.setTextColor(this.mContext.getResources().getColor(R.color.switch_disable));
        } else {
            rb_m.setChecked(false);
            rb_ps.setChecked(true);
            rb_m.setTextColor(this.mContext.getResources().getColor(R.color.switch_disable));
            rb_ps.setTextColor(this.mContext.getResources().getColor(R.color.white));
        }
        // Ignores `checkedId` and flips based on the stored preference. If "m" is stored, a tap
        // switches to feet and stores "ft"; otherwise it switches to metres and stores "m".
        group.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            if (Constant.mAudioOn) {
                Constant.soundOnOff.start();
            }
            if (this._constants.preference.getString("Altitude", "").equals("m")) {
                rb_m.setChecked(false);
                rb_ps.setChecked(true);
                rb_m.setTextColor(this.mContext.getResources().getColor(R.color.switch_disable));
                rb_ps.setTextColor(this.mContext.getResources().getColor(R.color.white));
                Constant.editor = this._constants.preference.edit();
                Constant.editor.putString("Altitude", "ft");
                Constant.editor.apply();
                return;
            }
            rb_m.setChecked(true);
            rb_ps.setChecked(false);
            rb_m.setTextColor(this.mContext.getResources().getColor(R.color.white));
            rb_ps.setTextColor(this.mContext.getResources().getColor(R.color.switch_disable));
            Constant.editor = this._constants.preference.edit();
            Constant.editor.putString("Altitude", "m");
            Constant.editor.apply();
        });
        RelativeLayout relCompass = (RelativeLayout) findViewById(R.id.relCompass);
        if (relCompass.getVisibility() != 0) {
            relCompass.setVisibility(0);
        }
        ((TextView) findViewById(R.id.txtCompass)).setText(this.mContext.getResources().getStringArray(R.array.info_compass)[0]);
        final SwitchCompat tglCompassOnOff = (SwitchCompat) findViewById(R.id.tglCompassOnOff);
        // Looks up the default sensor of type 3 for the compass switch. When it is null, the
        // compass preference is forced off.
        final Sensor compassSensor = ((SensorManager) this.mContext.getSystemService("sensor")).getDefaultSensor(3);
        // If an earlier `activateProximity` call already set `this.sensor`, this dialog is
        // registered for it again with rate code 1 before the field is looked up anew below.
        Sensor sensor2 = this.sensor;
        if (sensor2 != null) {
            this.sensorManager.registerListener(this, sensor2, 1);
        }
        if (compassSensor == null) {
            tglCompassOnOff.setChecked(false);
            // Writes through the shared `Constant.editor` without a fresh `edit()`, which relies
            // on `settingLayout` having created it.
            Constant.editor.putBoolean("Compass", false);
            Constant.editor.apply();
        }
        tglCompassOnOff.setChecked(this._constants.preference.getBoolean("Compass", false));
        // With a compass sensor, the stored `Compass` value is flipped and the switch follows it.
        // Without one, the switch is forced off, an error alert is shown and false is saved.
        tglCompassOnOff.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Constant.editor = this._constants.preference.edit();
            if (Constant.mAudioOn) {
                Constant.soundOnOff.start();
            }
            if (compassSensor != null) {
                if (this._constants.preference.getBoolean("Compass", false)) {
                    tglCompassOnOff.setChecked(false);
                    Constant.editor.putBoolean("Compass", false);
                    Constant.editor.apply();
                } else {
                    tglCompassOnOff.setChecked(true);
                    Constant.editor.putBoolean("Compass", true);
                    Constant.editor.apply();
                }
            } else {
                tglCompassOnOff.setChecked(false);
                showAlertDialog();
                tglCompassOnOff.setSelected(false);
                Constant.editor.putBoolean("Compass", false);
                Constant.editor.apply();
            }
        });
        RelativeLayout relProximity = (RelativeLayout) findViewById(R.id.relProximity);
        if (relProximity.getVisibility() != 0) {
            relProximity.setVisibility(0);
        }
        ((TextView) findViewById(R.id.txtProximity)).setText(this.mContext.getResources().getStringArray(R.array.info_proximity)[0]);
        final SwitchCompat tglProximityOnOff = (SwitchCompat) findViewById(R.id.tglProximityOnOff);
        // Refreshes the proximity sensor field. The switch is disabled when the device has none,
        // so `onProximityClick` and its listeners only run when one exists.
        this.sensorManager = (SensorManager) this.mContext.getSystemService("sensor");
        this.sensor = this.sensorManager.getDefaultSensor(8);
        if (this.sensor == null) {
            tglProximityOnOff.setEnabled(false);
        }
        // The initial switch state and the local gate both follow the stored `Proximity`
        // preference.
        if (this._constants.preference.getBoolean("Proximity", false)) {
            tglProximityOnOff.setChecked(true);
            this.activePro1 = true;
        } else {
            tglProximityOnOff.setSelected(false);
            this.activePro1 = false;
        }
        // Flips the stored `Proximity` value. Turning it off only clears `activePro1`, so later
        // readings are ignored without unregistering. Turning it on calls `activateProximity`,
        // which registers the listener, and then registers it once more here. Afterwards the main
        // activity's proximity image is refreshed, and any cast or call failure is printed.
        tglProximityOnOff.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (Constant.mAudioOn && Constant.soundOnOff != null) {
                Constant.soundOnOff.start();
            }
            this.sensorManager = (SensorManager) this.mContext.getSystemService("sensor");
            this.sensor = this.sensorManager.getDefaultSensor(8);
            if (this.sensor != null) {
                Constant.editor = this._constants.preference.edit();
                if (Constant.mAudioOn) {
                    Constant.soundOnOff.start();
                }
                if (this._constants.preference.getBoolean("Proximity", false)) {
                    tglProximityOnOff.setSelected(false);
                    Constant.editor.putBoolean("Proximity", false);
                    Constant.editor.apply();
                    this.activePro1 = false;
                } else {
                    tglProximityOnOff.setSelected(true);
                    Constant.editor.putBoolean("Proximity", true);
                    Constant.editor.apply();
                    activateProximity();
                    this.sensorManager = (SensorManager) this.mContext.getSystemService("sensor");
                    this.sensor = this.sensorManager.getDefaultSensor(8);
                    if (this.sensor != null) {
                        this.sensorManager.registerListener(this, this.sensor, 3);
                    } else {
                        this.activePro1 = true;
                    }
                }
                try {
                    ((MainActivity) Constant.mainActivity).setProximityImage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The click listener runs as well as the checked-change listener, so the first toggle also
        // opens the one-time help dialog.
        tglProximityOnOff.setOnClickListener(v -> Dialog_Info.this.onProximityClick(v));
        ((TextView) findViewById(R.id.txtSound)).setText(this.mContext.getString(R.string.info_sound));
        // Unlocked version of the sound switch, with the same alignment and flip rule as the
        // locked setup. It saves through the shared editor without calling `edit()` again.
        final SwitchCompat tglAudioOnOff = (SwitchCompat) findViewById(R.id.tglAudioOnOff);
        if (Constant.mAudioOn) {
            tglAudioOnOff.setChecked(true);
            Constant.editor.putBoolean("Sound", true);
            Constant.editor.apply();
            Constant.mAudioOn = true;
        } else {
            tglAudioOnOff.setChecked(false);
            Constant.editor.putBoolean("Sound", false);
            Constant.editor.apply();
            Constant.mAudioOn = false;
        }
        tglAudioOnOff.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (Constant.mAudioOn) {
                tglAudioOnOff.setChecked(false);
                Constant.editor.putBoolean("Sound", false);
                Constant.editor.apply();
                Constant.mAudioOn = false;
                return;
            }
            Constant.soundOnOff.start();
            tglAudioOnOff.setChecked(true);
            Constant.editor.putBoolean("Sound", true);
            Constant.editor.apply();
            Constant.mAudioOn = true;
        });
    }

    /**
     * Tells the user the device lacks the compass sensor; on SDK 23 and above the themed style is
     * used. The OK button plays the click sound when sound is on.
     */
    private void showAlertDialog() {
        if (Build.VERSION.SDK_INT >= 23) {
            new AlertDialog.Builder(this.mContext, R.style.AppCompatAlertDialogStyle).setTitle(this.mContext.getResources().getString(R.string.note)).setMessage(this.mContext.getResources().getString(R.string.txtCompassError)).setPositiveButton(this.mContext.getResources().getString(R.string.ok_title), (dialog, which) -> {
                if (Constant.mAudioOn && Constant.soundOnOff != null) {
                    Constant.soundOnOff.start();
                }
            }).create().show();
            return;
        }
        new AlertDialog.Builder(this.mContext).setTitle(this.mContext.getResources().getString(R.string.note)).setMessage(this.mContext.getResources().getString(R.string.txtCompassError)).setPositiveButton(this.mContext.getResources().getString(R.string.ok_title), (dialog, which) -> {
            if (Constant.mAudioOn && Constant.soundOnOff != null) {
                Constant.soundOnOff.start();
            }
        }).create().show();
    }

    /**
     * Replaces the locale in the configuration of `mContext`'s resources and pushes it back. Later
     * string lookups, such as `setLayout` reading "ta", then resolve in that language.
     */
    public void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Resources res = this.mContext.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }
}

/*
 * Handles clicks on the settings screen rows, chosen by kind. Most kinds first pass through
 * AppHelpersKt.postDelayedOnce as a debounce, 500 ms or 1000 ms for the light timer, and drop the
 * click when it returns false. Back (0) and language (4) skip that check. Each click that gets
 * through logs a Crashlytics breadcrumb, usually logs a Firebase Analytics event and plays the off
 * sound. It then opens a screen through the activity's resultLauncher, shows a dialog, starts a
 * share chooser, or starts the purchase or consent flow. The two kinds that need the network show
 * the no-internet dialog when offline.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import app.analytics.EventLogger;
import app.dialog.LoadingDialog;
import app.dialog.TimerDialogFragment;
import app.flashlight.ConsentManager;
import app.flashlight.util.AppHelpersKt;
import app.flashlight.util.AppMessage;
import com.briletia.flashlight.databinding.ActivitySettingsBinding;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.briletia.flashlight.R;
import com.briletia.flashlight.ui.activity.LanguageActivity;
import com.briletia.flashlight.ui.activity.LegalActivity;
import com.briletia.flashlight.ui.activity.MoreAppsActivity;
import com.briletia.flashlight.ui.activity.SettingsActivity;
import com.briletia.flashlight.ui.activity.UsageTipsActivity;

public final class SettingsClickListener implements View.OnClickListener {
    // Selects which settings entry this listener handles
    public final int kind;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Kinds above 7 take the default branch, which opens the legal screen.
        switch (this.kind) {
            case 0: {
                int mode = SettingsActivity.DEFAULT_MODE;
                FirebaseCrashlytics.getInstance().log("SettingScreen_BackButtonClk");
                AppHelpersKt.playOffSound(this.activity);
                // With a null binding the activity is never finished; the branch ends in a throw.
                ActivitySettingsBinding binding = this.activity.binding;
                if (binding != null) {
                    binding.imgInfoBack.setSelected(true);
                    // Result code 10 matches the one the back-press handler in
                    // PurchaseResultHandler sets, so the caller gets the same result from either
                    // way of leaving.
                    this.activity.setResult(10);
                    this.activity.finish();
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 1: {
                int mode = SettingsActivity.DEFAULT_MODE;
                if (AppHelpersKt.postDelayedOnce(500L)) {
                    AppHelpersKt.playOffSound(this.activity);
                    FirebaseCrashlytics.getInstance().log("SettingScreen_UnlockProClk");
                    this.activity.getFirebaseAnalytics().logEvent("Setting_RemoveAds_Click", new Bundle());
                    // When online, SettingsDelayedTask kind 1 runs 300 ms later on the main looper
                    // and connects the billing client.
                    if (AppHelpersKt.isNetworkAvailable(this.activity)) {
                        new Handler(Looper.getMainLooper()).postDelayed(new SettingsDelayedTask(this.activity, 1), 300L);
                        return;
                    }
                    FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                    AppHelpersKt.showDialog(supportFragmentManager, AppMessage.NO_INTERNET);
                    return;
                }
                return;
            }
            case 2: {
                int mode = SettingsActivity.DEFAULT_MODE;
                if (AppHelpersKt.postDelayedOnce(1000L)) {
                    FirebaseCrashlytics.getInstance().log("SettingScreen_SetLightTimingClk");
                    AppHelpersKt.playOffSound(this.activity);
                    // The timer dialog is shown first, then a listener for the ResultLightTime key
                    // is tied to the activity's lifecycle. Registering again on a later click
                    // replaces the earlier listener for that key. SettingsResultListener kind 0
                    // handles the result.
                    new TimerDialogFragment().show(this.activity.getSupportFragmentManager(), "LightTimingDialog");
                    this.activity.getSupportFragmentManager().setFragmentResultListener("ResultLightTime", this.activity, new SettingsResultListener(this.activity, 0));
                    return;
                }
                return;
            }
            case 3: {
                int mode = SettingsActivity.DEFAULT_MODE;
                if (AppHelpersKt.postDelayedOnce(500L)) {
                    AppHelpersKt.playOffSound(this.activity);
                    FirebaseCrashlytics.getInstance().log("SettingScreen_UsageTipsClk");
                    EventLogger.logEvent(this.activity.getFirebaseAnalytics(), "Setting_FAQ_Clk");
                    // Going through resultLauncher rather than startActivity lets the settings
                    // activity receive a result when the opened screen closes.
                    this.activity.resultLauncher.launch(new Intent(this.activity, UsageTipsActivity.class));
                    return;
                }
                return;
            }
            case 4: {
                int mode = SettingsActivity.DEFAULT_MODE;
                FirebaseCrashlytics.getInstance().log("SettingScreen_LanguageClk");
                this.activity.getFirebaseAnalytics().logEvent("Setting_Language_Clk", new Bundle());
                AppHelpersKt.playOffSound(this.activity);
                this.activity.resultLauncher.launch(new Intent(this.activity, LanguageActivity.class));
                return;
            }
            case 5: {
                int mode = SettingsActivity.DEFAULT_MODE;
                if (AppHelpersKt.postDelayedOnce(500L)) {
                    FirebaseCrashlytics.getInstance().log("SettingScreen_MoreAppsClk");
                    this.activity.getFirebaseAnalytics().logEvent("Setting_MoreApps_Clk", new Bundle());
                    AppHelpersKt.playOffSound(this.activity);
                    this.activity.resultLauncher.launch(new Intent(this.activity, MoreAppsActivity.class));
                    return;
                }
                return;
            }
            case 6: {
                int mode = SettingsActivity.DEFAULT_MODE;
                if (AppHelpersKt.postDelayedOnce(500L)) {
                    FirebaseCrashlytics.getInstance().log("SettingScreen_ShareClk");
                    this.activity.getFirebaseAnalytics().logEvent("Setting_Share_Clk", new Bundle());
                    AppHelpersKt.playOffSound(this.activity);
                    // Shares plain text through the system chooser. The subject is fixed, and the
                    // message body and chooser title come from string resources.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", "Flashlight - thought you would like it!");
                    intent.putExtra("android.intent.extra.TEXT", this.activity.getResources().getString(R.string.twitter_msg));
                    this.activity.startActivity(Intent.createChooser(intent, this.activity.getResources().getString(R.string.share_on)));
                    return;
                }
                return;
            }
            case 7: {
                int mode = SettingsActivity.DEFAULT_MODE;
                if (AppHelpersKt.postDelayedOnce(500L)) {
                    AppHelpersKt.playOffSound(this.activity);
                    // Premium and non-premium users log different breadcrumbs; the rest of the
                    // flow is the same for both.
                    if (AppHelpersKt.isPremium) {
                        FirebaseCrashlytics.getInstance().log("SettingScreen_PrivacyClk");
                    } else {
                        FirebaseCrashlytics.getInstance().log("SettingScreen_ImproveAdExperienceClk");
                    }
                    if (!AppHelpersKt.isNetworkAvailable(this.activity)) {
                        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                        AppHelpersKt.showDialog(supportFragmentManager, AppMessage.NO_INTERNET);
                        return;
                    }
                    // consentManager is fetched again on every click and stored on the activity.
                    // If the consent status is non-zero, the terms screen opens at once and no
                    // consent request is made.
                    if ((this.activity.consentManager = ConsentManager.lock.getInstance(this.activity)).consentInfo.getConsentStatus() != 0) {
                        this.activity.showTermsAndPrivacy();
                        return;
                    }
                    // Reached only when the consent status is 0.
                    ConsentManager consentManager = this.activity.consentManager;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(consentManager);
                    ConsentManager.requestConsent(consentManager, this.activity, null, null, 30);
                    // The loading dialog is added only when none with that tag exists, so repeated
                    // clicks don't stack dialogs.
                    if (this.activity.getSupportFragmentManager().findFragmentByTag("LoadingDialog") == null) {
                        new LoadingDialog().show(this.activity.getSupportFragmentManager(), "LoadingDialog");
                    }
                    // retryCount is set to 5 before the runnable held in pendingRunnable is first
                    // posted on mainHandler 2000 ms later. SettingsDelayedTask kind 0 posts that
                    // same runnable again after 1000 ms when it cannot show the terms yet.
                    this.activity.retryCount = 5;
                    this.activity.mainHandler.postDelayed((Runnable) this.activity.pendingRunnable.getValue(), 2000L);
                    return;
                }
                return;
            }
            default: {
                int mode = SettingsActivity.DEFAULT_MODE;
                if (AppHelpersKt.postDelayedOnce(500L)) {
                    FirebaseCrashlytics.getInstance().log("SettingScreen_LegalClk");
                    this.activity.getFirebaseAnalytics().logEvent("Setting_Legal_Clk", new Bundle());
                    AppHelpersKt.playOffSound(this.activity);
                    this.activity.resultLauncher.launch(new Intent(this.activity, LegalActivity.class));
                    return;
                }
                return;
            }
        }
    }
}

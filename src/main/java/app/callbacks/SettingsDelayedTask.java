/*
 * Runs deferred settings-screen work picked by kind. Kind 0 checks consent state and either shows
 * the terms screen or posts the activity's pendingRunnable again, the same runnable
 * SettingsClickListener first posts after requesting consent. Kind 1 starts a billing connection.
 * Any other kind shows an interstitial through the shared AdHolder, but only when ads are enabled.
 */
package app.callbacks;

import app.ads.AdHolder;
import app.flashlight.BillingCallback;
import app.flashlight.BillingManager;
import app.flashlight.ConsentManager;
import com.briletia.flashlight.ui.activity.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsDelayedTask implements Runnable {
    // Selects which delayed settings action this task performs
    public final int kind;
    public final SettingsActivity activity;

    public SettingsDelayedTask(SettingsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ConsentManager consentManager = this.activity.consentManager;
                // When consentManager is null, or the consent status is 0 and nothing is loading, the check is
                // posted again after 1000 ms. Otherwise the terms screen is shown.
                if (consentManager != null) {
                    if (consentManager.consentInfo.getConsentStatus() != 0) {
                        this.activity.showTermsAndPrivacy();
                        return;
                    }
                    // The field is read again instead of reusing the local, and checkNotNull
                    // throws if it has become null in between.
                    ConsentManager consentManager2 = this.activity.consentManager;
                    Intrinsics.checkNotNull(consentManager2);
                    if (consentManager2.isLoading) {
                        this.activity.showTermsAndPrivacy();
                        return;
                    }
                }
                this.activity.mainHandler.postDelayed((Runnable) this.activity.pendingRunnable.getValue(), 1000L);
                return;
            }
            case 1: {
                // deferredValue supplies the BillingManager, and getClass() on it only acts as a
                // null check.
                BillingManager value = (BillingManager) this.activity.deferredValue.getValue();
                value.getClass();
                // debugEnabled is static, so setting it applies to every BillingManager, not only
                // this one.
                BillingManager.debugEnabled = true;
                // startConnection returns at once, and the BillingCallback (kind 0) holding the
                // manager and the activity receives the outcome later.
                value.getBillingClient().startConnection(new BillingCallback(0, value, this.activity));
                return;
            }
            default: {
                int mode = SettingsActivity.DEFAULT_MODE;
                if (AdHolder.enabled) {
                    // The singleton is created on first use and reused for later calls; when
                    // AdHolder.enabled is false nothing at all happens.
                    if (AdHolder.INSTANCE == null) {
                        AdHolder.INSTANCE = new AdHolder();
                    }
                    AdHolder adHolder = AdHolder.INSTANCE;
                    Intrinsics.checkNotNull(adHolder);
                    adHolder.maybeShowInterstitial(this.activity, "back_from_settings");
                    return;
                }
                return;
            }
        }
    }
}

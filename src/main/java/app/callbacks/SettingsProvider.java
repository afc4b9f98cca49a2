/*
 * Supplies objects for SettingsActivity, with caseId choosing which one: the FirebaseAnalytics
 * instance, a SettingsDelayedTask, or a BillingManager wired to a PurchaseResultHandler. Nothing
 * is cached here, so every call fetches or builds the value again.
 */
package app.callbacks;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.briletia.flashlight.ui.activity.SettingsActivity;

import app.flashlight.BillingManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsProvider implements Function0<Object> {
  public final SettingsActivity activity;
  public final int caseId;

  public SettingsProvider(SettingsActivity paramSettingsActivity, int paramInt) {
    this.caseId = paramInt;
    this.activity = paramSettingsActivity;
  }

  @Override
  public final Object invoke() {
    switch (caseId) {
      case 0: {
        SettingsActivity paramView = activity;
        int mode = SettingsActivity.DEFAULT_MODE;
        Object paramSettingsActivity = FirebaseAnalytics.getInstance(paramView);
        // getInstance is declared non-null; this check makes a null from the platform fail here,
        // naming the call.
        Intrinsics.checkNotNullExpressionValue(paramSettingsActivity, "getInstance(...)");
        return paramSettingsActivity;
      }
      case 1: {
        SettingsActivity paramActivity = activity;
        int settingsActivity = SettingsActivity.DEFAULT_MODE;
        return new SettingsDelayedTask(paramActivity, 0);
      }
      // Every caseId other than 0 and 1 lands here and builds a new BillingManager on each call.
      default: {
        SettingsActivity paramActivity = activity;
        int mode = SettingsActivity.DEFAULT_MODE;
        return new BillingManager(paramActivity, new PurchaseResultHandler(paramActivity, 0));
      }
    }
  }
}

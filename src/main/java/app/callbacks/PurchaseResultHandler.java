/*
 * Implements a Kotlin one-argument callback for the settings screen, chosen by kind. Kind 0 reacts
 * to a PurchaseResult by its ordinal. Any other kind is a back-press handler: when the 500 ms
 * debounce allows, it sets result code 10, stores a preference flag and finishes the activity.
 * Both kinds return Unit.
 */
package app.callbacks;

import android.content.SharedPreferences;

import app.flashlight.PurchaseResult;
import app.flashlight.util.AppHelpersKt;
import app.flashlight.util.AppMessage;
import app.flashlight.util.FlashlightPreferences;
import com.briletia.flashlight.ui.activity.SettingsActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseResultHandler implements Function1<Object, Unit> {
    // Selects which callback this handler implements
    public final int kind;
    public final SettingsActivity activity;

    public PurchaseResultHandler(SettingsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                PurchaseResult purchaseResult = (PurchaseResult) obj;
                int mode = SettingsActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(purchaseResult, "purchasesResultsType");
                // Ordinal 0 refreshes the views and shows the congratulations dialog, 1 only
                // refreshes, and 2 shows the purchase-failed dialog. Any further constant throws
                // NoWhenBranchMatchedException, so a new PurchaseResult value needs a branch here.
                int ordinal = purchaseResult.ordinal();
                if (ordinal == 0) {
                    this.activity.updateViewVisibility();
                    FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                    AppHelpersKt.showDialog(supportFragmentManager, AppMessage.CONGRATULATIONS);
                } else if (ordinal == 1) {
                    this.activity.updateViewVisibility();
                } else if (ordinal == 2) {
                    FragmentManager supportFragmentManager2 = this.activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "getSupportFragmentManager(...)");
                    AppHelpersKt.showDialog(supportFragmentManager2, AppMessage.PURCHASE_FAILED);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return unit;
            }
            default: {
                OnBackPressedCallback toggleState = (OnBackPressedCallback) obj;
                int mode = SettingsActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(toggleState, "$this$addCallback");
                // When postDelayedOnce(500L) returns false the press does nothing and the activity
                // stays open.
                if (AppHelpersKt.postDelayedOnce(500L)) {
                    // The result is set before finish() so that it is the one delivered to the
                    // caller.
                    this.activity.setResult(10);
                    // Any exception while writing the flag is caught and ignored, so the screen
                    // still finishes. apply() writes the change asynchronously.
                    try {
                        FlashlightPreferences flashlightPreferences = AppHelpersKt.prefHelper;
                        flashlightPreferences.ensurePreferences(this.activity);
                        SharedPreferences sharedPreferences = flashlightPreferences.preferences;
                        // If ensurePreferences leaves preferences null, checkNotNull throws, and
                        // the catch below absorbs it.
                        Intrinsics.checkNotNull(sharedPreferences);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putBoolean("IsSettingBackForLikeUs", true);
                        edit.apply();
                    } catch (Exception unused) {
                    }
                    this.activity.finish();
                }
                return unit;
            }
        }
    }
}

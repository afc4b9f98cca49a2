/*
 * Handles single-argument callbacks for MainActivity and always returns Unit, with kind picking
 * the branch. Kind 0 uses Play in-app update info and stored counters to choose between opening a
 * custom update screen, starting an immediate update flow, or only recording the launch count.
 * Kind 1 maps a purchase outcome onto UI refreshes and dialogs, kind 2 mirrors the active
 * FlashMode onto the feature buttons, kind 3 drives back-press handling, and any other kind turns
 * analytics collection on.
 */
package app.callbacks;

import androidx.fragment.app.FragmentManager;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.content.Intent;
import android.content.SharedPreferences;

import app.flashlight.StrobeJob;
import androidx.activity.OnBackPressedCallback;
import analytics.AnalyticsTracker;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.briletia.flashlight.ui.activity.AppUpdateCustomActivity;
import com.briletia.flashlight.ui.activity.MainActivity;
import com.briletia.flashlight.ui.activity.StrobeLightActivity;

import kotlin.NoWhenBranchMatchedException;

import databinding.MainBinding;
import app.flashlight.FlashlightController;
import app.flashlight.PurchaseResult;
import app.flashlight.util.AppHelpersKt;
import app.flashlight.util.AppMessage;
import app.flashlight.util.FlashMode;
import app.flashlight.util.FlashlightPreferences;

/**
 * Single-argument callbacks of MainActivity (in-app update, purchases, active feature,
 * back press and analytics consent), the callback being chosen by {@code kind}.
 */
public final class MainResultHandler implements Function1 {

    /**
     * Fixed per instance; the AppUpdateManager constructor always sets it to 0.
     */
    public final int kind;
    public final MainActivity activity;
    /**
     * Set only by the constructor that takes an AppUpdateManager; kind 0 calls it to launch the
     * update flow.
     */
    public AppUpdateManager updateManager;

    public MainResultHandler(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                // A null info throws here, outside the try blocks; later failures are caught and
                // printed rather than propagated.
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) p1;
                Intrinsics.checkNotNullParameter(appUpdateInfo, "appUpdateInfo");
                int availableVersionCode;
                try {
                    // If reading the available version code throws, the trace is printed and
                    // nothing else happens.
                    availableVersionCode = appUpdateInfo.availableVersionCode();
                } catch (Exception e) {
                    e.printStackTrace();
                    return unit;
                }
                // Only a newer version together with availability 2 enters the update logic. Any other
                // info clears appStarted and resets the launch count to 1.
                try {
                    // 229 is this build's version code
                    if (229 < availableVersionCode && appUpdateInfo.updateAvailability() == 2) {
                        FlashlightPreferences prefs = AppHelpersKt.prefHelper;
                        prefs.getClass();
                        prefs.init(activity);
                        SharedPreferences forcePrefs = prefs.preferences;
                        Intrinsics.checkNotNull(forcePrefs);
                        // The stored minimum defaults to 183, below 229, so the custom screen
                        // opens only after a larger minimum has been stored; the launch count is
                        // set to 1 first.
                        if (229 < forcePrefs.getInt("MinForceCustomVersionCode", 183)) {
                            prefs.setInAppUpdateLaunchCount(activity, 1);
                            activity.startActivity(new Intent(activity, AppUpdateCustomActivity.class));
                            return unit;
                        }
                        // From here the decision uses two stored values, the launch count (default
                        // 0) and the highest version seen (default 1).
                        MainActivity.appStarted = false;
                        prefs.init(activity);
                        SharedPreferences countPrefs = prefs.preferences;
                        Intrinsics.checkNotNull(countPrefs);
                        int launchCount = countPrefs.getInt("InAppUpdateLaunchCount", 0);
                        prefs.init(activity);
                        SharedPreferences versionPrefs = prefs.preferences;
                        Intrinsics.checkNotNull(versionPrefs);
                        int latestVersionCode = versionPrefs.getInt("InAppUpdateLatestVersionCode", 1);
                        // A stored version above this build means this update was counted before,
                        // so the count grows by one but is not raised past 4 here; otherwise this
                        // build's code is stored and counting restarts at 1.
                        if (229 < latestVersionCode) {
                            if (launchCount < 4) {
                                launchCount++;
                            }
                        } else {
                            prefs.init(activity);
                            SharedPreferences editPrefs = prefs.preferences;
                            Intrinsics.checkNotNull(editPrefs);
                            SharedPreferences.Editor editor = editPrefs.edit();
                            editor.putInt("InAppUpdateLatestVersionCode", 229);
                            editor.apply();
                            launchCount = 1;
                        }
                        // A newer available version than the stored one replaces it and restarts
                        // counting. Example: a first check with 240 available reads the default 1,
                        // stores 229 and count 1, then stores 240 and count 1, so the flow starts.
                        if (latestVersionCode < availableVersionCode) {
                            prefs.init(activity);
                            SharedPreferences editPrefs = prefs.preferences;
                            Intrinsics.checkNotNull(editPrefs);
                            SharedPreferences.Editor editor = editPrefs.edit();
                            editor.putInt("InAppUpdateLatestVersionCode", availableVersionCode);
                            editor.apply();
                            launchCount = 1;
                        }
                        // A count of 4 is stored as 5, so later checks for the same version skip
                        // the increment and keep 5. Example: counts 2 and 3 only store; the check
                        // that reaches 4 starts the flow and stores 5, and later checks store 5
                        // without starting it.
                        prefs.setInAppUpdateLaunchCount(activity, launchCount == 4 ? 5 : launchCount);
                        // The update flow starts only on count 1 or 4, that is on the first check
                        // for a version and on the fourth.
                        if (launchCount != 1 && launchCount != 4) {
                            return unit;
                        }
                        byte flags = (byte) ((byte) 1 | 2);
                        try {
                            // Validation of the update options; both flags are always set
                            if (flags != 3) {
                                StringBuilder builder = new StringBuilder();
                                if ((flags & 1) == 0) {
                                    builder.append(" appUpdateType");
                                }
                                if ((flags & 2) == 0) {
                                    builder.append(" allowAssetPackDeletion");
                                }
                                throw new IllegalStateException("Missing required properties:"
                                        .concat(builder.toString()));
                            }
                            // The update manager starts the flow at most once for the same info
                            // object. Request code 123 returns through the activity's
                            // onActivityResult.
                            updateManager.startUpdateFlowForResult(appUpdateInfo, activity,
                                    AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), 123);
                            return unit;
                        } catch (Exception e) {
                            // Any exception from building the options or starting the flow is
                            // printed and swallowed.
                            e.printStackTrace();
                            return unit;
                        }
                    }
                    MainActivity.appStarted = false;
                    AppHelpersKt.prefHelper.setInAppUpdateLaunchCount(activity, 1);
                    return unit;
                } catch (Exception e) {
                    e.printStackTrace();
                    return unit;
                }
            }
            case 1: {
                PurchaseResult purchaseResult = (PurchaseResult) p1;
                Intrinsics.checkNotNullParameter(purchaseResult, "purchasesResultsType");
                // Outcomes are matched by ordinal: 0 refreshes the UI and shows the
                // congratulations dialog, 1 refreshes without a dialog, 2 only shows the
                // purchase-failed dialog, and any further ordinal throws
                // NoWhenBranchMatchedException.
                int ordinal = purchaseResult.ordinal();
                if (ordinal == 0) {
                    // Ad views are hidden, visibility updated and main buttons set up, in that
                    // order, before home-screen tracking.
                    activity.hideAdViews();
                    activity.updateViewVisibility();
                    activity.setupMainButtons();
                    AnalyticsTracker banner = activity.bannerController;
                    if (banner != null) {
                        banner.trackScreen("home");
                    }
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                    AppHelpersKt.showDialog(fragmentManager, AppMessage.CONGRATULATIONS);
                } else if (ordinal == 1) {
                    activity.hideAdViews();
                    activity.updateViewVisibility();
                    activity.setupMainButtons();
                    AnalyticsTracker banner = activity.bannerController;
                    if (banner != null) {
                        banner.trackScreen("home");
                    }
                } else if (ordinal == 2) {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                    AppHelpersKt.showDialog(fragmentManager, AppMessage.PURCHASE_FAILED);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return unit;
            }
            case 2: {
                FlashMode mode = (FlashMode) p1;
                // While touch is locked and the torch is off, mode changes are ignored and the
                // buttons keep their selection.
                if (!AppHelpersKt.isTouchLocked || FlashlightController.torchEnabled) {
                    // A null mode throws here rather than deselecting every button.
                    Intrinsics.checkNotNull(mode);
                    // If the flash is unavailable while isEnabled, only isEnabled is cleared and the
                    // buttons keep their state.
                    if (!FlashlightController.isAvailable(activity) && activity.isEnabled) {
                        activity.isEnabled = false;
                    } else {
                        MainBinding main = activity.binding;
                        if (main == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Each button is selected only when the mode matches it; for example SOS
                        // selects only the strobe button, and NONE deselects all five.
                        main.flashButton.setSelected(mode == FlashMode.FLASH);
                        MainBinding main2 = activity.binding;
                        if (main2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        main2.strobeButton.setSelected(mode == FlashMode.STROBE || mode == FlashMode.SOS);
                        MainBinding main3 = activity.binding;
                        if (main3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        main3.screenFlashButton.setSelected(mode == FlashMode.SCREEN_FLASH);
                        MainBinding main4 = activity.binding;
                        if (main4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        main4.shakeButton.setSelected(mode == FlashMode.SHAKE);
                        MainBinding main5 = activity.binding;
                        if (main5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        main5.clapButton.setSelected(mode == FlashMode.CLAP);
                    }
                }
                return unit;
            }
            case 3: {
                OnBackPressedCallback callback = (OnBackPressedCallback) p1;
                // The callback is not used beyond this null check.
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                // The whole back action is skipped when postDelayedOnce(500) returns false.
                if (AppHelpersKt.postDelayedOnce(500L)) {
                    // A pending premium state is cleared, and the shared StrobeJob stopped and
                    // released, before anything else.
                    if (AppHelpersKt.isPremiumPending) {
                        AppHelpersKt.isPremiumPending = false;
                        StrobeJob sharedAd = StrobeLightActivity.sharedAd;
                        if (sharedAd != null) {
                            sharedAd.stop();
                        }
                        StrobeLightActivity.sharedAd = null;
                    }
                    // With the torch on, back turns it off and sets the feature to NONE instead of
                    // leaving; a later accepted back press with the torch off finishes and removes
                    // the task.
                    if (FlashlightController.torchEnabled) {
                        activity.activeFeature.setValue(FlashMode.NONE);
                        FlashlightController.turnOff(activity);
                    } else {
                        activity.finishAndRemoveTask();
                    }
                }
                return unit;
            }
            default: {
                // The consent result is not inspected: collection is enabled whatever value
                // arrives.
                Object consentResult = p1;
                FirebaseAnalytics measurement = FirebaseAnalytics.getInstance(activity);
                Boolean enabled = Boolean.TRUE;
                measurement.setAnalyticsCollectionEnabled(enabled);
                return unit;
            }
        }
    }

    /**
     * The only way to supply updateManager; instances built with it handle in-app update info.
     */
    public MainResultHandler(MainActivity activity, AppUpdateManager updateManager) {
        this.kind = 0;
        this.activity = activity;
        this.updateManager = updateManager;
    }
}

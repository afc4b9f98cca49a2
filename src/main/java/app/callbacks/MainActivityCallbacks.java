/*
 * Routes results that MainActivity receives back into that activity: results from screens it
 * launched, from a single permission request and from fragments, with one instance per kind. Each
 * branch reads the activity's binding, feature state and banner tracker, and most end by updating
 * buttons, recording a preference or posting delayed work to the main looper. The permission
 * branch works out which permission was asked for from the activity's retryCount rather than from
 * the callback, so retryCount must hold the request code before that result arrives.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.briletia.flashlight.ui.activity.MainActivity;
import com.briletia.flashlight.ui.activity.NotificationPermissionActivity;
import com.briletia.flashlight.ui.activity.UnlockFeaturesActivity;

import databinding.MainBinding;
import analytics.AnalyticsTracker;
import app.ads.AdHolder;
import util.concurrent.MathUtils;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentResultListener;
import app.flashlight.TaskDispatcher;
import app.flashlight.util.AppHelpersKt;
import app.flashlight.util.FlashMode;
import app.flashlight.util.FlashlightPreferences;

/**
 * Activity-result, permission-result and fragment-result callbacks of MainActivity,
 * the callback being chosen by {@code kind}.
 */
public final class MainActivityCallbacks
        implements ActivityResultCallback, FragmentResultListener {

    /**
     * Fixed at construction. onFragmentResult handles 6 and every other value; onActivityResult
     * handles 0 to 5 and every
     * other value.
     */
    public final int kind;
    /**
     * Shared by every branch; all UI and state changes go through this activity.
     */
    public final MainActivity activity;

    public MainActivityCallbacks(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        // Neither requestKey nor result is read; only kind decides the action.
        switch (this.kind) {
            case 6: {
                // Without a network connection the rate-us prompt is neither suppressed nor
                // hidden, but postDelayedAction still runs.
                if (AppHelpersKt.isNetworkAvailable(activity)) {
                    AppHelpersKt.prefHelper.setDoNotShowAgainRateUs(activity);
                    MainBinding main = activity.binding;
                    // If binding is still unset this throws UninitializedPropertyAccessException
                    // instead of continuing, the same guard used in every branch below.
                    if (main == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // 8 is View.GONE, so the prompt also stops taking layout space.
                    main.rateUsView.setVisibility(8);
                }
                AppHelpersKt.postDelayedAction(activity);
                return;
            }
            default: {
                // Any kind other than 6 posts ActivityTask kind 10 to run on the main thread after
                // 400 ms.
                new Handler(Looper.getMainLooper()).postDelayed(new ActivityTask(activity, 10), 400L);
                return;
            }
        }
    }

    /**
     * Every kind except 5 receives an ActivityResult. Kind 5 receives the permission
     * request's Boolean.
     */
    @Override
    public void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0: {
                ActivityResult activityResult = (ActivityResult) obj;
                // A null result throws here before any view is touched.
                Intrinsics.checkNotNullParameter(activityResult, "result");
                MainBinding main = activity.binding;
                if (main == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The camera button is deselected on every return, whether or not an ad follows.
                main.cameraButton.setSelected(false);
                // The interstitial needs all four conditions: result code 10, AdHolder.enabled true,
                // interstitial ads enabled, and an activity that is not finishing.
                if (activityResult.getResultCode() == 10 && AdHolder.enabled && AppHelpersKt.showInterstitialAds && !activity.isFinishing()) {
                    // The shared instance in AdHolder.INSTANCE is created on first use and reused
                    // afterwards.
                    if (AdHolder.INSTANCE == null) {
                        AdHolder.INSTANCE = new AdHolder();
                    }
                    AdHolder holder = AdHolder.INSTANCE;
                    Intrinsics.checkNotNull(holder);
                    holder.maybeShowInterstitial(activity, "");
                }
                return;
            }
            case 1: {
                ActivityResult activityResult = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(activityResult, "it");
                // bannerController may be null; tracking the home screen is then skipped.
                AnalyticsTracker banner = activity.bannerController;
                if (banner != null) {
                    banner.trackScreen("home");
                }
                return;
            }
            case 2: {
                ActivityResult activityResult = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(activityResult, "it");
                AnalyticsTracker banner = activity.bannerController;
                if (banner != null) {
                    banner.trackScreen("home");
                }
                activity.updateViewVisibility();
                // unlockPending is one-shot: it is cleared, the delayed start is cancelled and
                // TaskDispatcher kind 8 is posted after 500 ms, so a later result with the flag
                // unset only tracks and refreshes.
                if (UnlockFeaturesActivity.unlockPending) {
                    UnlockFeaturesActivity.unlockPending = false;
                    activity.cancelDelayedStart();
                    new Handler(Looper.getMainLooper()).postDelayed(new TaskDispatcher(8, activityResult, activity), 500L);
                }
                return;
            }
            case 3: {
                ActivityResult activityResult = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(activityResult, "it");
                AnalyticsTracker banner = activity.bannerController;
                if (banner != null) {
                    banner.trackScreen("home");
                }
                return;
            }
            case 4: {
                ActivityResult activityResult = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(activityResult, "it");
                AnalyticsTracker banner = activity.bannerController;
                if (banner != null) {
                    banner.trackScreen("home");
                }
                // Only when pendingSettingsReturn is set does this open the system app-details
                // settings page for this package.
                if (NotificationPermissionActivity.pendingSettingsReturn) {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivity(intent);
                }
                return;
            }
            case 5: {
                // For kind 5 the argument is the Boolean grant flag, so unboxing throws if null or
                // another type arrives.
                boolean granted = (Boolean) obj;
                // retryCount is read as the request code; a value outside 109 to 112 and 119
                // returns here with no effect.
                int requestCode = activity.retryCount;
                String permission;
                switch (requestCode) {
                    case 109:
                        permission = "android.permission.CAMERA";
                        break;
                    case 110:
                        permission = "android.permission.RECORD_AUDIO";
                        break;
                    case 111:
                        // From API 31 the coarse-location permission is the one used; the denied
                        // branch below compares against the same choice.
                        permission = Build.VERSION.SDK_INT >= 31 ? "android.permission.ACCESS_COARSE_LOCATION"
                                : "android.permission.ACCESS_FINE_LOCATION";
                        break;
                    case 112:
                        permission = "android.permission.WRITE_EXTERNAL_STORAGE";
                        break;
                    case 119:
                        permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.POST_NOTIFICATIONS" : "";
                        break;
                    default:
                        return;
                }
                // The flag is put into grant-result form, 0 for granted and -1 for denied as in
                // PackageManager's constants, so the switch below can test it.
                int[] grantResults = new int[]{granted ? 0 : -1};
                String[] permissions = new String[]{permission};
                String name = permissions[0];
                // Only 0 and -1 can occur, since the array was built from the Boolean.
                switch (grantResults[0]) {
                    case -1: {
                        // While a rationale would still be shown nothing is stored; only when none
                        // would be shown is the denial recorded.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, name)) {
                            FlashlightPreferences prefs = AppHelpersKt.prefHelper;
                            String key;
                            // Each request code has its own preference key, written only when the
                            // permission name matches that code; a mismatch returns without
                            // writing. For example retryCount 110 with RECORD_AUDIO denied and no
                            // rationale stores ClapPermenantDenied as true.
                            switch (activity.retryCount) {
                                case 109:
                                    if (!Intrinsics.areEqual(name, "android.permission.CAMERA")) {
                                        return;
                                    }
                                    prefs.getClass();
                                    key = "CameraPermenantDenied";
                                    break;
                                case 110:
                                    if (!Intrinsics.areEqual(name, "android.permission.RECORD_AUDIO")) {
                                        return;
                                    }
                                    prefs.getClass();
                                    key = "ClapPermenantDenied";
                                    break;
                                case 111:
                                    if (Build.VERSION.SDK_INT >= 31) {
                                        if (!Intrinsics.areEqual(name, "android.permission.ACCESS_COARSE_LOCATION")) {
                                            return;
                                        }
                                    } else if (!Intrinsics.areEqual(name, "android.permission.ACCESS_FINE_LOCATION")) {
                                        return;
                                    }
                                    key = "MapPermenantDenied";
                                    break;
                                case 112:
                                    if (!Intrinsics.areEqual(name, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                                        return;
                                    }
                                    key = "PicturePermenantDenied";
                                    break;
                                case 119:
                                    if (!Intrinsics.areEqual(name, "android.permission.POST_NOTIFICATIONS")) {
                                        return;
                                    }
                                    prefs.getClass();
                                    key = "NotificationDenied";
                                    break;
                                default:
                                    return;
                            }
                            // prefs is initialised with the activity before its preferences field
                            // is used; apply writes the flag asynchronously.
                            prefs.init(activity);
                            prefs.preferences.edit().putBoolean(key, true).apply();
                        }
                        break;
                    }
                    // A grant is rechecked against the live permission state before acting;
                    // request code 112 has no granted action.
                    case 0: {
                        switch (requestCode) {
                            case 109: {
                                if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == 0) {
                                    // The active feature is reset to NONE before the camera button
                                    // is selected and the camera screen opened.
                                    activity.activeFeature.setValue(FlashMode.NONE);
                                    MainBinding main = activity.binding;
                                    if (main == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    main.cameraButton.setSelected(true);
                                    activity.openCameraScreen();
                                }
                                break;
                            }
                            case 110: {
                                if (ContextCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO") == 0) {
                                    MainBinding main = activity.binding;
                                    if (main == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    main.clapButton.setSelected(true);
                                    // Clap mode becomes the active feature before detection
                                    // starts.
                                    activity.activeFeature.setValue(FlashMode.CLAP);
                                    activity.startClapDetection();
                                }
                                break;
                            }
                            case 111: {
                                // The location check goes through MathUtils, not through the
                                // permission name chosen above.
                                if (MathUtils.hasLocationPermission(activity)) {
                                    MainBinding main = activity.binding;
                                    if (main == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    main.locationButton.setEnabled(true);
                                    main.locationButton.setSelected(true);
                                    // After the button is enabled and selected, ActivityTask kind
                                    // 5 runs on the main thread 200 ms later.
                                    new Handler(Looper.getMainLooper()).postDelayed(new ActivityTask(activity, 5), 200L);
                                }
                                break;
                            }
                            case 119: {
                                if (MathUtils.hasPermission(activity)) {
                                    // A granted notification permission only sets isPaused to true
                                    // here.
                                    activity.isPaused = true;
                                }
                                break;
                            }
                            default:
                                break;
                        }
                        break;
                    }
                }
                return;
            }
            default: {
                // Any kind not listed above, including 6, lands here; the flow mirrors kind 0 but
                // also refreshes visibility, hides ad views and deselects the launched-screen
                // button.
                ActivityResult activityResult = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(activityResult, "result");
                activity.updateViewVisibility();
                activity.hideAdViews();
                MainBinding main = activity.binding;
                if (main == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                main.launchedScreenButton.setSelected(false);
                // Same four-part interstitial gate and lazily created shared AdHolder as kind 0.
                if (activityResult.getResultCode() == 10 && AdHolder.enabled && AppHelpersKt.showInterstitialAds && !activity.isFinishing()) {
                    if (AdHolder.INSTANCE == null) {
                        AdHolder.INSTANCE = new AdHolder();
                    }
                    AdHolder holder = AdHolder.INSTANCE;
                    Intrinsics.checkNotNull(holder);
                    holder.maybeShowInterstitial(activity, "");
                }
                return;
            }
        }
    }
}

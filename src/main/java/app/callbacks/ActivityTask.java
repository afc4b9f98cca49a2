/*
 * Runs one of many deferred jobs for MainActivity, chosen by taskId, and is meant to be posted to
 * a main-thread Handler. Several jobs schedule further instances of this class: 2 posts 8 after
 * ten seconds or 9 after one second, 8 posts 13 after thirty seconds, and 7 drives a flash blink
 * through 11 and then 14, or through 12 when the device has no flash. The jobs read and write
 * activity fields such as binding, isAnimating, spotlightController, pendingStartTask and
 * shouldShowPromo. Most jobs throw if binding has not been set yet.
 */
package app.callbacks;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.fragment.app.FragmentManager;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.BaseAdView;
import androidx.appcompat.app.AlertDialog;
import analytics.AnalyticsTracker;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import util.concurrent.MathUtils;
import com.briletia.flashlight.R;
import com.briletia.flashlight.ui.activity.MainActivity;
import com.briletia.flashlight.ui.activity.MapActivity;
import com.briletia.flashlight.ui.activity.NotificationPermissionActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;

import ads.AdManager;
import ads.LocalAppData;
import ads.PromoHelper;
import databinding.MainBinding;
import app.flashlight.util.AppHelpersKt;
import app.flashlight.util.AppMessage;
import app.flashlight.util.FeatureType;
import app.flashlight.util.FlashMode;
import app.flashlight.util.FlashlightPreferences;
import app.flashlight.FlashlightController;
import app.flashlight.AdCallbackAdapter;
import app.flashlight.BillingManager;
import app.spotlight.SpotlightConfig;
import app.spotlight.SpotlightController;
import app.spotlight.SpotlightShape;
import app.spotlight.SpotlightStep;
import app.spotlight.TooltipPosition;

/**
 * Beyond its two final fields it keeps no state, so posting the same instance again repeats the
 * same job.
 */
public final class ActivityTask implements Runnable {
    /**
     * Selects the branch of run; 14 and any value outside 0 to 13 fall through to the default
     * branch.
     */
    public final int taskId;
    /**
     * Every branch reads this activity, so it must be the running MainActivity whose views and
     * launchers are in place.
     */
    public final MainActivity activity;
    public ActivityTask(MainActivity activity, int taskId) {
        this.taskId = taskId;
        this.activity = activity;
    }
    @Override
    public final void run() {
        int i = this.taskId;
        switch (i) {
            case 0:

                // Resumes the shared banner ad, which is skipped when AdManager has no instance or
                // no banner yet. It then records the home screen with the activity's tracker when
                // one is set.
                AdManager adManager = AdManager.instance;
                if (adManager != null) {
                    BaseAdView bannerView = adManager.bannerView;
                    if (bannerView != null) {
                        bannerView.resume();
                    }
                }
                AnalyticsTracker analyticsTracker = this.activity.bannerController;
                if (analyticsTracker != null) {
                    analyticsTracker.trackScreen("home");
                }
                return;
            case 1:

                // The outer catch also takes the UninitializedPropertyAccessException thrown when
                // binding is unset, so this branch prints a stack trace instead of crashing.
                try {
                    MainBinding mainBinding = this.activity.binding;
                    if (mainBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");

                        throw null;
                    }
                    ImageView moreApps = mainBinding.moreApps;
                    LocalAppData promo;
                    // Rotate through the promo apps by launch count; fall back to the default one.
                    try {
                        int launchCount = AppHelpersKt.launchCount;
                        List promoApps = PromoHelper.appList;
                        // A remainder of 0 maps to the last app and any other remainder to the app
                        // just before that position: with 3 apps, launch counts 1, 2, 3 and 4 pick
                        // indexes 0, 1, 2 and 0. An empty list makes the modulo throw, which lands
                        // in the fallback.
                        int index = launchCount % promoApps.size();
                        promo = (LocalAppData) promoApps.get((index == 0 ? promoApps.size() : index) - 1);
                    } catch (Exception e) {
                        promo = PromoHelper.defaultApp;
                    }

                    moreApps.setImageResource(promo.appIcon);
                    MainBinding mainBinding2 = this.activity.binding;
                    if (mainBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");

                        throw null;
                    }
                    // The icon is set before the view is made visible (0 is View.VISIBLE), so the
                    // old image is never shown.
                    mainBinding2.moreApps.setVisibility(0);
                } catch (Exception e6) {
                    e6.printStackTrace();
                }
                return;
            case 2:
                int i4 = AppHelpersKt.featureUnlockCount;
                // The hint runs only while fewer than 6 features were unlocked and the user is not
                // premium; a count of 5 qualifies and 6 does not.
                boolean unlock = i4 < 6 && !AppHelpersKt.isPremium;

                if (unlock) {
                    MainBinding mainBinding = this.activity.binding;
                    if (mainBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // If the hand animation is hidden, control goes to the same one-second
                    // fallback as when the condition fails.
                    if(mainBinding.handAnimation.getVisibility() == View.VISIBLE){
                        // isAnimating tells task 8 that this cycle still owns the animation; if
                        // something clears it first, task 8 does nothing.
                        this.activity.isAnimating = true;
                        MainBinding mainBinding2 = this.activity.binding;
                        if (mainBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        final LottieAnimationView handAnimation = mainBinding2.handAnimation;


                        handAnimation.playAnimation();

                        // Task 8 stops the animation ten seconds later and schedules the next
                        // hint.
                        this.activity.mainHandler.postDelayed(new ActivityTask(this.activity, 8), 10000L);
                        return;
                    }
                }
                // Task 9 calls scheduleDelayedHint after one second, so the hint cycle keeps going
                // even when nothing is shown.
                this.activity.mainHandler.postDelayed(new ActivityTask(this.activity, 9), 1000L);
                return;
            case 3:
                if (!this.activity.isFinishing()) {
                    // Clearing the static flag before launching makes the job run once each time
                    // the flag is set. It never runs on the first launch, because launchCount must
                    // exceed 1.
                    if (MainActivity.pendingWidgetUpdate && AppHelpersKt.launchCount > 1) {
                        MainActivity.pendingWidgetUpdate = false;

                        // The coroutine runs on the IO dispatcher in a scope created just for this
                        // call, so it is not cancelled along with the activity.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainStartupCoroutine(this.activity, null, 0));
                    }
                }
                return;
            case 4:

                // activity.spotlightController holds the spotlight controller created below. While it is
                // non-null, no new spotlight is started.
                if (this.activity.spotlightController == null) {
                    FlashlightPreferences flashlightPreferences = AppHelpersKt.prefHelper;
                    MainActivity activity = this.activity;
                    // Spotlights are offered only while each of the three unlock counters is below
                    // 2. If any counter reaches 2, control skips to clearing pendingStartTask.
                    if (flashlightPreferences.getUnlockVideoCount(activity) < 2 && flashlightPreferences.getUnlockFiveOneByOne(activity) < 2 && flashlightPreferences.getUnlockFiveVideoCount(activity) < 2) {
                        // This array fixes the order of the candidates and so the index that the
                        // random pick below uses.
                        FeatureType[] featureTypeArr = new FeatureType[7];
                        FeatureType ledScreen = FeatureType.LED_SCREEN;
                        FeatureType proximitySensor = FeatureType.PROXIMITY;
                        FeatureType sos = FeatureType.SOS;
                        featureTypeArr[0] = FeatureType.COMPASS;
                        featureTypeArr[1] = sos;
                        FeatureType whiteScreen = FeatureType.COLOR_SCREEN;
                        FeatureType locationMap = FeatureType.LOCATION_MAP;
                        featureTypeArr[2] = whiteScreen;
                        FeatureType morseCode = FeatureType.MORSE_CODE;
                        featureTypeArr[3] = locationMap;
                        featureTypeArr[4] = morseCode;
                        featureTypeArr[5] = ledScreen;
                        featureTypeArr[6] = proximitySensor;

                        Iterable enumEntries = CollectionsKt.listOf(featureTypeArr);
                        // Collects, in array order, the features that are enabled and not yet
                        // used.
                        List enabledFeatures = new ArrayList();
                        for (Object element : enumEntries) {
                            Object itemId = element;
                            FeatureType item = (FeatureType) itemId;
                            FlashlightPreferences flashlightPreferences2 = AppHelpersKt.prefHelper;
                            flashlightPreferences2.getClass();
                            Intrinsics.checkNotNullParameter(item, "item");

                            boolean isEnabled;
                            // The preference check is picked by the feature's ordinal, not by its
                            // place in the array, so reordering the enum changes which setting
                            // each feature reads.
                            switch (item.ordinal()) {
                                case 0:
                                    isEnabled = flashlightPreferences2.isColorPickerEnabled(activity);
                                    break;
                                case 1:
                                    isEnabled = flashlightPreferences2.isSosEnabled(activity);
                                    break;
                                case 2:
                                    isEnabled = flashlightPreferences2.isLocationEnabled(activity);
                                    break;
                                case 3:
                                    isEnabled = flashlightPreferences2.isCompassEnabled(activity);
                                    break;
                                case 4:
                                    isEnabled = flashlightPreferences2.isProximityEnabled(activity);
                                    break;
                                case 5:
                                    isEnabled = flashlightPreferences2.isMorseCodeEnabled(activity);
                                    break;
                                case 6:
                                    isEnabled = flashlightPreferences2.isLedScreenEnabled(activity);
                                    break;
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                            int isNew;
                            if (isEnabled) {
                                flashlightPreferences2.ensurePreferences(activity);
                                // A feature counts as new while its feature_used_<NAME> flag is
                                // false or absent; a disabled feature is never a candidate.
                                String usedKey = "feature_used_".concat(item.name());
                                SharedPreferences featurePrefs = flashlightPreferences2.preferences;
                                Intrinsics.checkNotNull(featurePrefs);
                                if (!featurePrefs.getBoolean(usedKey, false)) {
                                    isNew = 1;
                                } else {
                                    isNew = 0;
                                }
                            } else {
                                isNew = 0;
                            }
                            if (isNew != 0) {
                                enabledFeatures.add(itemId);
                            }
                        }
                        // With no candidate no spotlight is built, and control goes on to clear
                        // pendingStartTask.
                        if (!enabledFeatures.isEmpty()) {
                            // With two or more candidates one is chosen uniformly at random, so
                            // each run builds at most one spotlight step; for example, with 3
                            // candidates nextInt(3) returns 0, 1 or 2.
                            if (enabledFeatures.size() >= 2) {
                                if (enabledFeatures.isEmpty()) {
                                    throw new NoSuchElementException("Collection is empty.");
                                }
                                int size = enabledFeatures.size();
                                enabledFeatures = CollectionsKt.listOf(enabledFeatures.get(Random.Default.nextInt(size)));
                            }
                            ArrayList spotlightSteps = new ArrayList();
                            for (Object feature : enabledFeatures) {
                                // Each branch adds a step only when its button is visible (0 is
                                // View.VISIBLE); ordinal 3 has no branch and never yields a step,
                                // so that candidate shows nothing.
                                switch (((FeatureType) feature).ordinal()) {
                                    case 0:
                                        MainBinding mainBinding2 = this.activity.binding;
                                        if (mainBinding2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        if (mainBinding2.whiteBtn.getVisibility() != 0) {
                                            break;
                                        } else {
                                            MainBinding mainBinding3 = this.activity.binding;
                                            if (mainBinding3 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            Button whiteBtn = mainBinding3.whiteBtn;
                                            String string = this.activity.getString(R.string.color_screen_title);
                                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                            String string2 = this.activity.getString(R.string.color_screen_unlocked_reminder);
                                            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                                            // Circular highlight with the tooltip below, as for
                                            // every button except the proximity one.
                                            spotlightSteps.add(new SpotlightStep(whiteBtn, string, string2, SpotlightShape.CIRCULAR, TooltipPosition.BELOW));
                                            break;
                                        }
                                    case 1:
                                        MainBinding mainBinding4 = this.activity.binding;
                                        if (mainBinding4 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        if (mainBinding4.sosBtn.getVisibility() != 0) {
                                            break;
                                        } else {
                                            MainBinding mainBinding5 = this.activity.binding;
                                            if (mainBinding5 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            Button sosBtn = mainBinding5.sosBtn;
                                            String string3 = this.activity.getString(R.string.sos_title);
                                            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                                            String string4 = this.activity.getString(R.string.sos_unlocked_reminder);
                                            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                                            spotlightSteps.add(new SpotlightStep(sosBtn, string3, string4, SpotlightShape.CIRCULAR, TooltipPosition.BELOW));
                                            break;
                                        }
                                    case 2:
                                        MainBinding mainBinding6 = this.activity.binding;
                                        if (mainBinding6 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        if (mainBinding6.mapBtn.getVisibility() != 0) {
                                            break;
                                        } else {
                                            MainBinding mainBinding7 = this.activity.binding;
                                            if (mainBinding7 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            Button mapBtn = mainBinding7.mapBtn;
                                            String string5 = this.activity.getString(R.string.locationmap_and_compass_title);
                                            Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                                            String string6 = this.activity.getString(R.string.locationmap_and_compass_des);
                                            Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                                            spotlightSteps.add(new SpotlightStep(mapBtn, string5, string6, SpotlightShape.CIRCULAR, TooltipPosition.BELOW));
                                            break;
                                        }
                                    case 5:
                                        MainBinding mainBinding8 = this.activity.binding;
                                        if (mainBinding8 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        if (mainBinding8.morseBtn.getVisibility() != 0) {
                                            break;
                                        } else {
                                            MainBinding mainBinding9 = this.activity.binding;
                                            if (mainBinding9 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            Button morseBtn = mainBinding9.morseBtn;
                                            String string7 = this.activity.getString(R.string.morse_code_title);
                                            Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                                            String string8 = this.activity.getString(R.string.morse_code_unlocked_reminder);
                                            Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                                            spotlightSteps.add(new SpotlightStep(morseBtn, string7, string8, SpotlightShape.CIRCULAR, TooltipPosition.BELOW));
                                            break;
                                        }
                                    case 6:
                                        MainBinding mainBinding10 = this.activity.binding;
                                        if (mainBinding10 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");

                                            throw null;
                                        }
                                        if (mainBinding10.ledScreenBtn.getVisibility() != 0) {
                                            break;
                                        } else {
                                            MainBinding mainBinding11 = this.activity.binding;
                                            if (mainBinding11 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");

                                                throw null;
                                            }
                                            Button ledScreenBtn = mainBinding11.ledScreenBtn;
                                            String string9 = this.activity.getString(R.string.led_screen_title);
                                            Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
                                            String string10 = this.activity.getString(R.string.led_screen_unlocked_reminder);
                                            Intrinsics.checkNotNullExpressionValue(string10, "getString(...)");
                                            spotlightSteps.add(new SpotlightStep(ledScreenBtn, string9, string10, SpotlightShape.CIRCULAR, TooltipPosition.BELOW));
                                            break;
                                        }
                                    case 4:
                                        MainBinding mainBinding12 = this.activity.binding;
                                        if (mainBinding12 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");

                                            throw null;
                                        }
                                        if (mainBinding12.proximityBtn.getVisibility() != 0) {
                                            break;
                                        } else {
                                            MainBinding mainBinding13 = this.activity.binding;
                                            if (mainBinding13 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");

                                                throw null;
                                            }
                                            ImageView proximityBtn = mainBinding13.proximityBtn;
                                            String string11 = this.activity.getString(R.string.proximity_title);
                                            Intrinsics.checkNotNullExpressionValue(string11, "getString(...)");
                                            String string12 = this.activity.getString(R.string.proximity_unlocked_reminder);
                                            Intrinsics.checkNotNullExpressionValue(string12, "getString(...)");
                                            // The proximity control is an ImageView and gets a
                                            // rounded rectangle with the tooltip above instead.
                                            spotlightSteps.add(new SpotlightStep(proximityBtn, string11, string12, SpotlightShape.ROUNDED_RECT, TooltipPosition.ABOVE));
                                            break;
                                        }
                                }
                            }
                            // With no steps, spotlightController stays null, so a later run of this task can
                            // try again.
                            if (!spotlightSteps.isEmpty()) {
                                MainBinding mainBinding14 = this.activity.binding;
                                if (mainBinding14 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // The spotlight is drawn over mainView with a fresh default
                                // SpotlightConfig.
                                ConstraintLayout mainContainer = mainBinding14.mainView;
                                Intrinsics.checkNotNullExpressionValue(mainContainer, "mainView");

                                SpotlightConfig config = new SpotlightConfig();
                                SpotlightController spotlightController = new SpotlightController(this.activity, mainContainer, config);
                                // The controller is stored before start, so while it is set no
                                // later run of this task can begin a second spotlight.
                                this.activity.spotlightController = spotlightController;
                                // The steps go to the controller together with two objects built
                                // fresh for this start.
                                spotlightController.start(spotlightSteps, new ContextFoldFunction(0), new DialogToggleAction(this.activity, 0));
                            }
                        }
                    }
                }

                // Reached whether or not a spotlight was started, including when one was already
                // active or the counters ruled it out.
                this.activity.pendingStartTask = null;
                return;
            case 5:

                // A service of any other type leaves locationManager null, which counts as both
                // providers being off.
                Object systemService = this.activity.getSystemService("location");

                LocationManager locationManager = null;
                if (systemService instanceof LocationManager) {
                    locationManager = (LocationManager) systemService;
                }

                boolean isGpsEnabled = false;
                // Each provider is checked in its own try, so an exception from one leaves only
                // that flag false.
                try {
                    boolean z = locationManager != null;
                    if (z) {
                        if (locationManager.isProviderEnabled("gps")) {
                            isGpsEnabled = true;
                        }
                    }
                } catch (Exception unused) {
                    isGpsEnabled = false;
                }

                boolean isNetworkEnabled = false;
                try {
                    boolean z2 = locationManager != null;
                    if (z2) {
                        if (locationManager.isProviderEnabled("network")) {
                            isNetworkEnabled = true;
                        }
                    }
                } catch (Exception unused2) {
                }

                // One enabled provider, GPS or network, is enough to open the map.
                if (isGpsEnabled || isNetworkEnabled) {
                    // The active feature is reset and the map button deselected before MapActivity
                    // is started through rateLauncher.
                    this.activity.activeFeature.setValue(FlashMode.NONE);
                    MainBinding mainBinding15 = this.activity.binding;
                    if (mainBinding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    mainBinding15.mapBtn.setSelected(false);
                    this.activity.rateLauncher.launch(new Intent(this.activity, MapActivity.class));
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
                    builder.setTitle(this.activity.getString(R.string.location_settings_title));
                    // Without a provider, a dialog whose message is the first entry of the
                    // enablepermission array offers the location settings or cancel.
                    builder.setMessage(this.activity.getResources().getStringArray(R.array.enablepermission)[0]);
                    builder.setCancelable(false);
                    String openSettings = this.activity.getString(R.string.open_location_settings);
                    LocationSettingsClickListener clickListener1 = new LocationSettingsClickListener(this.activity, 0);
                    builder.setPositiveButton(openSettings, clickListener1);
                    String cancelLabel = this.activity.getString(R.string.Cancel);
                    LocationSettingsClickListener clickListener2 = new LocationSettingsClickListener(this.activity, 1);
                    builder.setNegativeButton(cancelLabel, clickListener2);
                    // Key presses go to BackKeyListener, because setCancelable(false) stops the
                    // back key from closing the dialog on its own.
                    builder.setOnKeyListener(new BackKeyListener(0, this.activity));

                    builder.create().show();
                }
                return;
            case 6:

                // The notification prompt applies only from API 33, where POST_NOTIFICATIONS is a
                // runtime permission.
                if (Build.VERSION.SDK_INT >= 33) {
                    // Skipped while the screen is touch-locked or the activity is paused.
                    if (!AppHelpersKt.isTouchLocked && !this.activity.isPaused) {
                        if (this.activity.shouldShowPromo) {
                            FlashlightPreferences flashlightPreferences3 = AppHelpersKt.prefHelper;
                            MainActivity activity2 = this.activity;
                            flashlightPreferences3.getClass();
                            flashlightPreferences3.ensurePreferences(activity2);
                            SharedPreferences prefs = flashlightPreferences3.preferences;
                            Intrinsics.checkNotNull(prefs);
                            // IsPendingToShowDeniedNotification defaults to true, so the prompt
                            // stays due until that key is written false; it is also skipped when
                            // hasPermission reports true.
                            if (prefs.getBoolean("IsPendingToShowDeniedNotification", true) && !MathUtils.hasPermission(this.activity)) {
                                // shouldShowPromo is cleared before either launch, so this branch
                                // prompts once until the flag is set again.
                                this.activity.shouldShowPromo = false;
                                flashlightPreferences3.ensurePreferences(this.activity);
                                SharedPreferences prefs1 = flashlightPreferences3.preferences;
                                Intrinsics.checkNotNull(prefs1);
                                // After an earlier denial, NotificationPermissionActivity is
                                // opened instead of asking the system again.
                                if (prefs1.getBoolean("NotificationDenied", false)) {
                                    this.activity.removeAdsLauncher.launch(new Intent(this.activity, NotificationPermissionActivity.class));
                                } else {
                                    try {
                                        // retryCount is set just before the request; a failure to
                                        // launch is ignored and leaves it set.
                                        this.activity.retryCount = 119;
                                        this.activity.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                                    } catch (Exception e) {

                                    }
                                }
                            }
                        }
                    }
                }
                return;
            case 7:

                MainBinding mainBinding16 = this.activity.binding;
                if (mainBinding16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");

                    throw null;
                }
                // The button and controls go to their off, disabled state first, so they cannot be
                // tapped again during the blink.
                mainBinding16.flashButton.setSelected(false);
                // updateFlashlightButtonUI(false) shows the off state to match the deselected
                // button.
                this.activity.updateFlashlightButtonUI(false);
                MainBinding mainBinding17 = this.activity.binding;
                if (mainBinding17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");

                    throw null;
                }
                mainBinding17.flashPanel.setEnabled(false);
                MainBinding mainBinding18 = this.activity.binding;
                if (mainBinding18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");

                    throw null;
                }
                mainBinding18.flashIcon.setEnabled(false);

                boolean hasFlash = FlashlightController.hasFlash(this.activity);

                if (hasFlash) {
                    // The light is forced off. Task 11 turns it on 80 ms later, and task 14, in
                    // the default branch, turns it off and re-enables the controls 350 ms after
                    // that, about 430 ms in all.
                    FlashlightController.turnOff(this.activity);
                    try {
                        MainBinding mainBinding19 = this.activity.binding;
                        if (mainBinding19 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The controls stay disabled until the default branch ends the blink.
                        // Exceptions from the binding lookup here are ignored.
                        mainBinding19.flashPanel.setEnabled(false);
                        MainBinding mainBinding20 = this.activity.binding;
                        if (mainBinding20 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        mainBinding20.flashIcon.setEnabled(false);
                    } catch (Exception e) {

                    }
                    Looper mainLooper = Looper.getMainLooper();
                    Handler handler = new Handler(mainLooper);
                    ActivityTask activityTask = new ActivityTask(this.activity, 11);
                    handler.postDelayed(activityTask, 80L);
                } else {
                    // Without a flash unit the permission dialog is shown; it must already exist,
                    // because checkNotNull throws if it is null. Task 12 dismisses it and
                    // re-enables the controls after 350 ms.
                    Dialog dialog = this.activity.permissionDialog;
                    Intrinsics.checkNotNull(dialog);
                    dialog.show();
                    MainBinding mainBinding21 = this.activity.binding;
                    if (mainBinding21 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");

                        throw null;
                    }
                    mainBinding21.flashPanel.setEnabled(false);
                    MainBinding mainBinding22 = this.activity.binding;
                    if (mainBinding22 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");

                        throw null;
                    }
                    mainBinding22.flashIcon.setEnabled(false);
                    Looper mainLooper2 = Looper.getMainLooper();
                    Handler handler2 = new Handler(mainLooper2);
                    ActivityTask activityTask2 = new ActivityTask(this.activity, 12);
                    handler2.postDelayed(activityTask2, 350L);
                }
                return;
            case 8:
                // Does nothing if isAnimating was cleared after task 2 set it, so no second
                // follow-up gets posted.
                if (this.activity.isAnimating) {
                    MainBinding mainBinding = this.activity.binding;
                    if (mainBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    final LottieAnimationView handAnimation2 = mainBinding.handAnimation;
                    handAnimation2.cancelAnimation();

                    MainBinding mainBinding2 = this.activity.binding;
                    if (mainBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Setting progress to 0 after cancelling rewinds the animation to its first
                    // frame.
                    mainBinding2.handAnimation.setProgress(0.0f);

                    this.activity.isAnimating = false;

                    // Task 13 restarts the hint cycle through scheduleDelayedHint after thirty
                    // seconds.
                    this.activity.mainHandler.postDelayed(new ActivityTask(this.activity, 13), 30000L);
                }
                return;
            case 9:

                // Same job as task 13; the two ids differ only in the delay that led here.
                this.activity.scheduleDelayedHint();
                return;
            case 10:

                // With a network the billing client connects and AdCallbackAdapter in mode 0
                // receives the result; without one a NO_INTERNET dialog is shown and no connection
                // is tried.
                if (AppHelpersKt.isNetworkAvailable(this.activity)) {
                    BillingManager billingManager = (BillingManager) this.activity.backCallback.getValue();
                    MainActivity activity3 = this.activity;
                    billingManager.getClass();

                    // debugEnabled is static, so setting it here affects every BillingManager, not
                    // only this one.
                    BillingManager.debugEnabled = true;
                    billingManager.getBillingClient().startConnection(new AdCallbackAdapter(0, billingManager, activity3));
                } else {
                    MainActivity activity4 = this.activity;

                    FragmentManager supportFragmentManager = activity4.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");

                    AppHelpersKt.showDialog(supportFragmentManager, AppMessage.NO_INTERNET);
                }
                return;
            case 11:

                // Second step of the blink begun by task 7: the light comes on 80 ms after being
                // forced off.
                FlashlightController.turnOn(this.activity);

                Looper mainLooper3 = Looper.getMainLooper();
                Handler handler3 = new Handler(mainLooper3);
                ActivityTask activityTask3 = new ActivityTask(this.activity, 14);
                // Id 14 has no case of its own and runs the default branch.
                handler3.postDelayed(activityTask3, 350L);
                return;
            case 12:

                // Closes the dialog shown by task 7 and re-enables the flash controls;
                // permissionDialog must still be non-null.
                Dialog dialog2 = this.activity.permissionDialog;
                Intrinsics.checkNotNull(dialog2);
                dialog2.dismiss();
                MainBinding mainBinding23 = this.activity.binding;
                if (mainBinding23 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");

                    throw null;
                }
                mainBinding23.flashPanel.setEnabled(true);
                MainBinding mainBinding24 = this.activity.binding;
                if (mainBinding24 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");

                    throw null;
                }
                mainBinding24.flashIcon.setEnabled(true);
                return;
            case 13:

                this.activity.scheduleDelayedHint();
                return;
            default:

                // Ends the blink for id 14 posted by task 11, and also runs for any unlisted id:
                // the light goes off and the panel and icon are enabled again.
                FlashlightController.turnOff(this.activity);
                MainBinding mainBinding25 = this.activity.binding;
                if (mainBinding25 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");

                    throw null;
                }
                mainBinding25.flashPanel.setEnabled(true);

                MainBinding mainBinding26 = this.activity.binding;
                if (mainBinding26 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");

                    throw null;
                }
                mainBinding26.flashIcon.setEnabled(true);
                return;
        }

    }
}

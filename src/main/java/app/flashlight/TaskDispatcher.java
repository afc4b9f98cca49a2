/*
 * Runs one of several unrelated UI tasks on the two payloads it is built with, choosing the task
 * by taskId when run() is called, typically from a Handler or executor. The branches show a toast,
 * advance the flashlight countdown held in static AppHelpersKt fields, forward a camera surface
 * request, start the LED-screen marquee, walk the user through newly unlocked buttons, load the
 * settings native ad, or request a rewarded ad for unlocking a feature. Each branch casts payload1
 * and payload2 to the types it expects, so the creator must pair each taskId with matching
 * objects. Anything thrown inside run() is rethrown unchanged through sneakyThrow.
 */
package app.flashlight;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.constraintlayout.widget.ConstraintLayout;

import ads.NativeAdManager;
import app.ads.RewardedAdLoader;

import app.callbacks.ContextFoldFunction;
import app.callbacks.DialogToggleAction;
import app.callbacks.RewardAdRunnable;

import databinding.ActivityLedscreenBinding;
import databinding.MainBinding;

import app.dialog.LoadingDialog;

import app.flashlight.util.AppHelpersKt;
import app.flashlight.util.AppMessage;
import app.flashlight.util.FeatureType;
import app.flashlight.util.FlashlightPreferences;

import morse.TextDirection;

import app.spotlight.SpotlightConfig;
import app.spotlight.SpotlightController;
import app.spotlight.SpotlightShape;
import app.spotlight.SpotlightStep;
import app.spotlight.TooltipPosition;

import app.observer.ObserverRef;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.briletia.flashlight.R;
import com.briletia.flashlight.databinding.ActivitySettingsBinding;
import com.briletia.flashlight.ui.activity.LEDScreenActivity;
import com.briletia.flashlight.ui.activity.MainActivity;
import com.briletia.flashlight.ui.activity.SettingsActivity;
import com.briletia.flashlight.ui.activity.UnlockFeaturesActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import util.ViewFinder;

/**
 * Runs one of several small tasks, chosen by {@code taskId}, on its two payloads.
 */
public final class TaskDispatcher implements Runnable {
    /**
     * Selects the branch in run(); the values with a case are 0, 1, 6, 7, 8, 9, 10 and 11, and any
     * other value makes run() return without doing anything.
     */
    public final int taskId;
    /**
     * The meaning and type of both payloads depend on taskId, for example a Context and a message
     * String for 0; a mismatched type fails with a ClassCastException when run() executes, not
     * when the object is built.
     */
    public final Object payload1;
    public final Object payload2;

    /**
     * Stores the three values as given; nothing is checked or cast until run() is called.
     */
    public TaskDispatcher(int taskId, Object payload1, Object payload2) {
        this.taskId = taskId;
        this.payload1 = payload1;
        this.payload2 = payload2;
    }

    @Override
    public final void run() {
        // The whole switch sits in one try, so every failure, checked or unchecked, goes to the
        // single catch at the end.
        try {
            switch (this.taskId) {
                case 0:
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText((Context) this.payload1, (String) this.payload2, 0).show();
                    return;
                case 1:
                    {
                        // One tick of the flashlight countdown timer.
                        Context context = (Context) this.payload1;
                        // The countdown lives in AppHelpersKt: sessionCount holds whole minutes
                        // and tapCount holds seconds within the current minute, and this branch
                        // changes them once per run.
                        ObserverRef timer = (ObserverRef) this.payload2;
                        Log.e("CHECK02", "runnable");
                        // Borrows a minute when the seconds are used up; for example tapCount 0
                        // and sessionCount 2 become 60 and 1, and the decrement just below leaves
                        // 59, shown as 01:59.
                        if (AppHelpersKt.tapCount == 0 && AppHelpersKt.sessionCount > 0) {
                            Log.e("CHECK02", "runnable 1");
                            AppHelpersKt.tapCount = 60;
                            AppHelpersKt.sessionCount--;
                        }
                        // The seconds are decremented inside the log call, so removing this log
                        // line would also stop the countdown.
                        Log.e("CHECK02", "runnable 2 remaining seconds: " + --AppHelpersKt.tapCount);
                        Log.e("CHECK50", "decreaseSec -" + AppHelpersKt.tapCount);
                        Log.e("CHECK50", "decreaseMin -" + AppHelpersKt.sessionCount);
                        // The countdown has ended once both counters reach zero or below; for
                        // example sessionCount 0 and tapCount 1 drop to 0 here, and the torch is
                        // turned off.
                        if (AppHelpersKt.tapCount <= 0 && AppHelpersKt.sessionCount <= 0) {
                            Log.e("CHECK50", "runnable 3");
                            // The selected state of actionButton is cleared whether or not
                            // adManager is set, so the button shows as off when the timer ends.
                            if (AppHelpersKt.adManager != null) {
                                View view = AppHelpersKt.actionButton;
                                if (view != null) {
                                    view.setSelected(false);
                                }
                                Dialog dialog = AppHelpersKt.adManager;
                                dialog.dismiss();
                            }
                            View view = AppHelpersKt.actionButton;
                            if (view != null) {
                                view.setSelected(false);
                            }
                            Log.e("WER1", "D");
                            // Turns the torch off, then refreshes the home widgets and the timer
                            // observer, so both reflect the off state on this same tick.
                            FlashlightController.turnOff(context);
                            ViewFinder.updateWidgets(context);
                            timer.refresh();
                            Log.e("CHECK02", "currentFeature 1 " + AppHelpersKt.pendingLanguage);
                            String obj = AppHelpersKt.pendingLanguage;
                            // onoff turns the torch off again and clears pendingLanguage; strobe
                            // only clears it, and any other value is left for the checks below.
                            if (Intrinsics.areEqual(obj, "onoff")) {
                                View button = AppHelpersKt.actionButton;
                                if (button != null) {
                                    button.setSelected(false);
                                }
                                Log.e("WER1", "E");
                                FlashlightController.turnOff(context);
                                AppHelpersKt.pendingLanguage = "";
                            } else if (Intrinsics.areEqual(obj, "strobe")) {
                                AppHelpersKt.pendingLanguage = "";
                            }
                            Log.e("CHECK02", "currentFeature 2 " + AppHelpersKt.pendingLanguage);
                            // pendingLanguage is read again after the first chain, so an onoff or
                            // strobe value cleared above is now empty, while shake and clap keep
                            // their value and only lead to the torch being turned off.
                            String feature = AppHelpersKt.pendingLanguage;
                            if (Intrinsics.areEqual(feature, "shake")) {
                                View button = AppHelpersKt.actionButton;
                                if (button != null) {
                                    button.setSelected(false);
                                }
                                Log.e("WER1", "F");
                                FlashlightController.turnOff(context);
                            } else if (Intrinsics.areEqual(feature, "clap")) {
                                View button = AppHelpersKt.actionButton;
                                if (button != null) {
                                    button.setSelected(false);
                                }
                                Log.e("WER1", "G");
                                FlashlightController.turnOff(context);
                            }
                        } else if (!FlashlightController.torchEnabled) {
                            // Without a flash unit the task returns here, so the on-screen time is
                            // not updated on this tick.
                            if (!FlashlightController.hasFlash(context)) {
                                return;
                            }
                            Log.e("CHECK50", "runnable 4");
                            timer.refresh();
                            String obj = AppHelpersKt.pendingLanguage;
                            if (Intrinsics.areEqual(obj, "onoff")) {
                                View view2 = AppHelpersKt.actionButton;
                                if (view2 != null) {
                                    view2.setSelected(false);
                                }
                                FlashlightController.turnOff(context);
                                AppHelpersKt.pendingLanguage = "";
                            } else if (Intrinsics.areEqual(obj, "strobe")) {
                                AppHelpersKt.pendingLanguage = "";
                            }
                        }
                        // The display update is skipped when titleText is null, and any exception
                        // from it is ignored so it cannot interrupt the countdown.
                        try {
                            if (AppHelpersKt.titleText != null) {
                                String obj;
                                // With the countdown finished, the label shows the preset length
                                // from preferences instead; for example a stored 5 minutes and 0
                                // seconds gives 05:00.
                                if (AppHelpersKt.sessionCount <= 0 && AppHelpersKt.tapCount <= 0) {
                                    FlashlightPreferences prefHelper = AppHelpersKt.prefHelper;
                                    int min = prefHelper.getMin(context);
                                    int sec = prefHelper.getSec(context);
                                    obj = (min <= 9 ? "0" + min : String.valueOf(min)) + ":"
                                            + (sec <= 9 ? "0" + sec : String.valueOf(sec));
                                } else {
                                    // Each part is padded to two digits, so 3 minutes and 7
                                    // seconds read 03:07 and values of 10 or more are shown
                                    // unpadded.
                                    int i3 = AppHelpersKt.sessionCount;
                                    String valueOf;
                                    if (i3 <= 9) {
                                        valueOf = "0" + i3;
                                    } else {
                                        valueOf = String.valueOf(i3);
                                    }
                                    int i4 = AppHelpersKt.tapCount;
                                    String valueOf2;
                                    if (i4 <= 9) {
                                        valueOf2 = "0" + i4;
                                    } else {
                                        valueOf2 = String.valueOf(i4);
                                    }
                                    // The text reads 00:01 one tick before the countdown ends,
                                    // when sessionCount is 0 and tapCount has just dropped from 2
                                    // to 1; at that point the saved brightness and color are
                                    // zeroed, settings are reset and isMuted is set.
                                    if (Intrinsics.areEqual(valueOf + ":" + valueOf2, "00:01")) {
                                        AppHelpersKt.savedBrightness = 0;
                                        AppHelpersKt.savedColor = 0;
                                        AppHelpersKt.resetSettings(context);
                                        AppHelpersKt.isMuted = true;
                                    }
                                    obj = valueOf + ":" + valueOf2;
                                }
                                TextView textView = AppHelpersKt.titleText;
                                if (textView != null) {
                                    textView.setText(obj);
                                }
                            }
                        } catch (Exception ignored) {}
                        return;
                    }
                case 6:
                    ((Preview.SurfaceProvider) this.payload1).onSurfaceRequested((SurfaceRequest) this.payload2);
                    return;
                case 7:
                    {
                        LEDScreenActivity lEDScreenActivity = (LEDScreenActivity) this.payload1;
                        TextDirection textDirection = (TextDirection) this.payload2;
                        // The speed setting comes from the view model and is read as a whole
                        // number before the marquee geometry is computed.
                        int intValue = ((Number) lEDScreenActivity.getViewModel().speed.getValue()).intValue();
                        ActivityLedscreenBinding activityLedscreenBinding = lEDScreenActivity.binding;
                        if (activityLedscreenBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        float width = ((ConstraintLayout) activityLedscreenBinding.container).getWidth();
                        ActivityLedscreenBinding activityLedscreenBinding1 = lEDScreenActivity.binding;
                        if (activityLedscreenBinding1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Paint paint = activityLedscreenBinding1.marqueeText.getPaint();
                        ActivityLedscreenBinding activityLedscreenBinding3 = lEDScreenActivity.binding;
                        if (activityLedscreenBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        float measureText = paint.measureText(activityLedscreenBinding3.marqueeText.getText().toString());
                        // For right-to-left the text starts at the container's right edge and ends
                        // fully past the left edge at minus its own width; the other direction
                        // runs the reverse path.
                        boolean rightToLeft = textDirection == TextDirection.RIGHT_TO_LEFT;
                        float f10 = rightToLeft ? width : -measureText;
                        float toX = rightToLeft ? -measureText : width;
                        // One pass covers the container width plus the text width, so the text
                        // fully enters and fully leaves the view.
                        float distance = width + measureText;
                        // Maps the speed setting to pixels per second; 0 gives 150, 50 gives (0.75
                        // + 0.5) × 300 = 375, and 100 gives 600.
                        float f12 = (intValue / 100.0F * 1.5F + 0.5F) * 300.0F;
                        // For example a width of 1080 and a text of 420 give 1500 px, and 1500 /
                        // 375 × 1000 = 4000 ms; very short or very long runs are held to between 2
                        // and 30 seconds.
                        long clamp = RangesKt.coerceIn((long) (distance / f12 * 1000), 2000L, 30000L);
                        Log.d("LEDScreen",
                                "Animation: textWidth=" + measureText + ", distance=" + distance + ", speed=" + f12
                                + " px/s, duration=" + clamp + " ms");
                        // Type 0 is Animation.ABSOLUTE, so the X positions are pixel offsets from
                        // the view's laid-out place, and Y stays at 0.
                        Animation translateAnimation = new TranslateAnimation(0, f10, 0, toX, 0, 0.0F, 0, 0.0F);
                        translateAnimation.setDuration(clamp);
                        // A repeat count of -1 is Animation.INFINITE, so the marquee loops until
                        // another animation replaces it on the same view.
                        translateAnimation.setRepeatCount(-1);
                        translateAnimation.setInterpolator(new LinearInterpolator());
                        translateAnimation.setFillAfter(true);
                        ActivityLedscreenBinding activityLedscreenBinding2 = lEDScreenActivity.binding;
                        if (activityLedscreenBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityLedscreenBinding2.marqueeText.startAnimation(translateAnimation);
                        return;
                    }
                case 8:
                    {
                        // Highlights the features that were just unlocked.
                        TooltipPosition tooltipPosition = TooltipPosition.BELOW;
                        SpotlightShape spotlightShape = SpotlightShape.CIRCULAR;
                        ActivityResult result = (ActivityResult) this.payload1;
                        MainActivity activity = (MainActivity) this.payload2;
                        // A missing result Intent or a missing EXTRA_UNLOCKED_ITEMS array both
                        // become an empty array, which leads to no steps and no tour.
                        Intent intent = result.getData();
                        String[] unlockedItems;
                        if (intent == null
                                || (unlockedItems = intent.getStringArrayExtra("EXTRA_UNLOCKED_ITEMS")) == null) {
                            unlockedItems = new String[0];
                        }
                        ArrayList<FeatureType> features = new ArrayList<>();
                        for (String name : unlockedItems) {
                            Object parsed;
                            // FeatureType.valueOf throws for a name that is not a constant; the
                            // failure is turned into null and that entry is skipped, so one bad
                            // name does not stop the others.
                            try {
                                parsed = FeatureType.valueOf(name);
                            } catch (Throwable failure) {
                                parsed = ResultKt.createFailure(failure);
                            }
                            if (parsed instanceof Result.Failure) {
                                parsed = null;
                            }
                            FeatureType feature = (FeatureType) parsed;
                            if (feature != null) {
                                features.add(feature);
                            }
                        }
                        ArrayList<SpotlightStep> steps = new ArrayList<>();
                        // The steps follow the order of names in the extra, and a repeated name
                        // adds a repeated step; ordinal 3 and any ordinal above 6 fall to default
                        // and add no step.
                        for (FeatureType feature : features) {
                            switch (feature.ordinal()) {
                                case 0:
                                    {
                                        MainBinding binding = activity.binding;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Button button = binding.colorScreenButton;
                                        String title = activity.getString(R.string.color_screen_title);
                                        String description = activity.getString(R.string.color_screen_des);
                                        steps.add(new SpotlightStep(button, title, description, spotlightShape, tooltipPosition));
                                        break;
                                    }
                                case 1:
                                    {
                                        MainBinding binding = activity.binding;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Button button = binding.sosButton;
                                        String title = activity.getString(R.string.sos_title);
                                        String description = activity.getString(R.string.sos_des);
                                        steps.add(new SpotlightStep(button, title, description, spotlightShape, tooltipPosition));
                                        break;
                                    }
                                case 2:
                                    {
                                        MainBinding binding = activity.binding;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Button button = binding.compassButton;
                                        String title = activity.getString(R.string.locationmap_and_compass_title);
                                        String description = activity.getString(R.string.locationmap_and_compass_des);
                                        steps.add(new SpotlightStep(button, title, description, spotlightShape, tooltipPosition));
                                        break;
                                    }
                                case 4:
                                    {
                                        MainBinding binding = activity.binding;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        // Visibility 0 is View.VISIBLE, so the proximity step is
                                        // added only when that button is visible, and it uses a
                                        // rounded rectangle with the tooltip above instead of the
                                        // default circle below.
                                        if (binding.proximityButton.getVisibility() == 0) {
                                            MainBinding binding1 = activity.binding;
                                            if (binding1 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            ImageView button = binding1.proximityButton;
                                            String title = activity.getString(R.string.proximity_title);
                                            String description = activity.getString(R.string.proximity_des);
                                            SpotlightShape roundedRect = SpotlightShape.ROUNDED_RECT;
                                            TooltipPosition above = TooltipPosition.ABOVE;
                                            steps.add(new SpotlightStep(button, title, description, roundedRect, above));
                                        }
                                        break;
                                    }
                                case 5:
                                    {
                                        MainBinding binding = activity.binding;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Button button = binding.morseCodeButton;
                                        String title = activity.getString(R.string.morse_code_title);
                                        String description = activity.getString(R.string.morse_code_des);
                                        steps.add(new SpotlightStep(button, title, description, spotlightShape, tooltipPosition));
                                        break;
                                    }
                                case 6:
                                    {
                                        MainBinding binding = activity.binding;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Button button = binding.ledScreenButton;
                                        String title = activity.getString(R.string.led_screen_title);
                                        String description = activity.getString(R.string.led_screen_des);
                                        steps.add(new SpotlightStep(button, title, description, spotlightShape, tooltipPosition));
                                        break;
                                    }
                                default:
                                    break;
                            }
                        }
                        // With no steps, no SpotlightController is created and any controller
                        // already stored on the activity is left in place.
                        if (!steps.isEmpty()) {
                            MainBinding binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ConstraintLayout mainView = binding.mainView;
                            // The new controller is stored on the activity before start() is
                            // called, and it runs the steps in list order over mainView with the
                            // two given callbacks.
                            SpotlightConfig config = new SpotlightConfig();
                            (activity.spotlightController = new SpotlightController(activity, mainView, config))
                                    .start(steps, new ContextFoldFunction(0), new DialogToggleAction(activity, 2));
                        }
                        return;
                    }
                case 9:
                    {
                        SettingsActivity activity = (SettingsActivity) this.payload1;
                        SettingsActivity owner = (SettingsActivity) this.payload2;
                        // Creates the shared NativeAdManager on first use with remainingLoads set
                        // to 3; later runs reuse that instance without resetting the count.
                        if (NativeAdManager.instance == null) {
                            NativeAdManager created = new NativeAdManager();
                            created.remainingLoads = 3;
                            NativeAdManager.instance = created;
                        }
                        NativeAdManager manager = NativeAdManager.instance;
                        ActivitySettingsBinding binding = owner.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        NativeAdView adView = (NativeAdView) binding.nativeAdView;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ConstraintLayout layout = (ConstraintLayout) binding.staticNativeAdLayout;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Hands the ad view, its static placeholder layout and its frame to the
                        // manager under the settings placement key, passing payload1 both as the
                        // context and as the activity argument.
                        manager.loadAdForScreen(activity, activity, adView, layout, "settings", (FrameLayout) binding.nativeAdFrameLayout);
                        return;
                    }
                case 10:
                    // Starts the unlock screen's item animation from index 0 over the list held in
                    // payload2.
                    UnlockFeaturesActivity.animateItem(0, (UnlockFeaturesActivity) this.payload1, (List) this.payload2);
                    return;
                case 11:
                    {
                        UnlockFeaturesActivity activity = (UnlockFeaturesActivity) this.payload1;
                        FeatureType feature = (FeatureType) this.payload2;
                        // Offline, only a no-internet message is shown and no request state is
                        // changed.
                        if (AppHelpersKt.isNetworkAvailable(activity)) {
                            activity.isAdRequested = true;
                            RewardAdRunnable timeout = activity.adTimeoutRunnable;
                            RewardedAdLoader loader = activity.rewardedAdLoader;
                            // The chosen feature is stored in a static field, so whatever handles
                            // the reward later reads this value and a second tap before then
                            // replaces it.
                            UnlockFeaturesActivity.selectedFeature = feature;
                            // An ad that has already loaded is shown at once, and no loading
                            // dialog or timeout is set up.
                            if ((RewardedAd) loader.rewardedAd != null) {
                                loader.show(activity);
                            } else {
                                loader.load(activity);
                                activity.onAdLoading();
                                LoadingDialog.isLoading = true;
                                // The tag lookup keeps a second tap from stacking another
                                // LoadingDialog on one that is still showing.
                                if (activity.getSupportFragmentManager().findFragmentByTag("LoadingDialog") == null) {
                                    new LoadingDialog().show(activity.getSupportFragmentManager(), "LoadingDialog");
                                }
                                // Any timeout left from an earlier tap is cancelled before a new
                                // Handler posts a fresh one, so only one timeout is ever pending
                                // per activity.
                                Handler handler = activity.adHandler;
                                if (handler != null) {
                                    handler.removeCallbacks(timeout);
                                }
                                activity.adHandler = null;
                                Looper mainLooper = Looper.getMainLooper();
                                // Gives up waiting for the rewarded ad after 15 seconds.
                                (activity.adHandler = new Handler(mainLooper)).postDelayed(timeout, 15000L);
                            }
                        } else {
                            androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
                            AppHelpersKt.showMessage(fragmentManager, AppMessage.NO_INTERNET);
                        }
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler that this
            // path ends, and the caller receives the original throwable, checked or not.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the object thrown is the original
        // throwable itself, while the compiler infers T as RuntimeException and needs no throws
        // clause on run().
        throw (T) thrown;
    }
}

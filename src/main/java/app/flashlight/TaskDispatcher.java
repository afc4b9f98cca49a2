package app.flashlight;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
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

import androidx.camera.core.ImageCaptureException;
import androidx.constraintlayout.widget.ConstraintLayout;

import b0.b1_2;
import b0.f1_2;
import b0.p1_2;
import b0.y0;

import ads.NativeAdManager;
import app.ads.RewardedAdLoader;

import app.callbacks.ActivityCallback;
import app.callbacks.DialogDismissListener;
import app.callbacks.RewardAdRunnable;
import app.callbacks.StepCallback;

import app.databinding.ActivityLedscreenBinding;
import app.databinding.CameraBinding;
import app.databinding.MainBinding;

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

import app.timer.TimerController;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.internal.ads.n9_2;
import com.briletia.flashlight.R;
import com.briletia.flashlight.ui.activity.CameraScreenActivity;
import com.briletia.flashlight.ui.activity.LEDScreenActivity;
import com.briletia.flashlight.ui.activity.MainActivity;
import com.briletia.flashlight.ui.activity.SettingsActivity;
import com.briletia.flashlight.ui.activity.UnlockFeaturesActivity;

import h0.c1_2;
import h0.i1_2;
import h0.j0_2;
import h0.m1_2;
import h0.u0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Runs one of several small tasks, chosen by {@code taskId}, on its two payloads.
 */
public final class TaskDispatcher implements Runnable {
    /**
     * Each taskId fixes the types expected in payload1 and payload2. A mismatched payload fails
     * with ClassCastException when its case runs.
     */
    public final int taskId;
    public final Object payload1;
    public final Object payload2;

    public TaskDispatcher(int taskId, Object payload1, Object payload2) {
        this.taskId = taskId;
        this.payload1 = payload1;
        this.payload2 = payload2;
    }

    private final void removePending() {
        j0_2 tracker = (j0_2) this.payload1;
        h0.d0_2 item = (h0.d0_2) this.payload2;
        // Removal, the empty check and the reset happen under tracker.a_3 as one step.
        synchronized (tracker.a_3) {
            tracker.c.remove(item);
            // The last removed item completes the pending future.
            if (tracker.c.isEmpty()) {
                tracker.e.a(null);
                // Clearing e and d after completing means the same future is not completed again
                // from here.
                tracker.e = null;
                tracker.d = null;
            }
        }
    }

    private final void verifyTermination() {
        u0_2 surface = (u0_2) this.payload1;
        String stackTrace = (String) this.payload2;
        try {
            // This blocks until surface.e finishes. A normal finish logs the decremented count
            // from n together with m.
            surface.e.get();
            surface.e(u0_2.n.decrementAndGet(), u0_2.m.get(), "Surface terminated");
            return;
        } catch (Exception exception) {
            a.a_2.j("DeferrableSurface", "Unexpected surface termination for " + surface + "\nStack Trace:\n" + stackTrace);
            // The closed flag and use count are read under surface.a_3, so the message shows one
            // consistent snapshot.
            synchronized (surface.a_3) {
                Object[] formatArgs = new Object[3];
                Boolean closed = surface.c;
                int useCount = surface.b;
                formatArgs[0] = surface;
                formatArgs[1] = closed;
                formatArgs[2] = useCount;
                String message = String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                        formatArgs);
                // An unexpected termination is rethrown as IllegalArgumentException with the
                // original failure as its cause, after logging the stack trace passed in payload2.
                throw new IllegalArgumentException(message, exception);
            }
        }
    }

    @Override
    public final void run() {
        try {
            switch (this.taskId) {
                case 0:
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText((Context) this.payload1, (String) this.payload2, 0).show();
                    return;
                case 1:
                    {
                        // One tick of the flashlight countdown timer.
                        Context context = (Context) this.payload1;
                        TimerController timer = (TimerController) this.payload2;
                        Log.e("CHECK02", "runnable");
                        // When the seconds run out while minutes remain, this borrows one minute.
                        // Seconds are set to 60 so the decrement below gives 59; for example,
                        // 01:00 becomes 00:59.
                        if (AppHelpersKt.tapCount == 0 && AppHelpersKt.sessionCount > 0) {
                            Log.e("CHECK02", "runnable 1");
                            AppHelpersKt.tapCount = 60;
                            AppHelpersKt.sessionCount--;
                        }
                        // The pre-decrement changes the shared counter before both the log and the
                        // end check. Each run consumes exactly one second.
                        Log.e("CHECK02", "runnable 2 remaining seconds: " + --AppHelpersKt.tapCount);
                        Log.e("CHECK50", "decreaseSec -" + AppHelpersKt.tapCount);
                        Log.e("CHECK50", "decreaseMin -" + AppHelpersKt.sessionCount);
                        // The countdown has ended. Any dialog held in adManager is dismissed, the
                        // action button is deselected, and the torch is turned off.
                        if (AppHelpersKt.tapCount <= 0 && AppHelpersKt.sessionCount <= 0) {
                            Log.e("CHECK50", "runnable 3");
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
                            FlashlightController.turnOff(context);
                            a.a_2.C(context);
                            timer.refresh();
                            Log.e("CHECK02", "currentFeature 1 " + AppHelpersKt.pendingLanguage);
                            String obj = AppHelpersKt.pendingLanguage;
                            // "onoff" and "strobe" are cleared here, so the next check only ever
                            // matches "shake" or "clap". Those two keep their value after the
                            // torch is turned off.
                            if (vc.i.a(obj, "onoff")) {
                                View button = AppHelpersKt.actionButton;
                                if (button != null) {
                                    button.setSelected(false);
                                }
                                Log.e("WER1", "E");
                                FlashlightController.turnOff(context);
                                AppHelpersKt.pendingLanguage = "";
                            } else if (vc.i.a(obj, "strobe")) {
                                AppHelpersKt.pendingLanguage = "";
                            }
                            Log.e("CHECK02", "currentFeature 2 " + AppHelpersKt.pendingLanguage);
                            String feature = AppHelpersKt.pendingLanguage;
                            if (vc.i.a(feature, "shake")) {
                                View button = AppHelpersKt.actionButton;
                                if (button != null) {
                                    button.setSelected(false);
                                }
                                Log.e("WER1", "F");
                                FlashlightController.turnOff(context);
                            } else if (vc.i.a(feature, "clap")) {
                                View button = AppHelpersKt.actionButton;
                                if (button != null) {
                                    button.setSelected(false);
                                }
                                Log.e("WER1", "G");
                                FlashlightController.turnOff(context);
                            }
                        } else if (!FlashlightController.torchEnabled) {
                            if (!FlashlightController.hasFlash(context)) {
                                return;
                            }
                            Log.e("CHECK50", "runnable 4");
                            timer.refresh();
                            String obj = AppHelpersKt.pendingLanguage;
                            if (vc.i.a(obj, "onoff")) {
                                View view2 = AppHelpersKt.actionButton;
                                if (view2 != null) {
                                    view2.setSelected(false);
                                }
                                FlashlightController.turnOff(context);
                                AppHelpersKt.pendingLanguage = "";
                            } else if (vc.i.a(obj, "strobe")) {
                                AppHelpersKt.pendingLanguage = "";
                            }
                        }
                        try {
                            if (AppHelpersKt.titleText != null) {
                                String obj;
                                // After the countdown ends, the label falls back to the stored
                                // minutes and seconds instead of showing 00:00.
                                if (AppHelpersKt.sessionCount <= 0 && AppHelpersKt.tapCount <= 0) {
                                    FlashlightPreferences prefHelper = AppHelpersKt.prefHelper;
                                    int min = prefHelper.getMin(context);
                                    int sec = prefHelper.getSec(context);
                                    // Values of 9 or less get a leading zero, so 5 minutes and 3
                                    // seconds show as "05:03".
                                    obj = (min <= 9 ? "0" + min : String.valueOf(min)) + ":"
                                            + (sec <= 9 ? "0" + sec : String.valueOf(sec));
                                } else {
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
                                    // When the label reads 00:01, one tick before the end, the
                                    // saved brightness and color are zeroed, the settings are
                                    // reset, and isMuted is set.
                                    if (vc.i.a(valueOf + ":" + valueOf2, "00:01")) {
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
                case 2:
                    {
                        u5.p_2 observer = (u5.p_2) this.payload1;
                        c1_2 observable = (c1_2) this.payload2;
                        observable.h(observer);
                        return;
                    }
                case 3:
                    {
                        b0.t_2 owner = (b0.t_2) this.payload1;
                        f1.h_2 completer = (f1.h_2) this.payload2;
                        u.n_2 component = owner.g;
                        z.a_2 registry = component.b;
                        // The registry's collections and counter are cleared together under its
                        // own lock.
                        synchronized (registry.a_3) {
                            registry.c.clear();
                            registry.d.clear();
                            registry.f.clear();
                            registry.e.clear();
                            registry.g = 0;
                        }
                        component.j.B();
                        // The executor is shut down only if it is a b0.n_2 that is not already
                        // shut down. The check and the shutdown share the wrapper's lock.
                        if (owner.f != null) {
                            Executor executor = owner.d;
                            if (executor instanceof b0.n_2) {
                                b0.n_2 wrapped = (b0.n_2) executor;
                                Object lock = wrapped.X;
                                synchronized (lock) {
                                    if (!wrapped.Y.isShutdown()) {
                                        wrapped.Y.shutdown();
                                    }
                                }
                            }
                            owner.f.quit();
                        }
                        // The completer is resolved only after cleanup and shutdown. A failure
                        // above leaves it unresolved and is rethrown.
                        completer.a(null);
                        return;
                    }
                case 4:
                    {
                        f1_2 first = (f1_2) this.payload1;
                        f1_2 second = (f1_2) this.payload2;
                        first.a();
                        // The second target is optional, and null skips it. The first is always
                        // called.
                        if (second != null) {
                            second.a();
                        }
                        return;
                    }
                case 5:
                    {
                        y0 observer = (y0) this.payload1;
                        c1_2 observable = (c1_2) this.payload2;
                        observable.h(observer);
                        return;
                    }
                case 6:
                    ((b1_2) this.payload1).a((p1_2) this.payload2);
                    return;
                case 7:
                    {
                        LEDScreenActivity lEDScreenActivity = (LEDScreenActivity) this.payload1;
                        TextDirection textDirection = (TextDirection) this.payload2;
                        int intValue = ((Number) lEDScreenActivity.getViewModel().speed.X.a()).intValue();
                        ActivityLedscreenBinding activityLedscreenBinding = lEDScreenActivity.binding;
                        if (activityLedscreenBinding == null) {
                            vc.i.j("binding");
                            throw null;
                        }
                        float width = ((ConstraintLayout) activityLedscreenBinding.container).getWidth();
                        ActivityLedscreenBinding activityLedscreenBinding1 = lEDScreenActivity.binding;
                        if (activityLedscreenBinding1 == null) {
                            vc.i.j("binding");
                            throw null;
                        }
                        Paint paint = activityLedscreenBinding1.marqueeText.getPaint();
                        ActivityLedscreenBinding activityLedscreenBinding3 = lEDScreenActivity.binding;
                        if (activityLedscreenBinding3 == null) {
                            vc.i.j("binding");
                            throw null;
                        }
                        float measureText = paint.measureText(activityLedscreenBinding3.marqueeText.getText().toString());
                        boolean rightToLeft = textDirection == TextDirection.RIGHT_TO_LEFT;
                        // Right to left starts at the right edge and ends one text width past the
                        // left edge, so the text fully enters and fully leaves. Left to right
                        // mirrors this.
                        float f10 = rightToLeft ? width : -measureText;
                        float toX = rightToLeft ? -measureText : width;
                        float distance = width + measureText;
                        // Scroll speed in px/s grows linearly with the speed setting: 0 gives 0.5
                        // × 300 = 150, 50 gives 1.25 × 300 = 375, and 100 gives 2.0 × 300 = 600.
                        float f12 = (intValue / 100.0F * 1.5F + 0.5F) * 300.0F;
                        // Duration is the time to cross the container plus the text, bounded by
                        // 2000 and 30000 ms. For example, a 1080 px container and 500 px of text
                        // give a distance of 1580, which at 375 px/s is 4213 ms.
                        long clamp = w9.a_2.d((long) (distance / f12 * 1000), 2000L, 30000L);
                        Log.d("LEDScreen",
                                "Animation: textWidth=" + measureText + ", distance=" + distance + ", speed=" + f12
                                + " px/s, duration=" + clamp + " ms");
                        // Type 0 is Animation.ABSOLUTE, so the X values are pixel offsets from the
                        // view's own position. Y stays at 0.
                        Animation translateAnimation = new TranslateAnimation(0, f10, 0, toX, 0, 0.0F, 0, 0.0F);
                        translateAnimation.setDuration(clamp);
                        // A repeat count of -1 is Animation.INFINITE, so the marquee loops until
                        // another animation replaces it.
                        translateAnimation.setRepeatCount(-1);
                        translateAnimation.setInterpolator(new LinearInterpolator());
                        translateAnimation.setFillAfter(true);
                        ActivityLedscreenBinding activityLedscreenBinding2 = lEDScreenActivity.binding;
                        if (activityLedscreenBinding2 == null) {
                            vc.i.j("binding");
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
                        e.a_2 result = (e.a_2) this.payload1;
                        MainActivity activity = (MainActivity) this.payload2;
                        Intent intent = result.Y;
                        String[] unlockedItems;
                        // A missing result intent or a missing extra both lead to an empty list.
                        // No steps are built and no spotlight starts.
                        if (intent == null
                                || (unlockedItems = intent.getStringArrayExtra("EXTRA_UNLOCKED_ITEMS")) == null) {
                            unlockedItems = new String[0];
                        }
                        ArrayList<FeatureType> features = new ArrayList<>();
                        for (String name : unlockedItems) {
                            Object parsed;
                            // Any Throwable from valueOf is caught, including the exception for an
                            // unknown name. One bad name does not stop the remaining names from
                            // being read.
                            try {
                                parsed = FeatureType.valueOf(name);
                            } catch (Throwable failure) {
                                parsed = w9.b_2.i(failure);
                            }
                            if (parsed instanceof ic.f_2) {
                                parsed = null;
                            }
                            FeatureType feature = (FeatureType) parsed;
                            if (feature != null) {
                                features.add(feature);
                            }
                        }
                        ArrayList<SpotlightStep> steps = new ArrayList<>();
                        // Steps follow the order of the unlocked names. A name repeated in the
                        // extra adds its step twice.
                        for (FeatureType feature : features) {
                            // Steps are chosen by ordinal, so reordering the FeatureType constants
                            // changes which button each feature spotlights. Ordinal 3 and any
                            // ordinal above 6 add no step.
                            switch (feature.ordinal()) {
                                case 0:
                                    {
                                        MainBinding binding = activity.binding;
                                        if (binding == null) {
                                            vc.i.j("binding");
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
                                            vc.i.j("binding");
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
                                            vc.i.j("binding");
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
                                            vc.i.j("binding");
                                            throw null;
                                        }
                                        // The proximity step is added only while its button is
                                        // visible (0 is View.VISIBLE). It uses a rounded rectangle
                                        // with the tooltip above, unlike the other steps.
                                        if (binding.proximityButton.getVisibility() == 0) {
                                            MainBinding binding1 = activity.binding;
                                            if (binding1 == null) {
                                                vc.i.j("binding");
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
                                            vc.i.j("binding");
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
                                            vc.i.j("binding");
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
                        // A new controller is stored on the activity only when at least one step
                        // exists.
                        if (!steps.isEmpty()) {
                            MainBinding binding = activity.binding;
                            if (binding == null) {
                                vc.i.j("binding");
                                throw null;
                            }
                            ConstraintLayout mainView = binding.mainView;
                            SpotlightConfig config = new SpotlightConfig();
                            (activity.spotlightController = new SpotlightController(activity, mainView, config))
                                    .start(steps, new StepCallback(0), new ActivityCallback(activity, 2));
                        }
                        return;
                    }
                case 9:
                    {
                        SettingsActivity activity = (SettingsActivity) this.payload1;
                        SettingsActivity owner = (SettingsActivity) this.payload2;
                        // The shared manager is created on first use with a retry count of 3, then
                        // reused.
                        if (NativeAdManager.instance == null) {
                            NativeAdManager created = new NativeAdManager();
                            created.retryCount = 3;
                            NativeAdManager.instance = created;
                        }
                        NativeAdManager manager = NativeAdManager.instance;
                        n9_2 binding = owner.binding;
                        if (binding == null) {
                            vc.i.j("binding");
                            throw null;
                        }
                        NativeAdView adView = (NativeAdView) binding.p0;
                        if (binding == null) {
                            vc.i.j("binding");
                            throw null;
                        }
                        ConstraintLayout layout = (ConstraintLayout) ((o5.b0_2) binding.m0).Y;
                        if (binding == null) {
                            vc.i.j("binding");
                            throw null;
                        }
                        manager.showNativeAd(activity, activity, adView, layout, "settings", (FrameLayout) binding.o0);
                        return;
                    }
                case 10:
                    UnlockFeaturesActivity.handleFeatures(0, (UnlockFeaturesActivity) this.payload1, (List) this.payload2);
                    return;
                case 11:
                    {
                        UnlockFeaturesActivity activity = (UnlockFeaturesActivity) this.payload1;
                        FeatureType feature = (FeatureType) this.payload2;
                        if (AppHelpersKt.isNetworkAvailable(activity)) {
                            activity.isAdRequested = true;
                            RewardAdRunnable timeout = activity.adTimeoutRunnable;
                            RewardedAdLoader loader = activity.rewardedAdLoader;
                            // The chosen feature is stored in a static field before the ad is
                            // shown or loaded.
                            UnlockFeaturesActivity.selectedFeature = feature;
                            if ((RewardedAd) loader.rewardedAd != null) {
                                loader.show(activity);
                            } else {
                                loader.load(activity);
                                activity.onAdLoading();
                                LoadingDialog.isLoading = true;
                                // The loading dialog is added only when no fragment tagged
                                // "LoadingDialog" exists. Repeated taps do not stack dialogs.
                                if (activity.n().C("LoadingDialog") == null) {
                                    new LoadingDialog().Z(activity.n(), "LoadingDialog");
                                }
                                Handler handler = activity.adHandler;
                                if (handler != null) {
                                    // Any earlier timeout is cancelled before a new handler is
                                    // made, so at most one 15-second timeout is pending.
                                    handler.removeCallbacks(timeout);
                                }
                                activity.adHandler = null;
                                Looper mainLooper = Looper.getMainLooper();
                                // Gives up waiting for the rewarded ad after 15 seconds.
                                (activity.adHandler = new Handler(mainLooper)).postDelayed(timeout, 15000L);
                            }
                        } else {
                            // Without a network, no ad is requested and only the no-internet
                            // message is shown.
                            u2.e0_2 fragmentManager = activity.n();
                            AppHelpersKt.showMessage(fragmentManager, AppMessage.NO_INTERNET);
                        }
                        return;
                    }
                case 12:
                    {
                        c.i dispatcher = (c.i) this.payload1;
                        c.x_2 callback = (c.x_2) this.payload2;
                        dispatcher.X.a(new c.c_2(callback, dispatcher));
                        return;
                    }
                case 13:
                    {
                        ea.n_2 holder = (ea.n_2) this.payload1;
                        db.b_2 provider = (db.b_2) this.payload2;
                        // provide() may run only once: a second call finds holder.b no longer
                        // equal to ea.n_2.d and throws IllegalStateException.
                        if (holder.b != ea.n_2.d) {
                            throw new IllegalStateException("provide() can be called only once.");
                        }
                        db.a_2 listener;
                        // The listener is taken and cleared and the provider stored in one locked
                        // step. The listener is then called outside the lock.
                        synchronized (holder) {
                            listener = holder.a;
                            holder.a = null;
                            holder.b = provider;
                        }
                        listener.b(provider);
                        return;
                    }
                case 14:
                    {
                        ea.m_2 holder = (ea.m_2) this.payload1;
                        db.b_2 provider = (db.b_2) this.payload2;
                        // Under the holder's lock, a provider is queued while holder.b is null.
                        // Otherwise its value is fetched and added at once.
                        synchronized (holder) {
                            if (holder.b == null) {
                                holder.a.add(provider);
                            } else {
                                holder.b.add(provider.get());
                            }
                        }
                        return;
                    }
                case 15:
                    {
                        fa.a_2 threadConfig = (fa.a_2) this.payload1;
                        Runnable runnable = (Runnable) this.payload2;
                        // Priority and thread policy are changed on whichever thread runs this
                        // task, before the wrapped runnable. A null policy leaves the current one
                        // in place.
                        android.os.Process.setThreadPriority(threadConfig.c);
                        StrictMode.ThreadPolicy policy = threadConfig.d;
                        if (policy != null) {
                            StrictMode.setThreadPolicy(policy);
                        }
                        runnable.run();
                        return;
                    }
                case 16:
                    {
                        Callable callable = (Callable) this.payload1;
                        f1.g_2 future = (fa.h_2) ((z3.i) this.payload2).Y;
                        // A value from call() completes the future. An Exception fails it instead
                        // of propagating, but an Error still reaches the outer rethrow.
                        try {
                            future.k(callable.call());
                        } catch (Exception failure) {
                            future.l(failure);
                        }
                        return;
                    }
                case 17:
                    {
                        g0.n_2 captureHandler = (g0.n_2) this.payload1;
                        AutoCloseable image = (b0.u0_2) this.payload2;
                        g0.p_2 request = captureHandler.h;
                        com.bumptech.glide.e_2.h();
                        // When request.g is set, the image is only closed so it is released, and
                        // nothing is forwarded.
                        if (request.g) {
                            image.close();
                        } else {
                            // This check requires request.c.Y to be done before the request is
                            // finished here.
                            b0.c_2.m("onImageCaptured() must be called before onFinalResult()", request.c.Y.isDone());
                            request.a();
                            g0.f_2 session = request.a;
                            session.c.execute(new g0.s_2(session, image, 1));
                        }
                        return;
                    }
                case 18:
                    {
                        g0.n_2 captureHandler = (g0.n_2) this.payload1;
                        jb.c_2 captureResult = (jb.c_2) this.payload2;
                        g0.p_2 request = captureHandler.h;
                        com.bumptech.glide.e_2.h();
                        if (!request.g) {
                            b0.c_2.m("onImageCaptured() must be called before onFinalResult()", request.c.Y.isDone());
                            request.a();
                            g0.f_2 session = request.a;
                            // The result is handed to task 22 on the session's executor. Task 22
                            // expects the session and this result as its payloads.
                            session.c.execute(new TaskDispatcher(22, session, captureResult));
                        }
                        return;
                    }
                case 19:
                    {
                        g0.n_2 captureHandler = (g0.n_2) this.payload1;
                        Bitmap bitmap = (Bitmap) this.payload2;
                        g0.p_2 request = captureHandler.h;
                        com.bumptech.glide.e_2.h();
                        // Unlike the other capture callbacks, a bitmap is forwarded without the
                        // completion check or request.a().
                        if (!request.g) {
                            g0.f_2 session = request.a;
                            session.c.execute(new g0.s_2(session, bitmap, 2));
                        }
                        return;
                    }
                case 20:
                    {
                        g0.n_2 captureHandler = (g0.n_2) this.payload1;
                        ImageCaptureException imageCaptureException = (ImageCaptureException) this.payload2;
                        g0.p_2 request = captureHandler.h;
                        com.bumptech.glide.e_2.h();
                        if (!request.g) {
                            b0.c_2.m("onImageCaptured() must be called before onFinalResult()", request.c.Y.isDone());
                            request.a();
                            com.bumptech.glide.e_2.h();
                            g0.f_2 session = request.a;
                            session.c.execute(new g0.s_2(session, imageCaptureException, 0));
                        }
                        return;
                    }
                case 21:
                    {
                        g0.r_2 captureManager = (g0.r_2) this.payload1;
                        g0.p_2 request = (g0.p_2) this.payload2;
                        // Removing the request from n0_3 lets the manager forget it. Removing one
                        // that is absent changes nothing.
                        captureManager.n0_3.remove(request);
                        return;
                    }
                case 22:
                    {
                        // Shows the saved photo and tells the user where it was stored.
                        g0.f_2 session = (g0.f_2) this.payload1;
                        jb.c_2 captureResult = (jb.c_2) this.payload2;
                        CallbackDispatcher callback = session.d;
                        // The session's callback must carry the camera activity in payload1 and
                        // the saved file path String in payload2.
                        CameraScreenActivity activity = (CameraScreenActivity) callback.payload1;
                        // The URI is stored on the activity before the preview load, which reads
                        // it back from there.
                        activity.capturedImageUri = (Uri) captureResult.X;
                        CameraBinding binding = activity.binding;
                        if (binding == null) {
                            vc.i.j("binding");
                            throw null;
                        }
                        binding.captureButton.setSelected(false);
                        CameraBinding binding1 = activity.binding;
                        if (binding1 == null) {
                            vc.i.j("binding");
                            throw null;
                        }
                        ImageView preview = binding1.previewImage;
                        Application application = activity.getApplication();
                        com.bumptech.glide.l_2 requestManager = com.bumptech.glide.b_2.b(application).b(application);
                        Uri uri = activity.capturedImageUri;
                        com.bumptech.glide.j builder = new com.bumptech.glide.j(requestManager.X, requestManager, Drawable.class, requestManager.Y);
                        com.bumptech.glide.j loaded = builder.A(uri);
                        (uri != null && "android.resource".equals(uri.getScheme()) ? builder.v(loaded) : loaded).y(preview);
                        String photoFile = (String) callback.payload2;
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity,
                                R.style.AppCompatAlertDialogStyle);
                        dialogBuilder.setTitle(activity.getResources().getString(R.string.note))
                                .setMessage(activity.getResources().getString(R.string.imgSavedSuccessfully) + "\n" + photoFile)
                                .setPositiveButton(activity.getResources().getString(R.string.ok_title), new DialogDismissListener());
                        dialogBuilder.create().show();
                        return;
                    }
                case 23:
                    {
                        h.m_2 lock = (h.m_2) this.payload1;
                        Runnable runnable = (Runnable) this.payload2;
                        try {
                            runnable.run();
                        } finally {
                            // The finally block runs lock.a() even when the runnable throws.
                            lock.a();
                        }
                        return;
                    }
                case 24:
                    {
                        h0.d0_2 owner = (h0.d0_2) this.payload1;
                        androidx.lifecycle.e0_2 observer = (androidx.lifecycle.e0_2) this.payload2;
                        owner.p().a().h(observer);
                        return;
                    }
                case 25:
                    {
                        h0.b0_2 owner = (h0.b0_2) this.payload1;
                        h0.e0_2 observer = (h0.e0_2) this.payload2;
                        owner.a().e(observer);
                        return;
                    }
                case 26:
                    removePending();
                    return;
                case 27:
                    verifyTermination();
                    return;
                // Any taskId outside 0 to 27, negative ones included, lands here and must carry a
                // Map.Entry and an i1_2.
                default:
                    {
                        Map.Entry entry = (Map.Entry) this.payload1;
                        i1_2 task = (i1_2) this.payload2;
                        m1_2 key = (m1_2) entry.getKey();
                        key.a(task.a);
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // Every failure is rethrown unchanged, so callers see the original exception type
            // rather than a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

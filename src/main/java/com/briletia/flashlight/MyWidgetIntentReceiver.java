/*
 * Keeps a home-screen widget's image in step with the torch, or toggles the torch and then redraws
 * it, depending on which of two broadcast actions arrives. onReceive picks the mode by storing 0
 * or 1 in flashState and passing it to updateWidget as a boolean. For the change-state action it
 * first checks for flash hardware and opens MainActivity instead when there is none. updateWidget
 * reads FlashlightController.torchEnabled, switches the torch if asked, mirrors the result on
 * AppHelpersKt.actionButton and pushes a freshly built RemoteViews through
 * ViewFinder.refreshWidget. A null or unmatched action only logs a warning.
 */
package com.briletia.flashlight;

import util.ViewFinder;

import app.flashlight.FlashlightController;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.briletia.flashlight.ui.activity.MainActivity;

import app.flashlight.util.AppHelpersKt;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

public final class MyWidgetIntentReceiver extends BroadcastReceiver {
    /**
     * Starts at -1 and is overwritten with 0 (redraw only) or 1 (toggle) just before it is read in
     * onReceive.
     */
    public int flashState = -1;

    // Toggles the torch when newFlashState is set, then redraws the widget with the resulting state.
    public static void updateWidget(Context context, RemoteViews remoteViews, boolean newFlashState) {
        // The state the image must show: with newFlashState true it is the opposite of the current
        // torch state, otherwise the current state. For example, torch on and a toggle request
        // gives false, so the torch is turned off and the unlit drawable is drawn.
        boolean isTorchEnabled = false;
        try {
            boolean wasEnabled = FlashlightController.torchEnabled;
            if (newFlashState) {
                isTorchEnabled = !wasEnabled;
            } else {
                isTorchEnabled = wasEnabled;
            }
            // Only a toggle request touches the torch; the in-app button's selected flag follows
            // the new state and is skipped when no button is set.
            if (newFlashState) {
                if (wasEnabled) {
                    FlashlightController.turnOff(context);
                    View view = AppHelpersKt.actionButton;
                    if (view != null) {
                        view.setSelected(false);
                    }
                } else {
                    FlashlightController.turnOn(context);
                    View view2 = AppHelpersKt.actionButton;
                    if (view2 != null) {
                        view2.setSelected(true);
                    }
                }
            }
            // Uses the computed isTorchEnabled rather than reading the controller again.
            remoteViews.setImageViewResource(R.id.widget_image, isTorchEnabled ? R.drawable.innercircle_light_ipad : R.drawable.innercircle_ipad);
            RemoteViews remoteViews2 = MyWidgetProvider.remoteViews;
            // The click intent is set again each time because onReceive builds a new RemoteViews
            // that carries no earlier click handler.
            remoteViews.setOnClickPendingIntent(R.id.widget_image, ViewFinder.buildClickIntent(context));
            ViewFinder.refreshWidget(context, remoteViews);
        } catch (Exception e) {
            try {
                remoteViews.setImageViewResource(R.id.widget_image, FlashlightController.torchEnabled ? R.drawable.innercircle_light_ipad : R.drawable.innercircle_ipad);
                RemoteViews remoteViews3 = MyWidgetProvider.remoteViews;
                remoteViews.setOnClickPendingIntent(R.id.widget_image, ViewFinder.buildClickIntent(context));
                ViewFinder.refreshWidget(context, remoteViews);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        Log.e("FirebaseUtil", "crashlyticsCurrentScreen: ".concat("MyWidgetIntentReceiver"));
        // Tags later crash reports with this receiver as the current screen.
        FirebaseCrashlytics.getInstance().setCustomKey("CurrentScreen", "MyWidgetIntentReceiver");
        String action = intent.getAction();
        if (action != null) {
            // The hash only preselects a case; equals confirms the exact action, and a hash match
            // with different text breaks out to the warning.
            switch (action.hashCode()) {
                case 341614188:
                    if (action.equals("com.briletia.flashwidget.FLASHLIGHT_MAINTAINSTATE_RVAPP")) {
                        // Maintain-state action: redraws the widget to match the torch without
                        // switching it.
                        this.flashState = 0;
                        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
                        if (this.flashState == 0) {
                            updateWidget(context, remoteViews, false);
                            return;
                        } else {
                            if (this.flashState == 1) {
                                updateWidget(context, remoteViews, true);
                                return;
                            }
                            return;
                        }
                    }
                    break;
                case 1503001895:
                    if (action.equals("com.briletia.flashwidget.FLASHLIGHT_CHANGESTATE_RVAPP")) {
                        this.flashState = 1;
                        // Without flash hardware, MainActivity is opened with the flags in that
                        // constant and the widget is left unchanged.
                        if (!FlashlightController.hasFlash(context)) {
                            Intent intent2 = new Intent(context, MainActivity.class);
                            intent2.addFlags(343932928);
                            context.startActivity(intent2);
                            return;
                        }
                        RemoteViews remoteViews2 = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
                        if (this.flashState == 0) {
                            updateWidget(context, remoteViews2, false);
                            return;
                        } else {
                            if (this.flashState == 1) {
                                // Change-state action with a flash present: toggles the torch and
                                // redraws.
                                updateWidget(context, remoteViews2, true);
                                return;
                            }
                            return;
                        }
                    }
                    break;
            }
        }
        // Reached for a null action and for any action that matched neither case.
        Log.w("MyWidgetIntentReceiver", "Unknown action received: " + intent.getAction());
    }
}

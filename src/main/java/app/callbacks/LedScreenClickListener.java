/*
 * Handles clicks on the LED screen activity according to kind. Kind 0 enters fullscreen LED mode,
 * and kind 1 marks the back icon selected and finishes. Kind 2 logs a screen event and leaves
 * fullscreen, and any other kind only finishes. Every branch first plays the off sound. Kind 0
 * gives the landscape dot image a kind-2 listener, so tapping the dot later leaves fullscreen. It
 * also adds a LedLayoutListener (kind 1) to the fullscreen container. activity.binding is read and
 * checked again at each step, so a null binding at any point throws after the earlier view changes
 * have already been applied.
 */
package app.callbacks;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.flashlight.util.AppHelpersKt;
import analytics.AnalyticsTracker;
import databinding.ActivityLedscreenBinding;
import kotlin.jvm.internal.Intrinsics;
import com.briletia.flashlight.ui.activity.LEDScreenActivity;

public final class LedScreenClickListener implements View.OnClickListener {
    // Selects which LED screen action this listener handles
    public final int kind;
    /**
     * Passed on unchanged to the dot image's listener that kind 0 creates.
     */
    public final LEDScreenActivity activity;

    public LedScreenClickListener(LEDScreenActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Kinds above 2 all take the default branch, which only plays the sound and finishes.
        switch (this.kind) {
            case 0: {
                WindowManager.LayoutParams attributes;
                int mode = LEDScreenActivity.DEFAULT_MODE;
                AppHelpersKt.playOffSound(this.activity);
                // The banner slot is hidden (GONE) unless premium, where no banner shows anyway.
                if (!AppHelpersKt.isPremium) {
                    ActivityLedscreenBinding activityLedscreenBinding = this.activity.binding;
                    if (activityLedscreenBinding != null) {
                        activityLedscreenBinding.bannerAdConstraintLayout.setVisibility(8);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, which keeps the display
                // awake while the LED text is showing.
                this.activity.getWindow().addFlags(128);
                Window window = this.activity.getWindow();
                // The current screenBrightness is saved in originalBrightness before it is forced
                // to 1.0 (full). If the window or its attributes are null, brightness is not
                // changed and originalBrightness keeps its old value.
                if (!(window == null || (attributes = window.getAttributes()) == null)) {
                    this.activity.originalBrightness = attributes.screenBrightness;
                    attributes.screenBrightness = 1.0f;
                    this.activity.getWindow().setAttributes(attributes);
                }
                ActivityLedscreenBinding activityLedscreenBinding2 = this.activity.binding;
                // The settings panel, start button and toolbar become GONE (8) and the fullscreen
                // container becomes VISIBLE (0), so the settings layout gives way to the display.
                if (activityLedscreenBinding2 != null) {
                    ((ScrollView) activityLedscreenBinding2.settingsContainer).setVisibility(8);
                    ActivityLedscreenBinding activityLedscreenBinding3 = this.activity.binding;
                    if (activityLedscreenBinding3 != null) {
                        ((Button) activityLedscreenBinding3.startButton).setVisibility(8);
                        ActivityLedscreenBinding activityLedscreenBinding4 = this.activity.binding;
                        if (activityLedscreenBinding4 != null) {
                            ((Toolbar) activityLedscreenBinding4.toolbar).setVisibility(8);
                            ActivityLedscreenBinding activityLedscreenBinding5 = this.activity.binding;
                            if (activityLedscreenBinding5 != null) {
                                ((ConstraintLayout) activityLedscreenBinding5.fullscreenContainer).setVisibility(0);
                                ActivityLedscreenBinding activityLedscreenBinding6 = this.activity.binding;
                                if (activityLedscreenBinding6 != null) {
                                    // The landscape marquee and dot views become the activity's
                                    // current marqueeTextView and dotImageView, so code working
                                    // through those fields acts on the fullscreen copies.
                                    this.activity.marqueeTextView = activityLedscreenBinding6.marqueeTextViewLandScape;
                                    (this.activity.dotImageView = activityLedscreenBinding6.dotImageViewLandScape).setVisibility(0);
                                    // isLedScreenActive is set before the dot listener and the
                                    // layout listener are attached.
                                    this.activity.isLedScreenActive = true;
                                    View view2 = this.activity.dotImageView;
                                    if (view2 != null) {
                                        // Tapping the dot runs kind 2 of this class, which exits
                                        // fullscreen.
                                        view2.setOnClickListener(new LedScreenClickListener(this.activity, 2));
                                    }
                                    ActivityLedscreenBinding activityLedscreenBinding7 = this.activity.binding;
                                    // The global layout listener fires on a later layout pass,
                                    // after the visibility changes above have been laid out.
                                    if (activityLedscreenBinding7 != null) {
                                        ((ConstraintLayout) activityLedscreenBinding7.fullscreenContainer).getViewTreeObserver().addOnGlobalLayoutListener(new LedLayoutListener(this.activity, 1));
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 1: {
                int mode = LEDScreenActivity.DEFAULT_MODE;
                AppHelpersKt.playOffSound(this.activity);
                ActivityLedscreenBinding activityLedscreenBinding8 = this.activity.binding;
                if (activityLedscreenBinding8 != null) {
                    // The back icon is marked selected before finish() is called.
                    activityLedscreenBinding8.imgBack.setSelected(true);
                    this.activity.finish();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 2: {
                int mode = LEDScreenActivity.DEFAULT_MODE;
                AppHelpersKt.playOffSound(this.activity);
                // When bannerAdManager is null the screen event is skipped, but fullscreen is
                // still exited.
                AnalyticsTracker analyticsTracker = this.activity.bannerAdManager;
                if (analyticsTracker != null) {
                    analyticsTracker.trackScreen("led_screen");
                }
                this.activity.exitFullscreen();
                return;
            }
            default: {
                int mode = LEDScreenActivity.DEFAULT_MODE;
                AppHelpersKt.playOffSound(this.activity);
                this.activity.finish();
                return;
            }
        }
    }
}

/*
 * Runs once after the LED screen's full-screen container is laid out and then sets up the marquee
 * text. The listener removes itself first, so later layout passes do not repeat the work. Kind 0
 * updates the text and starts the marquee animation straight away. Any other kind updates the text
 * and posts LedScreenRunnable kind 1 to the marquee view's queue.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.ActivityLedscreenBinding;
import kotlin.jvm.internal.Intrinsics;

import com.briletia.flashlight.ui.activity.LEDScreenActivity;

public final class LedLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final LEDScreenActivity activity;

    public LedLayoutListener(LEDScreenActivity lEDScreenActivity, int i2) {
        this.kind = i2;
        this.activity = lEDScreenActivity;
    }

    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            case 0:
                ActivityLedscreenBinding activityLedscreenBinding = activity.binding;
                // binding is late-initialised; reading it before setup throws the
                // uninitialized-property exception instead of a NullPointerException.
                if (activityLedscreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ConstraintLayout) activityLedscreenBinding.fullscreenContainer).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                LEDScreenActivity.updateMarqueeText(activity);
                LEDScreenActivity.animateMarquee(activity);
                return;
            default:
                ActivityLedscreenBinding activityLedscreenBinding2 = activity.binding;
                if (activityLedscreenBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ConstraintLayout) activityLedscreenBinding2.fullscreenContainer).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                LEDScreenActivity.updateMarqueeText(activity);
                View view = activity.marqueeTextView;
                // With no marquee view nothing is posted, but the text update above has already
                // happened.
                if (view != null) {
                    view.post(new LedScreenRunnable(activity, 1));
                    return;
                }
                return;
        }
    }
}

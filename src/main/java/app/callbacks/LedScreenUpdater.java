/*
 * Collects LED screen flow values and applies them to LEDScreenActivity, with kind choosing the
 * kind of value. Kind 0 handles a direction change by cancelling animationJob and starting a
 * preview in the direction read from the view model. Kind 1 handles a speed value by cancelling
 * animationJob and launching a new setup coroutine in the lifecycle scope, so only one animation
 * job is kept at a time. Other kinds take a text size. In full-screen mode the size is scaled and
 * clamped for the marquee; otherwise it sizes the preview, moves the font seek bar to match and
 * fades the preview out. Every emit returns Unit.
 */
package app.callbacks;

import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.briletia.flashlight.ui.activity.LEDScreenActivity;

import databinding.ActivityLedscreenBinding;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;
import androidx.lifecycle.LifecycleOwnerKt;
import morse.TextDirection;

public final class LedScreenUpdater implements FlowCollector {
    public final int kind;
    public final LEDScreenActivity activity;

    public LedScreenUpdater(LEDScreenActivity lEDScreenActivity, int i2) {
        this.kind = i2;
        this.activity = lEDScreenActivity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (kind) {
            case 0:
                TextDirection textDirection = (TextDirection) obj;
                LEDScreenActivity lEDScreenActivity = activity;
                // The running animation is cancelled first so two animations never drive the text
                // at once.
                Job job = lEDScreenActivity.animationJob;
                if (job != null) {
                    job.cancel((java.util.concurrent.CancellationException) null);
                }
                // The direction comes from the view model's direction flow.
                lEDScreenActivity.startPreviewAnimation((TextDirection) lEDScreenActivity.getViewModel().direction.getValue());
                return unit;
            case 1:
                ((Number) obj).intValue();
                int i2 = LEDScreenActivity.DEFAULT_MODE;
                LEDScreenActivity lEDScreenActivity2 = activity;
                TextDirection value = (TextDirection) lEDScreenActivity2.getViewModel().direction.getValue();
                Job job2 = lEDScreenActivity2.animationJob;
                if (job2 != null) {
                    job2.cancel((java.util.concurrent.CancellationException) null);
                }
                // Stored in animationJob so the next speed or direction emission can cancel it.
                lEDScreenActivity2.animationJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lEDScreenActivity2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LedScreenSetupCoroutine(lEDScreenActivity2, null, 3));
                return unit;
            default:
                // Values arrive as any Number and are read as a float.
                float fFloatValue = ((Number) obj).floatValue();
                LEDScreenActivity lEDScreenActivity3 = activity;
                ActivityLedscreenBinding activityLedscreenBinding = lEDScreenActivity3.binding;
                if (activityLedscreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Visibility 0 is View.VISIBLE, so this branch sizes the full-screen marquee.
                if (((ConstraintLayout) activityLedscreenBinding.fullscreenContainer).getVisibility() == 0) {
                    // Example: size 50 with a scale factor of 2 gives 100 before it is passed with
                    // minTextSize and maxTextSize to coerceIn.
                    float fB = RangesKt.coerceIn(fFloatValue * lEDScreenActivity3.textScaleFactor, lEDScreenActivity3.minTextSize, lEDScreenActivity3.maxTextSize);
                    TextView textView = lEDScreenActivity3.marqueeTextView;
                    if (textView != null) {
                        textView.setTextSize(fB);
                    }
                    LEDScreenActivity.animateMarquee(lEDScreenActivity3);
                } else {
                    ActivityLedscreenBinding activityLedscreenBinding2 = lEDScreenActivity3.binding;
                    if (activityLedscreenBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The preview is sized at once with the raw value, with no scale factor or
                    // clamp.
                    activityLedscreenBinding2.marqueeTextView.setTextSize(fFloatValue);
                    ActivityLedscreenBinding activityLedscreenBinding3 = lEDScreenActivity3.binding;
                    if (activityLedscreenBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Posted so FontSizeUpdater runs later on the UI thread's queue with the same
                    // raw size.
                    activityLedscreenBinding3.marqueeTextView.post(new FontSizeUpdater(lEDScreenActivity3, fFloatValue));
                    // Inverse of the seek bar mapping from progress to text size
                    int iC = RangesKt.coerceAtMost((int) ((fFloatValue - 10.0f) / 0.9f), 100);
                    ActivityLedscreenBinding activityLedscreenBinding4 = lEDScreenActivity3.binding;
                    if (activityLedscreenBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Example: size 55 gives (55 − 10) / 0.9 = 50 and size 30 gives 22.
                    // setProgress from code reports fromUser false, so LedSeekBarListener does not
                    // publish the value back.
                    if (((SeekBar) activityLedscreenBinding4.fontSizeSeekBar).getProgress() != iC) {
                        ActivityLedscreenBinding activityLedscreenBinding5 = lEDScreenActivity3.binding;
                        if (activityLedscreenBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((SeekBar) activityLedscreenBinding5.fontSizeSeekBar).setProgress(iC);
                    }
                    // The preview fades out only after its size and the seek bar are updated.
                    LEDScreenActivity.fadeOutPreview(lEDScreenActivity3);
                }
                return unit;
        }
    }
}

/*
 * Feeds the LED screen seek bars into the view model's state flows, where LedScreenUpdater
 * collects them. Kind 0 publishes the raw progress as the speed; other kinds map progress to a
 * clamped text size. Only changes made by the user are published, so setProgress calls from code
 * do not loop back into the flows.
 */
package app.callbacks;

import android.widget.SeekBar;

import com.briletia.flashlight.ui.activity.LEDScreenActivity;

import kotlin.ranges.RangesKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LedSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final LEDScreenActivity activity;

    public LedSeekBarListener(LEDScreenActivity lEDScreenActivity, int i2) {
        this.kind = i2;
        this.activity = lEDScreenActivity;
    }

    private final void onBarPressed(SeekBar seekBar) {
    }

    private final void onBarReleased(SeekBar seekBar) {
    }

    private final void onBarReset(SeekBar seekBar) {
    }

    private final void onBarTick(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i2, boolean z) {
        switch (kind) {
            case 0:
                // z is the fromUser flag; changes made from code are ignored.
                if (z) {
                    int i4 = LEDScreenActivity.DEFAULT_MODE;
                    LEDScreenActivity lEDScreenActivity = activity;
                    MutableStateFlow<Integer> speedState = lEDScreenActivity.getViewModel().speedState;
                    Integer numValueOf = Integer.valueOf(i2);
                    speedState.setValue(numValueOf);
                    return;
                }
                return;
            default:
                if (z) {
                    int i5 = LEDScreenActivity.DEFAULT_MODE;
                    MutableStateFlow<Float> textSizeState = activity.getViewModel().textSizeState;
                    // Map progress 0..100 onto a text size, clamped to 30..100
                    Float fB = RangesKt.coerceIn((i2 * 0.9f) + 10.0f, 30.0f, 100.0f);
                    // Example: progress 50 gives 55; progress 0 gives 10, raised to 30 by the
                    // clamp; progress 100 gives 100.
                    textSizeState.setValue(fB);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}

/*
 * Turns the blink speed seek bar into a delay: higher progress gives a shorter buttonAnimDuration,
 * which StrobeBlinkRunnable sleeps between toggles.
 */
package app.callbacks;

import android.widget.SeekBar;

import app.flashlight.util.AppHelpersKt;

public final class BlinkSpeedListener implements SeekBar.OnSeekBarChangeListener {
    @Override
    public final void onProgressChanged(SeekBar seekBar, int i2, boolean z) {
        // Example: progress 250 gives a 1000 ms delay.
        AppHelpersKt.buttonAnimDuration = 1250 - i2;
        AppHelpersKt.appVersionCode = i2;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}

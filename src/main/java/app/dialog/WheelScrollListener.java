/*
 * Keeps references to the timer dialog and both wheels with no methods of its own; onStart adds
 * one instance to each wheel's scrollListeners.
 */
package app.dialog;

import com.briletia.flashlight.wheelview.WheelView;

public final class WheelScrollListener {
    public final WheelView minWheel;
    public final WheelView secWheel;
    public final TimerDialogFragment dialog;

    public WheelScrollListener(TimerDialogFragment timerDialogFragment, WheelView minWheel, WheelView secWheel) {
        this.dialog = timerDialogFragment;
        this.minWheel = minWheel;
        this.secWheel = secWheel;
    }
}

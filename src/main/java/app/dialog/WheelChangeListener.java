/*
 * Holds the timer dialog and both wheels but defines no methods; onStart adds one instance to each
 * wheel's changeListeners.
 */
package app.dialog;

import com.briletia.flashlight.wheelview.WheelView;

public final class WheelChangeListener {
    public final WheelView minWheel;
    public final WheelView secWheel;
    public final TimerDialogFragment dialog;

    public WheelChangeListener(TimerDialogFragment dialog, WheelView minWheel, WheelView secWheel) {
        this.minWheel = minWheel;
        this.secWheel = secWheel;
        this.dialog = dialog;
    }
}

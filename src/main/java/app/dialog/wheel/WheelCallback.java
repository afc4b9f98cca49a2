package app.dialog.wheel;

/**
 * Listener of a WheelView: told each time the wheel's current item changes.
 */
public interface WheelCallback {
    void onWheelEvent();
}

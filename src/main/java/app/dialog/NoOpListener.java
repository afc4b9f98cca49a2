/*
 * Wheel callback that ignores every event; onStart registers one on each timer wheel.
 */
package app.dialog;

import app.dialog.wheel.WheelCallback;

public final class NoOpListener implements WheelCallback {
    @Override
    public final void onWheelEvent() {
        // No-op.
    }
}

/*
 * Applies a new options request on the state's executor, where CaptureOptionsCompleter posts it.
 * It marks an update as pending, fails the completer of any earlier request with
 * OperationCanceledException, and keeps the new completer. If the control is active, it sends the
 * update at once and clears the pending flag. Otherwise the flag stays set and ActiveStateTask
 * sends the update on activation. Both type branches run the same steps.
 */
package app.camera.control;

import androidx.camera.core.CameraControl;

import app.task.l_2;

import app.dispatch.j;

import q0.n_2;

import u.m_2;

public final class UpdateOptionsTask implements Runnable {

    public final int type;
    public final CameraControlState state;
    public final f1.h_2 completer;

    public UpdateOptionsTask(CameraControlState state, f1.h_2 completer, int type) {
        this.type = type;
        this.state = state;
        this.completer = completer;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                CameraControlState state = this.state;
                // Set first so that, while inactive, the update is remembered for later
                // activation.
                state.updatePending = true;
                CameraControl.OperationCanceledException cancelled = new CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options.");
                f1.h_2 previousCompleter = state.completer;
                if (previousCompleter != null) {
                    // Only the newest request may stay outstanding, so the earlier caller's future
                    // fails before it is replaced.
                    previousCompleter.b(cancelled);
                    state.completer = null;
                }
                this.state.completer = completer;
                if (state.active) {
                    m_2 camera = state.camera;
                    // getClass() throws NullPointerException on a null camera before anything is
                    // sent.
                    camera.getClass();
                    j.d(l_2.l(new n_2(2, camera))).e(new DispatchRunnable(0, state), state.executor);
                    state.updatePending = false;
                    return;
                }
                return;
            default:
                CameraControlState currentState = this.state;
                currentState.updatePending = true;
                CameraControl.OperationCanceledException cancellation = new CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options.");
                f1.h_2 pendingCompleter = currentState.completer;
                if (pendingCompleter != null) {
                    pendingCompleter.b(cancellation);
                    currentState.completer = null;
                }
                this.state.completer = completer;
                if (currentState.active) {
                    m_2 cameraControl = currentState.camera;
                    cameraControl.getClass();
                    j.d(l_2.l(new n_2(2, cameraControl))).e(new DispatchRunnable(0, currentState), currentState.executor);
                    currentState.updatePending = false;
                    return;
                }
                return;
        }
    }
}

/*
 * Runnable that applies an enabled flag to one of two targets, chosen by type. With type 0 it
 * switches the active flag of a CameraControlState. Activating sends an update that was held back
 * while the control was inactive, and deactivating fails the outstanding completer. With any other
 * type it writes the flag to P0 of a z_2, and when enabling while U0 is 4 or 5 it calls K(false).
 */
package app.camera.control;

import androidx.camera.core.CameraControl;

import app.task.l_2;

import app.dispatch.j;

import q0.n_2;

import u.m_2;
import u.z_2;

public final class ActiveStateTask implements Runnable {

    public final int type;
    public final Object target;
    public final boolean enabled;

    public ActiveStateTask(Object target, boolean enabled, int type) {
        this.type = type;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                CameraControlState state = (CameraControlState) target;
                boolean newActive = this.enabled;
                // Repeating the current value does nothing, so a second activation cannot resend
                // an update.
                if (state.active != newActive) {
                    state.active = newActive;
                    if (newActive) {
                        if (state.updatePending) {
                            m_2 camera = state.camera;
                            camera.getClass();
                            j.d(l_2.l(new n_2(2, camera))).e(new DispatchRunnable(0, state), state.executor);
                            // Cleared so that a later activation does not send the same update
                            // again.
                            state.updatePending = false;
                            return;
                        }
                        return;
                    }
                    CameraControl.OperationCanceledException
                            cancelled =
                            new CameraControl.OperationCanceledException("The camera control has became inactive.");
                    f1.h_2 compl = state.completer;
                    if (compl != null) {
                        compl.b(cancelled);
                        // Dropped after being failed, so this completer is failed only once.
                        state.completer = null;
                        return;
                    }
                    return;
                }
                return;
            default:
                z_2 cameraImpl = (z_2) target;
                cameraImpl.P0 = this.enabled;
                if (enabled && (cameraImpl.U0 == 4 || cameraImpl.U0 == 5)) {
                    cameraImpl.K(false);
                    return;
                }
                return;
        }
    }
}

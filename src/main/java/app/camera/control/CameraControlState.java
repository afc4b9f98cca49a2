/*
 * Mutable state that ActiveStateTask and UpdateOptionsTask read and write: whether the control is
 * active, whether an update is waiting for activation, and the completer of the latest request.
 */
package app.camera.control;

import b0.f0_2;

import j0.g_2;

import u.m_2;

public final class CameraControlState {

    public final m_2 camera;
    public final g_2 executor;
    public boolean active = false;
    public boolean updatePending = false;
    public f1.h_2 completer;
    public final Object lock = new Object();

    public f0_2 options = new f0_2(1);

    public CameraControlState(m_2 camera, g_2 executor) {
        this.camera = camera;
        this.executor = executor;
    }
}

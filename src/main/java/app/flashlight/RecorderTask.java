package app.flashlight;

import android.os.Handler;

import app.tagged.StopRunnable;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Type 0 starts recording on a worker thread; any other type schedules a delayed stop.
 */
public final class RecorderTask implements Runnable {
    public final int type;
    public final CameraRecorder owner;

    public RecorderTask(CameraRecorder cameraRecorder, int type) {
        this.type = type;
        owner = cameraRecorder;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                CameraRecorder mic = owner;
                Handler handler1 = mic.handler;
                AtomicBoolean stop = mic.stopPending;
                AtomicBoolean pending = mic.startPending;
                try {
                    try {
                        mic.startRecording();
                    } catch (Exception e) {
                        // A failed start clears the shared recording flag instead of propagating
                        // the exception.
                        CameraRecorder.recording.set(false);
                    }
                } catch (Throwable th) {
                    // startPending is cleared on both paths, so a later start request can run.
                    pending.set(false);
                    if (stop.getAndSet(false)) {
                        handler1.post(new RecorderTask(mic, 1));
                    }
                    throw th;
                }
                pending.set(false);
                // a stop requested while starting is carried out now
                if (stop.getAndSet(false)) {
                    handler1.post(new RecorderTask(mic, 1));
                }
                return;
            default:
                if (CameraRecorder.recording.get()) {
                    CameraRecorder mic2 = owner;
                    // A non-null stopTask means a stop is already queued, so at most one is
                    // posted, 500 ms later.
                    if (mic2.stopTask == null) {
                        StopRunnable stopRunnable = new StopRunnable(1, mic2);
                        mic2.stopTask = stopRunnable;
                        mic2.handler.postDelayed(stopRunnable, 500L);
                    }
                }
                return;
        }
    }
}

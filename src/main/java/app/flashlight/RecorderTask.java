package app.flashlight;

import android.os.Handler;

import android.media.MediaRecorder;
import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Type 0 starts recording on a worker thread; 2 retries a start that came while one was running;
 * 3 stops now; 4 is the clap loop, which polls the microphone level every 100 ms and toggles the
 * torch on a loud peak; any other type schedules a delayed stop.
 */
public final class RecorderTask implements Runnable {
    public static final int CLAP_LEVEL = 18000;
    public static final long CLAP_GAP_MS = 600L;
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
                if (CameraRecorder.recording.get()) {
                    handler1.post(new RecorderTask(mic, 4));
                }
                return;
            case 2:
                owner.startTask = null;
                owner.resetState();
                owner.isListening.set(true);
                return;
            case 3:
                owner.stopTask = null;
                owner.stopRecording();
                return;
            case 4: {
                MediaRecorder mediaRecorder = owner.recorder.get();
                if (mediaRecorder == null || !CameraRecorder.recording.get()) {
                    return;
                }
                int level;
                try {
                    // The peak level since the previous call, 0 to 32767.
                    level = mediaRecorder.getMaxAmplitude();
                } catch (Exception e) {
                    return;
                }
                long now = SystemClock.elapsedRealtime();
                // A clap is a peak above CLAP_LEVEL, at most one per CLAP_GAP_MS.
                if (owner.isListening.get() && level > CLAP_LEVEL && now - owner.lastClapTime > CLAP_GAP_MS) {
                    owner.lastClapTime = now;
                    CameraRecorder.toggleFromActivity();
                }
                owner.handler.postDelayed(this, 100L);
                return;
            }
            default:
                if (CameraRecorder.recording.get()) {
                    CameraRecorder mic2 = owner;
                    // A non-null stopTask means a stop is already queued, so at most one is
                    // posted, 500 ms later.
                    if (mic2.stopTask == null) {
                        RecorderTask stopRunnable = new RecorderTask(mic2, 3);
                        mic2.stopTask = stopRunnable;
                        mic2.handler.postDelayed(stopRunnable, 500L);
                    }
                }
                return;
        }
    }
}

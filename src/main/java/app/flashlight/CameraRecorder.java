/*
 * Turns the microphone into a clap sensor that toggles the torch. startRecorderAsync starts a
 * worker thread (RecorderTask kind 0) that calls startRecording and, once recording, posts the
 * clap loop to the main-thread handler. stopRecording releases the recorder and then clears the
 * handler's queue. The flags recording and isStarting are static, and each instance aliases them
 * as isRunning and startPending, so all instances share one recording state; isListening belongs
 * to each instance. listener and activityHolder are one shared reference, which toggleFromActivity
 * reads to find the activity a clap acts on.
 */
package app.flashlight;


import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.callbacks.MainActivityHolder;

import com.briletia.flashlight.ui.activity.MainActivity;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class CameraRecorder {
    public static volatile CameraRecorder instance;
    public static final Companion lock;
    public static final AtomicReference<Integer> torchState;
    public static final AtomicReference<MainActivityHolder> activityHolder;
    /**
     * A delayed stop (RecorderTask kind 3) queued on handler; the delayed-stop branch queues one
     * only while this is null, and running it clears it.
     */
    public Runnable stopTask;
    // A start retried 500 ms later while an earlier start is still running (RecorderTask kind 2).
    public Runnable startTask;
    /**
     * Held weakly so the recorder does not keep the activity alive; startRecording returns without
     * recording once it is gone.
     */
    public final WeakReference<MainActivity> activity;
    public final Handler handler;
    /**
     * Set only after a successful start; stopRecording takes it out with getAndSet(null), so at
     * most one caller releases a given recorder.
     */
    public final AtomicReference<MediaRecorder> recorder;
    public final AtomicBoolean startPending;
    /**
     * A stop asked for while a start runs; RecorderTask kind 0 clears it after the start and, if
     * it was set, posts kind 1, which queues a delayed stop.
     */
    public final AtomicBoolean stopPending;

    static {
        lock = new Companion();
        torchState = new AtomicReference<Integer>(Integer.valueOf(4));
        activityHolder = new AtomicReference<MainActivityHolder>(null);
        recording = new AtomicBoolean(false);
        isStarting = new AtomicBoolean(false);
        // The static block may assign fields declared further down; listener becomes the same
        // object as activityHolder.
        listener = activityHolder;
    }

    public CameraRecorder(MainActivity mainActivity) {
        activity = new WeakReference<>(mainActivity);
        handler = new Handler(Looper.getMainLooper());
        recorder = new AtomicReference<>(null);
        startPending = isStarting;
        stopPending = new AtomicBoolean(false);
        isListening = new AtomicBoolean(false);
        isRunning = recording;
    }

    /** The shared recorder: reused while its activity is alive, otherwise created for this one. */
    public static final class Companion {
        public final CameraRecorder getInstance(MainActivity mainActivity) {
            return FlashlightHelper.INSTANCE.getHolder(mainActivity);
        }
    }

    // The holder of the activity a clap is reported to (toggleFromActivity).
    public static final AtomicReference<MainActivityHolder> listener;
    // A start is in progress on the worker thread (the shared startPending flag).
    public static final AtomicBoolean isStarting;
    // Claps toggle the torch only while this is set.
    public final AtomicBoolean isListening;
    // The microphone is recording (the shared recording flag).
    public final AtomicBoolean isRunning;
    /**
     * elapsedRealtime of the last accepted clap, starting at 0; the clap loop reads and writes it
     * on the main thread.
     */
    public long lastClapTime;

    /**
     * Drops a queued stop and starts the recorder when it is neither recording nor starting, so a
     * resumed clap mode keeps or gets a running microphone.
     */
    public final void resetState() {
        Runnable pendingStop = this.stopTask;
        if (pendingStop != null) {
            handler.removeCallbacks(pendingStop);
        }
        this.stopTask = null;
        // Cleared so a start still running on the worker does not post a stop when it finishes.
        stopPending.set(false);
        startRecorderAsync();
    }

    public static final AtomicBoolean recording;

    public static void toggleFromActivity() {
        try {
            MainActivityHolder holder = activityHolder.get();
            if (holder != null) {
                CameraManager cameraManager = FlashlightController.cameraManager;
                MainActivity mainActivity = holder.activity;
                // With no flash feature, the permission dialog is toggled instead; a null dialog
                // throws, and the outer catch drops that like any other failure.
                if (FlashlightController.hasFlash(mainActivity)) {
                    if (FlashlightController.torchEnabled) {
                        try {
                            FlashlightController.turnOff(mainActivity);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            FlashlightController.turnOn(mainActivity);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Dialog dialog = mainActivity.permissionDialog;
                    Intrinsics.checkNotNull(dialog);
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    } else {
                        dialog.show();
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    public final void startRecording() throws InterruptedException {
        AtomicBoolean atomicBoolean = recording;
        Context context = activity.get();
        if (context == null) {
            return;
        }
        // up to three attempts, 100 ms apart
        for (int i = 0; i < 3; ++i) {
            MediaRecorder mediaRecorder = null;
            try {
                mediaRecorder = new MediaRecorder();
                // The value 1 here is the library's MIC source, THREE_GPP format and AMR_NB
                // encoder.
                mediaRecorder.setAudioSource(1);
                mediaRecorder.setOutputFormat(1);
                mediaRecorder.setAudioEncoder(1);
                String outputPath = "/dev/null";
                // Above API 29 the output goes to sound.3gp in the app's files directory;
                // otherwise, or if that path fails, it stays /dev/null.
                if (Build.VERSION.SDK_INT > 29) {
                    try {
                        outputPath = context.getFilesDir().getAbsolutePath() + "/sound.3gp";
                    } catch (Exception ex1) {
                    }
                }
                mediaRecorder.setOutputFile(outputPath);
                mediaRecorder.prepare();
                mediaRecorder.start();
                atomicBoolean.set(true);
                this.recorder.set(mediaRecorder);
                break;
            } catch (Exception ex) {
                // A partly set up recorder is released before the next attempt. Example: two
                // failures and then a success take about 200 ms of sleep.
                if (mediaRecorder != null) {
                    mediaRecorder.release();
                }
                if (i + 1 < 3) {
                    Thread.sleep(100L);
                } else {
                    atomicBoolean.set(false);
                }
            }
        }
    }

    public final void startRecorderAsync() {
        if (recording.get()) return;
        AtomicBoolean atomicBoolean = this.startPending;
        if (atomicBoolean.get()) return;
        if (this.recorder.get() != null) return;
        // The earlier checks are cheap exits; compareAndSet lets only one of two racing callers
        // claim the start.
        if (!atomicBoolean.compareAndSet(false, true)) return;

        RecorderTask runnableOwner = new RecorderTask(this, 0);
        new Thread(runnableOwner).start();
    }

    public final void stopRecording() {
        try {
            AtomicBoolean atomicBoolean = recording;
            AtomicReference<MediaRecorder> atomicReference = this.recorder;
            MediaRecorder andSet = atomicReference.getAndSet(null);
            if (andSet != null && atomicBoolean.get()) {
                try {
                    // stop throws when no valid audio was captured yet; that is ignored so reset
                    // and release still run.
                    andSet.stop();
                } catch (Exception ex) {
                }
                try {
                    andSet.reset();
                    andSet.release();
                } catch (Exception ex2) {
                }
                atomicBoolean.set(false);
            }
        } catch (RuntimeException ignored) {
            // On a RuntimeException here, the queued tasks and isListening stay as they were.
            return;
        }
        try {
            Handler handler1 = this.handler;
            Runnable stopTask = this.stopTask;
            if (stopTask != null) {
                handler1.removeCallbacks(stopTask);
            }
            this.stopTask = null;
            this.startTask = null;
            isListening.set(false);
            AtomicBoolean atomicBoolean2 = this.stopPending;
            atomicBoolean2.set(false);
            // Removes every callback on this handler, which ends the clap loop as well as any
            // queued stop.
            handler1.removeCallbacksAndMessages(null);
        } catch (Exception ex4) {
        }
    }
}

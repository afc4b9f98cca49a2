package app.flashlight;

import android.content.Context;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/**
 * The running strobe of StrobeLightActivity (its torch loop), shared through
 * StrobeLightActivity.sharedAd so the main screen can stop it.
 */
public final class StrobeJob {
    /** Application context the loop switches the torch with, and stop() switches it off with. */
    public Context context;
    /** The torch loop (BranchingSuspendLambda kind 3). */
    public Job job;

    /** Stops the loop and leaves the torch off. */
    public void stop() {
        Job running = job;
        if (running != null) {
            running.cancel((CancellationException) null);
        }
        job = null;
        if (context != null && FlashlightController.torchEnabled) {
            FlashlightController.turnOff(context);
        }
    }
}

/*
 * Drives the strobe screen. Kind 0 is a loop that blocks in Thread.sleep, so it has to run off the
 * UI thread. It alternates showing and hiding whiteScreenLayout by posting new runnables of kind 1
 * and 2 to the UI thread, sleeping buttonAnimDuration after each, and exits once strobeVisible is
 * false.
 */
package app.callbacks;

import android.view.View;

import com.briletia.flashlight.ui.activity.StrobeLightActivity;

import app.flashlight.util.AppHelpersKt;

public final class StrobeBlinkRunnable implements Runnable {
    public final int kind;
    public final StrobeLightActivity activity;

    public StrobeBlinkRunnable(StrobeLightActivity strobeLightActivity, int i2) {
        this.kind = i2;
        this.activity = strobeLightActivity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Toggle the white screen on and off while the strobe is running
                while (true) {
                    StrobeLightActivity strobeLightActivity = activity;
                    // strobeVisible is checked once per on/off cycle; an interrupt only cuts a
                    // sleep short and does not end the loop.
                    if (strobeLightActivity.strobeVisible) {
                        try {
                            strobeLightActivity.runOnUiThread(new StrobeBlinkRunnable(strobeLightActivity, 1));
                            // buttonAnimDuration is read again for each half cycle, so speed
                            // changes apply at the next sleep. Example: 1000 ms gives one full
                            // on/off cycle every two seconds.
                            Thread.sleep(AppHelpersKt.buttonAnimDuration);
                            strobeLightActivity.runOnUiThread(new StrobeBlinkRunnable(strobeLightActivity, 2));
                            Thread.sleep(AppHelpersKt.buttonAnimDuration);
                        } catch (InterruptedException unused) {
                        }
                    } else {
                        return;
                    }
                }
            case 1:
                View view = activity.whiteScreenLayout;
                kotlin.jvm.internal.Intrinsics.checkNotNull(view);
                // 0 is View.VISIBLE.
                view.setVisibility(0);
                return;
            default:
                View view2 = activity.whiteScreenLayout;
                kotlin.jvm.internal.Intrinsics.checkNotNull(view2);
                // 4 is View.INVISIBLE, so the layout keeps its space while hidden.
                view2.setVisibility(4);
                return;
        }
    }
}

/*
 * Runs an action picked by kind. Kind 1 sets the shared AppHelpersKt.isReady flag, and kinds 0 and
 * 3 do nothing. Every other kind writes a debug log line under the Camera2CapturePipeline tag.
 */
package app.callbacks;

import android.util.Log;

import app.flashlight.util.AppHelpersKt;
import com.briletia.flashlight.ui.activity.LEDScreenActivity;

public final class PipelineRunnable implements Runnable {
    // Selects which action this runnable performs
    public final int kind;

    public PipelineRunnable(int kind) {
        this.kind = kind;
    }

    private final void doNothing() {}

    private final void doNothingElse() {}

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                // isReady is static, so every reader sees the change; nothing in this class sets
                // it back to false.
                AppHelpersKt.isReady = true;
                return;
            case 3:
                return;
            default:
                Log.d("Camera2CapturePipeline", "enableExternalFlashAeMode disabled");
                return;
        }
    }

    public PipelineRunnable(LEDScreenActivity activity) {
        this.kind = 0;
    }
}

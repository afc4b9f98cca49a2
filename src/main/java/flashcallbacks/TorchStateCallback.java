package flashcallbacks;

import app.flashlight.FlashStateListener;

import com.briletia.flashlight.ui.activity.MainActivity;

/**
 * MainActivity's torch listener (kind 5): applyTorch reports the requested state and the main
 * screen shows it through activeFeature. The change may be reported off the main thread, so it is
 * posted to the UI thread.
 */
public final class TorchStateCallback implements FlashStateListener {
    public final int kind;
    public final MainActivity activity;

    public TorchStateCallback(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(boolean on) {
        activity.runOnUiThread(() -> activity.updateFlashlightButtonUI(on));
    }
}

package sos;

import app.callbacks.MainUiTask;
import app.flashlight.FlashToggleListener;

import com.briletia.flashlight.ui.activity.MainActivity;

/**
 * Listener of the SOS pattern on the main screen. Start and stop are shown through activeFeature
 * (SOS or NONE); the end of the pattern is reported from a background thread, so the change is
 * posted to the UI thread.
 */
public final class SosCallback implements FlashToggleListener {
    public final MainActivity activity;

    public SosCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onToggle(boolean on) {
        activity.runOnUiThread(new MainUiTask(on, activity));
    }
}

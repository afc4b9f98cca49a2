package app.callbacks;

import androidx.activity.OnBackPressedCallback;

import com.briletia.flashlight.ui.activity.CameraScreenActivity;
import com.briletia.flashlight.ui.activity.LEDScreenActivity;

/**
 * Back-press callback of a screen, enabled from the start. type picks the screen: 0 is the camera
 * screen and 1 the LED screen; a back press does what that screen's back button does.
 */
public final class ToggleState extends OnBackPressedCallback {
    public int type;
    public Object data;

    public ToggleState(int eventType, Object eventData) {
        super(true);
        this.type = eventType;
        this.data = eventData;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.type) {
            case 0:
                new CameraScreenClickListener((CameraScreenActivity) this.data, 0).onClick(null);
                return;
            default:
                new LedScreenClickListener((LEDScreenActivity) this.data, 1).onClick(null);
                return;
        }
    }
}

/*
 * Wraps one MainActivity reference in a final field and adds no behaviour.
 */
package app.callbacks;

import com.briletia.flashlight.ui.activity.MainActivity;

public final class MainActivityHolder {
    public final MainActivity activity;

    public MainActivityHolder(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}

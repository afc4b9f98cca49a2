/*
 * Told the torch state, true for on, when it is set or reported.
 */
package app.flashlight;

public interface FlashStateListener {
    void onStateChanged(boolean on);
}

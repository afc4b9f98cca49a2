/*
 * Receives a boolean outcome; CallbackContinuation always passes false.
 */
package app.flashlight;

public interface ResultCallback {
    void onResult(boolean success);
}

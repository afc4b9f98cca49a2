package app.listeners;

/**
 * Told when a spotlight tour ends (SpotlightController.start / next).
 */
public interface CompletionListener {
    void onComplete();
}

package app.listeners;

/**
 * Told which step of a spotlight tour is shown: current is 1-based, total is the step count.
 */
public interface ProgressListener {
    void onProgress(int current, int total);
}

package playback;

/**
 * Listener of the Morse player (TorchController.listener). The player and the view model report
 * playback start and stop, errors, the end of a message and a reset through it.
 */
public interface PlaybackListener {
    void onPlaybackStateChanged(boolean playing);

    void onError(String message);

    void onMorseComplete();

    void onReset();
}

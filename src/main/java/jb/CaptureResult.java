package jb;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import morse.MorseCodeViewModel;
import morse.SetPausedCoroutine;
import morse.StopPlaybackCoroutine;
import playback.PlaybackListener;

/**
 * The Morse player's listener set by MorseCodeActivity: writes what the player reports into the
 * view model's state, in the view model's scope (main thread).
 */
public final class CaptureResult implements PlaybackListener {
    public final MorseCodeViewModel viewModel;

    public CaptureResult(MorseCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onPlaybackStateChanged(boolean playing) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SetPausedCoroutine(viewModel, playing, null));
    }

    /** Playback stopped on an error: playing and paused are cleared, the index is kept. */
    @Override
    public void onError(String message) {
        android.util.Log.e("MorseCode", message);
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new StopPlaybackCoroutine(1, viewModel, null));
    }

    @Override
    public void onMorseComplete() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new StopPlaybackCoroutine(0, viewModel, null));
    }

    @Override
    public void onReset() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new StopPlaybackCoroutine(0, viewModel, null));
    }
}

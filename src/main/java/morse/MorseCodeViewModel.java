/*
 * Holds the Morse screen state and drives translation and flashlight playback. Each action reads
 * the current MorseCodeState from the state flow, builds a successor with MorseCodeState.copy and
 * a field mask, and writes it back; uiState is the read-only view of the same flow. Text changes
 * go through setInputText or submitInput, which then call translate to refresh the output.
 * togglePlayback moves between pausing, resuming and starting, and on start configures the
 * TorchController and launches the flashing coroutine on the IO dispatcher.
 */
package morse;

import app.flashlight.FlashRetryCoroutine;
import app.flashlight.FlashlightController;
import app.flashlight.MorseCode;
import app.flashlight.TorchController;

import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.media.ToneGenerator;

import androidx.lifecycle.ViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.ArrayList;

import playback.PlaybackListener;


public final class MorseCodeViewModel extends ViewModel {
    /**
     * Assigned from outside this class; every use checks it for null, so playback calls leave the
     * flashlight alone while it is unset.
     */
    public TorchController player;
    public ToneGenerator toneGenerator;
    public final MutableStateFlow<MorseCodeState> state;
    public final StateFlow<MorseCodeState> uiState;

    public MorseCodeViewModel() {
        // Mask 255 starts with empty texts, decode and repeat off, sound on, nothing playing and
        // index -1.
        state = StateFlowKt.MutableStateFlow(new MorseCodeState(false, false, false, 255));
        uiState = FlowKt.asStateFlow(state);
        ToneGenerator generator = null;
        // If construction throws, the field is left null; onCleared checks for that before
        // releasing.
        try {
            generator = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
        } catch (Exception e) {
            // Keep going without a tone generator
        }
        toneGenerator = generator;
    }

    @Override
    public final void onCleared() {
        // Resets the player and releases the tone generator, then clears both fields so a second
        // call finds nothing to release.
        if (player != null) {
            player.reset();
        }
        player = null;
        if (toneGenerator != null) {
            toneGenerator.release();
        }
        toneGenerator = null;

    }

    public final void setInputText(String input) {
        MutableStateFlow<MorseCodeState> mutablevalue = state;
        // Mask 254 replaces only inputText; the null output is never read because bit 2 keeps the
        // old output until translate replaces it.
        MorseCodeState now = MorseCodeState.copy((MorseCodeState) mutablevalue.getValue(), input, null, false, false, false, false, false, 0, 254);
        mutablevalue.getClass();
        mutablevalue.setValue(now);
        translate();
    }

    public final void submitInput(String input) {
        MutableStateFlow<MorseCodeState> mutablevalue = state;
        // In decode mode the stored input is Morse, so the given text is encoded first; otherwise
        // it is stored as it is.
        String inputText = ((MorseCodeState) mutablevalue.getValue()).isDecodeMode ? MorseCode.encode(input) : input;
        MorseCodeState now = MorseCodeState.copy((MorseCodeState) mutablevalue.getValue(), inputText, null, false, false, false, false, false, 0, 254);
        mutablevalue.getClass();
        mutablevalue.setValue(now);
        translate();
    }

    public final void resetInput() {
        // Clears the player's label and repeat flag and notifies its listener through onReset.
        if (player != null) {
            player.reset();
            player.label = "";
            player.isEnabled = false;
            PlaybackListener listener = player.listener;
            if (listener != null) {
                listener.onReset();
            }
        }
        MutableStateFlow<MorseCodeState> mutablevalue = state;
        // Mask 227 has only bits 1, 2, 32, 64 and 128, so the constructor keeps the current
        // decode, repeat and sound flags while the texts become empty, both playback flags false
        // and the index -1.
        MorseCodeState now = new MorseCodeState(((MorseCodeState) mutablevalue.getValue()).isDecodeMode, ((MorseCodeState) mutablevalue.getValue()).isRepeatMode, ((MorseCodeState) mutablevalue.getValue()).isSoundEnabled, 227);
        mutablevalue.getClass();
        mutablevalue.setValue(now);
    }

    public final void translate() {
        String output;
        MutableStateFlow<MorseCodeState> mutablevalue = state;
        String result = ((MorseCodeState) mutablevalue.getValue()).inputText;
        if (((MorseCodeState) mutablevalue.getValue()).isDecodeMode) {
            // Morse to text
            Object instance = MorseCode.INSTANCE;
            Intrinsics.checkNotNullParameter(result, "morse");
            // A blank Morse input yields an empty output without splitting.
            if (StringsKt.isBlank(result)) {
                result = "";
            } else {
                // Tokens are split on single spaces, so two spaces in a row give an empty token
                // that adds nothing. For ".- / -..." the tokens are ".-", "/" and "-...", and the
                // slash becomes a space between the two mapped characters.
                Iterable tokens = StringsKt.split(StringsKt.trim((CharSequence) result).toString(), new String[]{" "}, false, 0);
                ArrayList chars = new ArrayList(CollectionsKt.collectionSizeOrDefault(tokens, 10));
                for (String token : (Iterable<String>) tokens) {
                    // Codes missing from the reverse map become empty strings instead of failing,
                    // so unknown sequences drop out of the result.
                    Object value = Intrinsics.areEqual(token, "/") ? " " : token.length() != 0 ? (Character) MorseCode.REVERSE_MORSE_CODE_MAP.get(token) : "";
                    if (value == null) {
                        value = "";
                    }
                    chars.add(value);
                }
                result = CollectionsKt.joinToString(chars, "", "", "", -1, "...", null);
            }
            output = result;
        } else {
            // Text to Morse
            output = MorseCode.encode(result);
        }
        // Mask 253 replaces only outputText, leaving the input, modes and playback fields as they
        // were.
        MorseCodeState now = MorseCodeState.copy((MorseCodeState) mutablevalue.getValue(), null, output, false, false, false, false, false, 0, 253);
        mutablevalue.getClass();
        mutablevalue.setValue(now);
    }

    public final void togglePlayback() {
        MutableStateFlow<MorseCodeState> mutablevalue = state;
        MorseCodeState current = (MorseCodeState) mutablevalue.getValue();
        // Playing and not paused: pause the player and set only isPaused through mask 191.
        if (current.isPlaying && !current.isPaused) {
            if (player != null) {
                player.toggle();
            }
            MorseCodeState now = MorseCodeState.copy(current, null, null, false, false, false, false, true, 0, 191);
            mutablevalue.getClass();
            mutablevalue.setValue(now);
        } else if (current.isPaused || (player != null && player.paused)) {
            if (player != null) {
                player.toggle();
            }
            MorseCodeState now = MorseCodeState.copy(current, null, null, false, false, false, true, false, 0, 159);
            mutablevalue.getClass();
            mutablevalue.setValue(now);
        } else {
            // Start playback of the Morse text
            String result = current.isDecodeMode ? current.inputText : current.outputText;
            if (!StringsKt.isBlank(result)) {
                if (player != null) {
                    boolean isrep = current.isRepeatMode;
                    Intrinsics.checkNotNullParameter(result, "morseCode");
                    if (StringsKt.isBlank(result)) {
                        PlaybackListener emptyListener = player.listener;
                        if (emptyListener != null) {
                            emptyListener.onError("Morse code is empty");
                        }
                    } else {
                        // An earlier run is reset before the label, repeat flag and three position
                        // counters are set back to the start of the trimmed code.
                        if (player.isPlaying) {
                            player.reset();
                        }
                        player.label = StringsKt.trim((CharSequence) result).toString();
                        player.isEnabled = isrep;
                        player.paused = false;
                        player.isPlaying = true;
                        player.segmentIndex = 0;
                        player.charIndex = 0;
                        player.offset = 0;
                        PlaybackListener startListener = player.listener;
                        if (startListener != null) {
                            startListener.onPlaybackStateChanged(true);
                        }
                        CameraManager cameraManager = FlashlightController.cameraManager;
                        // Without an available flashlight the start is undone: the listener gets
                        // the error and a false playing state, and no job is launched.
                        if (!FlashlightController.isAvailable(player.context)) {
                            PlaybackListener errorListener = player.listener;
                            if (errorListener != null) {
                                errorListener.onError("Flashlight not available");
                            }
                            player.isPlaying = false;
                            PlaybackListener stopListener = player.listener;
                            if (stopListener != null) {
                                stopListener.onPlaybackStateChanged(false);
                            }
                            return;
                        }
                        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                        // The flashing runs in a new scope on the IO dispatcher; the job is kept
                        // in the player's flashJob.
                        player.flashJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FlashRetryCoroutine(player, null, 1));
                    }
                }
            }
        }
    }

    
}

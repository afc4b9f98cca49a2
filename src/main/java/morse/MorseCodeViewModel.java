package morse;

import app.flashlight.FlashRetryCoroutine;
import app.flashlight.FlashlightController;
import app.flashlight.MorseCode;
import app.flashlight.TorchController;

import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.media.ToneGenerator;

import androidx.lifecycle.ViewModel;

import fd.d0_2;
import fd.w_2;

import id.v_2;
import id.y_2;

import java.util.ArrayList;

import jc.h_2;
import jc.j;

import playback.PlaybackListener;

import vc.i;

/**
 * Holds the Morse screen state and drives flashlight playback. player may be null: pause and
 * resume then only change state, and starting does nothing.
 */
public final class MorseCodeViewModel extends ViewModel {
    public TorchController player;
    public ToneGenerator toneGenerator;
    public final y_2 state;
    public final v_2 uiState;

    public MorseCodeViewModel() {
        // Mask 255 selects all defaults: encode mode, no repeat, sound on, empty texts.
        state = new y_2(new MorseCodeState(false, false, false, 255));
        uiState = new v_2(state);
        ToneGenerator generator = null;
        try {
            // ToneGenerator construction can throw when the audio system refuses it, and the
            // ViewModel then runs with a null generator. Volume 100 is the top of its 0 to 100
            // range.
            generator = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
        } catch (Exception e) {
            // Keep going without a tone generator
        }
        toneGenerator = generator;
    }

    @Override
    public final void onCleared() {
        // Stop the torch before dropping the reference, and release the generator's native
        // resources. Both fields are nulled, so a second call does nothing.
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
        y_2 mutablevalue = state;
        // Mask 254 replaces only inputText. translate then rebuilds outputText from it.
        MorseCodeState now = MorseCodeState.copy((MorseCodeState) mutablevalue.a(), input, null, false, false, false, false, false, 0, 254);
        mutablevalue.getClass();
        mutablevalue.c(null, now);
        translate();
    }

    public final void submitInput(String input) {
        y_2 mutablevalue = state;
        // In decode mode inputText holds Morse, so plain input is encoded first to keep that rule.
        String inputText = ((MorseCodeState) mutablevalue.a()).isDecodeMode ? MorseCode.encode(input) : input;
        MorseCodeState now = MorseCodeState.copy((MorseCodeState) mutablevalue.a(), inputText, null, false, false, false, false, false, 0, 254);
        mutablevalue.getClass();
        mutablevalue.c(null, now);
        translate();
    }

    public final void resetInput() {
        // Clear the player's label and repeat flag and notify the listener before the state is
        // wiped.
        if (player != null) {
            player.reset();
            player.label = "";
            player.enabled = false;
            PlaybackListener listener = player.listener;
            if (listener != null) {
                listener.onReset();
            }
        }
        y_2 mutablevalue = state;
        // Mask 227 leaves bits 4, 8 and 16 clear, so the current decode, repeat and sound flags
        // carry over. Texts become empty and the index becomes -1.
        MorseCodeState now = new MorseCodeState(((MorseCodeState) mutablevalue.a()).isDecodeMode, ((MorseCodeState) mutablevalue.a()).isRepeatMode, ((MorseCodeState) mutablevalue.a()).isSoundEnabled, 227);
        mutablevalue.getClass();
        mutablevalue.c(null, now);
    }

    public final void translate() {
        String output;
        y_2 mutablevalue = state;
        String result = ((MorseCodeState) mutablevalue.a()).inputText;
        if (((MorseCodeState) mutablevalue.a()).isDecodeMode) {
            // Morse to text
            Object instance = MorseCode.INSTANCE;
            i.e("morse", result);
            if (cd.i.W(result)) {
                result = "";
            } else {
                Iterable tokens = cd.i.Y(cd.i.a0(result).toString(), new String[]{" "});
                ArrayList chars = new ArrayList(j.M(tokens, 10));
                for (String token : (Iterable<String>) tokens) {
                    // "/" marks a word gap and becomes a space. Empty tokens and codes missing
                    // from decodeTable add nothing, so unknown input is dropped rather than
                    // failing.
                    Object value = i.a(token, "/") ? " " : token.length() != 0 ? (Character) MorseCode.decodeTable.get(token) : "";
                    if (value == null) {
                        value = "";
                    }
                    chars.add(value);
                }
                result = h_2.S(chars, "", null, null, null, 62);
            }
            output = result;
        } else {
            // Text to Morse
            output = MorseCode.encode(result);
        }
        // Mask 253 replaces only outputText.
        MorseCodeState now = MorseCodeState.copy((MorseCodeState) mutablevalue.a(), null, output, false, false, false, false, false, 0, 253);
        mutablevalue.getClass();
        mutablevalue.c(null, now);
    }

    public final void togglePlayback() {
        y_2 mutablevalue = state;
        MorseCodeState current = (MorseCodeState) mutablevalue.a();
        // Three cases: playing becomes paused, paused resumes, and anything else starts afresh.
        if (current.isPlaying && !current.isPaused) {
            if (player != null) {
                player.toggle();
            }
            // Mask 191 changes only isPaused, to true.
            MorseCodeState now = MorseCodeState.copy(current, null, null, false, false, false, false, true, 0, 191);
            mutablevalue.getClass();
            mutablevalue.c(null, now);
        } else if (current.isPaused || (player != null && player.paused)) {
            if (player != null) {
                player.toggle();
            }
            // Mask 159 sets isPlaying true and isPaused false while keeping the index.
            MorseCodeState now = MorseCodeState.copy(current, null, null, false, false, false, true, false, 0, 159);
            mutablevalue.getClass();
            mutablevalue.c(null, now);
        } else {
            // Start playback of the Morse text
            String result = current.isDecodeMode ? current.inputText : current.outputText;
            if (!cd.i.W(result)) {
                if (player != null) {
                    boolean isrep = current.isRepeatMode;
                    i.e("morseCode", result);
                    if (cd.i.W(result)) {
                        PlaybackListener emptyListener = player.listener;
                        if (emptyListener != null) {
                            emptyListener.onError("Morse code is empty");
                        }
                    } else {
                        // A running player is reset before its label and position are overwritten.
                        if (player.running) {
                            player.reset();
                        }
                        player.label = cd.i.a0(result).toString();
                        player.enabled = isrep;
                        player.paused = false;
                        player.running = true;
                        // Playback restarts from the first segment and character.
                        player.segmentIndex = 0;
                        player.charIndex = 0;
                        player.offset = 0;
                        PlaybackListener startListener = player.listener;
                        if (startListener != null) {
                            startListener.onPlaybackStateChanged(true);
                        }
                        CameraManager cameraManager = FlashlightController.cameraManager;
                        // Without a flashlight, report it and undo running so the listener sees
                        // playback stop before any job starts.
                        if (!FlashlightController.isFlashlightAvailable(player.context)) {
                            PlaybackListener errorListener = player.listener;
                            if (errorListener != null) {
                                errorListener.onError("Flashlight not available");
                            }
                            player.running = false;
                            PlaybackListener stopListener = player.listener;
                            if (stopListener != null) {
                                stopListener.onPlaybackStateChanged(false);
                            }
                            return;
                        }
                        md.e_2 dispatcher = d0_2.a;
                        player.flashJob = w_2.i(w_2.a(md.d_2.Z), null, new FlashRetryCoroutine(player, null, 1), 3);
                    }
                }
            }
        }
    }

    
}

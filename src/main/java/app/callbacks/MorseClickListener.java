/*
 * Handles taps on the Morse code screen: kind picks between going back, validating and playing the
 * typed input, clearing input, or sending one of five preset phrases to the view model. Validation
 * reads the typed text and the decode-mode flag from the view model's current state, and playback
 * is toggled only when every character is allowed for that mode.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.briletia.flashlight.R;
import com.briletia.flashlight.ui.activity.MorseCodeActivity;

import java.util.Map;

import app.flashlight.MorseCode;
import app.flashlight.util.AppHelpersKt;
import morse.MorseCodeState;
import xb.MorseCodeBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Click handling of the Morse code screen, the button being chosen by {@code kind}.
 */
public final class MorseClickListener implements View.OnClickListener {

    /**
     * 0 is back, 1 play, 2 reset; 3 to 6 and any other value submit a fixed phrase.
     */
    public final int kind;
    public final MorseCodeActivity activity;

    public MorseClickListener(MorseCodeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MorseCodeActivity context = activity;
        switch (this.kind) {
            case 0: {
                int defaultState = MorseCodeActivity.DEFAULT_STATE;
                AppHelpersKt.playOffSound(context);
                MorseCodeBinding b = context.binding;
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The sound plays and the back button is marked selected before the activity
                // finishes.
                b.imgMorseBack.setSelected(true);
                context.finish();
                return;
            }
            case 1: {
                int defaultState = MorseCodeActivity.DEFAULT_STATE;
                // The cast assumes uiState holds a MorseCodeState; a null value makes the
                // isDecodeMode read throw.
                MorseCodeState state = (MorseCodeState) context.getViewModel().uiState.getValue();
                MorseCodeBinding b = context.binding;
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String input = b.etMorseInput.getText().toString();
                boolean morseInput = state.isDecodeMode;
                // Blank input, empty or only whitespace, skips validation and shows the
                // invalid-input toast.
                if (!StringsKt.isBlank(input)) {
                    if (morseInput) {
                        Object codes = MorseCode.MORSE_CODE_MAP;
                        // Morse input may only contain dots, dashes, slashes and spaces
                        for (int position = 0; position < input.length(); position++) {
                            char ch = input.charAt(position);
                            // The first disallowed character stops the check with a toast; for
                            // example ".- / -..." passes while ".a" fails at 'a'.
                            if (ch != '.' && ch != '-' && ch != '/' && ch != ' ') {
                                Toast.makeText(context, context.getString(R.string.morse_invalid_input), 0).show();
                                return;
                            }
                        }
                    } else {
                        // Text input may only contain characters that have a Morse code
                        for (int position = 0; position < input.length(); position++) {
                            char ch = input.charAt(position);
                            // Each non-space character is upper-cased before the map lookup, so
                            // lower-case letters pass when their upper-case form is a key; for
                            // example "sos" passes when 'S' and 'O' are keys.
                            if (ch != ' ' && !((Map) MorseCode.MORSE_CODE_MAP).containsKey(Character.toUpperCase(ch))) {
                                Toast.makeText(context, context.getString(R.string.morse_invalid_input), 0).show();
                                return;
                            }
                        }
                    }
                    // The click sound plays only after the whole input has passed.
                    AppHelpersKt.playOffSound(context);
                    context.getViewModel().togglePlayback();
                    return;
                }
                Toast.makeText(context, context.getString(R.string.morse_invalid_input), 0).show();
                return;
            }
            case 2: {
                int defaultState = MorseCodeActivity.DEFAULT_STATE;
                AppHelpersKt.playOffSound(context);
                // Clearing plays the sound first; the presets below do not.
                context.getViewModel().resetInput();
                return;
            }
            case 3: {
                int defaultState = MorseCodeActivity.DEFAULT_STATE;
                // Presets go straight to submitInput with no validation or sound.
                context.getViewModel().submitInput("SOS");
                return;
            }
            case 4: {
                int defaultState = MorseCodeActivity.DEFAULT_STATE;
                context.getViewModel().submitInput("HELP");
                return;
            }
            case 5: {
                int defaultState = MorseCodeActivity.DEFAULT_STATE;
                context.getViewModel().submitInput("COME");
                return;
            }
            case 6: {
                int defaultState = MorseCodeActivity.DEFAULT_STATE;
                context.getViewModel().submitInput("DANGER");
                return;
            }
            // Any kind above 6, or below 0, sends this phrase.
            default: {
                int defaultState = MorseCodeActivity.DEFAULT_STATE;
                context.getViewModel().submitInput("I'M LOST");
                return;
            }
        }
    }
}

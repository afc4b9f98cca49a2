/*
 * Handles three toggle switches on the Morse code screen, and the mode chosen at construction
 * picks which one. Mode 0 switches decode mode, mode 1 switches repeat mode, and any other value
 * switches sound. Each handler reads the view model's uiState and acts only when the switch
 * differs from the stored flag. It then writes a copy of the state into the view model's mutable
 * state flow. Decode changes are refused while playback runs. They can also clear the input and
 * re-run translation. Sound changes are also pushed to the player.
 */
package app.callbacks;

import android.text.Editable;
import android.widget.CompoundButton;

import com.briletia.flashlight.ui.activity.MorseCodeActivity;

import app.flashlight.TorchController;
import xb.MorseCodeBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import morse.MorseCodeState;
import morse.MorseCodeViewModel;

public final class MorseCodeToggleListener implements CompoundButton.OnCheckedChangeListener
{
    /**
     * Selects the handler: 0 is decode, 1 is repeat, and every other value is sound.
     */
    public final int mode;
    public final MorseCodeActivity activity;

    /**
     * A single class serves all three switches, so each switch gets its own instance with its own
     * mode.
     */
    public MorseCodeToggleListener(MorseCodeActivity morseCodeActivity, int i) {
        this.mode = i;
        this.activity = morseCodeActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean newValue) {
        int i = this.mode;
        MorseCodeActivity morseCodeActivity = this.activity;
        switch (i) {
            case 0:

                int i2 = MorseCodeActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                // While a message is playing the switch is reverted instead of changing the mode
                if (((MorseCodeState) morseCodeActivity.getViewModel().uiState.getValue()).isPlaying) {
                    MorseCodeBinding morseBinding = morseCodeActivity.binding;
                    if (morseBinding != null) {
                        // This puts the switch back to the opposite of the requested position, so
                        // the stored decode flag stays unchanged.
                        morseBinding.switchDecodeMode.setChecked(!newValue);
                        return;
                    } else {
                        // If the binding was never assigned, this throws instead of touching the
                        // view.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Nothing happens when the switch already matches the state, for example when
                // stored false and newValue false. Stored false with newValue true goes on to flip
                // the mode.
                if (newValue != ((MorseCodeState) morseCodeActivity.getViewModel().uiState.getValue()).isDecodeMode) {
                    MorseCodeBinding morseBinding2 = morseCodeActivity.binding;
                    if (morseBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Editable text = morseBinding2.etMorseInput.getText();
                    String textValue = null;
                    if(text != null)
                    {
                         textValue   = text.toString();
                    }
                    // Only non-blank input is cleared through the view model. Null, empty or
                    // whitespace-only text is left alone.
                    if (textValue != null && !StringsKt.isBlank(textValue)) {
                        morseCodeActivity.getViewModel().setInputText("");
                    }
                    MorseCodeViewModel viewModel = morseCodeActivity.getViewModel();
                    MutableStateFlow<MorseCodeState> state = viewModel.state;
                    // The stored flag is negated rather than newValue copied. Because the guard
                    // above ensured they differ, both give the same result.
                    boolean decodeMode = !((MorseCodeState) state.getValue()).isDecodeMode;
                    // Mask 251: only isDecodeMode is replaced in the copy
                    state.setValue(MorseCodeState.copy((MorseCodeState) state.getValue(), null, null, decodeMode, false, false, false, false, 0, 251));
                    // The state is written before translate and updateHints run, so both see the
                    // new mode.
                    viewModel.translate();
                    morseCodeActivity.updateHints();
                    return;
                }
                return;
            case 1:

                int i3 = MorseCodeActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                // This uses the same guard as decode mode: a switch that already matches the
                // stored repeat flag changes nothing.
                if (newValue != ((MorseCodeState) morseCodeActivity.getViewModel().uiState.getValue()).isRepeatMode) {
                    MutableStateFlow<MorseCodeState> repeatState = morseCodeActivity.getViewModel().state;
                    // Mask 247: only isRepeatMode is replaced in the copy
                    repeatState.setValue(
                            MorseCodeState.copy((MorseCodeState) repeatState.getValue(), null, null, false, !((MorseCodeState) repeatState.getValue()).isRepeatMode, false, false, false,
                            0, 247));
                    return;
                }
                return;
            default:

                int i4 = MorseCodeActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                // Acts only when the switch disagrees with the stored sound flag.
                if (newValue != ((MorseCodeState) morseCodeActivity.getViewModel().uiState.getValue()).isSoundEnabled) {
                    MorseCodeViewModel soundViewModel = morseCodeActivity.getViewModel();
                    MutableStateFlow<MorseCodeState> soundState = soundViewModel.state;
                    boolean soundEnabled = !((MorseCodeState) soundState.getValue()).isSoundEnabled;
                    // Mask 239: only isSoundEnabled is replaced in the copy
                    soundState.setValue(MorseCodeState.copy((MorseCodeState) soundState.getValue(), null, null, false, false, soundEnabled, false, false, 0, 239));
                    // The player keeps its own soundEnabled field, so it is updated directly. When
                    // there is no player, only the state holds the new value.
                    TorchController torchController = soundViewModel.player;
                    if (torchController != null) {
                        torchController.soundEnabled = soundEnabled;
                    }
                    return;
                }
                return;
        }
    }
}

package app.callbacks;

import android.text.Editable;
import android.widget.CompoundButton;

import com.briletia.flashlight.ui.activity.MorseCodeActivity;

import app.flashlight.TorchController;
import binding.MorseCodeBinding;
import morse.MorseCodeState;
import morse.MorseCodeViewModel;

/**
 * One listener serves three switches. Mode 0 toggles decode mode, 1 toggles repeat mode, and any
 * other value toggles sound.
 */
public final class MorseCodeToggleListener implements CompoundButton.OnCheckedChangeListener
{
    public final int mode;
    public final MorseCodeActivity activity;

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
                vc.i.e("<unused var>", compoundButton);
                // While a message is playing the switch is reverted instead of changing the mode
                if (((MorseCodeState) morseCodeActivity.getViewModel().uiState.X.a()).isPlaying) {
                    MorseCodeBinding morseBinding = morseCodeActivity.binding;
                    if (morseBinding != null) {
                        morseBinding.decodeSwitch.setChecked(!newValue);
                        return;
                    } else {
                        vc.i.j("binding");
                        throw null;
                    }
                }
                // The switch is compared with the state first, so an event that already matches
                // the state leaves the flag unchanged instead of flipping it again.
                if (newValue != ((MorseCodeState) morseCodeActivity.getViewModel().uiState.X.a()).isDecodeMode) {
                    MorseCodeBinding morseBinding2 = morseCodeActivity.binding;
                    if (morseBinding2 == null) {
                        vc.i.j("binding");
                        throw null;
                    }
                    Editable text = morseBinding2.inputText.getText();
                    String textValue = null;
                    if(text != null)
                    {
                         textValue   = text.toString();
                    }
                    // The view model's input is reset only when the field holds text and cd.i.W
                    // returns false for it.
                    if (textValue != null && !cd.i.W(textValue)) {
                        morseCodeActivity.getViewModel().setInputText("");
                    }
                    MorseCodeViewModel viewModel = morseCodeActivity.getViewModel();
                    id.y_2 state = viewModel.mutableState;
                    // The flag is flipped from the current state rather than copied from newValue.
                    // After the check above, both give the same result.
                    boolean decodeMode = !((MorseCodeState) state.a()).isDecodeMode;
                    // Mask 251: only isDecodeMode is replaced in the copy
                    state.c(null, MorseCodeState.copy((MorseCodeState) state.a(), null, null, decodeMode, false, false, false, false, 0, 251));
                    // The output and hints are refreshed after the copy is stored, so both follow
                    // the new mode.
                    viewModel.refreshOutput();
                    morseCodeActivity.updateHints();
                    return;
                }
                return;
            case 1:

                int i3 = MorseCodeActivity.DEFAULT_STATE;
                vc.i.e("<unused var>", compoundButton);
                // Same guard as for decode mode. Repeat mode can change even while a message is
                // playing.
                if (newValue != ((MorseCodeState) morseCodeActivity.getViewModel().uiState.X.a()).isRepeatMode) {
                    id.y_2 repeatState = morseCodeActivity.getViewModel().mutableState;
                    // Mask 247: only isRepeatMode is replaced in the copy
                    repeatState.c(null,
                            MorseCodeState.copy((MorseCodeState) repeatState.a(), null, null, false, !((MorseCodeState) repeatState.a()).isRepeatMode, false, false, false,
                            0, 247));
                    return;
                }
                return;
            default:

                int i4 = MorseCodeActivity.DEFAULT_STATE;
                vc.i.e("<unused var>", compoundButton);
                if (newValue != ((MorseCodeState) morseCodeActivity.getViewModel().uiState.X.a()).isSoundEnabled) {
                    MorseCodeViewModel soundViewModel = morseCodeActivity.getViewModel();
                    id.y_2 soundState = soundViewModel.mutableState;
                    boolean soundEnabled = !((MorseCodeState) soundState.a()).isSoundEnabled;
                    // Mask 239: only isSoundEnabled is replaced in the copy
                    soundState.c(null, MorseCodeState.copy((MorseCodeState) soundState.a(), null, null, false, false, soundEnabled, false, false, 0, 239));
                    // The torch controller gets the same flag as the state. With no controller,
                    // only the state changes.
                    TorchController torchController = soundViewModel.torchController;
                    if (torchController != null) {
                        torchController.soundEnabled = soundEnabled;
                    }
                    return;
                }
                return;
        }
    }
}

package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import com.briletia.flashlight.ui.activity.LEDScreenActivity;
import com.briletia.flashlight.ui.activity.MorseCodeActivity;

import app.flashlight.BranchingSuspendLambda;
import morse.MorseCodeState;

/**
 * Only afterTextChanged acts. Kind 0 needs an LEDScreenActivity host, and any other kind needs a
 * MorseCodeActivity.
 */
public final class TextChangeWatcher implements TextWatcher {
    public final int kind;
    public final h.h_2 host;

    public TextChangeWatcher(h.h_2 activity, int i2) {
        this.kind = i2;
        this.host = activity;
    }

    private final void onChangeCount(int i2, int i4, int i5, CharSequence charSequence) {
    }

    private final void onChangeEnd(int i2, int i4, int i5, CharSequence charSequence) {
    }

    private final void onChangeReset(int i2, int i4, int i5, CharSequence charSequence) {
    }

    private final void onChangeStart(int i2, int i4, int i5, CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (kind) {
            case 0:
                LEDScreenActivity ledScreenActivity = (LEDScreenActivity) host;
                fd.y0 job = ledScreenActivity.textUpdateJob;
                // The previous job goes through b(null) before textUpdateJob is replaced, so the
                // field holds only the newest edit's job.
                if (job != null) {
                    job.b(null);
                }
                ledScreenActivity.textUpdateJob = fd.w_2.i(androidx.lifecycle.q0_2.e(ledScreenActivity), null, new BranchingSuspendLambda(ledScreenActivity, null, 1), 3);
                return;
            default:
                MorseCodeActivity morseCodeActivity = (MorseCodeActivity) host;
                int i2 = MorseCodeActivity.DEFAULT_STATE;
                MorseCodeState value = (MorseCodeState) morseCodeActivity.getViewModel().uiState.X.a();
                // Edits made during playback or pause leave the view model's input text unchanged.
                if (value.isPlaying || value.isPaused) {
                    return;
                }
                // A null editable is stored as an empty string.
                morseCodeActivity.getViewModel().setInputText(editable != null ? editable.toString() : "");
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i2, int i4, int i5) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i2, int i4, int i5) {
    }
}

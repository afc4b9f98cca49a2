/*
 * Reacts to finished text edits on two screens, chosen by kind. Kind 0 restarts the LED screen's
 * text update coroutine on every edit and cancels the one started by the previous edit. Other
 * kinds pass the Morse input text to the view model, but only while playback is neither running
 * nor paused. All the work happens in afterTextChanged; the other two TextWatcher callbacks do
 * nothing.
 */
package app.callbacks;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import java.util.concurrent.CancellationException;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import android.text.Editable;
import android.text.TextWatcher;

import com.briletia.flashlight.ui.activity.LEDScreenActivity;
import com.briletia.flashlight.ui.activity.MorseCodeActivity;

import app.flashlight.BranchingSuspendLambda;
import morse.MorseCodeState;

public final class TextChangeWatcher implements TextWatcher {
    public final int kind;
    public final AppCompatActivity host;

    public TextChangeWatcher(AppCompatActivity activity, int i2) {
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
                Job job = ledScreenActivity.textUpdateJob;
                // The previous job is cancelled before textUpdateJob is replaced, so the
                // field holds only the newest edit's job.
                if (job != null) {
                    job.cancel((CancellationException) null);
                }
                // BranchingSuspendLambda kind 1 runs in the activity's lifecycle scope, so it is
                // also cancelled when that lifecycle is destroyed.
                ledScreenActivity.textUpdateJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(ledScreenActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BranchingSuspendLambda(ledScreenActivity, null, 1));
                return;
            default:
                MorseCodeActivity morseCodeActivity = (MorseCodeActivity) host;
                int i2 = MorseCodeActivity.DEFAULT_STATE;
                MorseCodeState value = (MorseCodeState) morseCodeActivity.getViewModel().uiState.getValue();
                // Edits made during playback or pause are not sent on, so the text being played
                // stays the same in the view model.
                if (value.isPlaying || value.isPaused) {
                    return;
                }
                // A null Editable is sent as an empty string.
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

/*
 * Runs one main-screen UI update chosen by kind. Kinds 0 and 1 both set the torch button's
 * selected state from enabled. Any other kind publishes FlashMode.SOS or FlashMode.NONE to the
 * activity's activeFeature LiveData. The constructor that takes the boolean first always builds
 * kind 2.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import app.flashlight.util.FlashMode;
import databinding.MainBinding;
import com.briletia.flashlight.ui.activity.MainActivity;

public final class MainUiTask implements Runnable {
    // Selects which UI update this task performs
    public final int kind;
    public final MainActivity activity;
    /**
     * Used by every branch, either as the torch button's selected state or to choose SOS over
     * NONE.
     */
    public final boolean enabled;

    public MainUiTask(MainActivity activity, boolean enabled, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        // Any kind other than 0 or 1 reaches the LiveData branch.
        switch (this.kind) {
            case 0: {
                MainBinding mainBinding = this.activity.binding;
                if (mainBinding != null) {
                    mainBinding.torchButton.setSelected(this.enabled);
                    return;
                } else {
                    // A null binding leaves the button unchanged and ends in an uninitialized-property error.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 1: {
                MainBinding mainBinding2 = this.activity.binding;
                if (mainBinding2 != null) {
                    mainBinding2.torchButton.setSelected(this.enabled);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            default: {
                // LiveData.setValue must be called on the main thread, so a kind-2 task has to be
                // run there, for example by posting it to a main-looper handler.
                MutableLiveData liveData = this.activity.activeFeature;
                if (this.enabled) {
                    liveData.setValue(FlashMode.SOS);
                    return;
                } else {
                    liveData.setValue(FlashMode.NONE);
                    return;
                }
            }
        }
    }

    public MainUiTask(boolean enabled, MainActivity activity) {
        this.kind = 2;
        this.enabled = enabled;
        this.activity = activity;
    }
}

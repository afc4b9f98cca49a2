package app.flashlight;

import android.content.Context;
import android.hardware.camera2.CameraManager;

import androidx.lifecycle.q0_2;

import app.callbacks.ActivityLaunchCoroutine;
import morse.MorseCodeViewModel;

/**
 * Two bodies are chosen by label. Label 0 reports the torch state and posts a TaskDispatcher;
 * label 1 handles one Morse symbol for a TorchController.
 */
public final class FlashCoroutine extends nc.h_2 implements uc.p_2 {

    public final int label;
    public final Object first;
    public final Object second;
    public final String message;

    public FlashCoroutine(final FlashStateListener flashStateListener, final Context context, String str, final lc.c_2 continuation) {
        super(2, continuation);
        label = 0;
        first = flashStateListener;
        second = context;
        message = str;
    }

    @Override
    public final Object g(Object scope, Object obj) {
        int label = this.label;
        fd.t_2 coroutineScope = (fd.t_2) scope;
        lc.c_2 continuation = (lc.c_2) obj;
        switch (label) {
            case 0: {
                // Each call builds a fresh copy through k and runs it once with Unit.
                FlashCoroutine coroutine = (FlashCoroutine) k(coroutineScope, continuation);
                ic.t_2 unit = ic.t_2.a;
                coroutine.m(unit);
                return unit;
            }
            default:
                return ((FlashCoroutine) k(coroutineScope, continuation)).m(ic.t_2.a);
        }
    }

    @Override
    public final lc.c_2 k(final Object obj, final lc.c_2 continuation) {
        // k copies the fields into a new instance of the same kind, so each run gets its own
        // continuation.
        switch (label) {
            case 0:
                return new FlashCoroutine((FlashStateListener) first, (Context) second, message, continuation);
            default:
                return new FlashCoroutine(message, (TorchController) first, (vc.o_2) second, continuation);
        }
    }

    @Override
    public final Object m(final Object obj) {
        ic.t_2 unit = ic.t_2.a;
        switch (label) {
            case 0: {
                w9.b_2.t(obj);
                final FlashStateListener flashStateListener = (FlashStateListener) first;
                if (flashStateListener != null) {
                    // Reports the current torchEnabled value, not a value passed in.
                    flashStateListener.onStateChanged(FlashlightController.torchEnabled);
                }
                CameraManager cameraManager = FlashlightController.cameraManager;
                Context context = (Context) second;
                FlashlightController.mainHandler.post(new TaskDispatcher(0, context, message));
                return unit;
            }
            default: {
                w9.b_2.t(obj);
                Object morseCode = MorseCode.INSTANCE;
                vc.i.e("morse", message);
                if (!message.equals("/")) {
                    Character character = (Character) MorseCode.codeToLetter.get(message);
                }
                jb.c_2 listener = ((TorchController) first).listener;
                if (listener != null) {
                    int i = ((vc.o_2) second).X;
                    MorseCodeViewModel morseCodeViewModel = (MorseCodeViewModel) listener.X;
                    // Launches in the view model's scope with the counter value read here.
                    fd.w_2.i(q0_2.g(morseCodeViewModel), null, new ActivityLaunchCoroutine(i, morseCodeViewModel, null), 3);
                } else {
                    // Returns null when there is no listener, and Unit otherwise.
                    unit = null;
                }
                return unit;
            }
        }
    }

    public FlashCoroutine(String string, TorchController morseCodeEngine, vc.o_2 counter, lc.c_2 continuation) {
        super(2, continuation);
        label = 1;
        message = string;
        first = morseCodeEngine;
        second = counter;
    }
}

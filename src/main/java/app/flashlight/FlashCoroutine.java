/*
 * Holds two coroutine bodies chosen by label, which the constructor fixes. With label 0 (listener,
 * context, message), the body reports the current torch state and posts a TaskDispatcher to the
 * main handler. With label 1 (message, TorchController, counter), it passes the counter's value to
 * the Morse view model through a launched ActivityLaunchCoroutine. create copies this instance
 * with a new continuation and keeps its label, and invoke runs that copy at once. Neither body
 * suspends, so label never advances the way a resume state would.
 */
package app.flashlight;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.hardware.camera2.CameraManager;

import androidx.lifecycle.ViewModelKt;

import app.callbacks.ActivityLaunchCoroutine;
import morse.MorseCodeViewModel;

public final class FlashCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * Fixed per instance; the label-0 constructor stores the listener and context in first and
     * second, and the other constructor stores the TorchController and counter there.
     */
    public final int label;
    public final Object first;
    public final Object second;
    public final String message;

    public FlashCoroutine(final FlashStateListener flashStateListener, final Context context, String str, final kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        label = 0;
        first = flashStateListener;
        second = context;
        message = str;
    }

    @Override
    public final Object invoke(Object scope, Object obj) {
        int label = this.label;
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj;
        // Both branches run a fresh copy; case 0 always returns Unit, while the default returns
        // the body's result, which is null when no listener is set.
        switch (label) {
            case 0: {
                // Each call builds a fresh copy through create and runs it once with Unit.
                FlashCoroutine coroutine = (FlashCoroutine) create(coroutineScope, continuation);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default:
                return ((FlashCoroutine) create(coroutineScope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object obj, final kotlin.coroutines.Continuation continuation) {
        switch (label) {
            case 0:
                return new FlashCoroutine((FlashStateListener) first, (Context) second, message, continuation);
            default:
                return new FlashCoroutine(message, (TorchController) first, (kotlin.jvm.internal.Ref.IntRef) second, continuation);
        }
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (label) {
            case 0: {
                kotlin.ResultKt.throwOnFailure(obj);
                final FlashStateListener flashStateListener = (FlashStateListener) first;
                // The listener may be null; the task is posted either way.
                if (flashStateListener != null) {
                    flashStateListener.onStateChanged(FlashlightController.torchEnabled);
                }
                CameraManager cameraManager = FlashlightController.cameraManager;
                Context context = (Context) second;
                FlashlightController.mainHandler.post(new TaskDispatcher(0, context, message));
                return unit;
            }
            default: {
                kotlin.ResultKt.throwOnFailure(obj);
                Object morseCode = MorseCode.INSTANCE;
                Intrinsics.checkNotNullParameter(message, "morse");
                if (!message.equals("/")) {
                    Character character = (Character) MorseCode.REVERSE_MORSE_CODE_MAP.get(message);
                }
                playback.PlaybackListener listener = ((TorchController) first).listener;
                if (listener != null) {
                    // The counter is read when the body runs, not when the coroutine was built.
                    int i = ((kotlin.jvm.internal.Ref.IntRef) second).element;
                    MorseCodeViewModel morseCodeViewModel = ((jb.CaptureResult) listener).viewModel;
                    // Launched in the view model's scope, so it is cancelled when the view model
                    // is cleared.
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(morseCodeViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ActivityLaunchCoroutine(i, morseCodeViewModel, null));
                } else {
                    // With no listener, nothing is launched and the body returns null.
                    unit = null;
                }
                return unit;
            }
        }
    }

    public FlashCoroutine(String string, TorchController morseCodeEngine, kotlin.jvm.internal.Ref.IntRef counter, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        label = 1;
        message = string;
        first = morseCodeEngine;
        second = counter;
    }
}

/*
 * Reports a failed Morse playback to the torch controller's listener as a coroutine body, sending
 * an error message built from the exception and then reporting playback as stopped. Both case
 * indices run the same body, and create copies the controller and exception into a fresh instance
 * for each invoke.
 */
package app.flashlight;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import playback.PlaybackListener;

public final class ErrorMorseLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Exception error;
    public final int caseIndex;
    public final TorchController service;

    public ErrorMorseLambda(TorchController torchController, Exception exc, Continuation continuation, int index) {
        super(2, continuation);
        this.caseIndex = index;
        this.service = torchController;
        this.error = exc;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TorchController torchController = this.service;
        Exception exc = this.error;
        switch (this.caseIndex) {
            case 0:
                return new ErrorMorseLambda(torchController, exc, continuation, 0);
            default:
                return new ErrorMorseLambda(torchController, exc, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.caseIndex) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // The listener is read again before each call, so if it becomes null between the
                // two reads, only the error is reported and the result is null.
                PlaybackListener listener = this.service.listener;
                if (listener != null) {
                    // getMessage may return null, in which case string concatenation appends the
                    // text "null".
                    listener.onError("Error playing Morse code: " + this.error.getMessage());
                }
                PlaybackListener listener2 = this.service.listener;
                if (listener2 != null) {
                    listener2.onPlaybackStateChanged(false);
                    return Unit.INSTANCE;
                }
                // The result is Unit only when a listener received the stopped state, otherwise
                // null; invoke returns it unchanged.
                return null;
            default:
                ResultKt.throwOnFailure(obj);
                PlaybackListener listener3 = this.service.listener;
                if (listener3 != null) {
                    listener3.onError("Error playing Morse code: " + this.error.getMessage());
                }
                PlaybackListener listener4 = this.service.listener;
                if (listener4 != null) {
                    listener4.onPlaybackStateChanged(false);
                    return Unit.INSTANCE;
                }
                return null;
        }
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // create ignores the scope argument, so obj only needs to be castable to CoroutineScope.
        ErrorMorseLambda errorMorseLambdaCreate = (ErrorMorseLambda) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        return errorMorseLambdaCreate.invokeSuspend(unit);
    }
}

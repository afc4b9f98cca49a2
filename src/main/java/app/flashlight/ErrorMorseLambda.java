package app.flashlight;

import capture.CaptureResult;
import context.Continuation2;
import continuation.SuspendLambda;
import core.Unit;
import coroutines.CoroutineScope;
import functions.ProgressListener;
import util.concurrent.ResultKt;

/**
 * Reports a Morse playback error to the listener, then marks playback stopped. Both caseIndex
 * values behave the same.
 */
public final class ErrorMorseLambda extends SuspendLambda implements ProgressListener {
    public final Exception error;
    public final int caseIndex;
    public final TorchController service;

    public ErrorMorseLambda(TorchController torchController, Exception exc, Continuation2 continuation, int index) {
        super(2, continuation);
        this.caseIndex = index;
        this.service = torchController;
        this.error = exc;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        TorchController torchController = this.service;
        // The same exception is carried into every new instance.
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
                CaptureResult listener = this.service.listener;
                if (listener != null) {
                    // A null exception message is concatenated as the text "null".
                    listener.onMorseError("Error playing Morse code: " + this.error.getMessage());
                }
                CaptureResult listener2 = this.service.listener;
                if (listener2 != null) {
                    listener2.setPlaying(false);
                    return Unit.INSTANCE;
                }
                return null;
            default:
                ResultKt.throwOnFailure(obj);
                CaptureResult listener3 = this.service.listener;
                if (listener3 != null) {
                    listener3.onMorseError("Error playing Morse code: " + this.error.getMessage());
                }
                // The listener is read again before the second call. When it is absent, null is
                // returned instead of Unit.
                CaptureResult listener4 = this.service.listener;
                if (listener4 != null) {
                    listener4.setPlaying(false);
                    return Unit.INSTANCE;
                }
                return null;
        }
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ErrorMorseLambda errorMorseLambdaCreate = (ErrorMorseLambda) create((CoroutineScope) obj, (Continuation2) continuation);
        Unit unit = Unit.INSTANCE;
        return errorMorseLambdaCreate.invokeSuspend(unit);
    }
}

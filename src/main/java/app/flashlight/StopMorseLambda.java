package app.flashlight;

import capture.CaptureResult;
import context.Continuation2;
import continuation.SuspendLambda;
import core.Unit;
import coroutines.CoroutineScope;
import functions.ProgressListener;
import util.concurrent.ResultKt;

/**
 * Coroutine body run when Morse playback finishes. Both caseIndex values behave the same.
 */
public final class StopMorseLambda extends SuspendLambda implements ProgressListener {
    public final int caseIndex;
    public final TorchController service;

    public StopMorseLambda(TorchController torchController, Continuation2 continuation, int index) {
        super(2, continuation);
        this.caseIndex = index;
        this.service = torchController;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        switch (this.caseIndex) {
            case 0:
                return new StopMorseLambda(this.service, continuation, 0);
            default:
                return new StopMorseLambda(this.service, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.caseIndex) {
            case 0:
                ResultKt.throwOnFailure(obj);
                CaptureResult listener = this.service.listener;
                if (listener != null) {
                    listener.onMorseComplete();
                }
                // The listener is read again, so a listener cleared in between skips setPlaying.
                CaptureResult listener2 = this.service.listener;
                if (listener2 != null) {
                    listener2.setPlaying(false);
                    return Unit.INSTANCE;
                }
                // Returns null instead of Unit when no listener is present for the final step.
                return null;
            default:
                ResultKt.throwOnFailure(obj);
                CaptureResult listener3 = this.service.listener;
                if (listener3 != null) {
                    listener3.onMorseComplete();
                }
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
        // Each call builds a fresh instance and runs it with Unit as the resumed value.
        StopMorseLambda stopMorseLambdaCreate = (StopMorseLambda) create((CoroutineScope) obj, (Continuation2) continuation);
        Unit unit = Unit.INSTANCE;
        return stopMorseLambdaCreate.invokeSuspend(unit);
    }
}

/*
 * Tells the torch controller's listener that Morse playback finished and then that playback has
 * stopped, as a coroutine body started through invoke. Both case indices run the same body, and
 * each invoke builds a fresh instance through create.
 */
package app.flashlight;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import playback.PlaybackListener;

public final class StopMorseLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int caseIndex;
    public final TorchController service;

    public StopMorseLambda(TorchController torchController, Continuation continuation, int index) {
        super(2, continuation);
        this.caseIndex = index;
        this.service = torchController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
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
                PlaybackListener listener = this.service.listener;
                if (listener != null) {
                    listener.onMorseComplete();
                }
                // Read again rather than reusing the first value, so a listener cleared after
                // onMorseComplete does not get the stopped state and the result is null.
                PlaybackListener listener2 = this.service.listener;
                if (listener2 != null) {
                    listener2.onPlaybackStateChanged(false);
                    return Unit.INSTANCE;
                }
                // Unit means the stopped state was delivered; null means no listener was set at
                // that point, and invoke returns either unchanged.
                return null;
            default:
                ResultKt.throwOnFailure(obj);
                PlaybackListener listener3 = this.service.listener;
                if (listener3 != null) {
                    listener3.onMorseComplete();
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
        // create does not use the scope passed as obj; it is only cast.
        StopMorseLambda stopMorseLambdaCreate = (StopMorseLambda) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        return stopMorseLambdaCreate.invokeSuspend(unit);
    }
}

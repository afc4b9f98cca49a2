/*
 * Suspend block that publishes one state change on a MorseCodeViewModel: invokeSuspend copies the
 * current MorseCodeState with mask 223, which clears only bit 32, so isPlaying takes the captured
 * paused value and every other field, isPaused included, is kept. invoke builds a fresh instance
 * through create, runs it once and returns Unit; nothing in it suspends.
 */
package morse;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class SetPausedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MorseCodeViewModel controller;
    public final boolean paused;

    public SetPausedCoroutine(MorseCodeViewModel morseCodeViewModel, boolean z, Continuation continuation) {
        super(2, continuation);
        this.controller = morseCodeViewModel;
        this.paused = z;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object coroutineScope1) {
        SetPausedCoroutine setpausedcoroutine = (SetPausedCoroutine) create((CoroutineScope) coroutineScope, (Continuation) coroutineScope1);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        setpausedcoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object coroutineScope, Continuation continuation) {
        return new SetPausedCoroutine(controller, paused, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any state is touched.
        kotlin.ResultKt.throwOnFailure(result);
        MutableStateFlow<MorseCodeState> mutablevalue = controller.state;
        MorseCodeState now = MorseCodeState.copy((MorseCodeState) mutablevalue.getValue(), null, null, false, false, false, paused, false, 0, 223);
        mutablevalue.getClass();
        mutablevalue.setValue(now);
        return kotlin.Unit.INSTANCE;
    }
}

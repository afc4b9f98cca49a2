/*
 * Suspend block with two variants chosen by caseIndex, each writing one stopped state to the view
 * model's flow. Variant 0 uses mask 31, so isPlaying and isPaused become false and
 * currentCharacterIndex becomes -1, while both texts and the mode flags are kept. Any other index
 * uses mask 159: both playback flags become false but the character index is kept. create carries
 * the variant into the new instance, mapping every nonzero index to 1.
 */
package morse;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class StopPlaybackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MorseCodeViewModel controller;

    public StopPlaybackCoroutine(int caseIndex, MorseCodeViewModel morseCodeViewModel, Continuation continuation) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.controller = morseCodeViewModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object coroutineScope1) {
        // Both branches do the same work: build through create, which keeps the variant, and run
        // it once synchronously.
        switch (caseIndex) {
            case 0:
            {
                StopPlaybackCoroutine stopplaybackcoroutine = (StopPlaybackCoroutine) create((CoroutineScope) coroutineScope, (Continuation) coroutineScope1);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                stopplaybackcoroutine.invokeSuspend(unit);
                return unit;
            }
        }
        StopPlaybackCoroutine stopplaybackcoroutine = (StopPlaybackCoroutine) create((CoroutineScope) coroutineScope, (Continuation) coroutineScope1);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        stopplaybackcoroutine.invokeSuspend(unit);
        return unit;
    }
    @Override
    public final Continuation create(Object coroutineScope, Continuation continuation) {
        switch (caseIndex) {
            case 0:
            {
                return new StopPlaybackCoroutine(0, controller, continuation);
            }
        }
        return new StopPlaybackCoroutine(1, controller, continuation);
    }

    /**
     * Set once in the constructor; only 0 is special, so 1 and any other value behave alike.
     */
    public final int caseIndex;

    @Override
    public final Object invokeSuspend(Object result) {
        switch (caseIndex) {
            case 0:
            {
                kotlin.ResultKt.throwOnFailure(result);
                MutableStateFlow<MorseCodeState> mutablevalue = controller.state;
                // Index -1 matches the value the short MorseCodeState constructor uses at the
                // start.
                MorseCodeState now = MorseCodeState.copy((MorseCodeState) mutablevalue.getValue(), null, null, false, false, false, false, false, -1, 31);
                mutablevalue.getClass();
                mutablevalue.setValue(now);
                return kotlin.Unit.INSTANCE;
            }
        }
        kotlin.ResultKt.throwOnFailure(result);
        MutableStateFlow<MorseCodeState> mutablevalue = controller.state;
        MorseCodeState now = MorseCodeState.copy((MorseCodeState) mutablevalue.getValue(), null, null, false, false, false, false, false, 0, 159);
        mutablevalue.getClass();
        mutablevalue.setValue(now);
        return kotlin.Unit.INSTANCE;
    }
}

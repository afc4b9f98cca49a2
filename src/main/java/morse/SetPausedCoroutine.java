package morse;

import fd.t_2;

import id.y_2;

import lc.c_2;

import nc.h_2;

import uc.p_2;

/**
 * Writes one flag into the shared state from a coroutine. g runs a fresh instance from k straight
 * away.
 */
public final class SetPausedCoroutine extends h_2 implements p_2 {
    public final MorseCodeViewModel controller;
    public final boolean paused;

    public SetPausedCoroutine(MorseCodeViewModel morseCodeViewModel, boolean z, c_2 continuation) {
        super(2, continuation);
        this.controller = morseCodeViewModel;
        this.paused = z;
    }

    @Override
    public final Object g(Object coroutineScope, Object coroutineScope1) {
        SetPausedCoroutine setpausedcoroutine = (SetPausedCoroutine) k((t_2) coroutineScope, (c_2) coroutineScope1);
        ic.t_2 unit = ic.t_2.a;
        setpausedcoroutine.m(unit);
        return unit;
    }

    @Override
    public final c_2 k(Object coroutineScope, c_2 continuation) {
        return new SetPausedCoroutine(controller, paused, continuation);
    }

    @Override
    public final Object m(Object result) {
        w9.b_2.t(result);
        y_2 mutablevalue = controller.state;
        // Mask 223 keeps every field except isPlaying, which takes the value of paused. isPaused
        // itself is kept.
        MorseCodeState now = MorseCodeState.copy((MorseCodeState) mutablevalue.a(), null, null, false, false, false, paused, false, 0, 223);
        mutablevalue.getClass();
        mutablevalue.c(null, now);
        return ic.t_2.a;
    }
}

package morse;

import fd.t_2;

import id.y_2;

import lc.c_2;

import nc.h_2;

import uc.p_2;

/**
 * caseIndex picks the variant. 0 clears playing and paused and sets the index to -1. Any other
 * value clears them but keeps the current index.
 */
public final class StopPlaybackCoroutine extends h_2 implements p_2 {
    public final MorseCodeViewModel controller;

    public StopPlaybackCoroutine(int caseIndex, MorseCodeViewModel morseCodeViewModel, c_2 continuation) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.controller = morseCodeViewModel;
    }

    @Override
    public final Object g(Object coroutineScope, Object coroutineScope1) {
        // g builds a fresh instance through k and runs m at once with the unit value.
        switch (caseIndex) {
            case 0:
            {
                StopPlaybackCoroutine stopplaybackcoroutine = (StopPlaybackCoroutine) k((t_2) coroutineScope, (c_2) coroutineScope1);
                ic.t_2 unit = ic.t_2.a;
                stopplaybackcoroutine.m(unit);
                return unit;
            }
        }
        StopPlaybackCoroutine stopplaybackcoroutine = (StopPlaybackCoroutine) k((t_2) coroutineScope, (c_2) coroutineScope1);
        ic.t_2 unit = ic.t_2.a;
        stopplaybackcoroutine.m(unit);
        return unit;
    }
    @Override
    public final c_2 k(Object coroutineScope, c_2 continuation) {
        switch (caseIndex) {
            case 0:
            {
                return new StopPlaybackCoroutine(0, controller, continuation);
            }
        }
        return new StopPlaybackCoroutine(1, controller, continuation);
    }

    public final int caseIndex;

    @Override
    public final Object m(Object result) {
        switch (caseIndex) {
            case 0:
            {
                w9.b_2.t(result);
                y_2 mutablevalue = controller.state;
                // Mask 31 keeps both texts and the three mode flags. Playing and paused become
                // false, and the index becomes -1.
                MorseCodeState now = MorseCodeState.copy((MorseCodeState) mutablevalue.a(), null, null, false, false, false, false, false, -1, 31);
                mutablevalue.getClass();
                mutablevalue.c(null, now);
                return ic.t_2.a;
            }
        }
        w9.b_2.t(result);
        y_2 mutablevalue = controller.state;
        // Mask 159 also keeps currentCharacterIndex, so only playing and paused are cleared.
        MorseCodeState now = MorseCodeState.copy((MorseCodeState) mutablevalue.a(), null, null, false, false, false, false, false, 0, 159);
        mutablevalue.getClass();
        mutablevalue.c(null, now);
        return ic.t_2.a;
    }
}

/*
 * Continuation for FlashlightHelper.runBlinkSequence. invokeSuspend saves the resumed result, sets
 * the sign bit of state, and calls runBlinkSequence again with a null first argument and this
 * object.
 */
package app.flashlight;

import android.content.Context;

public final class FlashlightContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int firstValue;
    public int secondValue;
    public Object result;
    public int state;
    public Context context;
    public int thirdValue;
    public int fourthValue;

    public FlashlightContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return FlashlightHelper.runBlinkSequence(null, this);
    }

}

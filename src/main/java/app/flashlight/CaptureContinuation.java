/*
 * Keeps a call's resume state: m stores the result, sets the sign bit of label and hands this
 * continuation back to owner.f.
 */
package app.flashlight;

import android.content.Context;

public final class CaptureContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Context context;
    public Object result;
    public int label;
    public final jb.c_2 owner;

    public CaptureContinuation(final jb.c_2 owner, final kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object m(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.f(null, this);
    }
}

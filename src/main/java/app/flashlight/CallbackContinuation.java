/*
 * Wraps a ResultCallback as a two-argument suspend lambda that, when run, reports false to the
 * callback and finishes. create copies the callback into a new instance, invoke runs that copy,
 * and invokeSuspend does the work. The mode field is carried along, but both branches of each
 * method behave the same, so any mode gives identical results.
 */
package app.flashlight;

public final class CallbackContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int mode;
    public final ResultCallback callback;

    public CallbackContinuation(ResultCallback callback, kotlin.coroutines.Continuation completion, int mode) {
        super(2, completion);
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object si, Object completion) {
        // Every mode builds a fresh copy through create and runs it with kotlin.Unit.INSTANCE.
        switch (mode) {
            case 0:
                return ((CallbackContinuation) create(si, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                return ((CallbackContinuation) create(si, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object si, kotlin.coroutines.Continuation completion) {
        kotlin.coroutines.Continuation cont = null;
        // Mode 0 is kept; any other mode value becomes 1 in the copy. The si argument is ignored.
        switch (mode) {
            case 0:
                cont = new CallbackContinuation(callback, completion, 0);
                break;
            default:
                cont = new CallbackContinuation(callback, completion, 1);
                break;
        }

        return cont;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        
        Object suspended;

        
        switch (mode) {
            case 0:
                // throwOnFailure rethrows the exception if the resumed result is a Kotlin failure,
                // so the callback is not called in that case.
                kotlin.ResultKt.throwOnFailure(result);
                suspended = null;
                // A null callback makes this return null instead of kotlin.Unit.INSTANCE.
                if(callback != null) {
                    // In both modes the callback receives false here.
                    callback.onResult(false);
            
                    suspended = kotlin.Unit.INSTANCE;
                }
                
                
                return suspended;
            default:
                kotlin.ResultKt.throwOnFailure(result);
                suspended = null;
                if(callback != null) {
                    callback.onResult(false);
            
                    suspended = kotlin.Unit.INSTANCE;
                }
                
            
                return suspended;
        }
    }

}

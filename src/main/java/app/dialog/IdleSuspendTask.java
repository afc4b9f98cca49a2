/*
 * Coroutine lambda whose invoke builds a copy through create, carrying over params and the index,
 * runs that copy once with Unit and returns Unit. Any caseIndex other than 0 becomes 1 in the
 * copy.
 */
package app.dialog;

import app.flashlight.DialogParams;

/**
 * Both caseIndex values run the same body. invokeSuspend only checks its argument with throwOnFailure and returns
 * unit, so nothing is done with params.
 */
public final class IdleSuspendTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set at construction. It picks a switch branch, but both branches behave the same.
     */
    public final int caseIndex;
    public final DialogParams params;

    public IdleSuspendTask(DialogParams params, kotlin.coroutines.Continuation completion, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.params = params;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object value, java.lang.Object completion) {

        switch (this.caseIndex) {
            case 0: {
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) value;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) completion;
                // create ignores the scope argument. The copy takes only params, the completion
                // and the index.
                IdleSuspendTask task = (IdleSuspendTask) create(scope, continuation);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }

            default: {
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) value;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) completion;
                IdleSuspendTask task = (IdleSuspendTask) create(scope, continuation);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(java.lang.Object value, kotlin.coroutines.Continuation completion) {
        switch (this.caseIndex) {
            case 0:
                return new IdleSuspendTask(this.params, completion, 0);

            default:
                // Indexes above 0, or negative ones, collapse to 1 here.
                return new IdleSuspendTask(this.params, completion, 1);
        }
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        switch (this.caseIndex) {
            case 0: {
                // throwOnFailure rethrows when obj holds a failed Result; otherwise the call
                // returns at once.
                kotlin.ResultKt.throwOnFailure(obj);
                return kotlin.Unit.INSTANCE;
            }
            
            default: {
                kotlin.ResultKt.throwOnFailure(obj);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}

/*
 * Holds the resume state for TorchController.pulseLong; when resumed, it keeps the result and
 * re-enters pulseLong with itself.
 */
package app.flashlight;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepOneContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TorchController service;

    public StepOneContinuation(TorchController torchController, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.service = torchController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entry and leaves the lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.service.pulseLong(this);
    }
}

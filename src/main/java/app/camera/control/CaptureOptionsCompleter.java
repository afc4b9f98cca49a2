/*
 * Turns a completer into queued work: n posts an UpdateOptionsTask carrying the completer to the
 * state's executor and returns a label. Type 0 posts task type 1 labelled add, and any other type
 * posts task type 0 labelled clear.
 */
package app.camera.control;

import f1.i;

public final class CaptureOptionsCompleter implements i {

    public final int type;
    public final CameraControlState state;

    public CaptureOptionsCompleter(CameraControlState state, int type) {
        this.type = type;
        this.state = state;
    }

    @Override
    public final Object n(f1.h_2 completer) {
        switch (type) {
            case 0:
                this.state.executor.execute(new UpdateOptionsTask(state, completer, 1));
                return "addCaptureRequestOptions";
            default:
                this.state.executor.execute(new UpdateOptionsTask(state, completer, 0));
                return "clearCaptureRequestOptions";
        }
    }
}

/*
 * Forwards each timer tick, which runs on the Timer's thread, to a Handler by posting the holder's
 * task; with no handler set, the tick does nothing.
 */
package app.flashlight;


import kotlin.jvm.internal.Intrinsics;
import android.os.Handler;

import java.util.TimerTask;

public final class HandlerTimerTask extends TimerTask {
    public final app.observer.ObserverRef holder;

    public HandlerTimerTask(app.observer.ObserverRef holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void run() {
        app.observer.ObserverRef state = this.holder;
        Handler handler = state.handler;
        if (handler != null) {
            TaskDispatcher task = state.task;
            // Throws if a handler is set without a task.
            Intrinsics.checkNotNull(task);
            handler.post(task);
        }
    }
}

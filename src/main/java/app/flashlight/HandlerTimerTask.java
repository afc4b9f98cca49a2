package app.flashlight;

import android.os.Handler;

import java.util.TimerTask;

public final class HandlerTimerTask extends TimerTask {
    public final h4.g_2 holder;

    public HandlerTimerTask(h4.g_2 holder) {
        super();
        this.holder = holder;
    }

    /**
     * Runs on the Timer thread and only posts the dispatcher, so the work happens on the handler's
     * thread. It does nothing while no handler is set.
     */
    @Override
    public final void run() {
        h4.g_2 state = this.holder;
        Handler handler = (Handler) state.Y;
        if (handler != null) {
            TaskDispatcher task = (TaskDispatcher) state.n0;
            vc.i.b(task);
            handler.post(task);
        }
    }
}

package app.observer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Timer;

import app.flashlight.HandlerTimerTask;
import app.flashlight.TaskDispatcher;

/**
 * The running auto-off countdown of the light timer. attach starts a Timer that posts one
 * TaskDispatcher(1) tick a second to the main thread (HandlerTimerTask); each tick takes one second
 * off the shared minutes and seconds and turns the light off at zero. clear (and refresh, which the
 * tick calls when the countdown ends or the light was turned off) stops it.
 */
public final class ObserverRef {
    public final int kind;
    /** The main-thread handler the ticks go to; null while stopped. */
    public Handler handler;
    /** The tick posted each second. */
    public TaskDispatcher task;
    public Timer timer;

    public ObserverRef(int kind) {
        this.kind = kind;
    }

    public void attach(Context context) {
        clear();
        handler = new Handler(Looper.getMainLooper());
        task = new TaskDispatcher(1, context, this);
        timer = new Timer();
        timer.schedule(new HandlerTimerTask(this), 1000L, 1000L);
    }

    public void clear() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (handler != null && task != null) {
            handler.removeCallbacks(task);
        }
        handler = null;
    }

    public void refresh() {
        clear();
    }
}

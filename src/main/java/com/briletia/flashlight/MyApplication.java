package com.briletia.flashlight;

import android.app.Application;

import app.dialog.AppStartupTask;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The application class. At start it merges the settings of the old version's default
 * preferences into "MyPreferences" (AppStartupTask, default branch) on a background thread.
 */
public final class MyApplication extends Application {
    /** Whether the old main screen is in front (it reports its resume and pause here). */
    private static boolean activityVisible;

    public static boolean isActivityVisible() {
        return activityVisible;
    }

    public static void activityResumed() {
        activityVisible = true;
    }

    public static void activityPaused() {
        activityVisible = false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new AppStartupTask(this, null, 3));
    }
}

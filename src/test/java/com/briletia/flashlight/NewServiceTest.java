package com.briletia.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import com.briletia.flashlight.ui.activity.MainActivity;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/** The foreground service the main screen keeps running, with its notification. */
@RunWith(RobolectricTestRunner.class)
public class NewServiceTest {
    @Test
    public void mainScreenStartsTheNotificationServiceAndLeavingStopsIt() throws InterruptedException {
        Device.newProcess();
        Device.withFlash();
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).edit().putBoolean("splashscreen", true).commit();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(NewService.class.getName(), start.getComponent().getClassName());
        ServiceController<NewService> service = Robolectric.buildService(NewService.class, start).create().startCommand(0, 1);
        Notification shown = shadowOf(service.get()).getLastForegroundNotification();
        assertNotNull(shown);
        assertEquals("channel-01", shown.getChannelId());
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        assertNotNull(nm.getNotificationChannel("channel-01"));
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());

        // The system lists the service as running; leaving the app stops it.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, NewService.class);
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));
        main.get().getOnBackPressedDispatcher().onBackPressed(); // torch off
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        main.get().getOnBackPressedDispatcher().onBackPressed(); // close
        assertTrue(main.get().isFinishing());
        main.pause().stop().destroy();
        Intent stop = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(NewService.class.getName(), stop.getComponent().getClassName());
        service.destroy();
        assertEquals(0, shadowOf(nm).size());
        // ...and has the widget redrawn, from a worker thread.
        boolean widgetAsked = false;
        for (int i = 0; i < 200 && !widgetAsked; i++, Thread.sleep(10)) {
            for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
                widgetAsked |= AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(sent.getAction());
            }
        }
        assertTrue(widgetAsked);
    }
}

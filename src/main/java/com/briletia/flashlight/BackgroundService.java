/*
 * Resets the home-screen widget to its idle image and clears notification 1 when the service is
 * destroyed or its task is removed. It supports no binding, and both lifecycle callbacks run the
 * same reset helper.
 */
package com.briletia.flashlight;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.widget.RemoteViews;

@SuppressLint("NewApi")
public class BackgroundService extends Service {
    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    /**
     * Builds a new RemoteViews for widget_layout with only the image set, and applies it to every
     * widget instance of MyWidgetProvider before cancelling notification id 1.
     */
    private void processStopped() {
        RemoteViews updateViews;
            updateViews = new RemoteViews(
                    getPackageName(), R.layout.widget_layout);
            updateViews.setImageViewResource(R.id.widget_image,
                    R.drawable.innercircle_ipad);
        ComponentName thisWidget = new ComponentName(this, MyWidgetProvider.class);
        AppWidgetManager appWidgetManager = AppWidgetManager
                .getInstance(this);
        appWidgetManager.updateAppWidget(thisWidget, updateViews);

        // Failures while cancelling are caught and printed, so the widget update above still
        // stands and the callback returns normally.
        try {
            NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(1);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        processStopped();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processStopped();
    }
}

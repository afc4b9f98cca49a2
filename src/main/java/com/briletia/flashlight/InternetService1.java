/*
 * Switches the home-screen widget image to one drawable as soon as the service is created, then
 * stops itself. It first pushes a fresh view to every widget of the provider, then updates the
 * shared views held in Constant when they exist. Binding is not supported.
 */
package com.briletia.flashlight;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import androidx.annotation.Nullable;
import android.widget.RemoteViews;

import com.briletia.template.Constant;

public class InternetService1 extends Service {
    public InternetService1() {
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // A new view from the layout carries only the image change, so this update does not
        // include a click handler.
        final RemoteViews view = new RemoteViews(getPackageName(),
                R.layout.widget_layout);
        view.setImageViewResource(R.id.widget_image, R.drawable.innercircle_ipad);
        ComponentName thisWidget = new ComponentName(this, MyWidgetProvider.class);
        AppWidgetManager manager = AppWidgetManager.getInstance(this);
        manager.updateAppWidget(thisWidget, view);

        // Both static fields are checked, since the shared views may not exist yet; if either is
        // null, only the plain image update above applies.
        if (Constant._constants != null && Constant.remoteViews != null) {
            Constant.remoteViews.setImageViewResource(R.id.widget_image, R.drawable.innercircle_ipad);
            Constant.remoteViews.setOnClickPendingIntent(R.id.widget_image, MyWidgetProvider.buildButtonPendingIntent(InternetService1.this));
            MyWidgetProvider.pushWidgetUpdate(InternetService1.this, Constant.remoteViews);
            Constant.remoteViews.setOnClickPendingIntent(R.id.widget_image, MyWidgetProvider.buildButtonPendingIntent(InternetService1.this));
        }

        // All work finishes in onCreate, so the service ends right after creation.
        stopSelf();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service can only be started.
        return null;
    }

}

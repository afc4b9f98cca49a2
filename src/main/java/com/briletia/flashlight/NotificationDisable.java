/*
 * Resets the app's flash-related state once, in onCreate, and then stops itself. It invokes the
 * method held in Constant.off and clears currentFeature, the active id and the camera flag. It
 * refreshes MainActivity's inner circle image if Constant.mContext is set, cancels this app's
 * notifications, and pushes a widget layout with the innercircle_ipad image and a fresh click
 * intent.
 */
package com.briletia.flashlight;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.briletia.template.Constant;

import java.lang.reflect.Method;

public class NotificationDisable extends Service {

    @SuppressLint("MissingPermission")
    @Override
    public void onCreate() {
        super.onCreate();
        // Apps targeting API 31 or higher may not send this broadcast on Android 12 and later, so
        // it is only sent below 31.
        if (Build.VERSION.SDK_INT < 31) {
            sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        }

        Constant.getInstance();
        Method off = Constant.off;
        if (off != null) {
            try {
                // Passes this as the receiver of Method.invoke with no arguments; any failure is
                // ignored.
                off.invoke(this);
            } catch (Exception ignored) {
            }
        }
        Constant.currentFeature = " ";
        // When set, mContext must hold a MainActivity, since it is cast without a check.
        if (Constant.mContext != null) {
            ((MainActivity) Constant.mContext).setInnerCircleImage();
        }
        Constant.mCurrentlyActiveId = 0;
        Constant.getInstance().isCameraReleased = true;
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancelAll();

        // Show the flash-off state on the widget
        RemoteViews remote_views = new RemoteViews(getPackageName(), R.layout.widget_layout);
        remote_views.setImageViewResource(R.id.widget_image, R.drawable.innercircle_ipad);
        remote_views.setOnClickPendingIntent(R.id.widget_image, MyWidgetProvider.buildButtonPendingIntent(this));
        ComponentName comp_name = new ComponentName(this, MyWidgetProvider.class);
        AppWidgetManager.getInstance(this).updateAppWidget(comp_name, remote_views);

        try {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancelAll();
        } catch (Exception e) {
        }

        // Stopping here means the next startService creates the service again and reruns onCreate.
        this.stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

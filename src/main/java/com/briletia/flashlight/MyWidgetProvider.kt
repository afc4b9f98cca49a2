/*
 * Drives the flashlight home-screen widget. On each update it rebuilds the layout with the tap
 * intent from ViewFinder, pushes it, then broadcasts to MyWidgetIntentReceiver to restore the
 * widget's state. On deletion it resets the image and cancels notification 1 while the torch is
 * on. Both callbacks overwrite the shared companion remoteViews, and any exception they raise is
 * swallowed.
 */
package com.briletia.flashlight

import util.ViewFinder
import app.flashlight.FlashlightController
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

class MyWidgetProvider : AppWidgetProvider() {
    companion object {
        /**
         * Shared by all instances and replaced on each callback; reading it before onUpdate or
         * onDeleted has run throws UninitializedPropertyAccessException.
         */
        lateinit var remoteViews: RemoteViews

        /** The widget's tap intent, under the name the older screens call it by. */
        @JvmStatic
        fun buildButtonPendingIntent(context: Context) = ViewFinder.buildPendingIntent(context)

        /** Pushes [views] to every widget, under the name the older screens call it by. */
        @JvmStatic
        fun pushWidgetUpdate(context: Context, views: RemoteViews) = ViewFinder.refreshWidget(context, views)
    }
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        try {
            remoteViews = RemoteViews(context.packageName, R.layout.widget_layout)
            remoteViews.setOnClickPendingIntent(R.id.widget_image, ViewFinder.buildPendingIntent(context))

            ViewFinder.refreshWidget(context, remoteViews)
            // Ask the receiver to restore the widget's current state
            val intent = Intent(context, MyWidgetIntentReceiver::class.java)
            intent.action = "com.briletia.flashwidget.FLASHLIGHT_MAINTAINSTATE_RVAPP"
            // setPackage makes this an explicit broadcast, so only the named package can receive
            // it.
            intent.setPackage("com.briletia.flashlight")
            context.sendBroadcast(intent)
        } catch (e: Exception) {
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        try {
            remoteViews = RemoteViews(context.packageName, R.layout.widget_layout)
            // The image is reset to this drawable whatever state the widget showed before.
            remoteViews.setImageViewResource(R.id.widget_image, R.drawable.innercircle_ipad)
            remoteViews.setOnClickPendingIntent(R.id.widget_image, ViewFinder.buildPendingIntent(context))
            ViewFinder.refreshWidget(context, remoteViews)
            // Notification id 1 is cancelled only while the torch is still on; the torch itself is
            // not turned off here.
            if(FlashlightController.torchEnabled){
                (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(1)
            }
        } catch (e: Exception) {
        }
    }
}

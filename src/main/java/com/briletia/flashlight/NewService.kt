/*
 * Runs a foreground service that posts a notification on "channel-01"; tapping it reopens
 * MainActivity in a fresh task. onCreate must create the channel before posting, since from API 26
 * a notification needs an existing channel. The manager set in onCreate is used later by onDestroy
 * and onTaskRemoved to clear the app's notifications. On destroy the service also builds a widget
 * update intent for the widgets already placed and hands it to a DispatchTask on a new thread.
 * Failures while going foreground are printed, not rethrown, so the service still starts.
 */
package com.briletia.flashlight

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Log

import com.briletia.flashlight.ui.activity.MainActivity

import android.app.NotificationChannel
import android.content.Context
import androidx.core.app.NotificationCompat
import app.task.DispatchTask

class NewService : Service() {
    lateinit var manager: NotificationManager
    /**
     * Builds the notification and promotes the service to the foreground under id 1; a foreground
     * notification id must not be 0.
     */
    fun showForegroundNotification() {
        val openFlightlightActivityIntent = Intent(applicationContext, MainActivity::class.java)
        // CLEAR_TASK only takes effect together with NEW_TASK, so MainActivity becomes the root of
        // a new task.
        openFlightlightActivityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        // NO_FLAGS (0) serves as the request code; FLAG_CANCEL_CURRENT drops any earlier matching
        // PendingIntent so this one is used, and FLAG_IMMUTABLE states the mutability newer
        // Android versions require.
        val openFlightlightActivityPendingIntent = PendingIntent.getActivity(
            applicationContext,
            NO_FLAGS,
            openFlightlightActivityIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or
                    PendingIntent.FLAG_IMMUTABLE
        )
        val notificationCompatBuilder = NotificationCompat.Builder(applicationContext, "channel-01")
        val drawableIconId =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) R.drawable.flashlight_notification_new else R.drawable.flashlight_notification
        notificationCompatBuilder.setSmallIcon(drawableIconId)
        notificationCompatBuilder.setContentTitle(getString(R.string.app_name))
        notificationCompatBuilder.setWhen(System.currentTimeMillis())
        notificationCompatBuilder.setContentIntent(openFlightlightActivityPendingIntent)
        // The priority only matters below API 26; from API 26 the low importance of the channel
        // applies instead.
        notificationCompatBuilder.setPriority(1)
        val notification = notificationCompatBuilder.build()
        startForeground(1, notification)
    }

    override fun onBind(p0: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // Set first, because onDestroy and onTaskRemoved read this lateinit field.
        manager = getSystemService(
            NOTIFICATION_SERVICE
        ) as NotificationManager
        try {
            createNotificationChannel(applicationContext)
            showForegroundNotification()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStartCommand(p0: Intent?, p1: Int, p2: Int): Int {
        // START_STICKY (1) and START_REDELIVER_INTENT (3) OR together to 3, so the system
        // redelivers the last intent when it restarts the service.
        return START_REDELIVER_INTENT.or(START_STICKY)
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Clears every notification this app posted, the foreground one included.
            manager.cancelAll()
        }catch (e:Exception)
        {
            Log.e("DEMO10", "onDestroy error", e)
        }
        // An explicit intent to MyWidgetProvider carrying the standard widget update action;
        // "appWidgetIds" is the key that action's receivers read.
        val mIntent = Intent(
            "android.appwidget.action.APPWIDGET_UPDATE", null, this,
            MyWidgetProvider::class.java
        )
        // this only updates widgets that are already on a home-screen
        val ids = AppWidgetManager.getInstance(this).getAppWidgetIds(
            ComponentName(
                this,
                MyWidgetProvider::class.java
            )
        )
        mIntent.putExtra("appWidgetIds", ids)
        // Runs on a separate thread so onDestroy returns without waiting for the dispatch.
        Thread(DispatchTask(26, this, mIntent)).start()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        try {
            // Errors are ignored so the superclass call below always runs.
            manager.cancelAll()
        }catch (e:Exception){}
        super.onTaskRemoved(rootIntent)
    }

    // Creates the "channel-01" channel the notification is posted on (API 26 and later).
    private fun createNotificationChannel(context: Context) {
        // Below API 26 channels do not exist and the builder's channel id is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not duplicate it, so each onCreate
            // can call this again.
            val channel = NotificationChannel("channel-01", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            (context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
    }

    companion object {
        const val NO_FLAGS = 0
    }
}

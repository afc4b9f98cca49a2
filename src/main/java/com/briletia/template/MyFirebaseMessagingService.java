/*
 * Receives Firebase Cloud Messaging callbacks and has a helper that posts a notification.
 * onMessageReceived makes one call on the received message, and each new registration token is
 * handed to sendRegistrationToServer. The notification helper builds two action buttons. One fires
 * an implicit intent with a custom action string and a showhelp extra; the other opens
 * ExitActivity. On Android O and later the helper first creates a low-importance channel named
 * after the app, then posts the notification.
 */
package com.briletia.template;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.briletia.flashlight.ExitActivity;
import com.briletia.flashlight.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        remoteMessage.B0();
    }

    /**
     * Called if the FCM registration token is updated.
     */
    @Override
    public void onNewToken(String token) {
        sendRegistrationToServer(token);
    }

    private void scheduleJob() {
    }

    private void handleNow() {
    }

    private void sendRegistrationToServer(String token) {
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private void sendNotificationNull(String messageBody, String Title) {
        try {
            // An implicit intent: the system resolves which activity answers this action string,
            // and the showhelp extra set to yes is delivered with it.
            Intent intent = new Intent("com.pushnotification.open.activity.user.click.new");
            intent.putExtra("showhelp", "yes");
            // Explicit intent for the Cancel action; only the first intent gets
            // FLAG_ACTIVITY_CLEAR_TOP.
            Intent cancelIntent = new Intent(this, ExitActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent = null;
            PendingIntent cancelpendingIntent = null;
            // Android 12 (S) and later require each PendingIntent to declare its mutability, so
            // FLAG_IMMUTABLE is added there; older versions get the same flags without it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Both PendingIntents use request code 0 but wrap different intents, so they stay
                // distinct; FLAG_ONE_SHOT lets the OK intent fire only once, while
                // FLAG_CANCEL_CURRENT replaces any matching earlier Cancel intent.
                pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                cancelpendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, cancelIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent, PendingIntent.FLAG_ONE_SHOT);
                cancelpendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, cancelIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            }
            // The app name serves as the channel ID for the builder and as both ID and visible
            // name of the channel below, so the two match.
            String name = getApplicationContext().getResources().getString(R.string.app_name);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // Both action buttons use the same drawable, with labels from string resources, OK
            // first and Cancel second.
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, name)
                            .k(Title)
                            .j(messageBody)
                            .f(true)
                            .setSound(defaultSoundUri).t(3)
                            .addAction(R.drawable.flashlight_notification_new, getApplicationContext().getResources().getString(R.string.ok_title), pendingIntent)
                            .addAction(R.drawable.flashlight_notification_new, getApplicationContext().getResources().getString(R.string.Cancel), cancelpendingIntent)
                            .i(pendingIntent);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose ID already exists is allowed and keeps the user's
                // settings for it, so running this for each notification does no harm.
                NotificationChannel channel = new NotificationChannel(name,
                        getApplicationContext().getResources().getString(R.string.app_name),
                        NotificationManager.IMPORTANCE_LOW);

                channel.enableLights(true);
                channel.setLightColor(Color.RED);
                channel.setShowBadge(true);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(channel);
            }

            // The fixed ID 0 makes each new notification replace the previous one instead of
            // stacking.
            notificationManager.notify(0 /* ID of notification */, notificationBuilder.b());
        } catch (Exception e) {
            // Any exception while building or posting is printed and swallowed, and the
            // notification is then not shown.
            e.printStackTrace();
        }
    }
}

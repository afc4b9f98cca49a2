package util;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.briletia.flashlight.MyWidgetIntentReceiver;
import com.briletia.flashlight.MyWidgetProvider;
import com.briletia.flashlight.R;

/**
 * Home-screen widget helper: the tap intent of the widget image and the push of a RemoteViews to
 * every widget of MyWidgetProvider.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    // A tap broadcasts the change-state action to MyWidgetIntentReceiver, which toggles the torch.
    public static PendingIntent buildPendingIntent(Context context) {
        Intent intent = new Intent(context, MyWidgetIntentReceiver.class);
        intent.setAction("com.briletia.flashwidget.FLASHLIGHT_CHANGESTATE_RVAPP");
        intent.setPackage(context.getPackageName());
        return PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static PendingIntent buildClickIntent(Context context) {
        return buildPendingIntent(context);
    }

    public static void refreshWidget(Context context, RemoteViews remoteViews) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        manager.updateAppWidget(manager.getAppWidgetIds(new ComponentName(context, MyWidgetProvider.class)), remoteViews);
    }

    // Redraws every widget from the current torch state (after the torch may have changed).
    public static void updateWidget(Context context) {
        MyWidgetIntentReceiver.updateWidget(context, new RemoteViews(context.getPackageName(), R.layout.widget_layout), false);
    }

    public static void updateWidgets(Context context) {
        updateWidget(context);
    }
}

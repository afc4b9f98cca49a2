/*
 * Applies window chrome for activities: fade transitions on open and finish, edge-to-edge system
 * bars and a window insets listener. The fade helpers use ActivityTransitions on API 34 and later
 * and overridePendingTransition below that.
 */
package app.callbacks;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import app.flashlight.CallbackFunction;
import app.flashlight.MultiCallbackHandler;

public abstract class WindowUtils {
    /**
     * Built once in the static block and shared by every applyEdgeToEdge call.
     */
    public static final SystemBarStyle systemBarStyle;

    static {
        int argb = Color.argb(255, 0, 0, 0);
        // Opaque black is used as both the light and the dark scrim; CallbackFunction kind 2
        // decides which mode applies.
        systemBarStyle = SystemBarStyle.Companion.auto(argb, argb, (kotlin.jvm.functions.Function1) new CallbackFunction(2));
    }

    public static final void finishWithFade(Activity activity) {
        // Only a finishing activity gets the closing fade; otherwise nothing happens.
        if (activity.isFinishing()) {
            int i2 = Build.VERSION.SDK_INT;
            if (i2 >= 34) {
                ActivityTransitions.finishWithFade(activity);
            } else {
                // Below API 34 the older call sets the fade for the next transition.
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        }
    }

    public static final void openWithFade(Activity activity) {
        int i2 = Build.VERSION.SDK_INT;
        if (i2 >= 34) {
            ActivityTransitions.openWithFade(activity);
        } else {
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    public static final void applyEdgeToEdge(AppCompatActivity appCompatActivity) {
        SystemBarStyle barStyle = systemBarStyle;
        // The same style is passed for the status bar and the navigation bar.
        EdgeToEdge.enable(appCompatActivity, barStyle, barStyle);
    }

    public static final void applyWindowInsets(View view) {
        // MultiCallbackHandler kind 4 receives the window insets dispatched to this view.
        MultiCallbackHandler insetsHandler = new MultiCallbackHandler(4);
        ViewCompat.setOnApplyWindowInsetsListener(view, insetsHandler);
    }
}

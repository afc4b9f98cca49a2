package app.callbacks;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import app.flashlight.CallbackFunction;
import app.flashlight.MultiCallbackHandler;

import java.util.WeakHashMap;

public abstract class WindowUtils {
    public static final c.y_2 systemBarStyle;

    static {
        // Opaque black is used for both colours of the bar style.
        int argb = Color.argb(255, 0, 0, 0);
        systemBarStyle = new c.y_2(argb, argb, new CallbackFunction(2));
    }

    public static final void finishWithFade(Activity activity) {
        // Only finishing activities get the fade; on others this call does nothing.
        if (activity.isFinishing()) {
            int i2 = Build.VERSION.SDK_INT;
            // API 34 and later use overrideActivityTransition, and older versions fall back to
            // overridePendingTransition.
            if (i2 >= 34) {
                ActivityTransitions.finishWithFade(activity);
            } else {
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

    public static final void applyEdgeToEdge(h.h_2 appCompatActivity) {
        c.y_2 barStyle = systemBarStyle;
        // The same style object is passed for both bars.
        c.l_2.a(appCompatActivity, barStyle, barStyle);
    }

    public static final void applyWindowInsets(View view) {
        MultiCallbackHandler insetsHandler = new MultiCallbackHandler(4);
        WeakHashMap weakHashMap = c2.o0_2.a;
        c2.g0_2.l(view, insetsHandler);
    }
}

/*
 * Shows an update screen whose behaviour depends on the stored "ForceCustomUpdateRequired" flag.
 * When the flag is false, onCreate schedules autoDismissTask on a main-thread handler after four
 * seconds and gives the image a click listener. In both cases the image is hidden, the text gets a
 * click listener and a back-press callback is registered. onDestroy removes the pending task, so
 * the task never runs after the activity is destroyed.
 */
package com.briletia.flashlight.ui.activity;

import app.camera.control.DispatchRunnable;

import app.flashlight.CallbackFunction;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import callbacks.ActivityClickListener;
import callbacks.ViewLookup;
import app.callbacks.WindowUtils;

import com.briletia.flashlight.R;

import app.flashlight.util.AppHelpersKt;
import app.flashlight.util.FlashlightPreferences;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.appcompat.app.AppCompatActivity;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

public final class AppUpdateCustomActivity extends AppCompatActivity {
    public static final int INITIAL_STATE = 0;
    /**
     * Bound to the main looper, so the delayed task runs on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final DispatchRunnable autoDismissTask = new DispatchRunnable(6, this);
    // Views are looked up lazily on first access.
    public final Lazy updateImageLazy = LazyKt.lazy(new ViewLookup(this, 0));
    /**
     * Its value is fetched and null-checked the same way as in getUpdateImageView before use.
     */
    public final Lazy updateTextLazy = LazyKt.lazy(new ViewLookup(this, 1));

    public final ImageView getUpdateImageView() {
        Object value = this.updateImageLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (ImageView) value;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WindowUtils.applyEdgeToEdge(this);
        setContentView(R.layout.activity_app_update_custom);
        View findViewById = findViewById(R.id.main);
        Intrinsics.checkNotNull(findViewById);
        WindowUtils.applyWindowInsets(findViewById);
        FlashlightPreferences preferences = AppHelpersKt.prefHelper;
        // Must run before preferences.preferences is read; the null check below throws if it is
        // still unset.
        preferences.ensurePreferences(this);
        SharedPreferences sharedPreferences = preferences.preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        // Both branches hide the image (8 is View.GONE); only the non-forced branch schedules the
        // dismissal and makes the image clickable.
        if (sharedPreferences.getBoolean("ForceCustomUpdateRequired", false)) {
            getUpdateImageView().setVisibility(8);
        } else {
            getUpdateImageView().setVisibility(8);
            // 4000 ms, so the task runs four seconds after creation unless onDestroy removes it
            // first.
            this.mainHandler.postDelayed(this.autoDismissTask, 4000L);
            getUpdateImageView().setOnClickListener(new ActivityClickListener(this, 0));
        }
        Object value = this.updateTextLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        ((TextView) value).setOnClickListener(new ActivityClickListener(this, 1));
        // Registered without a lifecycle owner and enabled from the start, so it stays on the
        // dispatcher rather than following the activity's lifecycle.
        OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), null, true, (Function1) new CallbackFunction(1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops a dismissal that has not run yet; if it is already past, this call does nothing.
        this.mainHandler.removeCallbacks(this.autoDismissTask);
    }
}

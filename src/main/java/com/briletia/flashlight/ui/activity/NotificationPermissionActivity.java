/*
 * Shows a notification permission prompt. onCreate inflates the layout, checks that its required
 * views exist, binds it and applies window insets. onStart clears a stored pending flag and
 * attaches listeners to the skip and enable-now text views. Opening and pausing both go through
 * fade helpers in WindowUtils.
 */
package com.briletia.flashlight.ui.activity;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.callbacks.NotificationDismissListener;
import app.callbacks.WindowUtils;

import com.briletia.flashlight.R;

import app.flashlight.util.AppHelpersKt;
import app.flashlight.util.FlashlightPreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.briletia.flashlight.databinding.DialogNotificationPermissionBinding;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationPermissionActivity extends AppCompatActivity {
    public static boolean pendingSettingsReturn;
    /**
     * Set in onCreate and read in onStart, so onCreate must have completed first.
     */
    public DialogNotificationPermissionBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtils.openWithFade(this);
        WindowUtils.applyEdgeToEdge(this);
        View view = this.getLayoutInflater().inflate(R.layout.activity_notification_permission, null, false);
        int id;
        // Each required ID is stored in id before its lookup, so the final exception names the
        // first absent view.
        missingId: {
            id = R.id.enableNowTextView;
            TextView enableNowTextView = ViewBindings.findChildViewById(view, id);
            if (enableNowTextView == null) {
                break missingId;
            }

            // The guideline is looked up but, unlike the other views, not checked here.
            Guideline guideline = ViewBindings.findChildViewById(view, R.id.guideline);
            ConstraintLayout root = (ConstraintLayout) view;
            id = R.id.skipTextView;
            TextView skipTextView = ViewBindings.findChildViewById(view, id);
            if (skipTextView == null) {
                break missingId;
            }

            id = R.id.smartAlertDecTextView;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }

            id = R.id.smartAlertImageView;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }

            id = R.id.smartAlertTextView;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }

            // The binding's root is the view that takes the window insets below.
            this.binding = DialogNotificationPermissionBinding.bind(root);
            this.setContentView(root);

            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                ConstraintLayout main = (ConstraintLayout) this.binding.getRootLayout();
                Intrinsics.checkNotNullExpressionValue(main, "main");
                WindowUtils.applyWindowInsets(main);
            }
            return;
        }

        // Reached only through a break.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPause() {
        super.onPause();
        WindowUtils.finishWithFade(this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Calling getClass() on prefHelper throws NullPointerException if it is null. This happens
        // before ensurePreferences prepares the preferences for this context.
        FlashlightPreferences preferences = AppHelpersKt.prefHelper;
        preferences.getClass();
        preferences.ensurePreferences(this);
        // The pending denied-notification flag is cleared on every start, and apply writes it
        // asynchronously.
        preferences.preferences.edit().putBoolean("IsPendingToShowDeniedNotification", false).apply();

        // Listeners are attached on every start rather than once in onCreate; skip gets code 0 and
        // enable-now gets code 1.
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((TextView) this.binding.skipTextView).setOnClickListener(new NotificationDismissListener(this, 0));
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((TextView) this.binding.enableNowTextView).setOnClickListener(new NotificationDismissListener(this, 1));
    }
}

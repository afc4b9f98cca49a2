package com.briletia.flashlight.ui.activity;

import a.ViewFinder;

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

import h.BaseActivity;

import h0.PrefsUtil;

import p0.NotificationPermissionBinding;

import vc.Intrinsics;

/**
 * Screen showing the smart alert text with enable-now and skip actions.
 */
public final class NotificationPermissionActivity extends BaseActivity {
    public static boolean pendingSettingsReturn;
    public NotificationPermissionBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtils.openWithFade(this);
        WindowUtils.applyEdgeToEdge(this);
        View view = this.getLayoutInflater().inflate(R.layout.activity_notification_permission, null, false);
        int id;
        missingId: {
            // id is set before each required lookup so the error message names the first missing
            // view.
            id = R.id.enableNowTextView;
            TextView enableNowTextView = (TextView) ViewFinder.findChildViewById(view, id);
            if (enableNowTextView == null) {
                break missingId;
            }

            Guideline guideline = (Guideline) ViewFinder.findChildViewById(view, R.id.guideline);
            ConstraintLayout root = (ConstraintLayout) view;
            id = R.id.skipTextView;
            TextView skipTextView = (TextView) ViewFinder.findChildViewById(view, id);
            if (skipTextView == null) {
                break missingId;
            }

            id = R.id.smartAlertDecTextView;
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) {
                break missingId;
            }

            id = R.id.smartAlertImageView;
            if ((ImageView) ViewFinder.findChildViewById(view, id) == null) {
                break missingId;
            }

            id = R.id.smartAlertTextView;
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) {
                break missingId;
            }

            // root is passed twice; the second is the binding's main, used for window insets
            // below.
            this.binding = new NotificationPermissionBinding(root, enableNowTextView, root, skipTextView);
            this.setContentView(root);

            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                ConstraintLayout main = (ConstraintLayout) this.binding.main;
                Intrinsics.checkNotNullExpressionValue("main", main);
                WindowUtils.applyWindowInsets(main);
            }
            return;
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPause() {
        super.onPause();
        WindowUtils.finishWithFade(this);
    }

    /**
     * Runs on every start, so each return to this screen clears the flag again and re-registers
     * both click listeners, replacing the earlier ones.
     */
    @Override
    public final void onStart() {
        super.onStart();
        FlashlightPreferences preferences = AppHelpersKt.prefHelper;
        // getClass() throws NullPointerException here if prefHelper is null, before
        // ensurePreferences is reached.
        preferences.getClass();
        // Must run before preferences.preferences is written below.
        preferences.ensurePreferences(this);
        PrefsUtil.putBoolean(preferences.preferences, "IsPendingToShowDeniedNotification", false);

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

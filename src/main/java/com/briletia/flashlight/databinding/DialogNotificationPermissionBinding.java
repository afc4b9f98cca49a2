/*
 * Binds the dialog_notification_permission layout: four text views and one image view found under
 * a ConstraintLayout root. inflate builds the tree and passes its root to bind. bind looks the
 * five children up in order and returns an instance only when all of them exist.
 */
package com.briletia.flashlight.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.briletia.flashlight.R;

public final class DialogNotificationPermissionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView enableNowTextView;

  @NonNull
  public final TextView skipTextView;

  @NonNull
  public final TextView smartAlertDecTextView;

  @NonNull
  public final ImageView smartAlertImageView;

  @NonNull
  public final TextView smartAlertTextView;

  private DialogNotificationPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView enableNowTextView, @NonNull TextView skipTextView,
      @NonNull TextView smartAlertDecTextView, @NonNull ImageView smartAlertImageView,
      @NonNull TextView smartAlertTextView) {
    this.rootView = rootView;
    this.enableNowTextView = enableNowTextView;
    this.skipTextView = skipTextView;
    this.smartAlertDecTextView = smartAlertDecTextView;
    this.smartAlertImageView = smartAlertImageView;
    this.smartAlertTextView = smartAlertTextView;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's root, not parent, comes back; when attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_notification_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id still naming that view; a successful pass never leaves
    // the block normally because it ends in a return.
    missingId: {
      id = R.id.enableNowTextView;
      TextView enableNowTextView = ViewBindings.findChildViewById(rootView, R.id.enableNowTextView);
      if (enableNowTextView == null) {
        break missingId;
      }

      id = R.id.skipTextView;
      TextView skipTextView = ViewBindings.findChildViewById(rootView, R.id.skipTextView);
      if (skipTextView == null) {
        break missingId;
      }

      id = R.id.smartAlertDecTextView;
      TextView smartAlertDecTextView = ViewBindings.findChildViewById(rootView, R.id.smartAlertDecTextView);
      if (smartAlertDecTextView == null) {
        break missingId;
      }

      id = R.id.smartAlertImageView;
      ImageView smartAlertImageView = ViewBindings.findChildViewById(rootView, R.id.smartAlertImageView);
      if (smartAlertImageView == null) {
        break missingId;
      }

      id = R.id.smartAlertTextView;
      TextView smartAlertTextView = ViewBindings.findChildViewById(rootView, R.id.smartAlertTextView);
      if (smartAlertTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups, so a root of another
      // type throws ClassCastException instead of the missing-view exception.
      return new DialogNotificationPermissionBinding((ConstraintLayout) rootView, enableNowTextView,
          skipTextView, smartAlertDecTextView, smartAlertImageView, smartAlertTextView);
    }
    // Resolves the id left from the failed lookup into its resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

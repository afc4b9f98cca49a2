/*
 * Binds the tap_to_lock_dialog layout: a ConstraintLayout root, also exposed as linearDialog, with
 * two images and an unlock button as children. Both inflate overloads end in bind, which casts the
 * root, looks up the three children by id, and throws naming the first one that is absent.
 */
package com.briletia.flashlight.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.briletia.flashlight.R;

public final class TapToLockDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root, because bind casts rootView rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout linearDialog;

  @NonNull
  public final ImageView shieldImageView;

  @NonNull
  public final Button unlockButton;

  @NonNull
  public final ImageView unlockImageView;

  private TapToLockDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout linearDialog, @NonNull ImageView shieldImageView,
      @NonNull Button unlockButton, @NonNull ImageView unlockImageView) {
    this.rootView = rootView;
    this.linearDialog = linearDialog;
    this.shieldImageView = shieldImageView;
    this.unlockButton = unlockButton;
    this.unlockImageView = unlockImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TapToLockDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TapToLockDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout params. The addView call below attaches the root when
    // attachToParent is true, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.tap_to_lock_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TapToLockDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any id is checked.
      ConstraintLayout linearDialog = (ConstraintLayout) rootView;

      id = R.id.shieldImageView;
      // findChildViewById searches the root's descendants, not the root itself.
      ImageView shieldImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shieldImageView == null) {
        break missingId;
      }

      id = R.id.unlockButton;
      Button unlockButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (unlockButton == null) {
        break missingId;
      }

      id = R.id.unlockImageView;
      ImageView unlockImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (unlockImageView == null) {
        break missingId;
      }

      return new TapToLockDialogBinding((ConstraintLayout) rootView, linearDialog, shieldImageView,
          unlockButton, unlockImageView);
    }
    // Reached only through a break, with id set to the view whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the rainbow_dialog layout's image views, two ConstraintLayouts and a Material Slider to
 * typed fields under a FrameLayout root. inflate builds the layout and passes its root to bind.
 * bind looks up each child by ID and returns a binding only when all six lookups succeed;
 * otherwise it throws, naming the first absent ID.
 */
package com.briletia.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.briletia.flashlight.R;

/**
 * Holds typed references to the views of rainbow_dialog (RainbowActivity). constraint and the
 * private root are the same FrameLayout.
 */
public final class RainbowDialogBinding implements ViewBinding {

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final FrameLayout constraint;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout mainConstraintLayout;

  @NonNull
  public final Slider slider;

  @NonNull
  public final ConstraintLayout startStop;

  /**
   * bind casts the given view to FrameLayout, so the root element of the layout must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Public, and it performs no lookups or checks of its own, so the views passed in are stored as
   * given. bind calls it only after every child was found.
   */
  public RainbowDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backImageView, @NonNull FrameLayout constraint,
      @NonNull ImageView icon, @NonNull ImageView imageView,
      @NonNull ConstraintLayout mainConstraintLayout, @NonNull Slider slider,
      @NonNull ConstraintLayout startStop) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.constraint = constraint;
    this.icon = icon;
    this.imageView = imageView;
    this.mainConstraintLayout = mainConstraintLayout;
    this.slider = slider;
    this.startStop = startStop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RainbowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RainbowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind receives the layout root. Passing attachToParent as
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.rainbow_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RainbowDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // A break here means a lookup returned null, and id then still holds that lookup's ID for the
    // message after the block.
    missingId: {
      id = R.id.backImageView;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      // This cast sits between the backImageView and icon lookups. A root that is not a
      // FrameLayout therefore throws ClassCastException only after backImageView was found, and
      // before any later missing ID could be reported.
      FrameLayout constraint = (FrameLayout) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.mainConstraintLayout;
      ConstraintLayout mainConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainConstraintLayout == null) {
        break missingId;
      }

      id = R.id.slider;
      // The found view must be the Material components Slider; any other view type under this ID
      // throws ClassCastException at the assignment.
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.startStop;
      ConstraintLayout startStop = ViewBindings.findChildViewById(rootView, id);
      if (startStop == null) {
        break missingId;
      }

      return new RainbowDialogBinding((FrameLayout) rootView, backImageView, constraint, icon,
          imageView, mainConstraintLayout, slider, startStop);
    }
    // getResourceName resolves the saved id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

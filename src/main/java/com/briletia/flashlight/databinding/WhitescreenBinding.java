/*
 * Binds the whitescreen layout: a RelativeLayout root, also exposed as rlBackground, with a back
 * image, a nested bottom RelativeLayout, an AppCompatSeekBar, a TextView and a further
 * RelativeLayout. Both inflate overloads end in bind. bind resolves the five children by id in a
 * fixed order and either returns the binding or throws NullPointerException naming the first one
 * it could not find.
 */
package com.briletia.flashlight.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.briletia.flashlight.R;

public final class WhitescreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Resolved from R.id.backImageView; bind fails if it is absent.
   */
  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final RelativeLayout bottompart;

  /**
   * Typed as AppCompatSeekBar, so the view under R.id.level must be that class or a subclass, or
   * the cast in bind throws.
   */
  @NonNull
  public final AppCompatSeekBar level;

  /**
   * The same object as the root; bind assigns rootView here rather than looking it up.
   */
  @NonNull
  public final RelativeLayout rlBackground;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RelativeLayout whiteScreen;

  private WhitescreenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImageView,
      @NonNull RelativeLayout bottompart, @NonNull AppCompatSeekBar level,
      @NonNull RelativeLayout rlBackground, @NonNull TextView textView,
      @NonNull RelativeLayout whiteScreen) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.bottompart = bottompart;
    this.level = level;
    this.rlBackground = rlBackground;
    this.textView = textView;
    this.whiteScreen = whiteScreen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhitescreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhitescreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that parent only provides layout params. The addView below
    // attaches the root when attachToParent is true and needs parent to be non-null then.
    View root = inflater.inflate(R.layout.whitescreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is backImageView, bottompart, level, the root as rlBackground, textView,
   * whiteScreen. If both bottompart and whiteScreen are missing, the exception names bottompart.
   */
  @NonNull
  public static WhitescreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backImageView;
      // findChildViewById searches the root's descendants only, so a child whose id matches the
      // root's own id is still required.
      ImageView backImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.bottompart;
      RelativeLayout bottompart = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottompart == null) {
        break missingId;
      }

      id = R.id.level;
      AppCompatSeekBar level = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      // Taken from the root between the level and textView lookups. A root that is not a
      // RelativeLayout therefore throws ClassCastException only after the first three lookups
      // succeed.
      RelativeLayout rlBackground = (RelativeLayout) rootView;

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.whiteScreen;
      RelativeLayout whiteScreen = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (whiteScreen == null) {
        break missingId;
      }

      // The root is passed as both rootView and rlBackground.
      return new WhitescreenBinding((RelativeLayout) rootView, backImageView, bottompart, level,
          rlBackground, textView, whiteScreen);
    }
    // Reached only by a break, so id always names a view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

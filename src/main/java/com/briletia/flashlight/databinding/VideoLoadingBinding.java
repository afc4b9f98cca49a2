/*
 * Binds the video_loading layout, a RelativeLayout root with a nested RelativeLayout and a loading
 * TextView. inflate builds the tree and passes it to bind. bind returns the binding only when both
 * children are found, and otherwise throws naming the missing one.
 */
package com.briletia.flashlight.databinding;

import S0.ViewBinding;
import S0.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briletia.flashlight.R;

public final class VideoLoadingBinding implements ViewBinding {
  /**
   * Reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relativeCircle;

  @NonNull
  public final TextView txtLoading;

  private VideoLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeCircle, @NonNull TextView txtLoading) {
    this.rootView = rootView;
    this.relativeCircle = relativeCircle;
    this.txtLoading = txtLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the addView below attaches the root when asked and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.video_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.relativeCircle;
      RelativeLayout relativeCircle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeCircle == null) {
        break missingId;
      }

      // Checked after relativeCircle, so if both views are missing, the error names
      // relativeCircle.
      id = R.id.txt_loading;
      TextView txtLoading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLoading == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a wrong root type surfaces as
      // ClassCastException here rather than as a missing-id error.
      return new VideoLoadingBinding((RelativeLayout) rootView, relativeCircle, txtLoading);
    }
    // id was set just before the failed lookup, so it names the view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

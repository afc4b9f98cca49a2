/*
 * Binds the proximity_help layout, a Button, an ImageView, an inner RelativeLayout and three
 * TextViews found by ID under a RelativeLayout root, to typed fields. inflate creates the layout
 * and then calls bind. bind fills each field before the private constructor runs, so callers get
 * either a complete binding or an exception.
 */
package com.briletia.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletia.flashlight.R;

public final class ProximityHelpBinding implements ViewBinding {

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView imgProximity;

  @NonNull
  public final RelativeLayout linearMainLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView txtMessage1;

  @NonNull
  public final TextView txtMessage2;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  private final RelativeLayout rootView;

  private ProximityHelpBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOk,
      @NonNull ImageView imgProximity, @NonNull RelativeLayout linearMainLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView txtMessage1,
      @NonNull TextView txtMessage2, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.imgProximity = imgProximity;
    this.linearMainLayout = linearMainLayout;
    this.relativeLayout = relativeLayout;
    this.txtMessage1 = txtMessage1;
    this.txtMessage2 = txtMessage2;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProximityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProximityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root comes back directly for bind. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.proximity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProximityHelpBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // Each break skips the return and lands on the throw, with id holding the ID of the lookup
    // that failed.
    missingId: {
      id = R.id.btnOk;
      // The assignment casts the found view. A btnOk that is present but not a Button throws
      // ClassCastException rather than reporting a missing ID.
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.imgProximity;
      ImageView imgProximity = ViewBindings.findChildViewById(rootView, id);
      if (imgProximity == null) {
        break missingId;
      }

      // linearMainLayout is the root itself, taken by cast rather than looked up, so it is the
      // same object getRoot returns and needs no null check. The cast runs before the remaining
      // lookups, so a root that is not a RelativeLayout fails here even if a later ID is also
      // absent.
      RelativeLayout linearMainLayout = (RelativeLayout) rootView;

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.txtMessage1;
      TextView txtMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage1 == null) {
        break missingId;
      }

      id = R.id.txtMessage2;
      TextView txtMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage2 == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The constructor receives rootView twice, once as the root and once as linearMainLayout.
      return new ProximityHelpBinding((RelativeLayout) rootView, btnOk, imgProximity,
          linearMainLayout, relativeLayout, txtMessage1, txtMessage2, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

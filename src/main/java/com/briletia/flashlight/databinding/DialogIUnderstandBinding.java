/*
 * Wraps the dialog_i_understand layout and gives typed access to its two buttons, two
 * RelativeLayouts and title text view under a RelativeLayout root. Inflation goes through the
 * three-argument inflate, which never lets the inflater attach and adds the root to the parent
 * only on request. It then passes the root to bind for the id checks.
 */
package com.briletia.flashlight.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.briletia.flashlight.R;

public final class DialogIUnderstandBinding implements ViewBinding {
  public final Button agree;

  public final Button goback;

  public final RelativeLayout rippleLyt;

  public final RelativeLayout rippleLyt1;

  public final TextView title;

  /**
   * Exposed only through getRoot, already typed as RelativeLayout.
   */
  private final RelativeLayout rootView;

  private DialogIUnderstandBinding(RelativeLayout rootView, Button agree, Button goback,
      RelativeLayout rippleLyt, RelativeLayout rippleLyt1, TextView title) {
    this.rootView = rootView;
    this.agree = agree;
    this.goback = goback;
    this.rippleLyt = rippleLyt;
    this.rippleLyt1 = rippleLyt1;
    this.title = title;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogIUnderstandBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogIUnderstandBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching; a non-null parent only lends layout parameters to
    // the root.
    View root = inflater.inflate(R.layout.dialog_i_understand, parent, false);
    // The one-argument inflate passes false, so only a direct caller can reach addView, and that
    // caller must then supply a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogIUnderstandBinding bind(View rootView) {
    // Set before each lookup, so on failure it names the first of agree, goback, ripple_lyt,
    // ripple_lyt1 and title that was not found.
    int id;
    missingId: {
      id = R.id.agree;
      Button agree = ViewBindings.findChildViewById(rootView, R.id.agree);
      if (agree != null) {
        id = R.id.goback;
        Button goback = ViewBindings.findChildViewById(rootView, R.id.goback);
        if (goback != null) {
          id = R.id.ripple_lyt;
          RelativeLayout rippleLyt = ViewBindings.findChildViewById(rootView, R.id.ripple_lyt);
          if (rippleLyt != null) {
            id = R.id.ripple_lyt1;
            RelativeLayout rippleLyt1 = ViewBindings.findChildViewById(rootView, R.id.ripple_lyt1);
            if (rippleLyt1 != null) {
              id = R.id.title;
              TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
              if (title != null) {
                // The cast happens last, so a wrong root type shows up as ClassCastException only
                // when all five children exist.
                return new DialogIUnderstandBinding((RelativeLayout) rootView, agree, goback, rippleLyt, rippleLyt1, title);
              }
            }
          }
        }
      }
      break missingId;
    }
    // For example, a layout missing goback leaves id at R.id.goback, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

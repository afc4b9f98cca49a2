/*
 * Binds the dialog_personal_data_req layout's four named children, two text views, a button and a
 * RelativeLayout, under a RelativeLayout root. inflate creates the tree and passes it to bind,
 * which returns an instance only when all four lookups succeed and otherwise throws naming the
 * first missing id.
 */
package com.briletia.flashlight.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briletia.flashlight.R;

public final class DialogPersonalDataReqBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final Button goback;

  @NonNull
  public final RelativeLayout rippleLyt;

  @NonNull
  public final TextView title;

  private DialogPersonalDataReqBinding(@NonNull RelativeLayout rootView, @NonNull TextView desc,
      @NonNull Button goback, @NonNull RelativeLayout rippleLyt, @NonNull TextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.goback = goback;
    this.rippleLyt = rippleLyt;
    this.title = title;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static DialogPersonalDataReqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPersonalDataReqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the root itself is returned; a true attachToParent then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_personal_data_req, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPersonalDataReqBinding bind(@NonNull View rootView) {
    int id;
    // Checks run desc, goback, rippleLyt, title: if goback is missing, id still holds goback's id
    // at the break, so the message names it and rippleLyt and title are never looked up.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, R.id.desc);
      if (desc == null) {
        break missingId;
      }

      id = R.id.goback;
      Button goback = ViewBindings.findChildViewById(rootView, R.id.goback);
      if (goback == null) {
        break missingId;
      }

      id = R.id.rippleLyt;
      RelativeLayout rippleLyt = ViewBindings.findChildViewById(rootView, R.id.rippleLyt);
      if (rippleLyt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all four lookups, so a different root
      // type throws ClassCastException rather than the missing-view exception.
      return new DialogPersonalDataReqBinding((RelativeLayout) rootView, desc, goback, rippleLyt,
          title);
    }
    // Builds the message from the resource name of the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

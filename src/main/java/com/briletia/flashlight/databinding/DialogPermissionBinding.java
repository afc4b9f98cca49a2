/*
 * Binds the dialog_permission layout so callers reach its views as final fields: 17 children found
 * by id plus the root itself exposed as rel. inflate builds the tree and hands the root to bind,
 * or callers pass an already inflated root to bind. bind checks each child in a fixed order, stops
 * at the first missing one and throws naming it; otherwise it returns an instance whose references
 * never change afterwards.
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

import com.briletia.flashlight.R;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private and every field final, so instances come only from bind and always
 * hold a complete set of views.
 */
public final class DialogPermissionBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAllowAccess;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgPermission1;

  @NonNull
  public final ImageView imgPermission2;

  @NonNull
  public final ImageView imgPhone;

  /**
   * Same object as the root, filled by cast in bind instead of an id lookup.
   */
  @NonNull
  public final RelativeLayout rel;

  @NonNull
  public final RelativeLayout relativeHeader;

  @NonNull
  public final RelativeLayout relativeParent;

  @NonNull
  public final RelativeLayout relativePermission1;

  @NonNull
  public final RelativeLayout relativePermission2;

  @NonNull
  public final RelativeLayout relativeSecondPart;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtPermission1;

  @NonNull
  public final TextView txtPermission2;

  @NonNull
  public final TextView txtTitle;

  /**
   * Typed as plain View, so any widget class under this id satisfies the lookup; only its presence
   * is checked.
   */
  @NonNull
  public final View view;

  @NonNull
  public final RelativeLayout viewClose;

  private DialogPermissionBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAllowAccess,
      @NonNull Button btnClose, @NonNull ImageView imgIcon, @NonNull ImageView imgPermission1,
      @NonNull ImageView imgPermission2, @NonNull ImageView imgPhone, @NonNull RelativeLayout rel,
      @NonNull RelativeLayout relativeHeader, @NonNull RelativeLayout relativeParent,
      @NonNull RelativeLayout relativePermission1, @NonNull RelativeLayout relativePermission2,
      @NonNull RelativeLayout relativeSecondPart, @NonNull TextView txtHeader,
      @NonNull TextView txtPermission1, @NonNull TextView txtPermission2, @NonNull TextView txtTitle,
      @NonNull View view, @NonNull RelativeLayout viewClose) {
    this.rootView = rootView;
    this.btnAllowAccess = btnAllowAccess;
    this.btnClose = btnClose;
    this.imgIcon = imgIcon;
    this.imgPermission1 = imgPermission1;
    this.imgPermission2 = imgPermission2;
    this.imgPhone = imgPhone;
    this.rel = rel;
    this.relativeHeader = relativeHeader;
    this.relativeParent = relativeParent;
    this.relativePermission1 = relativePermission1;
    this.relativePermission2 = relativePermission2;
    this.relativeSecondPart = relativeSecondPart;
    this.txtHeader = txtHeader;
    this.txtPermission1 = txtPermission1;
    this.txtPermission2 = txtPermission2;
    this.txtTitle = txtTitle;
    this.view = view;
    this.viewClose = viewClose;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is left detached and gets no layout
   * params from a parent.
   */
  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root instead of parent, which bind
    // needs; parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    // Attaching is done by hand, so a true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order and the first null wins: if imgPhone is absent, the five
   * views before it pass, id holds imgPhone's id at the break, the message names it, and the cast
   * for rel is never reached.
   */
  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the failure path knows which view was being sought.
    int id;
    missingId: {
      id = R.id.btnAllowAccess;
      // findChildViewById searches rootView's descendants and yields null, not an exception, when
      // no view matches.
      Button btnAllowAccess = ViewBindings.findChildViewById(rootView, R.id.btnAllowAccess);
      if (btnAllowAccess == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, R.id.btnClose);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, R.id.imgIcon);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgPermission1;
      ImageView imgPermission1 = ViewBindings.findChildViewById(rootView, R.id.imgPermission1);
      if (imgPermission1 == null) {
        break missingId;
      }

      id = R.id.imgPermission2;
      ImageView imgPermission2 = ViewBindings.findChildViewById(rootView, R.id.imgPermission2);
      if (imgPermission2 == null) {
        break missingId;
      }

      id = R.id.imgPhone;
      ImageView imgPhone = ViewBindings.findChildViewById(rootView, R.id.imgPhone);
      if (imgPhone == null) {
        break missingId;
      }

      // The root is bound by cast without touching id; a non-RelativeLayout root throws
      // ClassCastException here, once the six lookups above have succeeded.
      RelativeLayout rel = (RelativeLayout) rootView;

      id = R.id.relativeHeader;
      RelativeLayout relativeHeader = ViewBindings.findChildViewById(rootView, R.id.relativeHeader);
      if (relativeHeader == null) {
        break missingId;
      }

      id = R.id.relativeParent;
      RelativeLayout relativeParent = ViewBindings.findChildViewById(rootView, R.id.relativeParent);
      if (relativeParent == null) {
        break missingId;
      }

      id = R.id.relativePermission1;
      RelativeLayout relativePermission1 = ViewBindings.findChildViewById(rootView, R.id.relativePermission1);
      if (relativePermission1 == null) {
        break missingId;
      }

      id = R.id.relativePermission2;
      RelativeLayout relativePermission2 = ViewBindings.findChildViewById(rootView, R.id.relativePermission2);
      if (relativePermission2 == null) {
        break missingId;
      }

      id = R.id.relativeSecondPart;
      RelativeLayout relativeSecondPart = ViewBindings.findChildViewById(rootView, R.id.relativeSecondPart);
      if (relativeSecondPart == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, R.id.txtHeader);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtPermission1;
      TextView txtPermission1 = ViewBindings.findChildViewById(rootView, R.id.txtPermission1);
      if (txtPermission1 == null) {
        break missingId;
      }

      id = R.id.txtPermission2;
      TextView txtPermission2 = ViewBindings.findChildViewById(rootView, R.id.txtPermission2);
      if (txtPermission2 == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, R.id.txtTitle);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, R.id.view);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewClose;
      RelativeLayout viewClose = ViewBindings.findChildViewById(rootView, R.id.viewClose);
      if (viewClose == null) {
        break missingId;
      }

      // Reached only after all 17 lookups succeed; rootView appears as both the root and rel.
      return new DialogPermissionBinding((RelativeLayout) rootView, btnAllowAccess, btnClose,
          imgIcon, imgPermission1, imgPermission2, imgPhone, rel, relativeHeader, relativeParent,
          relativePermission1, relativePermission2, relativeSecondPart, txtHeader, txtPermission1,
          txtPermission2, txtTitle, view, viewClose);
    }
    // Runs only after a break; getResourceName turns the saved id into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the toast_settings layout: a RelativeLayout root, also exposed as rel, containing two
 * images, a nested RelativeLayout and three TextViews. inflate builds the tree and passes it to
 * bind. bind resolves each child by id and returns a fully populated binding, or throws
 * NullPointerException naming the first id it could not find.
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

import com.briletia.flashlight.R;

public final class ToastSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgContact;

  @NonNull
  public final ImageView imgContactOnOff;

  /**
   * The same object as the root and getRoot; bind takes it from rootView instead of looking it up.
   */
  @NonNull
  public final RelativeLayout rel;

  @NonNull
  public final RelativeLayout relativeContact;

  @NonNull
  public final TextView txtContact;

  @NonNull
  public final TextView txtPermissions;

  @NonNull
  public final TextView txtTurnon;

  private ToastSettingsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgContact,
      @NonNull ImageView imgContactOnOff, @NonNull RelativeLayout rel,
      @NonNull RelativeLayout relativeContact, @NonNull TextView txtContact,
      @NonNull TextView txtPermissions, @NonNull TextView txtTurnon) {
    this.rootView = rootView;
    this.imgContact = imgContact;
    this.imgContactOnOff = imgContactOnOff;
    this.rel = rel;
    this.relativeContact = relativeContact;
    this.txtContact = txtContact;
    this.txtPermissions = txtPermissions;
    this.txtTurnon = txtTurnon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only. Attachment happens through the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toast_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is img_contact, img_contact_on_off, the root as rel, relativeContact, txt_contact,
   * txt_permissions, txt_turnon. Each lookup updates id first, so the error always names the step
   * that failed.
   */
  @NonNull
  public static ToastSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_contact;
      ImageView imgContact = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgContact == null) {
        break missingId;
      }

      id = R.id.img_contact_on_off;
      ImageView imgContactOnOff = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgContactOnOff == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the sequence, so a root of another type throws
      // ClassCastException only after both image lookups succeed. It has no null check because it
      // is not searched for.
      RelativeLayout rel = (RelativeLayout) rootView;

      id = R.id.relativeContact;
      // findChildViewById only searches the root's descendants, so the root cannot satisfy this
      // lookup itself.
      RelativeLayout relativeContact = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeContact == null) {
        break missingId;
      }

      id = R.id.txt_contact;
      TextView txtContact = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtContact == null) {
        break missingId;
      }

      id = R.id.txt_permissions;
      TextView txtPermissions = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPermissions == null) {
        break missingId;
      }

      id = R.id.txt_turnon;
      TextView txtTurnon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTurnon == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; it is the same reference as rel.
      return new ToastSettingsBinding((RelativeLayout) rootView, imgContact, imgContactOnOff, rel,
          relativeContact, txtContact, txtPermissions, txtTurnon);
    }
    // Reached only by a break, so id is always the id of a view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

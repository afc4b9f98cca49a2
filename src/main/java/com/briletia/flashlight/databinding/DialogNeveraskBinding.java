/*
 * Wraps the view tree of the dialog_neverask layout so callers reach its named views through final
 * fields instead of repeated lookups. An instance comes from inflate, which builds the tree and
 * hands its root to bind, or from bind directly for a tree inflated elsewhere. bind resolves 27
 * child views in a fixed order, takes the root itself as rel, and either returns a fully populated
 * instance or throws on the first id it cannot find. An instance holds only the references
 * captured at bind time and keeps no other state.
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
 * Every field is final and set once by the private constructor, so a binding can only be had
 * through bind (directly or via inflate) and always refers to a single view tree.
 */
public final class DialogNeveraskBinding {
  /**
   * Root of the bound tree, returned by both getters; bind casts the root to RelativeLayout, so a
   * root of any other type never yields an instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAllowAccess;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnContactOnOff;

  @NonNull
  public final ImageView imgAppName;

  @NonNull
  public final ImageView imgAppRet;

  @NonNull
  public final ImageView imgContact;

  @NonNull
  public final ImageView imgGoAppName;

  @NonNull
  public final ImageView imgGoApps;

  @NonNull
  public final ImageView imgGoPermission;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgSettings;

  /**
   * Same object as rootView, not a descendant: bind fills it by casting the root instead of
   * looking up an id.
   */
  @NonNull
  public final RelativeLayout rel;

  @NonNull
  public final RelativeLayout relativeAppName;

  @NonNull
  public final RelativeLayout relativeAppRate;

  @NonNull
  public final RelativeLayout relativeContacts;

  @NonNull
  public final RelativeLayout relativeHeader;

  @NonNull
  public final RelativeLayout relativePermission;

  @NonNull
  public final RelativeLayout relativeSecondPart;

  @NonNull
  public final RelativeLayout relativeSections;

  @NonNull
  public final RelativeLayout relativeSettings;

  @NonNull
  public final TextView txtAppName;

  @NonNull
  public final TextView txtAppRet;

  @NonNull
  public final TextView txtContacts;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtPermission;

  @NonNull
  public final TextView txtSettingsNeverAsk;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final RelativeLayout viewClose;

  /**
   * Stores references only; no null checks happen here because bind has already broken out on any
   * null before calling it.
   */
  private DialogNeveraskBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAllowAccess,
      @NonNull Button btnClose, @NonNull Button btnContactOnOff, @NonNull ImageView imgAppName,
      @NonNull ImageView imgAppRet, @NonNull ImageView imgContact, @NonNull ImageView imgGoAppName,
      @NonNull ImageView imgGoApps, @NonNull ImageView imgGoPermission, @NonNull ImageView imgIcon,
      @NonNull ImageView imgSettings, @NonNull RelativeLayout rel,
      @NonNull RelativeLayout relativeAppName, @NonNull RelativeLayout relativeAppRate,
      @NonNull RelativeLayout relativeContacts, @NonNull RelativeLayout relativeHeader,
      @NonNull RelativeLayout relativePermission, @NonNull RelativeLayout relativeSecondPart,
      @NonNull RelativeLayout relativeSections, @NonNull RelativeLayout relativeSettings,
      @NonNull TextView txtAppName, @NonNull TextView txtAppRet, @NonNull TextView txtContacts,
      @NonNull TextView txtHeader, @NonNull TextView txtPermission,
      @NonNull TextView txtSettingsNeverAsk, @NonNull TextView txtTitle,
      @NonNull RelativeLayout viewClose) {
    this.rootView = rootView;
    this.btnAllowAccess = btnAllowAccess;
    this.btnClose = btnClose;
    this.btnContactOnOff = btnContactOnOff;
    this.imgAppName = imgAppName;
    this.imgAppRet = imgAppRet;
    this.imgContact = imgContact;
    this.imgGoAppName = imgGoAppName;
    this.imgGoApps = imgGoApps;
    this.imgGoPermission = imgGoPermission;
    this.imgIcon = imgIcon;
    this.imgSettings = imgSettings;
    this.rel = rel;
    this.relativeAppName = relativeAppName;
    this.relativeAppRate = relativeAppRate;
    this.relativeContacts = relativeContacts;
    this.relativeHeader = relativeHeader;
    this.relativePermission = relativePermission;
    this.relativeSecondPart = relativeSecondPart;
    this.relativeSections = relativeSections;
    this.relativeSettings = relativeSettings;
    this.txtAppName = txtAppName;
    this.txtAppRet = txtAppRet;
    this.txtContacts = txtContacts;
    this.txtHeader = txtHeader;
    this.txtPermission = txtPermission;
    this.txtSettingsNeverAsk = txtSettingsNeverAsk;
    this.txtTitle = txtTitle;
    this.viewClose = viewClose;
  }

  /**
   * Same object as getRootLayout, widened to View; delegating keeps the two getters in step.
   */
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent the root takes no layout params
   * from a container and stays detached until the caller adds it.
   */
  @NonNull
  public static DialogNeveraskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNeveraskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and the call
    // returns the layout's own root rather than parent, which bind needs; the real attach happens
    // just below.
    View root = inflater.inflate(R.layout.dialog_neverask, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even though root is already
    // inside parent.
    return bind(root);
  }

  /**
   * Looks up each required child in declaration order and stops at the first absent one: with
   * btnAllowAccess present and btnClose absent, the exception names btnClose and no later id is
   * examined.
   */
  @NonNull
  public static DialogNeveraskBinding bind(@NonNull View rootView) {
    // Set before each lookup so the code after the block can report which view was missing.
    int id;
    // A break out of this block means a lookup returned null; finishing the block always returns,
    // so the lines after it run only on failure.
    missingId: {
      id = R.id.btnAllowAccess;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing matches, which the check turns into a break.
      Button btnAllowAccess = ViewBindings.findChildViewById(rootView, R.id.btnAllowAccess);
      if (btnAllowAccess == null) {
        break missingId;
      }

      id = R.id.btnClose;
      // The generic result is cast to the declared type on assignment, so a view under this id of
      // an unrelated class fails with ClassCastException instead of a break.
      Button btnClose = ViewBindings.findChildViewById(rootView, R.id.btnClose);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnContactOnOff;
      Button btnContactOnOff = ViewBindings.findChildViewById(rootView, R.id.btnContactOnOff);
      if (btnContactOnOff == null) {
        break missingId;
      }

      id = R.id.imgAppName;
      ImageView imgAppName = ViewBindings.findChildViewById(rootView, R.id.imgAppName);
      if (imgAppName == null) {
        break missingId;
      }

      id = R.id.imgAppRet;
      ImageView imgAppRet = ViewBindings.findChildViewById(rootView, R.id.imgAppRet);
      if (imgAppRet == null) {
        break missingId;
      }

      id = R.id.imgContact;
      ImageView imgContact = ViewBindings.findChildViewById(rootView, R.id.imgContact);
      if (imgContact == null) {
        break missingId;
      }

      id = R.id.imgGoAppName;
      ImageView imgGoAppName = ViewBindings.findChildViewById(rootView, R.id.imgGoAppName);
      if (imgGoAppName == null) {
        break missingId;
      }

      id = R.id.imgGoApps;
      ImageView imgGoApps = ViewBindings.findChildViewById(rootView, R.id.imgGoApps);
      if (imgGoApps == null) {
        break missingId;
      }

      id = R.id.imgGoPermission;
      ImageView imgGoPermission = ViewBindings.findChildViewById(rootView, R.id.imgGoPermission);
      if (imgGoPermission == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, R.id.imgIcon);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgSettings;
      ImageView imgSettings = ViewBindings.findChildViewById(rootView, R.id.imgSettings);
      if (imgSettings == null) {
        break missingId;
      }

      // The root is bound by cast here, with no lookup and no change to id; a root that is not a
      // RelativeLayout throws ClassCastException at this point, but only once the eleven views
      // above were all found.
      RelativeLayout rel = (RelativeLayout) rootView;

      id = R.id.relativeAppName;
      RelativeLayout relativeAppName = ViewBindings.findChildViewById(rootView, R.id.relativeAppName);
      if (relativeAppName == null) {
        break missingId;
      }

      id = R.id.relativeAppRate;
      RelativeLayout relativeAppRate = ViewBindings.findChildViewById(rootView, R.id.relativeAppRate);
      if (relativeAppRate == null) {
        break missingId;
      }

      id = R.id.relativeContacts;
      RelativeLayout relativeContacts = ViewBindings.findChildViewById(rootView, R.id.relativeContacts);
      if (relativeContacts == null) {
        break missingId;
      }

      id = R.id.relativeHeader;
      RelativeLayout relativeHeader = ViewBindings.findChildViewById(rootView, R.id.relativeHeader);
      if (relativeHeader == null) {
        break missingId;
      }

      id = R.id.relativePermission;
      RelativeLayout relativePermission = ViewBindings.findChildViewById(rootView, R.id.relativePermission);
      if (relativePermission == null) {
        break missingId;
      }

      id = R.id.relativeSecondPart;
      RelativeLayout relativeSecondPart = ViewBindings.findChildViewById(rootView, R.id.relativeSecondPart);
      if (relativeSecondPart == null) {
        break missingId;
      }

      id = R.id.relativeSections;
      RelativeLayout relativeSections = ViewBindings.findChildViewById(rootView, R.id.relativeSections);
      if (relativeSections == null) {
        break missingId;
      }

      id = R.id.relativeSettings;
      RelativeLayout relativeSettings = ViewBindings.findChildViewById(rootView, R.id.relativeSettings);
      if (relativeSettings == null) {
        break missingId;
      }

      id = R.id.txtAppName;
      TextView txtAppName = ViewBindings.findChildViewById(rootView, R.id.txtAppName);
      if (txtAppName == null) {
        break missingId;
      }

      id = R.id.txtAppRet;
      TextView txtAppRet = ViewBindings.findChildViewById(rootView, R.id.txtAppRet);
      if (txtAppRet == null) {
        break missingId;
      }

      id = R.id.txtContacts;
      TextView txtContacts = ViewBindings.findChildViewById(rootView, R.id.txtContacts);
      if (txtContacts == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, R.id.txtHeader);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtPermission;
      TextView txtPermission = ViewBindings.findChildViewById(rootView, R.id.txtPermission);
      if (txtPermission == null) {
        break missingId;
      }

      id = R.id.txtSettingsNeverAsk;
      TextView txtSettingsNeverAsk = ViewBindings.findChildViewById(rootView, R.id.txtSettingsNeverAsk);
      if (txtSettingsNeverAsk == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, R.id.txtTitle);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewClose;
      RelativeLayout viewClose = ViewBindings.findChildViewById(rootView, R.id.viewClose);
      if (viewClose == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is passed twice, once as the root and
      // once again inside rel.
      return new DialogNeveraskBinding((RelativeLayout) rootView, btnAllowAccess, btnClose,
          btnContactOnOff, imgAppName, imgAppRet, imgContact, imgGoAppName, imgGoApps,
          imgGoPermission, imgIcon, imgSettings, rel, relativeAppName, relativeAppRate,
          relativeContacts, relativeHeader, relativePermission, relativeSecondPart, relativeSections,
          relativeSettings, txtAppName, txtAppRet, txtContacts, txtHeader, txtPermission,
          txtSettingsNeverAsk, txtTitle, viewClose);
    }
    // Turns the id saved at the break back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException whose message names the first required id the layout
    // lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

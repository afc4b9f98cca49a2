/*
 * Binds the more_apps_details layout, whose five required children are two text views, two image
 * views and a RelativeLayout under a ConstraintLayout root. bind fetches them through
 * ViewFinder.findChildViewById and casts each to its field type. It returns a binding only if none
 * is null; otherwise it throws a NullPointerException naming the first missing ID in lookup order.
 */
package com.briletia.flashlight.databinding;

import S0.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.briletia.flashlight.R;

/**
 * Only bind constructs instances, so each field of a returned binding is non-null and refers into
 * one inflated layout.
 */
public final class MoreAppsDetailsBinding {
  @NonNull
  public final TextView btnInstall;

  @NonNull
  public final ImageView imgAppicon;

  @NonNull
  public final ImageView imgTrasn;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView txtAppName;

  @NonNull
  private final ConstraintLayout rootView;

  private MoreAppsDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnInstall,
      @NonNull ImageView imgAppicon, @NonNull ImageView imgTrasn, @NonNull RelativeLayout rlMain,
      @NonNull TextView txtAppName) {
    this.rootView = rootView;
    this.btnInstall = btnInstall;
    this.imgAppicon = imgAppicon;
    this.imgTrasn = imgTrasn;
    this.rlMain = rlMain;
    this.txtAppName = txtAppName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreAppsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreAppsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value the layout root that bind searches; with attachToParent
    // true the caller must pass a non-null parent for addView.
    View root = inflater.inflate(R.layout.more_apps_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreAppsDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnInstall;
      // btnInstall is declared as a TextView, so a Button in the layout would still pass this
      // cast, because Button extends TextView.
      TextView btnInstall = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (btnInstall == null) {
        break missingId;
      }

      id = R.id.imgAppicon;
      ImageView imgAppicon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imgAppicon == null) {
        break missingId;
      }

      id = R.id.imgTrasn;
      ImageView imgTrasn = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imgTrasn == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.txtAppName;
      TextView txtAppName = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (txtAppName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all five lookups succeed, so a wrong
      // root type surfaces as ClassCastException rather than the missing-view message.
      return new MoreAppsDetailsBinding((ConstraintLayout) rootView, btnInstall, imgAppicon,
          imgTrasn, rlMain, txtAppName);
    }
    // For example, if rlMain is absent, id was last set to R.id.rlMain and the message ends with
    // that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the nine child views of the note30_days_expired_dialog layout, whose root is a
 * RelativeLayout, to final typed fields. The caller either inflates the layout, which then
 * delegates to bind, or calls bind on an existing view tree. bind finds every child by ID before
 * the private constructor runs, so no field is ever null, and getRoot returns the RelativeLayout
 * that bind received.
 */
package com.briletia.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletia.flashlight.R;

public final class Note30DaysExpiredDialogBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout centerNoAdsImg;

  @NonNull
  public final TextView expire30DaysTxt;

  @NonNull
  public final TextView laterTxt;

  @NonNull
  public final TextView noteTxtMain;

  @NonNull
  public final RelativeLayout relExpiredialog;

  @NonNull
  public final TextView removeAdsNowTxt;

  @NonNull
  public final RelativeLayout topFreeProDialog;

  @NonNull
  public final View viewLine;

  @NonNull
  public final TextView yesTxt;

  @NonNull
  private final RelativeLayout rootView;

  /**
   * Takes views already checked by bind. The argument order has to match the call at the end of
   * bind, because neighbours share a type (expire30DaysTxt, laterTxt and noteTxtMain are three
   * TextViews in a row) and a swap would still compile.
   */
  private Note30DaysExpiredDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout centerNoAdsImg, @NonNull TextView expire30DaysTxt,
      @NonNull TextView laterTxt, @NonNull TextView noteTxtMain,
      @NonNull RelativeLayout relExpiredialog, @NonNull TextView removeAdsNowTxt,
      @NonNull RelativeLayout topFreeProDialog, @NonNull View viewLine, @NonNull TextView yesTxt) {
    this.rootView = rootView;
    this.centerNoAdsImg = centerNoAdsImg;
    this.expire30DaysTxt = expire30DaysTxt;
    this.laterTxt = laterTxt;
    this.noteTxtMain = noteTxtMain;
    this.relExpiredialog = relExpiredialog;
    this.removeAdsNowTxt = removeAdsNowTxt;
    this.topFreeProDialog = topFreeProDialog;
    this.viewLine = viewLine;
    this.yesTxt = yesTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Note30DaysExpiredDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and nothing attached, so the caller must add getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Note30DaysExpiredDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater, so the returned view is this layout's root
    // even when a parent is given. Attaching happens on the next line, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.note30_days_expired_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Note30DaysExpiredDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // Reaching the return at the end of this block means all nine lookups succeeded. Every break
    // jumps past it to the throw, with id left at the failing lookup.
    missingId: {
      id = R.id.centerNoAdsImg;
      RelativeLayout centerNoAdsImg = ViewBindings.findChildViewById(rootView, id);
      if (centerNoAdsImg == null) {
        break missingId;
      }

      id = R.id.expire30DaysTxt;
      TextView expire30DaysTxt = ViewBindings.findChildViewById(rootView, id);
      if (expire30DaysTxt == null) {
        break missingId;
      }

      id = R.id.laterTxt;
      TextView laterTxt = ViewBindings.findChildViewById(rootView, id);
      if (laterTxt == null) {
        break missingId;
      }

      id = R.id.noteTxtMain;
      TextView noteTxtMain = ViewBindings.findChildViewById(rootView, id);
      if (noteTxtMain == null) {
        break missingId;
      }

      id = R.id.rel_expiredialog;
      RelativeLayout relExpiredialog = ViewBindings.findChildViewById(rootView, id);
      if (relExpiredialog == null) {
        break missingId;
      }

      id = R.id.removeAdsNowTxt;
      TextView removeAdsNowTxt = ViewBindings.findChildViewById(rootView, id);
      if (removeAdsNowTxt == null) {
        break missingId;
      }

      id = R.id.top_FreeProDialog;
      RelativeLayout topFreeProDialog = ViewBindings.findChildViewById(rootView, id);
      if (topFreeProDialog == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // Declared as plain View, so any widget with the viewLine ID satisfies this lookup and only
      // its presence is checked.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.yesTxt;
      TextView yesTxt = ViewBindings.findChildViewById(rootView, id);
      if (yesTxt == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout at the top of the layout; any other type throws
      // ClassCastException here.
      return new Note30DaysExpiredDialogBinding((RelativeLayout) rootView, centerNoAdsImg,
          expire30DaysTxt, laterTxt, noteTxtMain, relExpiredialog, removeAdsNowTxt, topFreeProDialog,
          viewLine, yesTxt);
    }
    // getResourceName maps the int id back to its package:type/entry name, so the exception text
    // names the absent view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

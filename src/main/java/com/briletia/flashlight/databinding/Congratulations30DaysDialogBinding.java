/*
 * Wraps the congratulations_30_days_dialog layout so callers reach its seven child views through
 * typed fields instead of repeated id lookups. inflate adds the layout's views straight into a
 * required parent and then binds that parent, so the parent becomes the root that getRoot returns.
 * bind looks up each id in a fixed order, stops at the first one it cannot find, and reports that
 * one by resource name.
 */
package com.briletia.flashlight.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.briletia.flashlight.R;

public final class Congratulations30DaysDialogBinding implements ViewBinding {
  public final RelativeLayout closeBtn30Days;

  public final TextView conTxtMain;

  public final TextView greatTxt;

  public final RelativeLayout relCongratulationdialog;

  public final RelativeLayout topConDialog;

  public final TextView unlock30Days;

  public final View viewLine;

  /**
   * Holds the parent given to inflate, or whatever view was given to bind, rather than a view
   * taken from the layout.
   */
  private final View rootView;

  private Congratulations30DaysDialogBinding(
      View rootView,
      RelativeLayout closeBtn30Days,
      TextView conTxtMain,
      TextView greatTxt,
      RelativeLayout relCongratulationdialog,
      RelativeLayout topConDialog,
      TextView unlock30Days,
      View viewLine) {
    this.rootView = rootView;
    this.closeBtn30Days = closeBtn30Days;
    this.conTxtMain = conTxtMain;
    this.greatTxt = greatTxt;
    this.relCongratulationdialog = relCongratulationdialog;
    this.topConDialog = topConDialog;
    this.unlock30Days = unlock30Days;
    this.viewLine = viewLine;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate always attaches to the parent, so parent must not be null; the
   * explicit check fails with the message "parent" before anything is inflated.
   */
  public static Congratulations30DaysDialogBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null)
      throw new NullPointerException("parent");
    inflater.inflate(R.layout.congratulations_30_days_dialog, parent);
    // Binding the parent works because the inflated children now sit inside it.
    return bind(parent);
  }

  public static Congratulations30DaysDialogBinding bind(View view) {
    // Tracks the id being looked up, so that on any failure it names the first missing view.
    int id;
    // Each lookup must succeed before the next runs. For example, if great_txt is absent, id still
    // holds R.id.great_txt, the four later lookups are skipped, and control falls to the throw
    // below with that name.
    missingId: {
      id = R.id.close_btn_30_days;
      RelativeLayout closeBtn30Days = ViewBindings.findChildViewById(view, R.id.close_btn_30_days);
      if (closeBtn30Days != null) {
        id = R.id.con_txt_main;
        TextView conTxtMain = ViewBindings.findChildViewById(view, R.id.con_txt_main);
        if (conTxtMain != null) {
          id = R.id.great_txt;
          TextView greatTxt = ViewBindings.findChildViewById(view, R.id.great_txt);
          if (greatTxt != null) {
            id = R.id.rel_congratulationdialog;
            RelativeLayout relCongratulationdialog = ViewBindings.findChildViewById(view, R.id.rel_congratulationdialog);
            if (relCongratulationdialog != null) {
              id = R.id.top_con_dialog;
              RelativeLayout topConDialog = ViewBindings.findChildViewById(view, R.id.top_con_dialog);
              if (topConDialog != null) {
                id = R.id.unlock_30_days;
                TextView unlock30Days = ViewBindings.findChildViewById(view, R.id.unlock_30_days);
                if (unlock30Days != null) {
                  id = R.id.view_line;
                  View viewLine = ViewBindings.findChildViewById(view, R.id.view_line);
                  if (viewLine != null) {
                    return new Congratulations30DaysDialogBinding(view, closeBtn30Days, conTxtMain, greatTxt, relCongratulationdialog, topConDialog, unlock30Days, viewLine);
                  }
                }
              }
            }
          }
        }
      }
      break missingId;
    }
    // Turns the numeric id into its full resource name so the error message says which view is
    // missing.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

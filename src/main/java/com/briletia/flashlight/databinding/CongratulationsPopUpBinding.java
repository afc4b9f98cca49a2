/*
 * Wraps the congratulations_pop_up layout, whose root is a RelativeLayout, and exposes eight of
 * its child views as typed fields. The one-argument inflate hands off to the three-argument form
 * with no parent. That form inflates without attaching and then adds the root to the parent only
 * if asked. bind then finds each child id in a fixed order and fails on the first missing one.
 * Only after all eight are found does it cast the root and build the binding.
 */
package com.briletia.flashlight.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.briletia.flashlight.R;

public final class CongratulationsPopUpBinding implements ViewBinding {
  public final RelativeLayout centerCircle;

  public final AppCompatTextView conTxtMain;

  public final AppCompatTextView continueTxt;

  public final RelativeLayout effectEnable;

  public final AppCompatTextView effectUnlockTxt;

  public final RelativeLayout relCongratespopup;

  public final RelativeLayout topConDialog;

  public final View viewLine;

  /**
   * Typed as RelativeLayout so getRoot returns the layout's root without a cast at call sites.
   */
  private final RelativeLayout rootView;

  private CongratulationsPopUpBinding(RelativeLayout rootView, RelativeLayout centerCircle,
      AppCompatTextView conTxtMain, AppCompatTextView continueTxt, RelativeLayout effectEnable,
      AppCompatTextView effectUnlockTxt, RelativeLayout relCongratespopup,
      RelativeLayout topConDialog, View viewLine) {
    this.rootView = rootView;
    this.centerCircle = centerCircle;
    this.conTxtMain = conTxtMain;
    this.continueTxt = continueTxt;
    this.effectEnable = effectEnable;
    this.effectUnlockTxt = effectUnlockTxt;
    this.relCongratespopup = relCongratespopup;
    this.topConDialog = topConDialog;
    this.viewLine = viewLine;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static CongratulationsPopUpBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout parameters from,
    // so the root's own layout attributes take effect only once something adds it to a parent.
    return inflate(inflater, null, false);
  }

  public static CongratulationsPopUpBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false stops the inflater from attaching; a given parent only supplies layout
    // parameters for the root. Attaching is done by hand below, so one path serves both cases.
    View root = inflater.inflate(R.layout.congratulations_pop_up, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static CongratulationsPopUpBinding bind(View rootView) {
    // Holds the id being looked up; when a lookup returns null, it still names that view for the
    // error message.
    int id;
    missingId: {
      id = R.id.center_circle;
      RelativeLayout centerCircle = ViewBindings.findChildViewById(rootView, R.id.center_circle);
      if (centerCircle != null) {
        id = R.id.con_txt_main;
        AppCompatTextView conTxtMain = ViewBindings.findChildViewById(rootView, R.id.con_txt_main);
        if (conTxtMain != null) {
          id = R.id.continue_txt;
          AppCompatTextView continueTxt = ViewBindings.findChildViewById(rootView, R.id.continue_txt);
          if (continueTxt != null) {
            id = R.id.effect_enable;
            RelativeLayout effectEnable = ViewBindings.findChildViewById(rootView, R.id.effect_enable);
            if (effectEnable != null) {
              id = R.id.effect_unlock_txt;
              AppCompatTextView effectUnlockTxt = ViewBindings.findChildViewById(rootView, R.id.effect_unlock_txt);
              if (effectUnlockTxt != null) {
                id = R.id.rel_congratespopup;
                RelativeLayout relCongratespopup = ViewBindings.findChildViewById(rootView, R.id.rel_congratespopup);
                if (relCongratespopup != null) {
                  id = R.id.top_con_dialog;
                  RelativeLayout topConDialog = ViewBindings.findChildViewById(rootView, R.id.top_con_dialog);
                  if (topConDialog != null) {
                    id = R.id.view_line;
                    View viewLine = ViewBindings.findChildViewById(rootView, R.id.view_line);
                    if (viewLine != null) {
                      // The cast is reached only after all eight lookups succeed; a root that is
                      // not a RelativeLayout then throws ClassCastException instead of the
                      // missing-view error.
                      return new CongratulationsPopUpBinding((RelativeLayout) rootView, centerCircle,
                          conTxtMain, continueTxt, effectEnable, effectUnlockTxt, relCongratespopup,
                          topConDialog, viewLine);
                    }
                  }
                }
              }
            }
          }
        }
      }
      break missingId;
    }
    // For example, if effect_enable is missing, id holds R.id.effect_enable here, and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

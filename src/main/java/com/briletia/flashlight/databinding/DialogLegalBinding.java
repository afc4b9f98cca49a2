/*
 * Wraps the dialog_legal layout, a screen with a RelativeLayout root, and exposes twenty child
 * views: image views, row containers, a scroll view, an androidx Toolbar, text views and plain
 * View lines. Callers inflate through the three-argument inflate; the one-argument form passes a
 * null parent and false. That inflate builds the layout unattached, adds the root to the parent if
 * asked, and passes the root to bind. bind looks up every id in a fixed order, one nested check
 * per view, and builds the binding only when all twenty are present; otherwise it throws with the
 * name of the first id it could not find.
 */
package com.briletia.flashlight.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.briletia.flashlight.R;

/**
 * Instances come only from bind, since the constructor is private. Each field is final and set
 * once, so it points at the same view for the binding's whole life.
 */
public final class DialogLegalBinding implements ViewBinding {
  public final ImageView backbutton;

  /**
   * Declared and looked up as a RelativeLayout; a view of another class under this id would fail
   * at its assignment in bind with ClassCastException.
   */
  public final RelativeLayout headerConstraintLayout;

  public final ImageView imgRelArrow;

  public final ImageView imgRelArrowFirst;

  public final ImageView imgRelArrowPer;

  public final RelativeLayout relMain;

  public final RelativeLayout relPersonalData;

  public final RelativeLayout relPolicy;

  public final RelativeLayout relTerm;

  public final ScrollView scrollViewSetting;

  /**
   * This is the appcompat Toolbar, not the platform android.widget.Toolbar; the view under
   * R.id.toolbar must be that class or a subclass for the assignment in bind to succeed.
   */
  public final Toolbar toolbar;

  public final TextView txtPersonalData;

  public final TextView txtPrivcyPolicy;

  public final TextView txtSettingTitle;

  public final TextView txtTOS;

  public final View viewFirst;

  public final View viewFirstTool;

  public final View viewLastk;

  public final View viewSecond;

  public final View viewThird;

  /**
   * Kept private and exposed only through getRoot, which returns it already typed as
   * RelativeLayout.
   */
  private final RelativeLayout rootView;

  /**
   * Takes the root first and then the children in the same order bind finds them. Many parameters
   * share a type, so swapping two arguments would still compile and silently put the wrong view in
   * a field.
   */
  private DialogLegalBinding(RelativeLayout rootView, ImageView backbutton,
      RelativeLayout headerConstraintLayout, ImageView imgRelArrow, ImageView imgRelArrowFirst,
      ImageView imgRelArrowPer, RelativeLayout relMain, RelativeLayout relPersonalData,
      RelativeLayout relPolicy, RelativeLayout relTerm, ScrollView scrollViewSetting,
      Toolbar toolbar, TextView txtPersonalData, TextView txtPrivcyPolicy, TextView txtSettingTitle,
      TextView txtTOS, View viewFirst, View viewFirstTool, View viewLastk, View viewSecond,
      View viewThird) {
    this.rootView = rootView;
    this.backbutton = backbutton;
    this.headerConstraintLayout = headerConstraintLayout;
    this.imgRelArrow = imgRelArrow;
    this.imgRelArrowFirst = imgRelArrowFirst;
    this.imgRelArrowPer = imgRelArrowPer;
    this.relMain = relMain;
    this.relPersonalData = relPersonalData;
    this.relPolicy = relPolicy;
    this.relTerm = relTerm;
    this.scrollViewSetting = scrollViewSetting;
    this.toolbar = toolbar;
    this.txtPersonalData = txtPersonalData;
    this.txtPrivcyPolicy = txtPrivcyPolicy;
    this.txtSettingTitle = txtSettingTitle;
    this.txtTOS = txtTOS;
    this.viewFirst = viewFirst;
    this.viewFirstTool = viewFirstTool;
    this.viewLastk = viewLastk;
    this.viewSecond = viewSecond;
    this.viewThird = viewThird;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogLegalBinding inflate(LayoutInflater inflater) {
    // The root is inflated with no parent and is not attached; showing it is left to the caller.
    return inflate(inflater, null, false);
  }

  public static DialogLegalBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false stops the inflater from attaching the root; a non-null parent still lends it layout
    // parameters.
    View root = inflater.inflate(R.layout.dialog_legal, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogLegalBinding bind(View rootView) {
    // Set before each lookup, so when the nested checks fall through it holds the id of the view
    // that came back null.
    int id;
    // Twenty nested checks, one per field, and the constructor runs only at the innermost level.
    // For example, if rel_term is missing, the eight lookups before it succeed, id stays at
    // R.id.rel_term, the eleven after it never run, and control reaches the throw with that name.
    missingId: {
      id = R.id.backbutton;
      ImageView backbutton = ViewBindings.findChildViewById(rootView, R.id.backbutton);
      if (backbutton != null) {
        id = R.id.header_constraint_layout;
        RelativeLayout headerConstraintLayout = ViewBindings.findChildViewById(rootView, R.id.header_constraint_layout);
        if (headerConstraintLayout != null) {
          id = R.id.img_rel_arrow;
          ImageView imgRelArrow = ViewBindings.findChildViewById(rootView, R.id.img_rel_arrow);
          if (imgRelArrow != null) {
            id = R.id.img_rel_arrow_first;
            ImageView imgRelArrowFirst = ViewBindings.findChildViewById(rootView, R.id.img_rel_arrow_first);
            if (imgRelArrowFirst != null) {
              id = R.id.img_rel_arrow_per;
              ImageView imgRelArrowPer = ViewBindings.findChildViewById(rootView, R.id.img_rel_arrow_per);
              if (imgRelArrowPer != null) {
                id = R.id.rel_main;
                RelativeLayout relMain = ViewBindings.findChildViewById(rootView, R.id.rel_main);
                if (relMain != null) {
                  id = R.id.rel_personal_data;
                  RelativeLayout relPersonalData = ViewBindings.findChildViewById(rootView, R.id.rel_personal_data);
                  if (relPersonalData != null) {
                    id = R.id.rel_policy;
                    RelativeLayout relPolicy = ViewBindings.findChildViewById(rootView, R.id.rel_policy);
                    if (relPolicy != null) {
                      id = R.id.rel_term;
                      RelativeLayout relTerm = ViewBindings.findChildViewById(rootView, R.id.rel_term);
                      if (relTerm != null) {
                        id = R.id.scroll_view_setting;
                        // A view under this id that is not a ScrollView fails here with
                        // ClassCastException when it is assigned, not with the missing-view error.
                        ScrollView scrollViewSetting = ViewBindings.findChildViewById(rootView, R.id.scroll_view_setting);
                        if (scrollViewSetting != null) {
                          id = R.id.toolbar;
                          Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                          if (toolbar != null) {
                            id = R.id.txt_personal_data;
                            TextView txtPersonalData = ViewBindings.findChildViewById(rootView, R.id.txt_personal_data);
                            if (txtPersonalData != null) {
                              id = R.id.txt_privcy_policy;
                              TextView txtPrivcyPolicy = ViewBindings.findChildViewById(rootView, R.id.txt_privcy_policy);
                              if (txtPrivcyPolicy != null) {
                                id = R.id.txt_setting_title;
                                TextView txtSettingTitle = ViewBindings.findChildViewById(rootView, R.id.txt_setting_title);
                                if (txtSettingTitle != null) {
                                  id = R.id.txt_t_o_s;
                                  TextView txtTOS = ViewBindings.findChildViewById(rootView, R.id.txt_t_o_s);
                                  if (txtTOS != null) {
                                    id = R.id.view_first;
                                    View viewFirst = ViewBindings.findChildViewById(rootView, R.id.view_first);
                                    if (viewFirst != null) {
                                      id = R.id.view_first_tool;
                                      View viewFirstTool = ViewBindings.findChildViewById(rootView, R.id.view_first_tool);
                                      if (viewFirstTool != null) {
                                        id = R.id.view_lastk;
                                        View viewLastk = ViewBindings.findChildViewById(rootView, R.id.view_lastk);
                                        if (viewLastk != null) {
                                          id = R.id.view_second;
                                          View viewSecond = ViewBindings.findChildViewById(rootView, R.id.view_second);
                                          if (viewSecond != null) {
                                            id = R.id.view_third;
                                            View viewThird = ViewBindings.findChildViewById(rootView, R.id.view_third);
                                            if (viewThird != null) {
                                              // The root cast runs after every lookup, so a root
                                              // that is not a RelativeLayout fails here with
                                              // ClassCastException even though all twenty children
                                              // were found.
                                              return new DialogLegalBinding((RelativeLayout) rootView, backbutton, headerConstraintLayout, imgRelArrow, imgRelArrowFirst, imgRelArrowPer, relMain, relPersonalData, relPolicy, relTerm, scrollViewSetting, toolbar, txtPersonalData, txtPrivcyPolicy, txtSettingTitle, txtTOS, viewFirst, viewFirstTool, viewLastk, viewSecond, viewThird);
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Leaves the labelled block with id still naming the failed lookup, so the throw below can
      // report it.
      break missingId;
    }
    // Resolves the numeric id to its full resource name for the message. Only a failed lookup
    // reaches this point, since success returns from inside the nest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed, final references to the views of the no_video_pop_up layout, whose root is a
 * RelativeLayout. inflate builds that layout and hands its root to bind, and bind can also be
 * called on a view tree that already exists. bind looks up all seven child views by ID before it
 * calls the private constructor, so a binding never exists with a null field. Its fields stay tied
 * to the one view tree they were found in.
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

public final class NoVideoPopUpBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout closeBtn;

  @NonNull
  public final TextView noVideoAvilable;

  @NonNull
  public final TextView noVideoTxtMain;

  @NonNull
  public final RelativeLayout relNoVideoPopup;

  @NonNull
  public final TextView shareOnTwitterTxt;

  @NonNull
  public final RelativeLayout topNoVideoDialog;

  @NonNull
  public final View viewLine;

  @NonNull
  private final RelativeLayout rootView;

  /**
   * Private, so instances come only from bind, and only after every argument has been found.
   */
  private NoVideoPopUpBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout closeBtn,
      @NonNull TextView noVideoAvilable, @NonNull TextView noVideoTxtMain,
      @NonNull RelativeLayout relNoVideoPopup, @NonNull TextView shareOnTwitterTxt,
      @NonNull RelativeLayout topNoVideoDialog, @NonNull View viewLine) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.noVideoAvilable = noVideoAvilable;
    this.noVideoTxtMain = noVideoTxtMain;
    this.relNoVideoPopup = relNoVideoPopup;
    this.shareOnTwitterTxt = shareOnTwitterTxt;
    this.topNoVideoDialog = topNoVideoDialog;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoVideoPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without parent layout params and left unattached,
    // so the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoVideoPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root that bind needs
    // rather than parent, and parent only supplies layout params. When attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.no_video_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoVideoPopUpBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // A break leaves this block with id still set to the failed lookup and falls to the throw
    // below. Example: if both close_btn and viewLine are absent, the break at close_btn fires
    // first and viewLine is never searched.
    missingId: {
      id = R.id.close_btn;
      // The lookup is generic, so the assignment casts the result. A close_btn that exists but is
      // not a RelativeLayout throws ClassCastException instead of reaching the break.
      RelativeLayout closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.noVideoAvilable;
      TextView noVideoAvilable = ViewBindings.findChildViewById(rootView, id);
      if (noVideoAvilable == null) {
        break missingId;
      }

      id = R.id.noVideoTxtMain;
      TextView noVideoTxtMain = ViewBindings.findChildViewById(rootView, id);
      if (noVideoTxtMain == null) {
        break missingId;
      }

      id = R.id.rel_noVideo_popup;
      RelativeLayout relNoVideoPopup = ViewBindings.findChildViewById(rootView, id);
      if (relNoVideoPopup == null) {
        break missingId;
      }

      id = R.id.shareOnTwitterTxt;
      TextView shareOnTwitterTxt = ViewBindings.findChildViewById(rootView, id);
      if (shareOnTwitterTxt == null) {
        break missingId;
      }

      id = R.id.top_NoVideo_Dialog;
      RelativeLayout topNoVideoDialog = ViewBindings.findChildViewById(rootView, id);
      if (topNoVideoDialog == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or this cast throws ClassCastException after all
      // children were found.
      return new NoVideoPopUpBinding((RelativeLayout) rootView, closeBtn, noVideoAvilable,
          noVideoTxtMain, relNoVideoPopup, shareOnTwitterTxt, topNoVideoDialog, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

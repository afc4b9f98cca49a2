/*
 * Binds the time_info_dialog layout: a LinearLayout root holding two WheelView pickers, two nested
 * LinearLayouts, three TextViews and a done button. Callers either inflate the layout or pass an
 * existing tree to bind. Every field is resolved once there and stays final, so handlers can use
 * the fields without null checks. The root is not exposed as a public field; only getRoot reaches
 * it.
 */
package com.briletia.flashlight.databinding;

import S0.ViewBinding;
import S0.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briletia.flashlight.R;
import com.briletia.widget.WheelView;

public final class TimeInfoDialogBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; no public field points at this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnInfoDone;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final LinearLayout linearTimeLayoutWheel;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final WheelView mins;

  @NonNull
  public final TextView txtMin;

  @NonNull
  public final TextView txtSetMin;

  @NonNull
  public final TextView txtSetSec;

  /**
   * Called only from bind, once all eight child lookups have succeeded.
   */
  private TimeInfoDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnInfoDone,
      @NonNull WheelView hour, @NonNull LinearLayout linearTimeLayoutWheel,
      @NonNull LinearLayout llTime, @NonNull WheelView mins, @NonNull TextView txtMin,
      @NonNull TextView txtSetMin, @NonNull TextView txtSetSec) {
    this.rootView = rootView;
    this.btnInfoDone = btnInfoDone;
    this.hour = hour;
    this.linearTimeLayoutWheel = linearTimeLayoutWheel;
    this.llTime = llTime;
    this.mins = mins;
    this.txtMin = txtMin;
    this.txtSetMin = txtSetMin;
    this.txtSetSec = txtSetSec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A convenience overload: no parent, so the root gets no container layout params and is left
   * unattached.
   */
  @NonNull
  public static TimeInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added below only on request; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.time_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order: btnInfoDone, hour, linearTimeLayoutWheel, llTime, mins, txtMin,
   * txtSetMin, txtSetSec. The first null ends the search, so if both hour and mins are absent, the
   * exception names hour.
   */
  @NonNull
  public static TimeInfoDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnInfoDone;
      Button btnInfoDone = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnInfoDone == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.linearTimeLayoutWheel;
      LinearLayout linearTimeLayoutWheel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearTimeLayoutWheel == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.mins;
      WheelView mins = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (mins == null) {
        break missingId;
      }

      id = R.id.txtMin;
      TextView txtMin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtMin == null) {
        break missingId;
      }

      id = R.id.txtSetMin;
      TextView txtSetMin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSetMin == null) {
        break missingId;
      }

      id = R.id.txtSetSec;
      TextView txtSetSec = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSetSec == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded. A root that is not a
      // LinearLayout but has all its children therefore throws ClassCastException instead of the
      // missing-id error.
      return new TimeInfoDialogBinding((LinearLayout) rootView, btnInfoDone, hour,
          linearTimeLayoutWheel, llTime, mins, txtMin, txtSetMin, txtSetSec);
    }
    // id holds the id whose lookup returned null, because each step assigns id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

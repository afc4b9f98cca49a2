/*
 * Collects references to the views of the map layout: buttons, text views, linear and relative
 * layouts, and a SurfaceView. inflate builds the layout and forwards its root to bind. bind looks
 * up each child by ID through ViewFinder.findChildViewById, casts each result to its declared
 * type, and either returns a complete binding or throws a NullPointerException naming the first
 * absent ID. Each field is final and set once by the private constructor.
 */
package com.briletia.flashlight.databinding;

import S0.ViewFinder;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briletia.flashlight.R;

/**
 * Instances exist only through bind, so a held binding always refers to one inflated layout.
 */
public final class MapBinding {
  @NonNull
  public final Button btnMapBack;

  @NonNull
  public final Button btnOnOff;

  @NonNull
  public final LinearLayout linearAltitude;

  @NonNull
  public final LinearLayout linearBlank;

  @NonNull
  public final LinearLayout linearLat;

  @NonNull
  public final LinearLayout linearLong;

  @NonNull
  public final RelativeLayout relativeBack;

  @NonNull
  public final RelativeLayout relativeBlackBg;

  @NonNull
  public final RelativeLayout relativeLatLong;

  /**
   * Not a looked-up child: bind stores the root view itself here, making it the same object
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout relativeLocationMainView;

  @NonNull
  public final RelativeLayout relativeMap;

  @NonNull
  public final RelativeLayout relativeMapFrag;

  @NonNull
  public final SurfaceView surfaceview;

  @NonNull
  public final TextView txtAltitude;

  @NonNull
  public final TextView txtLat;

  @NonNull
  public final TextView txtLong;

  @NonNull
  public final TextView txtSetLat;

  @NonNull
  public final TextView txtSetLong;

  @NonNull
  public final RelativeLayout viewCompassrel;

  /**
   * Must be a RelativeLayout; bind casts the root to this type, so any other root type ends in
   * ClassCastException, not the missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Stores what bind found and validates nothing itself.
   */
  private MapBinding(@NonNull RelativeLayout rootView, @NonNull Button btnMapBack,
      @NonNull Button btnOnOff, @NonNull LinearLayout linearAltitude,
      @NonNull LinearLayout linearBlank, @NonNull LinearLayout linearLat,
      @NonNull LinearLayout linearLong, @NonNull RelativeLayout relativeBack,
      @NonNull RelativeLayout relativeBlackBg, @NonNull RelativeLayout relativeLatLong,
      @NonNull RelativeLayout relativeLocationMainView, @NonNull RelativeLayout relativeMap,
      @NonNull RelativeLayout relativeMapFrag, @NonNull SurfaceView surfaceview,
      @NonNull TextView txtAltitude, @NonNull TextView txtLat, @NonNull TextView txtLong,
      @NonNull TextView txtSetLat, @NonNull TextView txtSetLong,
      @NonNull RelativeLayout viewCompassrel) {
    this.rootView = rootView;
    this.btnMapBack = btnMapBack;
    this.btnOnOff = btnOnOff;
    this.linearAltitude = linearAltitude;
    this.linearBlank = linearBlank;
    this.linearLat = linearLat;
    this.linearLong = linearLong;
    this.relativeBack = relativeBack;
    this.relativeBlackBg = relativeBlackBg;
    this.relativeLatLong = relativeLatLong;
    this.relativeLocationMainView = relativeLocationMainView;
    this.relativeMap = relativeMap;
    this.relativeMapFrag = relativeMapFrag;
    this.surfaceview = surfaceview;
    this.txtAltitude = txtAltitude;
    this.txtLat = txtLat;
    this.txtLong = txtLong;
    this.txtSetLat = txtSetLat;
    this.txtSetLong = txtSetLong;
    this.viewCompassrel = viewCompassrel;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller places getRoot() somewhere
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach false, so the returned View is the layout root and not parent;
    // parent is still passed so layout parameters can be generated from it.
    View root = inflater.inflate(R.layout.map, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // break missingId leaves this block, skips the return and lands on the throw. id is set just
    // before each lookup, so it identifies the view that came back null.
    missingId: {
      id = R.id.btnMapBack;
      // The explicit cast means a view of another class under this ID fails with
      // ClassCastException here; only a null result takes the missing-ID path.
      Button btnMapBack = (Button) ViewFinder.findChildViewById(rootView, id);
      if (btnMapBack == null) {
        break missingId;
      }

      id = R.id.btnOnOff;
      Button btnOnOff = (Button) ViewFinder.findChildViewById(rootView, id);
      if (btnOnOff == null) {
        break missingId;
      }

      id = R.id.linearAltitude;
      LinearLayout linearAltitude = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (linearAltitude == null) {
        break missingId;
      }

      id = R.id.linearBlank;
      LinearLayout linearBlank = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (linearBlank == null) {
        break missingId;
      }

      id = R.id.linearLat;
      LinearLayout linearLat = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (linearLat == null) {
        break missingId;
      }

      id = R.id.linearLong;
      LinearLayout linearLong = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (linearLong == null) {
        break missingId;
      }

      id = R.id.relativeBack;
      RelativeLayout relativeBack = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (relativeBack == null) {
        break missingId;
      }

      id = R.id.relativeBlackBg;
      RelativeLayout relativeBlackBg = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (relativeBlackBg == null) {
        break missingId;
      }

      id = R.id.relativeLatLong;
      RelativeLayout relativeLatLong = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (relativeLatLong == null) {
        break missingId;
      }

      // The root itself fills this slot, so there is no lookup to fail and id keeps
      // R.id.relativeLatLong until the next assignment.
      RelativeLayout relativeLocationMainView = (RelativeLayout) rootView;

      id = R.id.relativeMap;
      RelativeLayout relativeMap = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (relativeMap == null) {
        break missingId;
      }

      id = R.id.relativeMapFrag;
      RelativeLayout relativeMapFrag = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (relativeMapFrag == null) {
        break missingId;
      }

      id = R.id.surfaceview;
      SurfaceView surfaceview = (SurfaceView) ViewFinder.findChildViewById(rootView, id);
      if (surfaceview == null) {
        break missingId;
      }

      id = R.id.txtAltitude;
      TextView txtAltitude = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (txtAltitude == null) {
        break missingId;
      }

      id = R.id.txtLat;
      TextView txtLat = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (txtLat == null) {
        break missingId;
      }

      id = R.id.txtLong;
      TextView txtLong = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (txtLong == null) {
        break missingId;
      }

      id = R.id.txtSetLat;
      TextView txtSetLat = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (txtSetLat == null) {
        break missingId;
      }

      id = R.id.txtSetLong;
      TextView txtSetLong = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (txtSetLong == null) {
        break missingId;
      }

      id = R.id.viewCompassrel;
      RelativeLayout viewCompassrel = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (viewCompassrel == null) {
        break missingId;
      }

      // Reached only after all 18 lookups return a view; rootView is passed both as the root and
      // as relativeLocationMainView.
      return new MapBinding((RelativeLayout) rootView, btnMapBack, btnOnOff, linearAltitude,
          linearBlank, linearLat, linearLong, relativeBack, relativeBlackBg, relativeLatLong,
          relativeLocationMainView, relativeMap, relativeMapFrag, surfaceview, txtAltitude, txtLat,
          txtLong, txtSetLat, txtSetLong, viewCompassrel);
    }
    // Turns id into its resource name for the message; if viewCompassrel were the only missing
    // view, the message would end in id/viewCompassrel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null handles to the views of the strobe layout: twelve child views found by id,
 * plus the root FrameLayout, which is held twice, as rootView and as strobeMain. Both inflate
 * overloads build the view tree and then call bind, so bind is the single place where the object
 * is built. bind looks up the views in a fixed order and either calls the private constructor with
 * every view or throws. All fields are final and set once, so a binding stays tied to the one view
 * tree it was built from.
 */
package com.briletia.flashlight.databinding;

import S0.ViewBinding;
import S0.ViewBindings;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briletia.flashlight.R;
import com.briletia.strobe.VerticalSeekBar;

public final class StrobeBinding implements ViewBinding {
  /**
   * The top view of the inflated layout. getRoot returns it, and it is the same object as
   * strobeMain.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout SettingsScreenAds;

  @NonNull
  public final View addviewfirst;

  @NonNull
  public final View addviewsecond;

  @NonNull
  public final ImageView imgStrobeBack;

  @NonNull
  public final LinearLayout linearBaseId;

  @NonNull
  public final RelativeLayout linearSettingsScreenAds;

  @NonNull
  public final LinearLayout linearStrobeBackground;

  @NonNull
  public final LinearLayout linearStrobeBg;

  @NonNull
  public final LinearLayout linearStrobeWhiteScreen;

  @NonNull
  public final ImageView staticAdds;

  /**
   * Not looked up by id. bind assigns the root itself here, so this field and getRoot refer to one
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout strobeMain;

  @NonNull
  public final SurfaceView surfaceView1;

  @NonNull
  public final VerticalSeekBar verticalSeekbar;

  private StrobeBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout SettingsScreenAds, @NonNull View addviewfirst,
      @NonNull View addviewsecond, @NonNull ImageView imgStrobeBack,
      @NonNull LinearLayout linearBaseId, @NonNull RelativeLayout linearSettingsScreenAds,
      @NonNull LinearLayout linearStrobeBackground, @NonNull LinearLayout linearStrobeBg,
      @NonNull LinearLayout linearStrobeWhiteScreen, @NonNull ImageView staticAdds,
      @NonNull FrameLayout strobeMain, @NonNull SurfaceView surfaceView1,
      @NonNull VerticalSeekBar verticalSeekbar) {
    this.rootView = rootView;
    this.SettingsScreenAds = SettingsScreenAds;
    this.addviewfirst = addviewfirst;
    this.addviewsecond = addviewsecond;
    this.imgStrobeBack = imgStrobeBack;
    this.linearBaseId = linearBaseId;
    this.linearSettingsScreenAds = linearSettingsScreenAds;
    this.linearStrobeBackground = linearStrobeBackground;
    this.linearStrobeBg = linearStrobeBg;
    this.linearStrobeWhiteScreen = linearStrobeWhiteScreen;
    this.staticAdds = staticAdds;
    this.strobeMain = strobeMain;
    this.surfaceView1 = surfaceView1;
    this.verticalSeekbar = verticalSeekbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and the caller must add it to a
   * container itself.
   */
  @NonNull
  public static StrobeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrobeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without attaching
    // the root. Attaching, when asked for, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.strobe, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout, since it is cast twice below; any other type throws
   * ClassCastException. Each lookup sets id before searching, so a null result leaves id naming
   * the view that was missing.
   */
  @NonNull
  public static StrobeBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labelled block skips the return and falls through to the throw; running
    // the block to its end always returns a binding.
    missingId: {
      id = R.id.SettingsScreenAds;
      RelativeLayout SettingsScreenAds = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (SettingsScreenAds == null) {
        break missingId;
      }

      id = R.id.addviewfirst;
      View addviewfirst = ViewBindings.findChildViewById(rootView, id);
      if (addviewfirst == null) {
        break missingId;
      }

      id = R.id.addviewsecond;
      View addviewsecond = ViewBindings.findChildViewById(rootView, id);
      if (addviewsecond == null) {
        break missingId;
      }

      id = R.id.imgStrobeBack;
      ImageView imgStrobeBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgStrobeBack == null) {
        break missingId;
      }

      id = R.id.linearBaseId;
      LinearLayout linearBaseId = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearBaseId == null) {
        break missingId;
      }

      id = R.id.linearSettingsScreenAds;
      RelativeLayout linearSettingsScreenAds = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearSettingsScreenAds == null) {
        break missingId;
      }

      id = R.id.linearStrobeBackground;
      LinearLayout linearStrobeBackground = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearStrobeBackground == null) {
        break missingId;
      }

      id = R.id.linearStrobeBg;
      LinearLayout linearStrobeBg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearStrobeBg == null) {
        break missingId;
      }

      id = R.id.linearStrobeWhiteScreen;
      LinearLayout linearStrobeWhiteScreen = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearStrobeWhiteScreen == null) {
        break missingId;
      }

      id = R.id.static_adds;
      ImageView staticAdds = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (staticAdds == null) {
        break missingId;
      }

      // The root is not searched for by id but reused as strobeMain, so this step has no null
      // check.
      FrameLayout strobeMain = (FrameLayout) rootView;

      id = R.id.surfaceView1;
      SurfaceView surfaceView1 = (SurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (surfaceView1 == null) {
        break missingId;
      }

      id = R.id.verticalSeekbar;
      VerticalSeekBar verticalSeekbar = (VerticalSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (verticalSeekbar == null) {
        break missingId;
      }

      return new StrobeBinding((FrameLayout) rootView, SettingsScreenAds, addviewfirst, addviewsecond,
          imgStrobeBack, linearBaseId, linearSettingsScreenAds, linearStrobeBackground,
          linearStrobeBg, linearStrobeWhiteScreen, staticAdds, strobeMain, surfaceView1,
          verticalSeekbar);
    }
    // id still holds the last id tried, so the message names the first absent view. For example,
    // if linearBaseId is missing, the lookups for SettingsScreenAds through imgStrobeBack succeed
    // and id equals R.id.linearBaseId here.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails the whole bind; no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

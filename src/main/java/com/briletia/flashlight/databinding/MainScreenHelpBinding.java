/*
 * Holds direct references to the views of the main_screen_help layout, so callers reach its
 * buttons, icons and labels without repeated lookups. Callers either use one of the two inflate
 * methods, which both end in bind, or hand an already inflated root to bind directly. bind finds
 * every child by resource ID and throws a NullPointerException naming the first ID it cannot find.
 * Otherwise it passes all views to the private constructor, so each public field of a returned
 * instance is non-null and fixed.
 */
package com.briletia.flashlight.databinding;

import androidx.viewbinding.ViewBindings;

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

/**
 * Only bind creates instances, through the private constructor, and every field is final, so a
 * binding never changes after it is built.
 */
public final class MainScreenHelpBinding {
  @NonNull
  public final Button ScreenFlash;

  @NonNull
  public final Button Strobe;

  @NonNull
  public final Button camera;

  @NonNull
  public final Button clap;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgClap;

  @NonNull
  public final ImageView imgFlash;

  @NonNull
  public final ImageView imgOneTap;

  @NonNull
  public final ImageView imgRainBow;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ImageView imgShake;

  @NonNull
  public final ImageView imgSos;

  @NonNull
  public final Button oneTap;

  @NonNull
  public final Button rainBow;

  /**
   * Not a child view: bind stores the root layout itself here, so this field and getRoot() return
   * the same object.
   */
  @NonNull
  public final RelativeLayout relativeShowUnlockFeature;

  @NonNull
  public final Button setting;

  @NonNull
  public final Button shake;

  @NonNull
  public final TextView txtCamera;

  @NonNull
  public final TextView txtClap;

  @NonNull
  public final TextView txtFlash;

  @NonNull
  public final TextView txtOneTap;

  @NonNull
  public final TextView txtRainBow;

  @NonNull
  public final TextView txtSetting;

  @NonNull
  public final TextView txtShake;

  @NonNull
  public final TextView txtSos;

  /**
   * The root must be a RelativeLayout, because bind casts it to that type; any other root type
   * fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Stores references only and checks nothing itself, so the non-null guarantees on the fields
   * come from bind.
   */
  private MainScreenHelpBinding(@NonNull RelativeLayout rootView, @NonNull Button ScreenFlash,
      @NonNull Button Strobe, @NonNull Button camera, @NonNull Button clap,
      @NonNull ImageView imgCamera, @NonNull ImageView imgClap, @NonNull ImageView imgFlash,
      @NonNull ImageView imgOneTap, @NonNull ImageView imgRainBow,
      @NonNull ImageView imgSetting, @NonNull ImageView imgShake, @NonNull ImageView imgSos,
      @NonNull Button oneTap, @NonNull Button rainBow,
      @NonNull RelativeLayout relativeShowUnlockFeature, @NonNull Button setting,
      @NonNull Button shake, @NonNull TextView txtCamera, @NonNull TextView txtClap,
      @NonNull TextView txtFlash, @NonNull TextView txtOneTap, @NonNull TextView txtRainBow,
      @NonNull TextView txtSetting, @NonNull TextView txtShake, @NonNull TextView txtSos) {
    this.rootView = rootView;
    this.ScreenFlash = ScreenFlash;
    this.Strobe = Strobe;
    this.camera = camera;
    this.clap = clap;
    this.imgCamera = imgCamera;
    this.imgClap = imgClap;
    this.imgFlash = imgFlash;
    this.imgOneTap = imgOneTap;
    this.imgRainBow = imgRainBow;
    this.imgSetting = imgSetting;
    this.imgShake = imgShake;
    this.imgSos = imgSos;
    this.oneTap = oneTap;
    this.rainBow = rainBow;
    this.relativeShowUnlockFeature = relativeShowUnlockFeature;
    this.setting = setting;
    this.shake = shake;
    this.txtCamera = txtCamera;
    this.txtClap = txtClap;
    this.txtFlash = txtFlash;
    this.txtOneTap = txtOneTap;
    this.txtRainBow = txtRainBow;
    this.txtSetting = txtSetting;
    this.txtShake = txtShake;
    this.txtSos = txtSos;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout parameters come from a container and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for it, while attach false makes
    // inflate return the layout's own root rather than the parent, which is what bind must search.
    View root = inflater.inflate(R.layout.main_screen_help, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenHelpBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block, skips the return and falls through to the
    // throw below. id holds the ID of the lookup just attempted, so the error names that view.
    missingId: {
      // The lookups run in this fixed order, so when several views are absent only the first is
      // reported. For example, with both clap and txtSos missing, bind stops at clap and never
      // checks txtSos.
      id = R.id.ScreenFlash;
      // ViewBindings.findChildViewById returns null when no view beneath rootView carries the ID.
      // Its generic result is cast to Button on assignment, so a view of another class under this
      // ID throws ClassCastException.
      Button ScreenFlash = ViewBindings.findChildViewById(rootView, id);
      if (ScreenFlash == null) {
        break missingId;
      }

      id = R.id.Strobe;
      Button Strobe = ViewBindings.findChildViewById(rootView, id);
      if (Strobe == null) {
        break missingId;
      }

      id = R.id.camera;
      Button camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.clap;
      Button clap = ViewBindings.findChildViewById(rootView, id);
      if (clap == null) {
        break missingId;
      }

      id = R.id.imgCamera;
      ImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.imgClap;
      ImageView imgClap = ViewBindings.findChildViewById(rootView, id);
      if (imgClap == null) {
        break missingId;
      }

      id = R.id.imgFlash;
      ImageView imgFlash = ViewBindings.findChildViewById(rootView, id);
      if (imgFlash == null) {
        break missingId;
      }

      id = R.id.imgOneTap;
      ImageView imgOneTap = ViewBindings.findChildViewById(rootView, id);
      if (imgOneTap == null) {
        break missingId;
      }

      id = R.id.imgRainBow;
      ImageView imgRainBow = ViewBindings.findChildViewById(rootView, id);
      if (imgRainBow == null) {
        break missingId;
      }

      id = R.id.imgSetting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.imgShake;
      ImageView imgShake = ViewBindings.findChildViewById(rootView, id);
      if (imgShake == null) {
        break missingId;
      }

      id = R.id.imgSos;
      ImageView imgSos = ViewBindings.findChildViewById(rootView, id);
      if (imgSos == null) {
        break missingId;
      }

      id = R.id.oneTap;
      Button oneTap = ViewBindings.findChildViewById(rootView, id);
      if (oneTap == null) {
        break missingId;
      }

      id = R.id.rainBow;
      Button rainBow = ViewBindings.findChildViewById(rootView, id);
      if (rainBow == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this slot, so it cannot be missing and id is left
      // unchanged.
      RelativeLayout relativeShowUnlockFeature = (RelativeLayout) rootView;

      id = R.id.setting;
      Button setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.shake;
      Button shake = ViewBindings.findChildViewById(rootView, id);
      if (shake == null) {
        break missingId;
      }

      id = R.id.txtCamera;
      TextView txtCamera = ViewBindings.findChildViewById(rootView, id);
      if (txtCamera == null) {
        break missingId;
      }

      id = R.id.txtClap;
      TextView txtClap = ViewBindings.findChildViewById(rootView, id);
      if (txtClap == null) {
        break missingId;
      }

      id = R.id.txtFlash;
      TextView txtFlash = ViewBindings.findChildViewById(rootView, id);
      if (txtFlash == null) {
        break missingId;
      }

      id = R.id.txtOneTap;
      TextView txtOneTap = ViewBindings.findChildViewById(rootView, id);
      if (txtOneTap == null) {
        break missingId;
      }

      id = R.id.txtRainBow;
      TextView txtRainBow = ViewBindings.findChildViewById(rootView, id);
      if (txtRainBow == null) {
        break missingId;
      }

      id = R.id.txtSetting;
      TextView txtSetting = ViewBindings.findChildViewById(rootView, id);
      if (txtSetting == null) {
        break missingId;
      }

      id = R.id.txtShake;
      TextView txtShake = ViewBindings.findChildViewById(rootView, id);
      if (txtShake == null) {
        break missingId;
      }

      id = R.id.txtSos;
      TextView txtSos = ViewBindings.findChildViewById(rootView, id);
      if (txtSos == null) {
        break missingId;
      }

      return new MainScreenHelpBinding((RelativeLayout) rootView, ScreenFlash, Strobe, camera, clap,
          imgCamera, imgClap, imgFlash, imgOneTap, imgRainBow, imgSetting, imgShake, imgSos, oneTap,
          rainBow, relativeShowUnlockFeature, setting, shake, txtCamera, txtClap, txtFlash, txtOneTap,
          txtRainBow, txtSetting, txtShake, txtSos);
    }
    // Turns the numeric ID into its resource name so the message is readable; a missing imgSos,
    // for instance, yields a name ending in id/imgSos.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

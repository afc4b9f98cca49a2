/*
 * Binds the unlock_feature_help layout: a RelativeLayout root holding three buttons, six images
 * and four text views. Each of these is resolved by id in bind and held in a final public field.
 * The root is stored twice, as the private rootView returned by getRoot and as
 * relativeShowUnlockFeature, because bind passes the same cast reference for both constructor
 * arguments. Both inflate overloads funnel into bind, so either path gives the same all-or-nothing
 * result: a fully populated binding or a NullPointerException naming the first absent id.
 */
package com.briletia.flashlight.databinding;

import androidx.viewbinding.ViewBinding;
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

public final class UnlockFeatureHelpBinding implements ViewBinding {
  /**
   * Filled from the same reference as relativeShowUnlockFeature.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id; it is the root view itself, so changing it affects the whole layout.
   */
  @NonNull
  public final RelativeLayout relativeShowUnlockFeature;

  @NonNull
  public final Button unlockColorpicker;

  @NonNull
  public final ImageView unlockImgColorpickerArrow;

  @NonNull
  public final ImageView unlockImgCompass;

  @NonNull
  public final ImageView unlockImgInfo;

  @NonNull
  public final ImageView unlockImgProximity;

  @NonNull
  public final ImageView unlockImgSos;

  /**
   * Bound to R.id.unlock_img_txt_proximity and typed as ImageView; the cast in bind fails if the
   * layout declares another type under that id.
   */
  @NonNull
  public final ImageView unlockImgtxtProximity;

  @NonNull
  public final Button unlockMap;

  @NonNull
  public final Button unlockStrobe;

  @NonNull
  public final TextView unlockTxtColorpicker;

  @NonNull
  public final TextView unlockTxtCompass;

  /**
   * Bound to R.id.unlock_txt_proximity_1.
   */
  @NonNull
  public final TextView unlockTxtProximity1;

  @NonNull
  public final TextView unlockTxtSos;

  /**
   * Only bind calls this, passing the root for both the first and second parameters.
   */
  private UnlockFeatureHelpBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeShowUnlockFeature, @NonNull Button unlockColorpicker,
      @NonNull ImageView unlockImgColorpickerArrow, @NonNull ImageView unlockImgCompass,
      @NonNull ImageView unlockImgInfo, @NonNull ImageView unlockImgProximity,
      @NonNull ImageView unlockImgSos, @NonNull ImageView unlockImgtxtProximity,
      @NonNull Button unlockMap, @NonNull Button unlockStrobe,
      @NonNull TextView unlockTxtColorpicker, @NonNull TextView unlockTxtCompass,
      @NonNull TextView unlockTxtProximity1, @NonNull TextView unlockTxtSos) {
    this.rootView = rootView;
    this.relativeShowUnlockFeature = relativeShowUnlockFeature;
    this.unlockColorpicker = unlockColorpicker;
    this.unlockImgColorpickerArrow = unlockImgColorpickerArrow;
    this.unlockImgCompass = unlockImgCompass;
    this.unlockImgInfo = unlockImgInfo;
    this.unlockImgProximity = unlockImgProximity;
    this.unlockImgSos = unlockImgSos;
    this.unlockImgtxtProximity = unlockImgtxtProximity;
    this.unlockMap = unlockMap;
    this.unlockStrobe = unlockStrobe;
    this.unlockTxtColorpicker = unlockTxtColorpicker;
    this.unlockTxtCompass = unlockTxtCompass;
    this.unlockTxtProximity1 = unlockTxtProximity1;
    this.unlockTxtSos = unlockTxtSos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnlockFeatureHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnlockFeatureHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that layout params come from parent. The explicit addView attaches
    // the root afterwards, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.unlock_feature_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Thirteen child lookups run in a fixed order, each setting id first, and the first null stops
   * the search. For example, if unlock_map and unlock_sos are both missing, the lookups up to
   * unlock_img_txt_proximity succeed and the error names unlock_map.
   */
  @NonNull
  public static UnlockFeatureHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes first, so a root of another type fails with ClassCastException before
      // any id is checked. It needs no null test because it is not looked up.
      RelativeLayout relativeShowUnlockFeature = (RelativeLayout) rootView;

      id = R.id.unlock_colorpicker;
      // findChildViewById searches only the root's descendants, not the root itself.
      Button unlockColorpicker = (Button) ViewBindings.findChildViewById(rootView, id);
      if (unlockColorpicker == null) {
        break missingId;
      }

      id = R.id.unlock_img_colorpicker_arrow;
      ImageView unlockImgColorpickerArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (unlockImgColorpickerArrow == null) {
        break missingId;
      }

      id = R.id.unlock_img_compass;
      ImageView unlockImgCompass = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (unlockImgCompass == null) {
        break missingId;
      }

      id = R.id.unlock_img_info;
      ImageView unlockImgInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (unlockImgInfo == null) {
        break missingId;
      }

      id = R.id.unlock_img_proximity;
      ImageView unlockImgProximity = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (unlockImgProximity == null) {
        break missingId;
      }

      id = R.id.unlock_img_sos;
      ImageView unlockImgSos = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (unlockImgSos == null) {
        break missingId;
      }

      id = R.id.unlock_img_txt_proximity;
      ImageView unlockImgtxtProximity = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (unlockImgtxtProximity == null) {
        break missingId;
      }

      id = R.id.unlock_map;
      Button unlockMap = (Button) ViewBindings.findChildViewById(rootView, id);
      if (unlockMap == null) {
        break missingId;
      }

      id = R.id.unlock_strobe;
      Button unlockStrobe = (Button) ViewBindings.findChildViewById(rootView, id);
      if (unlockStrobe == null) {
        break missingId;
      }

      id = R.id.unlock_txt_colorpicker;
      TextView unlockTxtColorpicker = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unlockTxtColorpicker == null) {
        break missingId;
      }

      id = R.id.unlock_txt_compass;
      TextView unlockTxtCompass = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unlockTxtCompass == null) {
        break missingId;
      }

      id = R.id.unlock_txt_proximity_1;
      TextView unlockTxtProximity1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unlockTxtProximity1 == null) {
        break missingId;
      }

      id = R.id.unlock_txt_sos;
      TextView unlockTxtSos = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unlockTxtSos == null) {
        break missingId;
      }

      // relativeShowUnlockFeature fills both the root and the public field. It is already cast, so
      // rootView is not cast a second time.
      return new UnlockFeatureHelpBinding(relativeShowUnlockFeature, relativeShowUnlockFeature,
          unlockColorpicker, unlockImgColorpickerArrow, unlockImgCompass, unlockImgInfo,
          unlockImgProximity, unlockImgSos, unlockImgtxtProximity, unlockMap, unlockStrobe,
          unlockTxtColorpicker, unlockTxtCompass, unlockTxtProximity1, unlockTxtSos);
    }
    // Reached only via a break, with id naming the first child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

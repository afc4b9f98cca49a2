/*
 * Binds the views of the free_pro_features_onbyone layout to typed final fields, so callers can
 * reach each child without doing their own lookups. Callers get an instance from inflate, which
 * inflates the layout and hands its root to bind, or they call bind directly on a view tree that
 * already exists. bind looks up every expected child by resource ID in a fixed order and stops at
 * the first one it cannot find, throwing with that ID's resource name. Only when all lookups
 * succeed does it call the private constructor, which just stores the references. The object holds
 * no state beyond these references, and getRoot returns the view the lookups started from.
 */
package com.briletia.flashlight.databinding;

import S0.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.briletia.flashlight.R;

/**
 * Final, with only a private constructor, so it cannot be subclassed and every instance has passed
 * bind's lookups.
 */
public final class FreeProFeaturesOnbyoneBinding {
  /**
   * Root of the bound hierarchy: the same object bind received, cast to ConstraintLayout. It is
   * private, so callers reach it only through getRoot, which returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of five checkmark image fields, checkmark to checkmark5. Each is looked up under its own
   * ID, so removing or renaming one in the layout breaks only that lookup.
   */
  @NonNull
  public final AppCompatImageView checkmark;

  @NonNull
  public final AppCompatImageView checkmark2;

  @NonNull
  public final AppCompatImageView checkmark3;

  @NonNull
  public final AppCompatImageView checkmark4;

  @NonNull
  public final AppCompatImageView checkmark5;

  /**
   * Typed as plain View, so bind applies no cast here and accepts any view class under this ID;
   * viewLine and viewLine2 are handled the same way.
   */
  @NonNull
  public final View closeBtn;

  @NonNull
  public final AppCompatImageView downArrow;

  @NonNull
  public final TextView freeProPrice;

  @NonNull
  public final TextView freeProTxtMain;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView icon5;

  /**
   * Holds a TextView, as do imageView2 to imageView5, because bind casts the views under these IDs
   * to TextView. A layout that puts another class under one of these IDs fails with a
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final TextView imageView;

  @NonNull
  public final TextView imageView2;

  @NonNull
  public final TextView imageView3;

  @NonNull
  public final TextView imageView4;

  @NonNull
  public final TextView imageView5;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView moreStep;

  @NonNull
  public final ConstraintLayout one;

  /**
   * option1 to option5 are ConstraintLayout containers, each found under its own ID. Each must be
   * a ConstraintLayout in the layout, or the cast in bind fails.
   */
  @NonNull
  public final ConstraintLayout option1;

  @NonNull
  public final ConstraintLayout option2;

  @NonNull
  public final ConstraintLayout option3;

  @NonNull
  public final ConstraintLayout option4;

  @NonNull
  public final ConstraintLayout option5;

  /**
   * Nothing here sets its progress or maximum, so callers see the values the layout declares until
   * they change them.
   */
  @NonNull
  public final ProgressBar progressStep;

  @NonNull
  public final RelativeLayout rel1;

  /**
   * Typed as ConstraintLayout, matching the cast bind applies to the view under
   * rel_pro_frature_main; the field type follows that cast.
   */
  @NonNull
  public final ConstraintLayout relProFratureMain;

  @NonNull
  public final RelativeLayout relV1;

  @NonNull
  public final RelativeLayout relV2;

  @NonNull
  public final RelativeLayout relV3;

  @NonNull
  public final RelativeLayout relV4;

  @NonNull
  public final RelativeLayout relV5;

  @NonNull
  public final ImageView trophy;

  @NonNull
  public final ConstraintLayout two;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txt4;

  @NonNull
  public final TextView txt5;

  @NonNull
  public final TextView txtFeatures;

  @NonNull
  public final TextView unlockProTxt;

  /**
   * Views for the first of five video rows. video2, video3 and video4 also have a StateRel layout,
   * while video1 and video5 have only State, StateBg and Txt, so code that loops over the rows
   * cannot expect the same fields for each row.
   */
  @NonNull
  public final ImageView video1State;

  @NonNull
  public final RelativeLayout video1StateBg;

  @NonNull
  public final TextView video1Txt;

  @NonNull
  public final ImageView video2State;

  @NonNull
  public final RelativeLayout video2StateBg;

  @NonNull
  public final RelativeLayout video2StateRel;

  @NonNull
  public final TextView video2Txt;

  @NonNull
  public final ImageView video3State;

  @NonNull
  public final RelativeLayout video3StateBg;

  @NonNull
  public final RelativeLayout video3StateRel;

  @NonNull
  public final TextView video3Txt;

  @NonNull
  public final ImageView video4State;

  @NonNull
  public final RelativeLayout video4StateBg;

  @NonNull
  public final RelativeLayout video4StateRel;

  @NonNull
  public final TextView video4Txt;

  @NonNull
  public final ImageView video5State;

  @NonNull
  public final RelativeLayout video5StateBg;

  @NonNull
  public final TextView video5Txt;

  /**
   * Alert images exist only for rows 2 to 5; there is no videoAlert1 field.
   */
  @NonNull
  public final AppCompatImageView videoAlert2;

  @NonNull
  public final AppCompatImageView videoAlert3;

  @NonNull
  public final AppCompatImageView videoAlert4;

  @NonNull
  public final AppCompatImageView videoAlert5;

  @NonNull
  public final RelativeLayout videoImgLinear;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  private FreeProFeaturesOnbyoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkmark, @NonNull AppCompatImageView checkmark2,
      @NonNull AppCompatImageView checkmark3, @NonNull AppCompatImageView checkmark4,
      @NonNull AppCompatImageView checkmark5, @NonNull View closeBtn,
      @NonNull AppCompatImageView downArrow, @NonNull TextView freeProPrice,
      @NonNull TextView freeProTxtMain, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull ImageView icon3, @NonNull ImageView icon4, @NonNull ImageView icon5,
      @NonNull TextView imageView, @NonNull TextView imageView2, @NonNull TextView imageView3,
      @NonNull TextView imageView4, @NonNull TextView imageView5, @NonNull ImageView imgClose,
      @NonNull TextView moreStep, @NonNull ConstraintLayout one, @NonNull ConstraintLayout option1,
      @NonNull ConstraintLayout option2, @NonNull ConstraintLayout option3,
      @NonNull ConstraintLayout option4, @NonNull ConstraintLayout option5,
      @NonNull ProgressBar progressStep, @NonNull RelativeLayout rel1,
      @NonNull ConstraintLayout relProFratureMain, @NonNull RelativeLayout relV1,
      @NonNull RelativeLayout relV2, @NonNull RelativeLayout relV3, @NonNull RelativeLayout relV4,
      @NonNull RelativeLayout relV5, @NonNull ImageView trophy, @NonNull ConstraintLayout two,
      @NonNull TextView txt1, @NonNull TextView txt2, @NonNull TextView txt3, @NonNull TextView txt4,
      @NonNull TextView txt5, @NonNull TextView txtFeatures, @NonNull TextView unlockProTxt,
      @NonNull ImageView video1State, @NonNull RelativeLayout video1StateBg,
      @NonNull TextView video1Txt, @NonNull ImageView video2State,
      @NonNull RelativeLayout video2StateBg, @NonNull RelativeLayout video2StateRel,
      @NonNull TextView video2Txt, @NonNull ImageView video3State,
      @NonNull RelativeLayout video3StateBg, @NonNull RelativeLayout video3StateRel,
      @NonNull TextView video3Txt, @NonNull ImageView video4State,
      @NonNull RelativeLayout video4StateBg, @NonNull RelativeLayout video4StateRel,
      @NonNull TextView video4Txt, @NonNull ImageView video5State,
      @NonNull RelativeLayout video5StateBg, @NonNull TextView video5Txt,
      @NonNull AppCompatImageView videoAlert2, @NonNull AppCompatImageView videoAlert3,
      @NonNull AppCompatImageView videoAlert4, @NonNull AppCompatImageView videoAlert5,
      @NonNull RelativeLayout videoImgLinear, @NonNull View viewLine, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.checkmark = checkmark;
    this.checkmark2 = checkmark2;
    this.checkmark3 = checkmark3;
    this.checkmark4 = checkmark4;
    this.checkmark5 = checkmark5;
    this.closeBtn = closeBtn;
    this.downArrow = downArrow;
    this.freeProPrice = freeProPrice;
    this.freeProTxtMain = freeProTxtMain;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imgClose = imgClose;
    this.moreStep = moreStep;
    this.one = one;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
    this.option5 = option5;
    this.progressStep = progressStep;
    this.rel1 = rel1;
    this.relProFratureMain = relProFratureMain;
    this.relV1 = relV1;
    this.relV2 = relV2;
    this.relV3 = relV3;
    this.relV4 = relV4;
    this.relV5 = relV5;
    this.trophy = trophy;
    this.two = two;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.txtFeatures = txtFeatures;
    this.unlockProTxt = unlockProTxt;
    this.video1State = video1State;
    this.video1StateBg = video1StateBg;
    this.video1Txt = video1Txt;
    this.video2State = video2State;
    this.video2StateBg = video2StateBg;
    this.video2StateRel = video2StateRel;
    this.video2Txt = video2Txt;
    this.video3State = video3State;
    this.video3StateBg = video3StateBg;
    this.video3StateRel = video3StateRel;
    this.video3Txt = video3Txt;
    this.video4State = video4State;
    this.video4StateBg = video4StateBg;
    this.video4StateRel = video4StateRel;
    this.video4Txt = video4Txt;
    this.video5State = video5State;
    this.video5StateBg = video5StateBg;
    this.video5Txt = video5Txt;
    this.videoAlert2 = videoAlert2;
    this.videoAlert3 = videoAlert3;
    this.videoAlert4 = videoAlert4;
    this.videoAlert5 = videoAlert5;
    this.videoImgLinear = videoImgLinear;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  /**
   * Returns the view bind started from. After an inflate call this is the inflated layout root,
   * not the parent it may have been added to.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot to a hierarchy
   * itself. With a null parent the inflater has no parent to build layout parameters from, so the
   * root's layout attributes for its container are not turned into LayoutParams at this point.
   */
  @NonNull
  public static FreeProFeaturesOnbyoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called
   * directly and a null parent throws NullPointerException. With a parent and attachToParent
   * false, the parent is used only to build the root's layout parameters during inflation.
   */
  @NonNull
  public static FreeProFeaturesOnbyoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attachment it would return the parent
    // instead of the layout's own root, and bind needs that root both to search and to cast to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.free_pro_features_onbyone, parent, false);
    if (attachToParent) {
      // The root is added by hand after inflation, so the returned binding still wraps the layout
      // root. It carries the layout parameters the inflater built from parent.
      parent.addView(root);
    }
    // If bind throws, the root added just above stays in parent, and the exception reaches the
    // caller unchanged.
    return bind(root);
  }

  /**
   * Checks that every expected child exists below rootView and returns a binding that holds them,
   * or throws NullPointerException naming the first missing ID. rootView must itself be a
   * ConstraintLayout; otherwise the cast in the final constructor call throws ClassCastException,
   * but only after all lookups have succeeded.
   */
  @NonNull
  public static FreeProFeaturesOnbyoneBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below, with id still
    // holding the ID that failed. The success path returns from inside the block, so the code
    // after it runs only on failure.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only one missing ID is ever
      // reported. For example, if checkmark is found but checkmark2 is not, id equals
      // R.id.checkmark2 at the break, the later lookups never run, and the message names
      // checkmark2 even if later views are also absent.
      id = R.id.checkmark;
      // The cast happens before the null check. A view found under this ID but of another class
      // throws ClassCastException here, whereas a null result casts without error and is caught by
      // the check.
      AppCompatImageView checkmark = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.checkmark2;
      AppCompatImageView checkmark2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkmark2 == null) {
        break missingId;
      }

      id = R.id.checkmark3;
      AppCompatImageView checkmark3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkmark3 == null) {
        break missingId;
      }

      id = R.id.checkmark4;
      AppCompatImageView checkmark4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkmark4 == null) {
        break missingId;
      }

      id = R.id.checkmark5;
      AppCompatImageView checkmark5 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkmark5 == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      // No cast, so any view class under this ID passes as long as it exists.
      View closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.downArrow;
      AppCompatImageView downArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (downArrow == null) {
        break missingId;
      }

      id = R.id.free_pro_price;
      TextView freeProPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (freeProPrice == null) {
        break missingId;
      }

      id = R.id.free_pro_txt_main;
      TextView freeProTxtMain = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (freeProTxtMain == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon4;
      ImageView icon4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.icon5;
      ImageView icon5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon5 == null) {
        break missingId;
      }

      // Cast to TextView to match the field type, even though the ID is imageView.
      id = R.id.imageView;
      TextView imageView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      TextView imageView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      TextView imageView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      TextView imageView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      TextView imageView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.more_step;
      TextView moreStep = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moreStep == null) {
        break missingId;
      }

      id = R.id.one;
      ConstraintLayout one = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.option1;
      ConstraintLayout option1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option2;
      ConstraintLayout option2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.option3;
      ConstraintLayout option3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (option3 == null) {
        break missingId;
      }

      id = R.id.option4;
      ConstraintLayout option4 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (option4 == null) {
        break missingId;
      }

      id = R.id.option5;
      ConstraintLayout option5 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (option5 == null) {
        break missingId;
      }

      id = R.id.progress_step;
      ProgressBar progressStep = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressStep == null) {
        break missingId;
      }

      id = R.id.rel1;
      RelativeLayout rel1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rel1 == null) {
        break missingId;
      }

      id = R.id.rel_pro_frature_main;
      // Cast to ConstraintLayout, so this view must be one in the layout even though its ID begins
      // with rel.
      ConstraintLayout relProFratureMain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (relProFratureMain == null) {
        break missingId;
      }

      id = R.id.rel_v1;
      RelativeLayout relV1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relV1 == null) {
        break missingId;
      }

      id = R.id.rel_v2;
      RelativeLayout relV2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relV2 == null) {
        break missingId;
      }

      id = R.id.rel_v3;
      RelativeLayout relV3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relV3 == null) {
        break missingId;
      }

      id = R.id.rel_v4;
      RelativeLayout relV4 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relV4 == null) {
        break missingId;
      }

      id = R.id.rel_v5;
      RelativeLayout relV5 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relV5 == null) {
        break missingId;
      }

      id = R.id.trophy;
      ImageView trophy = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (trophy == null) {
        break missingId;
      }

      id = R.id.two;
      ConstraintLayout two = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt4;
      TextView txt4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txt4 == null) {
        break missingId;
      }

      id = R.id.txt5;
      TextView txt5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txt5 == null) {
        break missingId;
      }

      id = R.id.txt_features;
      TextView txtFeatures = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFeatures == null) {
        break missingId;
      }

      id = R.id.unlock_pro_txt;
      TextView unlockProTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unlockProTxt == null) {
        break missingId;
      }

      id = R.id.video1_state;
      ImageView video1State = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (video1State == null) {
        break missingId;
      }

      id = R.id.video1_state_bg;
      RelativeLayout video1StateBg = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (video1StateBg == null) {
        break missingId;
      }

      id = R.id.video1_txt;
      TextView video1Txt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (video1Txt == null) {
        break missingId;
      }

      id = R.id.video2_state;
      ImageView video2State = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (video2State == null) {
        break missingId;
      }

      id = R.id.video2_state_bg;
      RelativeLayout video2StateBg = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (video2StateBg == null) {
        break missingId;
      }

      // The StateRel lookup exists only for rows 2, 3 and 4; rows 1 and 5 have no such ID to
      // check.
      id = R.id.video2_state_rel;
      RelativeLayout video2StateRel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (video2StateRel == null) {
        break missingId;
      }

      id = R.id.video2_txt;
      TextView video2Txt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (video2Txt == null) {
        break missingId;
      }

      id = R.id.video3_state;
      ImageView video3State = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (video3State == null) {
        break missingId;
      }

      id = R.id.video3_state_bg;
      RelativeLayout video3StateBg = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (video3StateBg == null) {
        break missingId;
      }

      id = R.id.video3_state_rel;
      RelativeLayout video3StateRel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (video3StateRel == null) {
        break missingId;
      }

      id = R.id.video3_txt;
      TextView video3Txt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (video3Txt == null) {
        break missingId;
      }

      id = R.id.video4_state;
      ImageView video4State = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (video4State == null) {
        break missingId;
      }

      id = R.id.video4_state_bg;
      RelativeLayout video4StateBg = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (video4StateBg == null) {
        break missingId;
      }

      id = R.id.video4_state_rel;
      RelativeLayout video4StateRel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (video4StateRel == null) {
        break missingId;
      }

      id = R.id.video4_txt;
      TextView video4Txt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (video4Txt == null) {
        break missingId;
      }

      id = R.id.video5_state;
      ImageView video5State = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (video5State == null) {
        break missingId;
      }

      id = R.id.video5_state_bg;
      RelativeLayout video5StateBg = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (video5StateBg == null) {
        break missingId;
      }

      id = R.id.video5_txt;
      TextView video5Txt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (video5Txt == null) {
        break missingId;
      }

      // Alert lookups start at row 2; no first-row alert ID is required.
      id = R.id.video_alert2;
      AppCompatImageView videoAlert2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoAlert2 == null) {
        break missingId;
      }

      id = R.id.video_alert3;
      AppCompatImageView videoAlert3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoAlert3 == null) {
        break missingId;
      }

      id = R.id.video_alert4;
      AppCompatImageView videoAlert4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoAlert4 == null) {
        break missingId;
      }

      id = R.id.video_alert5;
      AppCompatImageView videoAlert5 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoAlert5 == null) {
        break missingId;
      }

      id = R.id.video_img_linear;
      RelativeLayout videoImgLinear = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoImgLinear == null) {
        break missingId;
      }

      // No cast, as with closeBtn; only the view's presence is checked.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so each argument meets the constructor's
      // @NonNull parameters. The rootView cast here is the only check on the root's class. The
      // arguments must follow the constructor's parameter order exactly, because many share a
      // type: swapping two TextViews would compile but bind the wrong views.
      return new FreeProFeaturesOnbyoneBinding((ConstraintLayout) rootView, checkmark, checkmark2,
          checkmark3, checkmark4, checkmark5, closeBtn, downArrow, freeProPrice, freeProTxtMain,
          icon1, icon2, icon3, icon4, icon5, imageView, imageView2, imageView3, imageView4,
          imageView5, imgClose, moreStep, one, option1, option2, option3, option4, option5,
          progressStep, rel1, relProFratureMain, relV1, relV2, relV3, relV4, relV5, trophy, two,
          txt1, txt2, txt3, txt4, txt5, txtFeatures, unlockProTxt, video1State, video1StateBg,
          video1Txt, video2State, video2StateBg, video2StateRel, video2Txt, video3State,
          video3StateBg, video3StateRel, video3Txt, video4State, video4StateBg, video4StateRel,
          video4Txt, video5State, video5StateBg, video5Txt, videoAlert2, videoAlert3, videoAlert4,
          videoAlert5, videoImgLinear, viewLine, viewLine2);
    }
    // Only the failure path reaches here, and id is the last ID assigned before the break.
    // getResourceName turns it into the full resource name of the form package:type/entry, and
    // throws Resources.NotFoundException instead if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that wants to catch a missing-view failure must
    // catch that type. The message is the fixed prefix followed by the resource name, for example
    // ending in id/checkmark2 when checkmark2 is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

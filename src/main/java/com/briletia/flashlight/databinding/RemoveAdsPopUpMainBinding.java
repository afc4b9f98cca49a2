/*
 * Binds the remove_ads_pop_up_main layout, a ConstraintLayout root with twenty-nine child views,
 * to final typed fields. inflate builds the layout without attaching it and passes its root to
 * bind. bind looks up the children one by one, in the same order the fields are declared, and
 * calls the private constructor only after every lookup returned a view. The fields include three
 * parallel groups for videos 1 to 3, each with a state image, a background container and a text,
 * plus checkmark, arrow and label views. A binding is tied to the single view tree it was built
 * from, and none of its fields can be reassigned.
 */
package com.briletia.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletia.flashlight.R;

public final class RemoveAdsPopUpMainBinding implements ViewBinding {

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final ImageView checkmark2;

  @NonNull
  public final ImageView checkmark3;

  /**
   * Typed as plain View, so any widget carrying the close_btn ID satisfies bind, and callers get
   * only View methods on it without a cast.
   */
  @NonNull
  public final View closeBtn;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final RelativeLayout mainRemoveAds;

  @NonNull
  public final TextView noAdsStill;

  @NonNull
  public final TextView noVideoAvilable;

  @NonNull
  public final TextView noVideoTxtMain;

  @NonNull
  public final TextView orTxt;

  @NonNull
  public final ConstraintLayout relMainRemoved;

  @NonNull
  public final RelativeLayout relV1;

  @NonNull
  public final RelativeLayout relV2;

  @NonNull
  public final RelativeLayout relV3;

  @NonNull
  public final TextView timeRemain;

  @NonNull
  public final TextView txtRemoveAds;

  /**
   * video1State, video1StateBg and video1Txt form one group, and videos 2 and 3 repeat the
   * pattern. Only video 2 has an extra container, video2StateRel.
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
  public final TextView video3Txt;

  @NonNull
  public final RelativeLayout videoImgLinear;

  /**
   * Plain View like closeBtn, so only the presence of the ID is checked, not a widget type.
   */
  @NonNull
  public final View viewLine;

  /**
   * bind casts the incoming view to ConstraintLayout, so the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Thirty parameters with long runs of the same type, such as the three checkmarks or relV1 to
   * relV3. The positional order must match the call at the end of bind exactly, because a swapped
   * pair of same-typed views would still compile.
   */
  private RemoveAdsPopUpMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView checkmark, @NonNull ImageView checkmark2, @NonNull ImageView checkmark3,
      @NonNull View closeBtn, @NonNull ImageView imageClose,
      @NonNull RelativeLayout mainRemoveAds, @NonNull TextView noAdsStill,
      @NonNull TextView noVideoAvilable, @NonNull TextView noVideoTxtMain, @NonNull TextView orTxt,
      @NonNull ConstraintLayout relMainRemoved, @NonNull RelativeLayout relV1,
      @NonNull RelativeLayout relV2, @NonNull RelativeLayout relV3, @NonNull TextView timeRemain,
      @NonNull TextView txtRemoveAds, @NonNull ImageView video1State,
      @NonNull RelativeLayout video1StateBg, @NonNull TextView video1Txt,
      @NonNull ImageView video2State, @NonNull RelativeLayout video2StateBg,
      @NonNull RelativeLayout video2StateRel, @NonNull TextView video2Txt,
      @NonNull ImageView video3State, @NonNull RelativeLayout video3StateBg,
      @NonNull TextView video3Txt, @NonNull RelativeLayout videoImgLinear, @NonNull View viewLine) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.checkmark = checkmark;
    this.checkmark2 = checkmark2;
    this.checkmark3 = checkmark3;
    this.closeBtn = closeBtn;
    this.imageClose = imageClose;
    this.mainRemoveAds = mainRemoveAds;
    this.noAdsStill = noAdsStill;
    this.noVideoAvilable = noVideoAvilable;
    this.noVideoTxtMain = noVideoTxtMain;
    this.orTxt = orTxt;
    this.relMainRemoved = relMainRemoved;
    this.relV1 = relV1;
    this.relV2 = relV2;
    this.relV3 = relV3;
    this.timeRemain = timeRemain;
    this.txtRemoveAds = txtRemoveAds;
    this.video1State = video1State;
    this.video1StateBg = video1StateBg;
    this.video1Txt = video1Txt;
    this.video2State = video2State;
    this.video2StateBg = video2StateBg;
    this.video2StateRel = video2StateRel;
    this.video2Txt = video2Txt;
    this.video3State = video3State;
    this.video3StateBg = video3StateBg;
    this.video3Txt = video3Txt;
    this.videoImgLinear = videoImgLinear;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoveAdsPopUpMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent, and nothing is attached until the caller adds
    // getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoveAdsPopUpMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and is never told to attach, so it returns
    // the layout root that bind expects. If attachToParent is true, parent must not be null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.remove_ads_pop_up_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoveAdsPopUpMainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // Twenty-nine lookups run inside this block, and the first null jumps to the throw with id
    // still naming it. Example: with rel_v2 and video3Txt both absent, the search stops at rel_v2
    // after thirteen successful lookups, and video3Txt is never tried.
    missingId: {
      id = R.id.arrow;
      // findChildViewById is generic, so each assignment in this block casts to the field's type.
      // A view found under the right ID but of another type throws ClassCastException, not the
      // missing-view exception.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.checkmark;
      ImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.checkmark2;
      ImageView checkmark2 = ViewBindings.findChildViewById(rootView, id);
      if (checkmark2 == null) {
        break missingId;
      }

      id = R.id.checkmark3;
      ImageView checkmark3 = ViewBindings.findChildViewById(rootView, id);
      if (checkmark3 == null) {
        break missingId;
      }

      id = R.id.close_btn;
      View closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.main_remove_ads;
      RelativeLayout mainRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (mainRemoveAds == null) {
        break missingId;
      }

      id = R.id.noAdsStill;
      TextView noAdsStill = ViewBindings.findChildViewById(rootView, id);
      if (noAdsStill == null) {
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

      id = R.id.orTxt;
      TextView orTxt = ViewBindings.findChildViewById(rootView, id);
      if (orTxt == null) {
        break missingId;
      }

      id = R.id.rel_main_removed;
      ConstraintLayout relMainRemoved = ViewBindings.findChildViewById(rootView, id);
      if (relMainRemoved == null) {
        break missingId;
      }

      id = R.id.rel_v1;
      RelativeLayout relV1 = ViewBindings.findChildViewById(rootView, id);
      if (relV1 == null) {
        break missingId;
      }

      id = R.id.rel_v2;
      RelativeLayout relV2 = ViewBindings.findChildViewById(rootView, id);
      if (relV2 == null) {
        break missingId;
      }

      id = R.id.rel_v3;
      RelativeLayout relV3 = ViewBindings.findChildViewById(rootView, id);
      if (relV3 == null) {
        break missingId;
      }

      id = R.id.timeRemain;
      TextView timeRemain = ViewBindings.findChildViewById(rootView, id);
      if (timeRemain == null) {
        break missingId;
      }

      id = R.id.txtRemoveAds;
      TextView txtRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (txtRemoveAds == null) {
        break missingId;
      }

      id = R.id.video1State;
      ImageView video1State = ViewBindings.findChildViewById(rootView, id);
      if (video1State == null) {
        break missingId;
      }

      id = R.id.video1State_bg;
      RelativeLayout video1StateBg = ViewBindings.findChildViewById(rootView, id);
      if (video1StateBg == null) {
        break missingId;
      }

      id = R.id.video1Txt;
      TextView video1Txt = ViewBindings.findChildViewById(rootView, id);
      if (video1Txt == null) {
        break missingId;
      }

      id = R.id.video2State;
      ImageView video2State = ViewBindings.findChildViewById(rootView, id);
      if (video2State == null) {
        break missingId;
      }

      id = R.id.video2State_bg;
      RelativeLayout video2StateBg = ViewBindings.findChildViewById(rootView, id);
      if (video2StateBg == null) {
        break missingId;
      }

      id = R.id.video2State_rel;
      // No matching lookup exists for videos 1 and 3. If video2State_rel is removed from the
      // layout, every bind fails here, although the other two groups never need such a view.
      RelativeLayout video2StateRel = ViewBindings.findChildViewById(rootView, id);
      if (video2StateRel == null) {
        break missingId;
      }

      id = R.id.video2Txt;
      TextView video2Txt = ViewBindings.findChildViewById(rootView, id);
      if (video2Txt == null) {
        break missingId;
      }

      id = R.id.video3State;
      ImageView video3State = ViewBindings.findChildViewById(rootView, id);
      if (video3State == null) {
        break missingId;
      }

      id = R.id.video3State_bg;
      RelativeLayout video3StateBg = ViewBindings.findChildViewById(rootView, id);
      if (video3StateBg == null) {
        break missingId;
      }

      id = R.id.video3Txt;
      TextView video3Txt = ViewBindings.findChildViewById(rootView, id);
      if (video3Txt == null) {
        break missingId;
      }

      id = R.id.videoImgLinear;
      RelativeLayout videoImgLinear = ViewBindings.findChildViewById(rootView, id);
      if (videoImgLinear == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Only reached after all twenty-nine lookups succeed, so no constructor argument is null.
      return new RemoveAdsPopUpMainBinding((ConstraintLayout) rootView, arrow, checkmark,
          checkmark2, checkmark3, closeBtn, imageClose, mainRemoveAds, noAdsStill, noVideoAvilable,
          noVideoTxtMain, orTxt, relMainRemoved, relV1, relV2, relV3, timeRemain, txtRemoveAds,
          video1State, video1StateBg, video1Txt, video2State, video2StateBg, video2StateRel,
          video2Txt, video3State, video3StateBg, video3Txt, videoImgLinear, viewLine);
    }
    // getResourceName turns the last-assigned id into its package:type/entry name. That is the
    // only ID the message carries, even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

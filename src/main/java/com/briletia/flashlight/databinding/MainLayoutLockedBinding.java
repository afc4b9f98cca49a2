/*
 * Holds direct, typed references to the views of R.layout.main_layout_locked so callers reach them
 * without their own lookups. Both inflate methods build the tree and hand its root to bind. bind
 * resolves each required child id in a fixed order and stops at the first one it cannot find. On
 * success it returns a holder whose final fields all point into that one tree. The holder never
 * looks views up again, so it stays tied to the tree it was bound to.
 */
package com.briletia.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletia.flashlight.R;

/**
 * Instances come only from bind or inflate, since the constructor is private. Every public field
 * is final and set exactly once.
 */
public final class MainLayoutLockedBinding implements ViewBinding {
  /**
   * bind stores the same object here and in frameMainLayout, so both names refer to one
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout SettingsScreenAds;

  /**
   * Declared as plain View, so any view type under this id binds without a cast failure.
   */
  @NonNull
  public final View addviewfirst;

  @NonNull
  public final View addviewsecond;

  @NonNull
  public final Button btnBattery;

  @NonNull
  public final Button btnCamera;

  @NonNull
  public final Button btnClap;

  @NonNull
  public final Button btnInfo;

  @NonNull
  public final Button btnInnerCircle;

  @NonNull
  public final Button btnMore;

  @NonNull
  public final Button btnRateUs;

  @NonNull
  public final Button btnScreenFlash;

  @NonNull
  public final Button btnShake;

  /**
   * The found view is cast to ImageView when bind assigns it, so the layout must declare an
   * ImageView or subclass under btn_spot_ad, or binding throws ClassCastException.
   */
  @NonNull
  public final ImageView btnSpotAd;

  @NonNull
  public final Button btnStrobe;

  @NonNull
  public final Button btnTap;

  @NonNull
  public final Button btnTapToLock;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Never looked up by id. bind fills it with the root view itself.
   */
  @NonNull
  public final ConstraintLayout frameMainLayout;

  @NonNull
  public final ConstraintLayout imgMiddleCircle;

  @NonNull
  public final LinearLayout linearMainActivityWhiteScreen;

  @NonNull
  public final RelativeLayout linearSettingsScreenAds;

  @NonNull
  public final RelativeLayout relAdimg;

  @NonNull
  public final ImageView relFree;

  @NonNull
  public final RelativeLayout relativeChristmasCookie;

  @NonNull
  public final ConstraintLayout relativeFlashLight;

  @NonNull
  public final RelativeLayout relativegiftbox;

  @NonNull
  public final ImageView staticAdds;

  @NonNull
  public final SurfaceView surfaceview;

  @NonNull
  public final Button txtRemoveAds;

  /**
   * Does no checks of its own: the non-null promise of every field rests on bind having rejected
   * each null lookup first. The parameter order must match the single call in bind, because many
   * parameters share type Button and a swap would still compile.
   */
  private MainLayoutLockedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout SettingsScreenAds, @NonNull View addviewfirst,
      @NonNull View addviewsecond, @NonNull Button btnBattery, @NonNull Button btnCamera,
      @NonNull Button btnClap, @NonNull Button btnInfo, @NonNull Button btnInnerCircle,
      @NonNull Button btnMore, @NonNull Button btnRateUs, @NonNull Button btnScreenFlash,
      @NonNull Button btnShake, @NonNull ImageView btnSpotAd, @NonNull Button btnStrobe,
      @NonNull Button btnTap, @NonNull Button btnTapToLock, @NonNull LinearLayout contentLayout,
      @NonNull ConstraintLayout frameMainLayout, @NonNull ConstraintLayout imgMiddleCircle,
      @NonNull LinearLayout linearMainActivityWhiteScreen,
      @NonNull RelativeLayout linearSettingsScreenAds, @NonNull RelativeLayout relAdimg,
      @NonNull ImageView relFree, @NonNull RelativeLayout relativeChristmasCookie,
      @NonNull ConstraintLayout relativeFlashLight, @NonNull RelativeLayout relativegiftbox,
      @NonNull ImageView staticAdds, @NonNull SurfaceView surfaceview,
      @NonNull Button txtRemoveAds) {
    this.rootView = rootView;
    this.SettingsScreenAds = SettingsScreenAds;
    this.addviewfirst = addviewfirst;
    this.addviewsecond = addviewsecond;
    this.btnBattery = btnBattery;
    this.btnCamera = btnCamera;
    this.btnClap = btnClap;
    this.btnInfo = btnInfo;
    this.btnInnerCircle = btnInnerCircle;
    this.btnMore = btnMore;
    this.btnRateUs = btnRateUs;
    this.btnScreenFlash = btnScreenFlash;
    this.btnShake = btnShake;
    this.btnSpotAd = btnSpotAd;
    this.btnStrobe = btnStrobe;
    this.btnTap = btnTap;
    this.btnTapToLock = btnTapToLock;
    this.contentLayout = contentLayout;
    this.frameMainLayout = frameMainLayout;
    this.imgMiddleCircle = imgMiddleCircle;
    this.linearMainActivityWhiteScreen = linearMainActivityWhiteScreen;
    this.linearSettingsScreenAds = linearSettingsScreenAds;
    this.relAdimg = relAdimg;
    this.relFree = relFree;
    this.relativeChristmasCookie = relativeChristmasCookie;
    this.relativeFlashLight = relativeFlashLight;
    this.relativegiftbox = relativegiftbox;
    this.staticAdds = staticAdds;
    this.surfaceview = surfaceview;
    this.txtRemoveAds = txtRemoveAds;
  }

  /**
   * Returns the top of the bound tree, the same object as frameMainLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container from which to build layout params
   * for the root. Same as inflate(inflater, null, false).
   */
  @NonNull
  public static MainLayoutLockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly.
   * When it is false, parent only informs the root's layout params and may be null.
   */
  @NonNull
  public static MainLayoutLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root. With true it would return parent,
    // and bind would then be handed the wrong view.
    View root = inflater.inflate(R.layout.main_layout_locked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws even though the view has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Returns a fully populated holder, or throws naming the first absent id. Example: if btn_clap
   * is absent, the lookups from SettingsScreenAds to btn_camera succeed and id becomes
   * R.id.btn_clap. The null check then breaks out, and the message ends with that id's resource
   * name, such as com.briletia.flashlight:id/btn_clap. rootView must be a ConstraintLayout, or the
   * casts below throw ClassCastException.
   */
  @NonNull
  public static MainLayoutLockedBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block gives every failure one exit. Because id always holds the lookup just
    // attempted, the code after the block can report it without a separate throw per view.
    missingId: {
      id = R.id.SettingsScreenAds;
      // findChildViewById searches the views below rootView but skips rootView itself, which is
      // why the root is taken by a cast further down rather than by lookup.
      RelativeLayout SettingsScreenAds = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.btn_battery;
      Button btnBattery = ViewBindings.findChildViewById(rootView, id);
      if (btnBattery == null) {
        break missingId;
      }

      id = R.id.btn_camera;
      Button btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_clap;
      Button btnClap = ViewBindings.findChildViewById(rootView, id);
      if (btnClap == null) {
        break missingId;
      }

      id = R.id.btn_info;
      Button btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btn_inner_circle;
      Button btnInnerCircle = ViewBindings.findChildViewById(rootView, id);
      if (btnInnerCircle == null) {
        break missingId;
      }

      id = R.id.btn_more;
      Button btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_rate_us;
      Button btnRateUs = ViewBindings.findChildViewById(rootView, id);
      if (btnRateUs == null) {
        break missingId;
      }

      id = R.id.btn_screen_flash;
      Button btnScreenFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnScreenFlash == null) {
        break missingId;
      }

      id = R.id.btn_shake;
      Button btnShake = ViewBindings.findChildViewById(rootView, id);
      if (btnShake == null) {
        break missingId;
      }

      id = R.id.btn_spot_ad;
      ImageView btnSpotAd = ViewBindings.findChildViewById(rootView, id);
      if (btnSpotAd == null) {
        break missingId;
      }

      id = R.id.btn_strobe;
      Button btnStrobe = ViewBindings.findChildViewById(rootView, id);
      if (btnStrobe == null) {
        break missingId;
      }

      id = R.id.btn_tap;
      Button btnTap = ViewBindings.findChildViewById(rootView, id);
      if (btnTap == null) {
        break missingId;
      }

      id = R.id.btn_tap_to_lock;
      Button btnTapToLock = ViewBindings.findChildViewById(rootView, id);
      if (btnTapToLock == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // There is no lookup and no change to id here, because the root cannot be null. A root of
      // another type throws ClassCastException instead of the missing-view error.
      ConstraintLayout frameMainLayout = (ConstraintLayout) rootView;

      id = R.id.imgMiddleCircle;
      ConstraintLayout imgMiddleCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgMiddleCircle == null) {
        break missingId;
      }

      id = R.id.linear_main_activity_white_screen;
      LinearLayout linearMainActivityWhiteScreen = ViewBindings.findChildViewById(rootView, id);
      if (linearMainActivityWhiteScreen == null) {
        break missingId;
      }

      id = R.id.linearSettingsScreenAds;
      RelativeLayout linearSettingsScreenAds = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingsScreenAds == null) {
        break missingId;
      }

      id = R.id.relAdimg;
      RelativeLayout relAdimg = ViewBindings.findChildViewById(rootView, id);
      if (relAdimg == null) {
        break missingId;
      }

      id = R.id.relFree;
      ImageView relFree = ViewBindings.findChildViewById(rootView, id);
      if (relFree == null) {
        break missingId;
      }

      id = R.id.relativeChristmasCookie;
      RelativeLayout relativeChristmasCookie = ViewBindings.findChildViewById(rootView, id);
      if (relativeChristmasCookie == null) {
        break missingId;
      }

      id = R.id.relativeFlashLight;
      ConstraintLayout relativeFlashLight = ViewBindings.findChildViewById(rootView, id);
      if (relativeFlashLight == null) {
        break missingId;
      }

      id = R.id.relativegiftbox;
      RelativeLayout relativegiftbox = ViewBindings.findChildViewById(rootView, id);
      if (relativegiftbox == null) {
        break missingId;
      }

      id = R.id.static_adds;
      ImageView staticAdds = ViewBindings.findChildViewById(rootView, id);
      if (staticAdds == null) {
        break missingId;
      }

      id = R.id.surfaceview;
      SurfaceView surfaceview = ViewBindings.findChildViewById(rootView, id);
      if (surfaceview == null) {
        break missingId;
      }

      id = R.id.txtRemoveAds;
      Button txtRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (txtRemoveAds == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. rootView is cast again for the root
      // field, so it and frameMainLayout end up the same object.
      return new MainLayoutLockedBinding((ConstraintLayout) rootView, SettingsScreenAds,
          addviewfirst, addviewsecond, btnBattery, btnCamera, btnClap, btnInfo, btnInnerCircle,
          btnMore, btnRateUs, btnScreenFlash, btnShake, btnSpotAd, btnStrobe, btnTap, btnTapToLock,
          contentLayout, frameMainLayout, imgMiddleCircle, linearMainActivityWhiteScreen,
          linearSettingsScreenAds, relAdimg, relFree, relativeChristmasCookie, relativeFlashLight,
          relativegiftbox, staticAdds, surfaceview, txtRemoveAds);
    }
    // Turns the numeric id into its package:type/entry name for the message. An id unknown to
    // these resources would make getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a missing view at bind time, before any caller reads a field declared
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

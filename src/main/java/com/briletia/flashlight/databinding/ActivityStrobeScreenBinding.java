package com.briletia.flashlight.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.briletia.flashlight.template.VerticalSeekBar;

/**
 * Views of the strobe screen (layout activity_strobe_screen). StrobeLightActivity looks every view
 * up itself and hands them over in this order; the root is passed twice, as the root and as main.
 */
public final class ActivityStrobeScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ConstraintLayout bannerAdConstraintLayout;
  @NonNull
  public final View bannerAdLineView;
  @NonNull
  public final Button imgStrobeBack;
  @NonNull
  public final LinearLayout linearStrobeWhiteScreen;
  @NonNull
  public final RelativeLayout liveBannerAdRelativeLayout;
  @NonNull
  public final ConstraintLayout main;
  @NonNull
  public final ImageView staticBannerAdImageView;
  @NonNull
  public final VerticalSeekBar verticalSeekbar;

  public ActivityStrobeScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerAdConstraintLayout, @NonNull View bannerAdLineView,
      @NonNull Button imgStrobeBack, @NonNull LinearLayout linearStrobeWhiteScreen,
      @NonNull RelativeLayout liveBannerAdRelativeLayout, @NonNull ConstraintLayout main,
      @NonNull ImageView staticBannerAdImageView, @NonNull VerticalSeekBar verticalSeekbar) {
    this.rootView = rootView;
    this.bannerAdConstraintLayout = bannerAdConstraintLayout;
    this.bannerAdLineView = bannerAdLineView;
    this.imgStrobeBack = imgStrobeBack;
    this.linearStrobeWhiteScreen = linearStrobeWhiteScreen;
    this.liveBannerAdRelativeLayout = liveBannerAdRelativeLayout;
    this.main = main;
    this.staticBannerAdImageView = staticBannerAdImageView;
    this.verticalSeekbar = verticalSeekbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

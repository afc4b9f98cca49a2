package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of the main screen (layout activity_main). MainActivity looks every view up itself and
 * hands them over in this order; the root is passed twice, once as the root and once as mainView.
 * The callbacks reach some views under other names, kept below as second references to the same
 * views.
 */
public final class MainBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bannerAdConstraintLayout;

  @NonNull
  public final View bannerAdLineView;

  @NonNull
  public final Button btnBattery_horizontal;

  @NonNull
  public final Button btnCamera;

  @NonNull
  public final Button btnClap;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final LottieAnimationView btnGiftBox;

  @NonNull
  public final Button btnInfo;

  @NonNull
  public final Button btnInnerCircle;

  @NonNull
  public final Button btnMorse;

  @NonNull
  public final Button btnRainBow;

  @NonNull
  public final Button btnRateus;

  @NonNull
  public final Button btnRemoveAds;

  @NonNull
  public final Button btnScreenFlash;

  @NonNull
  public final Button btnScreenMap;

  @NonNull
  public final Button btnShake;

  @NonNull
  public final ConstraintLayout btnSpotAds;

  @NonNull
  public final Button btnStrobe;

  @NonNull
  public final Button btnTap;

  @NonNull
  public final Button btnTapToLock;

  @NonNull
  public final ImageView imgProximity;

  @NonNull
  public final RelativeLayout liveBannerAdRelativeLayout;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final ImageView spotAdsImage;

  @NonNull
  public final ImageView staticBannerAdImageView;

  // Other names the callbacks use for the views above.
  public final View root;
  public final Button mapButton, mapBtn, compassButton, toggleView, locationButton;
  public final Button morseButton, morseBtn, morseCodeButton;
  public final Button ledButton, ledScreenBtn, ledScreenButton;
  public final Button flashlightButton, flashButton, torchButton, flashPanel;
  public final Button tapButton, flashIcon;
  public final Button settingsButton, launchedScreenButton;
  public final ImageView proximityButton, proximityBtn;
  public final Button whiteBtn, colorScreenButton, screenFlashButton;
  public final Button sosBtn, sosButton, strobeButton;
  public final Button cameraButton, clapButton, shakeButton, rateUsView;
  public final Button removeAdsButton;
  public final Button batteryIcon;
  public final LottieAnimationView handAnimation;
  public final ImageView moreApps;

  public MainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerAdConstraintLayout, @NonNull View bannerAdLineView,
      @NonNull Button btnBattery_horizontal, @NonNull Button btnCamera, @NonNull Button btnClap,
      @NonNull Button btnDisplay, @NonNull LottieAnimationView btnGiftBox, @NonNull Button btnInfo,
      @NonNull Button btnInnerCircle, @NonNull Button btnMorse, @NonNull Button btnRainBow,
      @NonNull Button btnRateus, @NonNull Button btnRemoveAds, @NonNull Button btnScreenFlash,
      @NonNull Button btnScreenMap, @NonNull Button btnShake, @NonNull ConstraintLayout btnSpotAds,
      @NonNull Button btnStrobe, @NonNull Button btnTap, @NonNull Button btnTapToLock,
      @NonNull ImageView imgProximity, @NonNull RelativeLayout liveBannerAdRelativeLayout,
      @NonNull ConstraintLayout mainView, @NonNull ImageView spotAdsImage,
      @NonNull ImageView staticBannerAdImageView) {
    this.rootView = rootView;
    this.bannerAdConstraintLayout = bannerAdConstraintLayout;
    this.bannerAdLineView = bannerAdLineView;
    this.btnBattery_horizontal = btnBattery_horizontal;
    this.btnCamera = btnCamera;
    this.btnClap = btnClap;
    this.btnDisplay = btnDisplay;
    this.btnGiftBox = btnGiftBox;
    this.btnInfo = btnInfo;
    this.btnInnerCircle = btnInnerCircle;
    this.btnMorse = btnMorse;
    this.btnRainBow = btnRainBow;
    this.btnRateus = btnRateus;
    this.btnRemoveAds = btnRemoveAds;
    this.btnScreenFlash = btnScreenFlash;
    this.btnScreenMap = btnScreenMap;
    this.btnShake = btnShake;
    this.btnSpotAds = btnSpotAds;
    this.btnStrobe = btnStrobe;
    this.btnTap = btnTap;
    this.btnTapToLock = btnTapToLock;
    this.imgProximity = imgProximity;
    this.liveBannerAdRelativeLayout = liveBannerAdRelativeLayout;
    this.mainView = mainView;
    this.spotAdsImage = spotAdsImage;
    this.staticBannerAdImageView = staticBannerAdImageView;

    this.root = rootView;
    this.mapButton = this.mapBtn = this.compassButton = this.toggleView = this.locationButton = btnScreenMap;
    this.morseButton = this.morseBtn = this.morseCodeButton = btnMorse;
    this.ledButton = this.ledScreenBtn = this.ledScreenButton = btnDisplay;
    this.flashlightButton = this.flashButton = this.torchButton = this.flashPanel = btnInnerCircle;
    this.tapButton = this.flashIcon = btnTap;
    this.settingsButton = this.launchedScreenButton = btnInfo;
    this.proximityButton = this.proximityBtn = imgProximity;
    this.whiteBtn = this.colorScreenButton = this.screenFlashButton = btnScreenFlash;
    this.sosBtn = this.sosButton = this.strobeButton = btnStrobe;
    this.cameraButton = btnCamera;
    this.clapButton = btnClap;
    this.shakeButton = btnShake;
    this.rateUsView = btnRateus;
    this.removeAdsButton = btnRemoveAds;
    this.batteryIcon = btnBattery_horizontal;
    this.handAnimation = btnGiftBox;
    this.moreApps = spotAdsImage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

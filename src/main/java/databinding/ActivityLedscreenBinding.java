package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the LED screen (layout activity_ledscreen). LEDScreenActivity looks every view up itself
 * and hands them over in this order; the root FrameLayout is passed twice, as the root and as
 * containerLedScreen. displaySection holds the preview (marqueeTextView under the dotImageView
 * dot pattern); fullscreenContainer holds the full-screen text (marqueeTextViewLandScape) and its
 * dot pattern (dotImageViewLandScape), which is tapped to leave full screen.
 */
public final class ActivityLedscreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final RadioGroup animationDirectionRadioGroup;
  @NonNull
  public final ConstraintLayout bannerAdConstraintLayout;
  @NonNull
  public final View bannerAdLineView;
  @NonNull
  public final ImageView btnClose;
  @NonNull
  public final RecyclerView colorRecyclerView;
  @NonNull
  public final FrameLayout containerLedScreen;
  @NonNull
  public final ConstraintLayout displaySection;
  @NonNull
  public final ImageView dotImageView;
  @NonNull
  public final ImageView dotImageViewLandScape;
  @NonNull
  public final SeekBar fontSizeSeekBar;
  @NonNull
  public final ConstraintLayout fullscreenContainer;
  @NonNull
  public final ImageView imgBack;
  @NonNull
  public final RelativeLayout liveBannerAdRelativeLayout;
  @NonNull
  public final TextView marqueeTextView;
  @NonNull
  public final TextView marqueeTextViewLandScape;
  @NonNull
  public final EditText messageEditText;
  @NonNull
  public final RadioButton rightToLeftRadioButton;
  @NonNull
  public final ScrollView settingsContainer;
  @NonNull
  public final SeekBar speedSeekBar;
  @NonNull
  public final Button startButton;
  @NonNull
  public final ImageView staticBannerAdImageView;
  @NonNull
  public final Toolbar toolbar;

  // Other names some callbacks use for the views above.
  public final ConstraintLayout container;
  public final TextView marqueeText, messageText;

  public ActivityLedscreenBinding(@NonNull FrameLayout rootView,
      @NonNull RadioGroup animationDirectionRadioGroup,
      @NonNull ConstraintLayout bannerAdConstraintLayout, @NonNull View bannerAdLineView,
      @NonNull ImageView btnClose, @NonNull RecyclerView colorRecyclerView,
      @NonNull FrameLayout containerLedScreen, @NonNull ConstraintLayout displaySection,
      @NonNull ImageView dotImageView, @NonNull ImageView dotImageViewLandScape,
      @NonNull SeekBar fontSizeSeekBar, @NonNull ConstraintLayout fullscreenContainer,
      @NonNull ImageView imgBack, @NonNull RelativeLayout liveBannerAdRelativeLayout,
      @NonNull TextView marqueeTextView, @NonNull TextView marqueeTextViewLandScape,
      @NonNull EditText messageEditText, @NonNull RadioButton rightToLeftRadioButton,
      @NonNull ScrollView settingsContainer, @NonNull SeekBar speedSeekBar,
      @NonNull Button startButton, @NonNull ImageView staticBannerAdImageView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.animationDirectionRadioGroup = animationDirectionRadioGroup;
    this.bannerAdConstraintLayout = bannerAdConstraintLayout;
    this.bannerAdLineView = bannerAdLineView;
    this.btnClose = btnClose;
    this.colorRecyclerView = colorRecyclerView;
    this.containerLedScreen = containerLedScreen;
    this.displaySection = displaySection;
    this.dotImageView = dotImageView;
    this.dotImageViewLandScape = dotImageViewLandScape;
    this.fontSizeSeekBar = fontSizeSeekBar;
    this.fullscreenContainer = fullscreenContainer;
    this.imgBack = imgBack;
    this.liveBannerAdRelativeLayout = liveBannerAdRelativeLayout;
    this.marqueeTextView = marqueeTextView;
    this.marqueeTextViewLandScape = marqueeTextViewLandScape;
    this.messageEditText = messageEditText;
    this.rightToLeftRadioButton = rightToLeftRadioButton;
    this.settingsContainer = settingsContainer;
    this.speedSeekBar = speedSeekBar;
    this.startButton = startButton;
    this.staticBannerAdImageView = staticBannerAdImageView;
    this.toolbar = toolbar;
    this.container = displaySection;
    this.marqueeText = marqueeTextView;
    this.messageText = marqueeTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}

package xb;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the Morse screen (layout activity_morsecode). MorseCodeActivity looks every view up
 * itself and hands them over in this order.
 */
public final class MorseCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final ConstraintLayout bannerAdConstraintLayout;
  @NonNull
  public final View bannerAdLineView;
  @NonNull
  public final Button btnCome;
  @NonNull
  public final Button btnDanger;
  @NonNull
  public final Button btnHelp;
  @NonNull
  public final Button btnImLost;
  @NonNull
  public final Button btnReset;
  @NonNull
  public final Button btnSOS;
  @NonNull
  public final Button btnStartPause;
  @NonNull
  public final EditText etMorseInput;
  @NonNull
  public final ImageView imgMorseBack;
  @NonNull
  public final RelativeLayout liveBannerAdRelativeLayout;
  @NonNull
  public final ConstraintLayout main;
  @NonNull
  public final ImageView staticBannerAdImageView;
  @NonNull
  public final SwitchCompat switchDecodeMode;
  @NonNull
  public final SwitchCompat switchRepeatMode;
  @NonNull
  public final SwitchCompat switchSound;
  @NonNull
  public final TextView tvMorseOutput;

  public MorseCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerAdConstraintLayout, @NonNull View bannerAdLineView,
      @NonNull Button btnCome, @NonNull Button btnDanger, @NonNull Button btnHelp,
      @NonNull Button btnImLost, @NonNull Button btnReset, @NonNull Button btnSOS,
      @NonNull Button btnStartPause, @NonNull EditText etMorseInput,
      @NonNull ImageView imgMorseBack, @NonNull RelativeLayout liveBannerAdRelativeLayout,
      @NonNull ConstraintLayout main, @NonNull ImageView staticBannerAdImageView,
      @NonNull SwitchCompat switchDecodeMode, @NonNull SwitchCompat switchRepeatMode,
      @NonNull SwitchCompat switchSound, @NonNull TextView tvMorseOutput) {
    this.rootView = rootView;
    this.bannerAdConstraintLayout = bannerAdConstraintLayout;
    this.bannerAdLineView = bannerAdLineView;
    this.btnCome = btnCome;
    this.btnDanger = btnDanger;
    this.btnHelp = btnHelp;
    this.btnImLost = btnImLost;
    this.btnReset = btnReset;
    this.btnSOS = btnSOS;
    this.btnStartPause = btnStartPause;
    this.etMorseInput = etMorseInput;
    this.imgMorseBack = imgMorseBack;
    this.liveBannerAdRelativeLayout = liveBannerAdRelativeLayout;
    this.main = main;
    this.staticBannerAdImageView = staticBannerAdImageView;
    this.switchDecodeMode = switchDecodeMode;
    this.switchRepeatMode = switchRepeatMode;
    this.switchSound = switchSound;
    this.tvMorseOutput = tvMorseOutput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

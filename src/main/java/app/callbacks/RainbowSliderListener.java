/*
 * Maps the rainbow slider's position to an animation setting on RainbowActivity. Position 0 stops
 * the animation and restores the triangle icon, positions 1 to 3 set shorter and shorter rotation
 * durations, and any other value does nothing.
 */
package app.callbacks;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;
import com.briletia.flashlight.databinding.RainbowDialogBinding;
import com.briletia.flashlight.R;
import com.briletia.flashlight.ui.activity.RainbowActivity;

public final class RainbowSliderListener implements Slider.OnChangeListener {
  public final RainbowActivity activity;

  public RainbowSliderListener(RainbowActivity paramRainbowActivity) {
    this.activity = paramRainbowActivity;
  }

  @Override
  public final void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
    int i = RainbowActivity.DEFAULT_POSITION;
    // The float is truncated toward zero, so 2.7 becomes 2 and selects 13500 ms, and anything from
    // 4 up returns with no change.
    i = (int)value;
    // Position 1 gives 15000 ms, 2 gives 13500 ms and 3 gives 12000 ms, so a higher position spins
    // faster.
    if (i != 0) if (i != 1) if (i != 2) if (i != 3) return;
              else activity.updateRotationDuration(12000L);
            else activity.updateRotationDuration(13500L);
          else activity.updateRotationDuration(15000L);
        else {
          // Clearing animationStarted means RainbowToggleListener's non-zero case will next move
          // the slider to 1.
          activity.animationStarted = false;
          RainbowDialogBinding paramView = activity.binding;
          if (paramView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          ((ImageView)paramView.icon).setBackground(activity.getDrawable(R.drawable.triangle));
          RainbowDialogBinding paramViewBinding = activity.binding;
          if (paramViewBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          ((ImageView)paramViewBinding.imageView).clearAnimation();
        }
  }
}

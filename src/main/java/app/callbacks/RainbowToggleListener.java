/*
 * Handles two clicks on the rainbow screen, chosen by caseId. Case 0 plays the off sound and marks
 * the back image as selected. It then launches an ActivityLaunchCoroutine on the main dispatcher
 * within the activity's lifecycle scope, which cancels it when the activity is destroyed. Any
 * other case toggles the animation by moving the slider, which notifies the slider's change
 * listeners.
 */
package app.callbacks;

import android.view.View;
import android.widget.ImageView;

import app.flashlight.util.AppHelpersKt;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.briletia.flashlight.databinding.RainbowDialogBinding;
import com.google.android.material.slider.Slider;
import com.briletia.flashlight.ui.activity.RainbowActivity;

public final class RainbowToggleListener implements View.OnClickListener {
  public final RainbowActivity activity;
  public final int caseId;

  public RainbowToggleListener(RainbowActivity paramRainbowActivity, int paramInt) {
    caseId = paramInt;
    activity = paramRainbowActivity;
  }

  @Override
  public final void onClick(View paramView) {
    switch (caseId) {
      case 0: {
        RainbowActivity paramActivity = activity;
        int activity = RainbowActivity.DEFAULT_POSITION;
        try {
          // A failing sound is ignored so the rest of the click still runs.
          AppHelpersKt.playOffSound(paramActivity);
        } catch (Exception exception) {
        }
        RainbowDialogBinding paramViewBinding = paramActivity.binding;
        if (paramViewBinding == null) {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        ((ImageView)paramViewBinding.backImageView).setSelected(true);
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(paramActivity);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // The coroutine runs on the main dispatcher, so it may update views directly.
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ActivityLaunchCoroutine(paramActivity, null, 2));
        break;
      }

      default: {
        RainbowActivity paramActivity = activity;
        RainbowDialogBinding paramViewBinding = paramActivity.binding;
        if (paramViewBinding == null) {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        ((Slider)paramViewBinding.slider).setValue(paramActivity.animationStarted ? 0.0F : 1.0F);
        break;
      }
    }
  }
}

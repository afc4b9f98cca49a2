package app.callbacks;

import android.view.View;
import android.widget.ImageView;

import app.flashlight.util.AppHelpersKt;
import app.launch.CoroutineLauncher;
import app.scope.Dispatcher;
import app.scope.MainScope;

import com.google.android.gms.internal.ads.n9_2;
import com.google.android.material.slider.Slider;
import com.briletia.flashlight.ui.activity.RainbowActivity;

/**
 * Click handler for RainbowActivity. Case 0 and all other values do different things.
 */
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
        // A failure to play the sound is ignored, so the image is still selected and the coroutine
        // still starts.
        try {
          AppHelpersKt.playOffSound(paramActivity);
        } catch (Exception exception) {
        }
        n9_2 paramViewBinding = paramActivity.binding;
        // A null binding ends the click with an exception before any view is touched.
        if (paramViewBinding == null) {
          vc.i.j("binding");
          throw null;
        }
        ((ImageView)paramViewBinding.Y).setSelected(true);
        androidx.lifecycle.o_2 scope = androidx.lifecycle.q0_2.e(paramActivity);
        Dispatcher defaultDispatcher = fd.d0_2.a;
        // The coroutine is launched on MainScope.MAIN only after the image is marked selected.
        CoroutineLauncher.launch(scope, MainScope.MAIN, new ActivityLaunchCoroutine(paramActivity, null, 2), 2);
        break;
      }

      default: {
        RainbowActivity paramActivity = activity;
        n9_2 paramViewBinding = paramActivity.binding;
        if (paramViewBinding == null) {
          vc.i.j("binding");
          throw null;
        }
        ((Slider)paramViewBinding.p0).setValue(paramActivity.animationStarted ? 0.0F : 1.0F);
        break;
      }
    }
  }
}

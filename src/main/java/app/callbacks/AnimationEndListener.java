package app.callbacks;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;

/**
 * Listener of the press animation of AppHelpersKt.animateButton. Kind 1: when the shrink ends the
 * view grows back to its full size.
 */
public final class AnimationEndListener implements Animation.AnimationListener {
    public final View view;
    public final int kind;

    public AnimationEndListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (kind == 1) {
            ScaleAnimation grow = new ScaleAnimation(0.5f, 1f, 0.5f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            grow.setDuration(50);
            grow.setInterpolator(new LinearInterpolator());
            view.startAnimation(grow);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

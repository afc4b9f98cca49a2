/*
 * Runs one of two deferred UI tasks chosen by taskId, with the three Object fields cast to the
 * types that task needs. Task 0 starts an endlessly repeating linear marquee of an LED-screen text
 * view across its parent. It moves horizontally in landscape and vertically otherwise, with speed
 * and direction read from the activity's view model. Task 1 scrolls the language grid to the
 * position of the selected language. The caller must pass objects that match the taskId or the
 * casts fail; other taskId values do nothing.
 */
package app.callbacks;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.math.MathUtils;

import com.briletia.flashlight.ui.activity.LEDScreenActivity;
import com.briletia.flashlight.ui.activity.LanguageActivity;
import databinding.ActivityLanguageBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import morse.TextDirection;

import java.util.List;

public final class DispatchRunnable implements Runnable {

    public final int taskId;
    public final Object target;
    public final Object payload;
    public final Object extra;

    public DispatchRunnable(Object target, Object payload, Object extra,
            int taskId) {
        this.taskId = taskId;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0: {
            LEDScreenActivity activity = (LEDScreenActivity) target;
            ConstraintLayout parentView = (ConstraintLayout) payload;
            TextView textView = (TextView) extra;
            // Speed and direction are read once, when the task runs, so later view-model changes
            // do not alter an animation that is already running.
            int value = ((Number) activity.getViewModel().speedState.getValue()).intValue();
            TextDirection direction = (TextDirection) activity.getViewModel().directionState.getValue();

            float parentHeight = parentView.getHeight();
            float parentWidth = parentView.getWidth();
            // The paint measurement of the string gives a usable width even before layout; once
            // the view has a measured width, that value replaces it.
            float textWidth = textView.getPaint().measureText(textView.getText().toString());
            if (textView.getMeasuredWidth() > 0) {
                textWidth = textView.getMeasuredWidth();
            }
            boolean isRtl = direction == TextDirection.RIGHT_TO_LEFT;

            if (activity.isLandscape) {
                // Travel starts fully off one edge and ends fully off the other. Left to right
                // runs from -textWidth to parentWidth, and right to left reverses this. Both cover
                // parentWidth + textWidth.
                float startX = isRtl ? parentWidth : -textWidth;
                float endX = isRtl ? -textWidth : parentWidth;
                float distance = parentWidth + textWidth;
                float baseSpeed = 300.0f;
                // The factor scales linearly: value 0 gives 0.5 and value 100 gives 2.0. Example:
                // width 1000, text 500, value 50 gives factor 1.25 and speed 375 px/s, so 1500 /
                // 375 = 4 s, or 4000 ms.
                float speedFactor = 0.5f + (value / 100f) * 1.5f;
                long baseDuration = (long) (distance / (baseSpeed * speedFactor) * 1000.0f);
                // The duration is held between 2 s and 30 s. Example: distance 12000 at value 0
                // gives 12000 / 150 = 80 s, which is clamped to 30000 ms.
                long scrollDuration = MathUtils.clamp(baseDuration, 2000L, 30000L);

                TranslateAnimation anim = new TranslateAnimation(
                        Animation.ABSOLUTE, startX,
                        Animation.ABSOLUTE, endX,
                        Animation.ABSOLUTE, 0.0f,
                        Animation.ABSOLUTE, 0.0f
                );
                anim.setDuration(scrollDuration);
                // A repeat count of -1 is Animation.INFINITE, so the marquee loops until it is
                // cleared. With fillAfter false, the view returns to its layout position when the
                // animation ends.
                anim.setRepeatCount(-1);
                anim.setInterpolator(new LinearInterpolator());
                anim.setFillAfter(false);
                textView.startAnimation(anim);
            } else {
                float startY, endY;
                if (isRtl) {
                    startY = parentHeight + (textWidth / 2) - textView.getMeasuredHeight() / 2f;
                    endY = -textWidth + (textWidth / 2) - textView.getMeasuredHeight() / 2f;
                } else {
                    startY = -textWidth + (textWidth / 2) - textView.getMeasuredHeight() / 2f;
                    endY = parentHeight + (textWidth / 2) - textView.getMeasuredHeight() / 2f;
                }

                float verticalDistance = endY - startY;
                // For right to left, endY - startY works out to -(parentHeight + textWidth), which
                // is negative, so max replaces it with the positive span. For left to right, the
                // difference already equals parentHeight + textWidth.
                float adjustedVerticalDistance = Math.max(verticalDistance, parentHeight + textWidth);

                float baseSpeed = 300.0f;
                float speedFactor = 0.5f + (value / 100f) * 1.5f;
                long baseDuration = (long) (adjustedVerticalDistance / (baseSpeed * speedFactor) * 1000.0f);
                long scrollDuration = MathUtils.clamp(baseDuration, 2000L, 30000L);

                TranslateAnimation anim = new TranslateAnimation(
                        Animation.ABSOLUTE, 0.0f,
                        Animation.ABSOLUTE, 0.0f,
                        Animation.ABSOLUTE, startY,
                        Animation.ABSOLUTE, endY
                );
                anim.setDuration(scrollDuration);
                anim.setRepeatCount(-1);
                anim.setInterpolator(new LinearInterpolator());
                anim.setFillAfter(false);
                textView.startAnimation(anim);
            }
        
                break;
            }
            case 1: {
            LanguageActivity activity = (LanguageActivity) target;
            List languages = (List) payload;
            Ref.ObjectRef selected = (Ref.ObjectRef) extra;
            ActivityLanguageBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The binding must be set before this runs; otherwise an uninitialized-property
            // exception is thrown. The grid position is the index of selected.element in
            // languages.
            binding.languageGridView.setSelection(languages.indexOf(selected.element));
        
                break;
            }
        }
    }
}

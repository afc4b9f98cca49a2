/*
 * A SeekBar that is drawn, measured and touched as if turned on its side so it runs vertically.
 * onMeasure and onSizeChanged swap width and height before passing them to the superclass, onDraw
 * rotates the canvas to match, and onTouchEvent turns the touch's Y position into progress, with
 * the top at the maximum.
 */
package com.briletia.flashlight.template;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public class VerticalSeekBar extends AppCompatSeekBar {
    public VerticalSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Rotating by -90 degrees puts the horizontal drawing above the origin; translating by
        // minus the height moves it back into the view's bounds.
        canvas.rotate(-90.0f);
        canvas.translate(-getHeight(), 0.0f);
        super.onDraw(canvas);
    }

    // Width and height are swapped so the bar is laid out vertically.
    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (!isEnabled()) {
            return false;
        }
        int action = motionEvent.getAction();
        if (action == 0 || action == 1 || action == 2) {
            // Actions 0, 1 and 2 are down, up and move. Example: max 100, height 400, touch at y
            // 100 gives 100 - 25 = 75, so the top reads as max and the bottom as 0.
            setProgress(getMax() - ((int) ((motionEvent.getY() * getMax()) / getHeight())));
            onSizeChanged(getWidth(), getHeight(), 0, 0);
        }
        // Consumes every event while enabled, including actions that leave the progress unchanged.
        return true;
    }
}

/*
 * Draws a dimmed full-size overlay with a transparent hole over the current target.
 * SpotlightController sets targetView, shape, config and padding, and registers layoutListener and
 * preDrawListener on the target's view tree; both listeners call updateTargetRect, which converts
 * the target's screen position into this view's parent's content coordinates, grows it by padding
 * and invalidates. onDraw fills an offscreen layer with overlayColor, erases the cutout from it
 * with a DST_OUT paint, and composites the result. removeListeners unregisters from the stored
 * observer and runs on each retarget and on detach.
 */
package app.spotlight;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import kotlin.NoWhenBranchMatchedException;

public final class SpotlightView extends View {
    /**
     * Kept in the parent's content coordinates with padding included; it stays empty until
     * updateTargetRect first succeeds.
     */
    public final RectF targetRect = new RectF();
    public View targetView;
    public SpotlightShape shape = SpotlightShape.CIRCULAR;
    public SpotlightConfig config = new SpotlightConfig();
    public float padding;
    public final Paint fillPaint;
    public final Paint clearPaint;
    public final GlobalLayoutListener layoutListener;
    public final PreDrawListener preDrawListener;
    public ViewTreeObserver treeObserver;

    public SpotlightView(Context context) {
        super(context, null, 0);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the cutout edge.
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.FILL);
        this.fillPaint = paint;
        paint = new Paint(1);
        paint.setStyle(Paint.Style.FILL);
        // clearPaint gets its transfer mode in drawCutout, just before each use.
        this.clearPaint = paint;
        this.layoutListener = new GlobalLayoutListener(this);
        this.preDrawListener = new PreDrawListener(this);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // Without a target, or while the rect is empty, the whole view is tinted with no hole.
        if (targetView != null && !targetRect.isEmpty()) {
            int width = this.getWidth();
            int height = this.getHeight();
            if (width != 0 && height != 0) {
                // The layer matters because DST_OUT erases alpha from what was drawn before it;
                // inside the layer that is only the overlay colour, not the window content
                // underneath.
                int layer = canvas.saveLayer(0f, 0f, width, height, null);
                try {
                    canvas.drawColor(config.overlayColor);
                    drawCutout(canvas);
                } finally {
                    // Restoring in finally keeps the canvas save count balanced even if drawing
                    // throws.
                    canvas.restoreToCount(layer);
                }
            }
        } else {
            canvas.drawColor(config.overlayColor);
        }
    }

    public void drawCutout(Canvas canvas) {
        RectF rect = new RectF(targetRect);
        if (Build.VERSION.SDK_INT >= 29) {
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        } else {
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        }
        switch (shape) {
            case CIRCULAR:
                float centerX = rect.centerX();
                float centerY = rect.centerY();
                // The radius is half the shorter side, so the circle fits inside the rect: a
                // 200x100 rect gives radius 50, centred on the rect.
                float radius = Math.min(rect.width() / 2f, rect.height() / 2f);
                canvas.drawCircle(centerX, centerY, radius, clearPaint);
                break;
            case ROUNDED_RECT:
                canvas.drawRoundRect(rect, config.cornerRadius, config.cornerRadius, clearPaint);
                break;
            default:
                // Reached only by a shape constant that has no case here.
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters the listeners so the target's tree stops calling into a view that is no
        // longer attached.
        removeListeners();
    }

    public void removeListeners() {
        ViewTreeObserver observer = treeObserver;
        // Removing listeners from an observer that is no longer alive throws, hence the isAlive
        // check; the reference is cleared either way.
        if (observer != null && observer.isAlive()) {
            observer.removeOnGlobalLayoutListener(layoutListener);
            observer.removeOnPreDrawListener(preDrawListener);
        }
        treeObserver = null;
    }

    public void updateTargetRect() {
        // Returns early while the target is unset or not yet measured, keeping the previous rect.
        if (targetView == null) return;
        if (targetView.getWidth() == 0 || targetView.getHeight() == 0) return;

        int[] location = new int[2];
        targetView.getLocationOnScreen(location);

        ViewParent parent = this.getParent();
        View v = parent instanceof View ? (View) parent : null;
        // Without a View parent there is no coordinate frame to convert into, so the rect stays as
        // it was.
        if (v == null) return;

        int[] parentLoc = new int[2];
        v.getLocationOnScreen(parentLoc);

        // Example: a 200x50 target at screen (100, 400), the parent at (0, 80) with no padding,
        // and padding 18 give the rect (82, 302, 318, 388).
        int paddingLeft = v.getPaddingLeft();
        int paddingTop = v.getPaddingTop();
        float left = (float) (location[0] - parentLoc[0] - paddingLeft) - padding;
        float top = (float) (location[1] - parentLoc[1] - paddingTop) - padding;
        float right = left + targetView.getWidth() + padding * 2f;
        float bottom = top + targetView.getHeight() + padding * 2f;
        targetRect.set(left, top, right, bottom);
        invalidate();
    }

    /**
     * Returns a copy, so callers cannot change the rect this view draws.
     */
    public RectF getTargetRect() {
        return new RectF(targetRect);
    }
}

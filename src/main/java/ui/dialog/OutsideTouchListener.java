/*
 * Touch listener that checks whether a touch lands on a dialog's content and, when it does not,
 * rewrites the event so the Dialog treats it as an outside touch.
 */
package ui.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;

    public final int insetLeft;

    public final int insetTop;

    public final int touchSlop;

    public OutsideTouchListener(Dialog dialog_, Rect save_rect) {
        dialog = dialog_;
        insetLeft = save_rect.left;
        insetTop = save_rect.top;
        // The window touch slop is read once; it sets how far off the window the pre-P synthetic
        // touch is placed.
        touchSlop = ViewConfiguration.get(dialog_.getContext()).getScaledWindowTouchSlop();
    }

    // Touches inside the dialog content are left alone; others are handed to the dialog.
    @Override
    public final boolean onTouch(View view, MotionEvent motion) {
        int contentLeft = insetLeft;
        View contentView = view.findViewById(android.R.id.content);
        // Content bounds are offset by the saved insets, e.g. insetLeft 16 with content at left 0
        // and width 300 gives a span from 16 to 316.
        int left = contentLeft + contentView.getLeft();
        int right = left + contentView.getWidth();
        int contentTop = insetTop;
        int top = contentTop + contentView.getTop();
        int bottom = top + contentView.getHeight();
        RectF originalDialogRect = new RectF(left, top, right, bottom);

        if (originalDialogRect.contains(motion.getX(), motion.getY())) {
            return false;
        }

        // A copy is changed so the original event stays intact.
        MotionEvent deliveredEvent = MotionEvent.obtain(motion);
        if (motion.getAction() == MotionEvent.ACTION_UP) {
            deliveredEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            deliveredEvent.setAction(MotionEvent.ACTION_DOWN);
            int scaledTouchSlop = touchSlop;
            // Before Android P the copy becomes a DOWN at (-slop-1, -slop-1), e.g. (-9, -9) for
            // slop 8, just past the slop margin so the dialog counts it as outside.
            deliveredEvent.setLocation(-scaledTouchSlop - 1, -scaledTouchSlop - 1);
        }

        view.performClick();
        return dialog.onTouchEvent(deliveredEvent);
    }
}

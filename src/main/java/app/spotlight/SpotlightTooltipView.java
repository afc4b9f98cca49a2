/*
 * Shows a tooltip card with a triangular arrow pointing at an anchor rectangle and positions
 * itself inside its parent view. onMeasure enlarges the inflated card by the arrow size. onLayout
 * picks the side of the anchor, moves this view and the card, and records arrowSide, arrowX and
 * arrowY. onDraw then builds the arrow from those fields. placement, anchorRect and style are read
 * on each pass, so they must be set before layout.
 */
package app.spotlight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.briletia.flashlight.R;

import kotlin.NoWhenBranchMatchedException;

public final class SpotlightTooltipView extends FrameLayout {
    /**
     * Its laid-out size, not this view's (which includes the arrow), drives all placement maths.
     */
    public final View tooltipContainer;
    public final TextView titleView;
    public final TextView descriptionView;
    public TooltipPosition placement = TooltipPosition.AUTO;
    /**
     * The anchor is in the parent's coordinates: onLayout compares it with the parent's width and
     * height and passes results to setX/setY.
     */
    public RectF anchorRect = new RectF();
    public SpotlightConfig style = new SpotlightConfig();
    public final Path arrowPath = new Path();
    public Edge arrowSide = Edge.BOTTOM;
    public float arrowX;
    public float arrowY;
    public final Paint arrowPaint;

    public SpotlightTooltipView(Context context) {
        super(context, null, 0);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the arrow's slanted edges.
        this.arrowPaint = new Paint(1);
        this.arrowPaint.setStyle(Paint.Style.FILL);
        View root = LayoutInflater.from(context).inflate(R.layout.layout_spotlight_tooltip, this, true);
        View viewFindViewById = root.findViewById(R.id.tooltipContainer);
        this.tooltipContainer = viewFindViewById;
        View viewFindViewById2 = root.findViewById(R.id.tooltipTitle);
        this.titleView = (TextView) viewFindViewById2;
        View viewFindViewById3 = root.findViewById(R.id.tooltipDescription);
        this.descriptionView = (TextView) viewFindViewById3;
        this.tooltipContainer.setBackground(null);
        // FrameLayout skips onDraw by default; without this the arrow would never be painted.
        setWillNotDraw(false);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path is rebuilt on every draw, so a side change made in onLayout takes effect.
        this.arrowPath.reset();
        float arrowSize = this.style.arrowSize;
        float halfSize = arrowSize / 2;
        // The arrow tip sits at (arrowX, arrowY) and points towards the anchor.
        int ordinal = this.arrowSide.ordinal();
        if (ordinal == 0) {
            this.arrowPath.moveTo(this.arrowX - halfSize, this.arrowY + arrowSize);
            this.arrowPath.lineTo(this.arrowX, this.arrowY);
            this.arrowPath.lineTo(this.arrowX + halfSize, this.arrowY + arrowSize);
            this.arrowPath.close();
        } else if (ordinal == 1) {
            this.arrowPath.moveTo(this.arrowX - halfSize, this.arrowY);
            this.arrowPath.lineTo(this.arrowX, this.arrowY + arrowSize);
            this.arrowPath.lineTo(this.arrowX + halfSize, this.arrowY);
            this.arrowPath.close();
        } else if (ordinal == 2) {
            // The arrow points left, with its base at arrowX + arrowSize, where the card starts
            // after its shift.
            this.arrowPath.moveTo(this.arrowX + arrowSize, this.arrowY - halfSize);
            this.arrowPath.lineTo(this.arrowX, this.arrowY);
            this.arrowPath.lineTo(this.arrowX + arrowSize, this.arrowY + halfSize);
            this.arrowPath.close();
        } else if (ordinal == 3) {
            this.arrowPath.moveTo(this.arrowX, this.arrowY - halfSize);
            this.arrowPath.lineTo(this.arrowX + arrowSize, this.arrowY);
            this.arrowPath.lineTo(this.arrowX, this.arrowY + halfSize);
            this.arrowPath.close();
        } else {
            throw new NoWhenBranchMatchedException();
        }
        canvas.drawPath(this.arrowPath, this.arrowPaint);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // super.onLayout runs first so the card already has the width and height read below.
        super.onLayout(changed, left, top, right, bottom);
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float margin = this.style.tooltipMargin;
        float arrowSize = this.style.arrowSize;
        float width = this.tooltipContainer.getWidth();
        float height = this.tooltipContainer.getHeight();
        float targetCX = this.anchorRect.centerX();
        float targetCY = this.anchorRect.centerY();
        float targetL = this.anchorRect.left;
        float targetR = this.anchorRect.right;
        float targetT = this.anchorRect.top;
        float targetB = this.anchorRect.bottom;
        ViewParent parent = getParent();
        View parentView = parent instanceof View ? (View) parent : null;
        // Without a View parent there is no space to measure against, so the view keeps its
        // position.
        if (parentView != null) {
            float parentWidth = parentView.getWidth();
            float parentHeight = parentView.getHeight();
            int placementOrdinal = this.placement.ordinal();
            Edge resolvedEdge;
            if (placementOrdinal == 0) {
                // Automatic placement: prefer below, then above, then right, then left of the anchor.
                float spaceAbove = this.anchorRect.top - margin - arrowSize;
                float spaceBelow = parentHeight - this.anchorRect.bottom - margin - arrowSize;
                float spaceLeft = this.anchorRect.left - margin - arrowSize;
                float spaceRight = parentWidth - this.anchorRect.right - margin - arrowSize;
                boolean fitsAbove = spaceAbove >= height;
                boolean fitsBelow = spaceBelow >= height;
                boolean fitsLeft = spaceLeft >= width;
                boolean fitsRight = spaceRight >= width;
                // Example: parent 1000 high, anchor top 850 and bottom 900, margin 8, arrow 12,
                // card 100 high. Below leaves 80, too little; above leaves 830, so the card goes
                // above and the arrow sits on its bottom edge.
                if (fitsBelow) {
                    resolvedEdge = Edge.TOP;
                } else if (fitsAbove) {
                    resolvedEdge = Edge.BOTTOM;
                } else if (fitsRight) {
                    resolvedEdge = Edge.LEFT;
                } else if (fitsLeft) {
                    resolvedEdge = Edge.RIGHT;
                } else if (spaceBelow > spaceAbove) {
                    resolvedEdge = Edge.TOP;
                } else {
                    resolvedEdge = Edge.BOTTOM;
                }
            } else if (placementOrdinal == 1) {
                resolvedEdge = Edge.BOTTOM;
            } else if (placementOrdinal == 2) {
                resolvedEdge = Edge.TOP;
            } else if (placementOrdinal == 3) {
                resolvedEdge = Edge.RIGHT;
            } else if (placementOrdinal == 4) {
                resolvedEdge = Edge.LEFT;
            } else {
                throw new NoWhenBranchMatchedException();
            }
            this.arrowSide = resolvedEdge;
            int i2 = resolvedEdge.ordinal();
            if (i2 != 0) {
                if (i2 != 1) {
                    if (i2 != 2) {
                        if (i2 != 3) {
                            throw new NoWhenBranchMatchedException();
                        }
                        // Card left of the anchor: its right edge plus the arrow stops margin
                        // short of the anchor, floored at 0. y centres on the anchor and stays
                        // inside the parent, and 0 wins if the card is taller.
                        float x2 = Math.max(0.0f, ((targetL - width) - margin) - arrowSize);
                        float y2 = Math.max(0.0f, Math.min(targetCY - (height / 2), parentHeight - height));
                        setX(x2);
                        setY(y2);
                        this.arrowX = width;
                        this.arrowY = targetCY - y2;
                        this.tooltipContainer.setX(0.0f);
                        this.tooltipContainer.setY(0.0f);
                        return;
                    }
                    // Card right of the anchor, capped to end at the parent's right edge. The
                    // arrow starts at x 0 and the card shifts right by arrowSize.
                    float x = Math.min(targetR + margin, parentWidth - width);
                    float y = Math.max(0.0f, Math.min(targetCY - (height / 2), parentHeight - height));
                    setX(x);
                    setY(y);
                    this.arrowX = 0.0f;
                    this.arrowY = targetCY - y;
                    this.tooltipContainer.setX(arrowSize);
                    this.tooltipContainer.setY(0.0f);
                    return;
                }
                // Card above the anchor, centred on it and clamped to the parent, with its top set
                // so card plus arrow end margin above the anchor.
                float x3 = Math.max(0.0f, Math.min(targetCX - (width / 2), parentWidth - width));
                float y3 = Math.max(0.0f, ((targetT - height) - margin) - arrowSize);
                setX(x3);
                setY(y3);
                this.arrowX = targetCX - x3;
                this.arrowY = height;
                this.tooltipContainer.setX(0.0f);
                this.tooltipContainer.setY(0.0f);
                return;
            }
            // Card below the anchor. E.g. anchor centre x 100, card 300 wide, parent 1080 gives x
            // = max(0, min(-50, 780)) = 0, so arrowX 100 still reaches the centre.
            float x4 = Math.max(0.0f, Math.min(targetCX - (width / 2), parentWidth - width));
            float y4 = Math.min(targetB + margin, parentHeight - height);
            setX(x4);
            setY(y4);
            this.arrowX = targetCX - x4;
            this.arrowY = 0.0f;
            this.tooltipContainer.setX(0.0f);
            this.tooltipContainer.setY(arrowSize);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The arrow side is chosen only later, in onLayout, so room is added on both axes; the int
        // cast drops any fraction of arrowSize.
        float arrowSize = this.style.arrowSize;
        // Reserve room for the arrow in both directions.
        setMeasuredDimension(getMeasuredWidth() + ((int) arrowSize), getMeasuredHeight() + ((int) arrowSize));
    }
}

/*
 * Holds one tour stop: the view to highlight, the tooltip title and text, the cutout shape and the
 * tooltip placement. SpotlightController reads these fields in showStep. Only targetView is
 * null-checked here; showStep checks shape, title, description and position when it uses them.
 */
package app.spotlight;


import kotlin.jvm.internal.Intrinsics;
import android.view.View;


/**
 * One tour step. The target view is null-checked before it is stored.
 */
public final class SpotlightStep {
    public final View targetView;
    public final String title;
    public final String description;
    public final SpotlightShape shape;
    public final TooltipPosition tooltipPosition;

    public SpotlightStep(
            View targetView,
            String title,
            String description,
            SpotlightShape shape,
            TooltipPosition tooltipPosition) {
        Intrinsics.checkNotNullParameter(targetView, "targetView");
        this.targetView = targetView;
        this.title = title;
        this.description = description;
        this.shape = shape;
        this.tooltipPosition = tooltipPosition;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SpotlightStep)) return false;
        SpotlightStep spotlightStep = (SpotlightStep) o;
        // Views and strings are compared with null-aware equality and the enums by identity; the
        // final term compares two constants and does not change the result.
        return Intrinsics.areEqual(this.targetView, spotlightStep.targetView)
                && Intrinsics.areEqual(this.title, spotlightStep.title)
                && Intrinsics.areEqual(this.description, spotlightStep.description)
                && this.shape == spotlightStep.shape
                && this.tooltipPosition == spotlightStep.tooltipPosition
                && Float.compare(0.0F, 0.0F) == 0;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on every reference field, so a step with a null title, description, shape
        // or position throws here.
        int result = (this.targetView.hashCode() * 31 + this.title.hashCode()) * 31;
        result = (result + this.description.hashCode()) * 31;
        result = (this.shape.hashCode() + result) * 31;
        result = (this.tooltipPosition.hashCode() + result) * 31;
        // The last two terms fold in fixed constants, so the hash depends only on the five stored
        // fields.
        result = (Boolean.hashCode(false) + result) * 31;
        return Float.hashCode(0.0F) + result;
    }

    @Override
    public String toString() {
        // Ends with blockTouchOutside=false and padding=0.0 as fixed text; no field holds those
        // values.
        return "SpotlightStep(targetView="
                + this.targetView
                + ", title="
                + this.title
                + ", description="
                + this.description
                + ", shape="
                + this.shape
                + ", tooltipPosition="
                + this.tooltipPosition
                + ", blockTouchOutside=false, padding=0.0)";
    }
}

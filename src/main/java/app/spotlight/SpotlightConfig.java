/*
 * Holds the fixed look of a spotlight tour: overlay tint, cutout padding and corner radius,
 * tooltip colours and text sizes, arrow size and fade duration. Every field is final with a
 * constant initializer, and no constructor takes values, so all instances carry the same settings
 * and equal one another. SpotlightController passes its instance to the overlay and the tooltip
 * each time a step is shown, and SpotlightView creates one as its default before any step arrives.
 */
package app.spotlight;

import android.graphics.Color;

public final class SpotlightConfig {
    /**
     * Parsed as ARGB: alpha 0x80 (128 of 255, about half) over black, so the screen behind stays
     * visible but dimmed.
     */
    public final int overlayColor = Color.parseColor("#80000000");
    /**
     * Added on every side of the target's bounds in SpotlightView.updateTargetRect, so a cutout is
     * 36 pixels wider and 36 pixels taller than its target.
     */
    public final float spotlightPadding = 18f;
    public final int tooltipBackgroundColor = Color.WHITE;
    public final int tooltipTextColor = Color.BLACK;
    public final int arrowColor = Color.WHITE;
    /**
     * Used as both the x and y radius of the ROUNDED_RECT cutout.
     */
    public final float cornerRadius = 12f;
    /**
     * Milliseconds, used both for each step's fade-in and for the fade-out in hideSpotlight.
     */
    public final long animationDuration = 300L;
    public final float tooltipPadding = 16f;
    public final float tooltipMargin = 1f;
    /**
     * Passed to TextView.setTextSize(float), which reads the value as scaled pixels.
     */
    public final float titleTextSize = 16f;
    public final float descriptionTextSize = 14f;
    public final float arrowSize = 25f;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SpotlightConfig)) return false;
        SpotlightConfig spotlightConfig = (SpotlightConfig) o;
        // Floats are compared with Float.compare, so NaN equals NaN and 0.0 differs from -0.0,
        // which plain == would treat the other way.
        return overlayColor == spotlightConfig.overlayColor
                && Float.compare(spotlightPadding, spotlightConfig.spotlightPadding) == 0
                && tooltipBackgroundColor == spotlightConfig.tooltipBackgroundColor
                && tooltipTextColor == spotlightConfig.tooltipTextColor
                && arrowColor == spotlightConfig.arrowColor
                && Float.compare(cornerRadius, spotlightConfig.cornerRadius) == 0
                && animationDuration == spotlightConfig.animationDuration
                && Float.compare(tooltipPadding, spotlightConfig.tooltipPadding) == 0
                && Float.compare(tooltipMargin, spotlightConfig.tooltipMargin) == 0
                && Float.compare(titleTextSize, spotlightConfig.titleTextSize) == 0
                && Float.compare(descriptionTextSize, spotlightConfig.descriptionTextSize) == 0
                && Float.compare(arrowSize, spotlightConfig.arrowSize) == 0;
    }

    @Override
    public int hashCode() {
        // Folds every field in declaration order with the usual multiplier of 31, covering the
        // same fields equals compares, so equal configs always hash alike.
        int result = Integer.hashCode(overlayColor) * 31;
        result = (Float.hashCode(spotlightPadding) + result) * 31;
        result = (Integer.hashCode(tooltipBackgroundColor) + result) * 31;
        result = (Integer.hashCode(tooltipTextColor) + result) * 31;
        result = (Integer.hashCode(arrowColor) + result) * 31;
        result = (Float.hashCode(cornerRadius) + result) * 31;
        result = (Long.hashCode(animationDuration) + result) * 31;
        result = (Float.hashCode(tooltipPadding) + result) * 31;
        result = (Float.hashCode(tooltipMargin) + result) * 31;
        result = (Float.hashCode(titleTextSize) + result) * 31;
        result = (Float.hashCode(descriptionTextSize) + result) * 31;
        return Float.hashCode(arrowSize) + result;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order as name=value pairs.
        return "SpotlightConfig(overlayColor="
                + overlayColor
                + ", spotlightPadding="
                + spotlightPadding
                + ", tooltipBackgroundColor="
                + tooltipBackgroundColor
                + ", tooltipTextColor="
                + tooltipTextColor
                + ", arrowColor="
                + arrowColor
                + ", cornerRadius="
                + cornerRadius
                + ", animationDuration="
                + animationDuration
                + ", tooltipPadding="
                + tooltipPadding
                + ", tooltipMargin="
                + tooltipMargin
                + ", titleTextSize="
                + titleTextSize
                + ", descriptionTextSize="
                + descriptionTextSize
                + ", arrowSize="
                + arrowSize
                + ")";
    }
}

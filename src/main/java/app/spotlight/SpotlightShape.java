/*
 * Selects the cutout outline SpotlightView draws: a circle or a rounded rectangle.
 */
package app.spotlight;

public enum SpotlightShape {
    CIRCULAR,
    ROUNDED_RECT;
}

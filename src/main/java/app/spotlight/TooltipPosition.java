/*
 * Placement choices for a step's tooltip relative to its target.
 */
package app.spotlight;

public enum TooltipPosition {
    AUTO, ABOVE, BELOW, LEFT, RIGHT;
}

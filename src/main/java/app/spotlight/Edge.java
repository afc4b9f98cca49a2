/*
 * Names the four sides of a box as the constants TOP, BOTTOM, LEFT and RIGHT.
 */
package app.spotlight;

public enum Edge {
    TOP, BOTTOM, LEFT, RIGHT;
}

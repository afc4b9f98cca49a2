/*
 * Two text layout directions; ConfigViewModel starts from RIGHT_TO_LEFT.
 */
package morse;

public enum TextDirection {
    LEFT_TO_RIGHT,
    RIGHT_TO_LEFT
}

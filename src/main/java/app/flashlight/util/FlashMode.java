/*
 * Seven flash mode constants, with NONE declared first at ordinal zero.
 */
package app.flashlight.util;

public enum FlashMode {
    NONE,
    FLASH,
    STROBE,
    SOS,
    SCREEN_FLASH,
    SHAKE,
    CLAP
}

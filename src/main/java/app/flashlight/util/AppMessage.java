/*
 * Eight message constants; their declaration order fixes each constant's ordinal().
 */
package app.flashlight.util;

public enum AppMessage {
    NO_INTERNET,
    PURCHASE_FAILED,
    CONGRATULATIONS,
    IMAGE_SAVED,
    NEED_CAMERA_AND_FLASHLIGHT,
    NEED_FLASHLIGHT,
    NO_PROXY,
    NO_MAGNETIC
}

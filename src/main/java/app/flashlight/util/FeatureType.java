package app.flashlight.util;

/**
 * The unlockable features. markFeatureUsed stores "feature_used_" + name(); the ordinals are the
 * order the spotlight tour and the switch maps (app.callbacks.EnumSwitchMap) index.
 */
public enum FeatureType {
    COLOR_SCREEN,
    SOS,
    LOCATION_MAP,
    COMPASS,
    PROXIMITY,
    MORSE_CODE,
    LED_SCREEN
}

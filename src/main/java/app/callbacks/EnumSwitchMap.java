/*
 * Builds two int tables once, when the class loads. They are indexed by position in FlashMode and
 * FeatureType, and six positions in each are filled with case numbers 1 to 6. Positions that are
 * not listed keep 0. The FlashMode table is published as flashModeSwitchMap.
 */
package app.callbacks;

import app.flashlight.util.FeatureType;
import app.flashlight.util.FlashMode;

// Ordinal lookup tables used by switches over enums
public abstract class EnumSwitchMap {
    public static final int[] flashModeSwitchMap;

    static {
        int[] modeMap = new int[FlashMode.values().length];
        try {
            // Example: index 5 maps to 1 and index 6 to 2, so flashModeSwitchMap[5] yields case 1
            // and an unlisted index such as 0 yields 0.
            modeMap[5] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[6] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[2] = 6;
        } catch (NoSuchFieldError e) {}
        flashModeSwitchMap = modeMap;
        int[] featureMap = new int[FeatureType.values().length];
        try {
            featureMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            featureMap[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            featureMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            featureMap[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            featureMap[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            featureMap[4] = 6;
        } catch (NoSuchFieldError e) {}
    }
}

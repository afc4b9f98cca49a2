/*
 * Holds two on/off flags that InterstitialAdsScreensSerializer fills from serialized
 * configuration, each defaulting to true when absent from the input. Equality, hashing and
 * printing cover both flags.
 */
package app.ads.config;

public final class InterstitialAdsScreens {

    public static final InterstitialAdsScreensCompanion Companion = new InterstitialAdsScreensCompanion();
    public final boolean backFromSettings;
    public final boolean backFromCameraScreen;

    /**
     * The 1 bit of mask keeps backFromSettings from its argument and the 2 bit keeps
     * backFromCameraScreen; for example, mask 2 gives backFromSettings true and
     * backFromCameraScreen as passed.
     */
    public InterstitialAdsScreens(int mask, boolean backFromSettings, boolean backFromCameraScreen) {
        if ((mask & 1) == 0) {
            this.backFromSettings = true;
        } else {
            this.backFromSettings = backFromSettings;
        }
        if ((mask & 2) == 0) {
            this.backFromCameraScreen = true;
        } else {
            this.backFromCameraScreen = backFromCameraScreen;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InterstitialAdsScreens)) {
            return false;
        }
        return this.backFromSettings == ((InterstitialAdsScreens) obj).backFromSettings && this.backFromCameraScreen == ((InterstitialAdsScreens) obj).backFromCameraScreen;
    }

    @Override
    public final int hashCode() {
        // Example: with both flags true, Boolean.hashCode gives 1231 for each, so the result is
        // 1231 + 1231 * 31 = 39392.
        return Boolean.hashCode(this.backFromCameraScreen) + (Boolean.hashCode(this.backFromSettings) * 31);
    }

    @Override
    public final String toString() {
        return "InterstitialAdsScreens(backFromSettings=" + this.backFromSettings + ", backFromCameraScreen=" + this.backFromCameraScreen + ")";
    }

}

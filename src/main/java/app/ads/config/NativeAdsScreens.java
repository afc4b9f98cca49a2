/*
 * Holds two on/off flags, settingScreen and usageTips, that NativeAdsScreensSerializer fills from
 * serialized configuration; each becomes true when missing from the input. Equality, hashing and
 * printing cover both.
 */
package app.ads.config;

public final class NativeAdsScreens {

    public static final NativeAdsScreensCompanion Companion = new NativeAdsScreensCompanion();
    public final boolean settingScreen;
    public final boolean usageTips;

    /**
     * The 1 bit of mask keeps settingScreen from its argument and the 2 bit keeps usageTips; a
     * clear bit gives true, so mask 0 yields two true flags.
     */
    public NativeAdsScreens(int mask, boolean settingScreen, boolean usageTips) {
        if ((mask & 1) == 0) {
            this.settingScreen = true;
        } else {
            this.settingScreen = settingScreen;
        }
        if ((mask & 2) == 0) {
            this.usageTips = true;
        } else {
            this.usageTips = usageTips;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NativeAdsScreens)) {
            return false;
        }
        return this.settingScreen == ((NativeAdsScreens) obj).settingScreen && this.usageTips == ((NativeAdsScreens) obj).usageTips;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.usageTips) + (Boolean.hashCode(this.settingScreen) * 31);
    }

    @Override
    public final String toString() {
        return "NativeAdsScreens(settingScreen=" + this.settingScreen + ", usageTips=" + this.usageTips + ")";
    }
}

/*
 * Holds seven on/off flags, one per screen, that BannerAdsScreensSerializer fills from serialized
 * configuration. The constructor takes a bit mask saying which flags were actually present in the
 * input, and any flag whose bit is clear becomes true, so missing entries default to on. equals,
 * hashCode and toString compare, hash and print all seven flags in declaration order.
 */
package app.ads.config;

public final class BannerAdsScreens {

    /**
     * Static holder whose serializer() returns BannerAdsScreensSerializer.INSTANCE.
     */
    public static final BannerAdsScreensCompanion Companion = new BannerAdsScreensCompanion();
    public final boolean home;
    public final boolean strobe;
    public final boolean morseCode;
    public final boolean ledScreen;
    public final boolean languageSelection;
    public final boolean usageTips;
    public final boolean moreApps;

    /**
     * Bit values 1, 2, 4 up to 64 of mask decide, in the order home to moreApps, whether each
     * argument is used. For example, mask 5 keeps home and morseCode from the arguments and sets
     * the other five to true, and mask 0 makes every flag true whatever is passed.
     */
    public BannerAdsScreens(int mask, boolean home, boolean strobe, boolean morseCode, boolean ledScreen,
            boolean languageSelection, boolean usageTips, boolean moreApps) {
        if ((mask & 1) == 0) {
            this.home = true;
        } else {
            this.home = home;
        }
        if ((mask & 2) == 0) {
            this.strobe = true;
        } else {
            this.strobe = strobe;
        }
        if ((mask & 4) == 0) {
            this.morseCode = true;
        } else {
            this.morseCode = morseCode;
        }
        if ((mask & 8) == 0) {
            this.ledScreen = true;
        } else {
            this.ledScreen = ledScreen;
        }
        if ((mask & 16) == 0) {
            this.languageSelection = true;
        } else {
            this.languageSelection = languageSelection;
        }
        if ((mask & 32) == 0) {
            this.usageTips = true;
        } else {
            this.usageTips = usageTips;
        }
        if ((mask & 64) == 0) {
            this.moreApps = true;
        } else {
            this.moreApps = moreApps;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BannerAdsScreens)) {
            return false;
        }
        BannerAdsScreens bannerAdsScreens = (BannerAdsScreens) obj;
        return this.home == bannerAdsScreens.home &&
                this.strobe == bannerAdsScreens.strobe &&
                this.morseCode == bannerAdsScreens.morseCode &&
                this.ledScreen == bannerAdsScreens.ledScreen &&
                this.languageSelection == bannerAdsScreens.languageSelection &&
                this.usageTips == bannerAdsScreens.usageTips &&
                this.moreApps == bannerAdsScreens.moreApps;
    }

    @Override
    public final int hashCode() {
        // Folds the flags with multiplier 31 in declaration order. Boolean.hashCode gives 1231 for
        // true and 1237 for false, and the running sum wraps on int overflow, which does not harm
        // hashing.
        int result = Boolean.hashCode(this.home) * 31;
        result = (Boolean.hashCode(this.strobe) + result) * 31;
        result = (Boolean.hashCode(this.morseCode) + result) * 31;
        result = (Boolean.hashCode(this.ledScreen) + result) * 31;
        result = (Boolean.hashCode(this.languageSelection) + result) * 31;
        result = (Boolean.hashCode(this.usageTips) + result) * 31;
        return Boolean.hashCode(this.moreApps) + result;
    }

    @Override
    public final String toString() {
        return "BannerAdsScreens(home=" + this.home + ", strobe=" + this.strobe + ", morseCode=" + this.morseCode
                + ", ledScreen=" + this.ledScreen + ", languageSelection=" + this.languageSelection
                + ", usageTips=" + this.usageTips + ", moreApps=" + this.moreApps + ")";
    }

}

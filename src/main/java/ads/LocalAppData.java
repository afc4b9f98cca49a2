/*
 * Immutable value record describing one promoted app. It holds a short lookup code, a display name
 * and a package name, plus four int fields that PromoHelper fills with Android drawable and string
 * resource ids. Equality, hashing and the text form all cover every field.
 */
package ads;

public final class LocalAppData {
    public final String adCode;
    public final String adName;
    public final String adPackageName;
    public final int appIcon;
    public final int appName;
    public final int appDescription;
    public final int appSmallBanner;

    public LocalAppData(String adCode, String adName,
                        String adPackageName, int appIcon,
                        int appName, int appDescription,
                        int appSmallBanner) {
        this.adCode = adCode;
        this.adName = adName;
        this.adPackageName = adPackageName;
        this.appIcon = appIcon;
        this.appName = appName;
        this.appDescription = appDescription;
        this.appSmallBanner = appSmallBanner;
    }

    /**
     * Two records are equal only when all seven fields match. The three strings are compared with
     * equals, so those fields must not be null, or a comparison that reaches them throws.
     */
    @Override
    public final boolean equals(Object data) {
        if (this == data) {
            return true;
        }
        if ((data instanceof LocalAppData) &&
                adCode.equals(((LocalAppData)data).adCode) &&
                adName.equals(((LocalAppData)data).adName) &&
                adPackageName.equals(((LocalAppData)data).adPackageName) &&
                appIcon == ((LocalAppData)data).appIcon &&
                appName == ((LocalAppData)data).appName &&
                appDescription == ((LocalAppData)data).appDescription &&
                appSmallBanner == ((LocalAppData)data).appSmallBanner) {
            return true;
        }
        return false;
    }

    /**
     * Folds the fields with a multiplier of 31 in the order adCode, adName, adPackageName,
     * appIcon, appName, appDescription, appSmallBanner. Records that are equal therefore hash
     * alike, and the order matters: swapping two int values usually changes the hash.
     */
    @Override
    public final int hashCode() {
        return Integer.hashCode(this.appSmallBanner) +
                ((Integer.hashCode(this.appDescription) +
                        ((Integer.hashCode(this.appName) +
                                ((Integer.hashCode(this.appIcon) +
                                        ((adCode.hashCode() * 31
                                                + adName.hashCode()) * 31
                                                + adPackageName.hashCode()) * 31) * 31)) * 31)) * 31);
    }

    /**
     * Lists each field as name=value in declaration order, which is handy for logging.
     */
    @Override
    public final String toString() {
        return "LocalAppData("
                + "adCode=" + adCode
                + ", adName=" + adName
                + ", adPackageName=" + adPackageName
                + ", appIcon=" + this.appIcon
                + ", appName=" + this.appName
                + ", appDescription=" + this.appDescription
                + ", appSmallBanner=" + this.appSmallBanner
                + ")";
    }
}

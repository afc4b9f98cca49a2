/*
 * Shared AdHolder constants: two with no target, differing only in their active flag, and two
 * targeting LocaleInfo.DEFAULT, likewise differing only in active.
 */
package app.ads;

public abstract class AdFlagHolder {
    public static final AdHolder DISABLED = new AdHolder((LocaleInfo) null, false);
    public static final AdHolder ENABLED = new AdHolder((LocaleInfo) null, true);
    public static final AdHolder LAUNCH_FLAG;
    public static final AdHolder LAUNCH_FLAG_ONCE;

    static {
        LocaleInfo defaultInfo = LocaleInfo.DEFAULT;
        LAUNCH_FLAG = new AdHolder(defaultInfo, false);
        LAUNCH_FLAG_ONCE = new AdHolder(defaultInfo, true);
    }
}

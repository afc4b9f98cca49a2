/*
 * Gives access to the single serializer that reads and writes BannerAdsScreens.
 */
package app.ads.config;

public final class BannerAdsScreensCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return BannerAdsScreensSerializer.INSTANCE;
    }
}

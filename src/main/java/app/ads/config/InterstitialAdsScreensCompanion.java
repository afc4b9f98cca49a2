/*
 * Gives access to the single serializer that reads and writes InterstitialAdsScreens.
 */
package app.ads.config;

public final class InterstitialAdsScreensCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return InterstitialAdsScreensSerializer.INSTANCE;
    }
}

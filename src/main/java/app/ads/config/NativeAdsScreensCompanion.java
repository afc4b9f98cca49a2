/*
 * Gives access to the single serializer that reads and writes NativeAdsScreens.
 */
package app.ads.config;

public final class NativeAdsScreensCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return NativeAdsScreensSerializer.INSTANCE;
    }
}

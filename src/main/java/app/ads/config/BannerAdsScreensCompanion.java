package app.ads.config;

/**
 * Returns the single shared serializer; every call yields the same INSTANCE.
 */
public final class BannerAdsScreensCompanion {
    public final pd.a_2 serializer() {
        return BannerAdsScreensSerializer.INSTANCE;
    }
}

package app.ads.config;

import b0.w0_2;

import kotlinx.serialization.UnknownFieldException;

import td.l0_2;
import td.t_2;

import com.bumptech.glide.e_2;

/**
 * Serializer for InterstitialAdsScreens; same scheme as the banner serializer, with two flags at
 * indices 0 and 1.
 */
public final class InterstitialAdsScreensSerializer implements t_2 {

    public static final InterstitialAdsScreensSerializer INSTANCE;
    private static final rd.d_2 descriptor;

    static {
        InterstitialAdsScreensSerializer interstitialAdsScreensSerializer = new InterstitialAdsScreensSerializer();
        INSTANCE = interstitialAdsScreensSerializer;
        // The 2 matches the two names below; their order fixes the indices used in b(), c() and
        // a().
        l0_2 generatedDescriptor = new l0_2("com.briletia.flashlight.models.data.InterstitialAdsScreens", interstitialAdsScreensSerializer, 2);
        generatedDescriptor.l("back_from_settings", true);
        generatedDescriptor.l("back_from_camera_screen", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final pd.a_2[] b() {
        return new pd.a_2[]{IntAsBooleanSerializer.INSTANCE, IntAsBooleanSerializer.INSTANCE};
    }

    /**
     * Fields may come in either order. Example: reading only back_from_settings=1 gives mask 1, so
     * backFromCameraScreen defaults to true; empty input gives mask 0 and both true.
     */
    @Override
    public final Object c(e_2 decoder) {
        vc.i.e("decoder", decoder);
        rd.d_2 serialDescriptor = descriptor;
        e_2 compositeDecoder = decoder.b(serialDescriptor);
        int mask = 0;
        boolean decoding = true;
        boolean backFromSettings = false;
        boolean backFromCameraScreen = false;
        while (decoding) {
            int index = compositeDecoder.p(serialDescriptor);
            // -1 stops the loop; any index other than 0 or 1 throws UnknownFieldException.
            if (index == -1) {
                decoding = false;
            } else if (index != 0) {
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                backFromCameraScreen = (Boolean) compositeDecoder.z(serialDescriptor, 1, IntAsBooleanSerializer.INSTANCE, backFromCameraScreen);
                mask |= 2;
            } else {
                backFromSettings = (Boolean) compositeDecoder.z(serialDescriptor, 0, IntAsBooleanSerializer.INSTANCE, backFromSettings);
                mask |= 1;
            }
        }
        compositeDecoder.F(serialDescriptor);
        return new InterstitialAdsScreens(mask, backFromSettings, backFromCameraScreen);
    }

    @Override
    public final rd.d_2 d() {
        return descriptor;
    }

    /**
     * As in the banner serializer, a true flag may be skipped because decoding restores a missing
     * flag as true.
     */
    @Override
    public final void a(w0_2 encoder, Object value) {
        InterstitialAdsScreens interstitialAdsScreens = (InterstitialAdsScreens) value;
        vc.i.e("value", interstitialAdsScreens);
        boolean backFromSettings = interstitialAdsScreens.backFromSettings;
        boolean backFromCameraScreen = interstitialAdsScreens.backFromCameraScreen;
        rd.d_2 serialDescriptor = descriptor;
        w0_2 compositeEncoder = encoder.a(serialDescriptor);
        if (compositeEncoder.z(serialDescriptor) || !backFromSettings) {
            compositeEncoder.q(serialDescriptor, 0, IntAsBooleanSerializer.INSTANCE, backFromSettings);
        }
        if (compositeEncoder.z(serialDescriptor) || !backFromCameraScreen) {
            compositeEncoder.q(serialDescriptor, 1, IntAsBooleanSerializer.INSTANCE, backFromCameraScreen);
        }
        compositeEncoder.v(serialDescriptor);
    }
}

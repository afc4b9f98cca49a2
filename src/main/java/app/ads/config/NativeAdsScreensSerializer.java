package app.ads.config;

import b0.w0_2;

import kotlinx.serialization.UnknownFieldException;

import td.l0_2;
import td.t_2;

import com.bumptech.glide.e_2;

/**
 * Serializer for NativeAdsScreens, with two flags at indices 0 (settings) and 1 (usage_tips).
 */
public final class NativeAdsScreensSerializer implements t_2 {

    public static final NativeAdsScreensSerializer INSTANCE;
    private static final rd.d_2 descriptor;

    static {
        NativeAdsScreensSerializer nativeAdsScreensSerializer = new NativeAdsScreensSerializer();
        INSTANCE = nativeAdsScreensSerializer;
        // The 2 matches the two names below; their order fixes the indices used in b(), c() and
        // a().
        l0_2 generatedDescriptor = new l0_2("com.briletia.flashlight.models.data.NativeAdsScreens", nativeAdsScreensSerializer, 2);
        generatedDescriptor.l("settings", true);
        generatedDescriptor.l("usage_tips", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final pd.a_2[] b() {
        return new pd.a_2[]{IntAsBooleanSerializer.INSTANCE, IntAsBooleanSerializer.INSTANCE};
    }

    /**
     * Example: input holding only usage_tips=0 gives mask 2, so usageTips is false and
     * settingScreen defaults to true.
     */
    @Override
    public final Object c(e_2 decoder) {
        vc.i.e("decoder", decoder);
        rd.d_2 serialDescriptor = descriptor;
        e_2 compositeDecoder = decoder.b(serialDescriptor);
        int mask = 0;
        boolean decoding = true;
        // Placeholders only; a field not read is replaced by true in the constructor.
        boolean settingScreen = false;
        boolean usageTips = false;
        while (decoding) {
            int index = compositeDecoder.p(serialDescriptor);
            // -1 stops the loop; any index other than 0 or 1 throws UnknownFieldException.
            if (index == -1) {
                decoding = false;
            } else if (index != 0) {
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                usageTips = (Boolean) compositeDecoder.z(serialDescriptor, 1, IntAsBooleanSerializer.INSTANCE, usageTips);
                mask |= 2;
            } else {
                settingScreen = (Boolean) compositeDecoder.z(serialDescriptor, 0, IntAsBooleanSerializer.INSTANCE, settingScreen);
                mask |= 1;
            }
        }
        compositeDecoder.F(serialDescriptor);
        return new NativeAdsScreens(mask, settingScreen, usageTips);
    }

    @Override
    public final rd.d_2 d() {
        return descriptor;
    }

    /**
     * A true flag may be left out because decoding restores a missing flag as true.
     */
    @Override
    public final void a(w0_2 encoder, Object value) {
        NativeAdsScreens nativeAdsScreens = (NativeAdsScreens) value;
        vc.i.e("value", nativeAdsScreens);
        boolean settingScreen = nativeAdsScreens.settingScreen;
        boolean usageTips = nativeAdsScreens.usageTips;
        rd.d_2 serialDescriptor = descriptor;
        w0_2 compositeEncoder = encoder.a(serialDescriptor);
        if (compositeEncoder.z(serialDescriptor) || !settingScreen) {
            compositeEncoder.q(serialDescriptor, 0, IntAsBooleanSerializer.INSTANCE, settingScreen);
        }
        if (compositeEncoder.z(serialDescriptor) || !usageTips) {
            compositeEncoder.q(serialDescriptor, 1, IntAsBooleanSerializer.INSTANCE, usageTips);
        }
        compositeEncoder.v(serialDescriptor);
    }
}

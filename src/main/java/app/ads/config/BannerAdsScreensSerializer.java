package app.ads.config;

import b0.w0_2;

import kotlinx.serialization.UnknownFieldException;

import td.l0_2;
import td.t_2;

import com.bumptech.glide.e_2;

/**
 * Serializer for BannerAdsScreens with seven flags, each carried as an integer through
 * IntAsBooleanSerializer. A flag missing from the input ends up true.
 */
public final class BannerAdsScreensSerializer implements t_2 {

    public static final BannerAdsScreensSerializer INSTANCE;
    private static final rd.d_2 descriptor;

    static {
        BannerAdsScreensSerializer bannerAdsScreensSerializer = new BannerAdsScreensSerializer();
        INSTANCE = bannerAdsScreensSerializer;
        // The 7 matches the seven names added below. Their order fixes the indices 0 to 6 used by
        // b(), c() and a(), so adding, removing or reordering a name must be done in all of them.
        l0_2 generatedDescriptor = new l0_2("com.briletia.flashlight.models.data.BannerAdsScreens", bannerAdsScreensSerializer, 7);
        generatedDescriptor.l("home", true);
        generatedDescriptor.l("strobe", true);
        generatedDescriptor.l("morse_code_screen", true);
        generatedDescriptor.l("led_screen", true);
        generatedDescriptor.l("language_selection", true);
        generatedDescriptor.l("usage_tips", true);
        generatedDescriptor.l("more_apps", true);
        descriptor = generatedDescriptor;
    }

    /**
     * One serializer per field, in descriptor order; the array length must stay 7.
     */
    @Override
    public final pd.a_2[] b() {
        IntAsBooleanSerializer intAsBooleanSerializer = IntAsBooleanSerializer.INSTANCE;
        return new pd.a_2[]{intAsBooleanSerializer, intAsBooleanSerializer, intAsBooleanSerializer, intAsBooleanSerializer, intAsBooleanSerializer, intAsBooleanSerializer, intAsBooleanSerializer};
    }

    /**
     * Fields are read in whatever order they arrive, and a field seen twice keeps its later value.
     * Example: input holding only strobe=0 gives mask 2, so strobe is false and the other six are
     * true.
     */
    @Override
    public final Object c(e_2 decoder) {
        vc.i.e("decoder", decoder);
        rd.d_2 serialDescriptor = descriptor;
        e_2 compositeDecoder = decoder.b(serialDescriptor);
        // These false starting values are only placeholders; the constructor replaces every field
        // not read with true.
        boolean home = false;
        boolean decoding = true;
        // Bit i is set once field i has been read; unset fields fall back to their defaults.
        int mask = 0;
        boolean strobe = false;
        boolean morseCode = false;
        boolean ledScreen = false;
        boolean languageSelection = false;
        boolean usageTips = false;
        boolean moreApps = false;
        while (decoding) {
            int index = compositeDecoder.p(serialDescriptor);
            switch (index) {
                // -1 ends the loop; any index outside 0 to 6 throws UnknownFieldException.
                case -1:
                    decoding = false;
                    break;
                case 0:
                    mask |= 1;
                    home = (Boolean) compositeDecoder.z(serialDescriptor, 0, IntAsBooleanSerializer.INSTANCE, home);
                    break;
                case 1:
                    mask |= 2;
                    strobe = (Boolean) compositeDecoder.z(serialDescriptor, 1, IntAsBooleanSerializer.INSTANCE, strobe);
                    break;
                case 2:
                    mask |= 4;
                    morseCode = (Boolean) compositeDecoder.z(serialDescriptor, 2, IntAsBooleanSerializer.INSTANCE, morseCode);
                    break;
                case 3:
                    mask |= 8;
                    ledScreen = (Boolean) compositeDecoder.z(serialDescriptor, 3, IntAsBooleanSerializer.INSTANCE, ledScreen);
                    break;
                case 4:
                    mask |= 16;
                    languageSelection = (Boolean) compositeDecoder.z(serialDescriptor, 4, IntAsBooleanSerializer.INSTANCE, languageSelection);
                    break;
                case 5:
                    mask |= 32;
                    usageTips = (Boolean) compositeDecoder.z(serialDescriptor, 5, IntAsBooleanSerializer.INSTANCE, usageTips);
                    break;
                case 6:
                    mask |= 64;
                    moreApps = (Boolean) compositeDecoder.z(serialDescriptor, 6, IntAsBooleanSerializer.INSTANCE, moreApps);
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.F(serialDescriptor);
        // The mask is passed along so the constructor can tell an explicit false from a field that
        // never arrived.
        return new BannerAdsScreens(mask, home, strobe, morseCode, ledScreen, languageSelection, usageTips, moreApps);
    }

    @Override
    public final rd.d_2 d() {
        return descriptor;
    }

    /**
     * Throws ClassCastException if value is not a BannerAdsScreens.
     */
    @Override
    public final void a(w0_2 encoder, Object value) {
        BannerAdsScreens bannerAdsScreens = (BannerAdsScreens) value;
        vc.i.e("value", bannerAdsScreens);
        boolean home = bannerAdsScreens.home;
        boolean strobe = bannerAdsScreens.strobe;
        boolean morseCode = bannerAdsScreens.morseCode;
        boolean ledScreen = bannerAdsScreens.ledScreen;
        boolean languageSelection = bannerAdsScreens.languageSelection;
        boolean usageTips = bannerAdsScreens.usageTips;
        boolean moreApps = bannerAdsScreens.moreApps;
        rd.d_2 serialDescriptor = descriptor;
        w0_2 compositeEncoder = encoder.a(serialDescriptor);
        // A field still at its default (true) is written only if the format asks for defaults.
        if (compositeEncoder.z(serialDescriptor) || !home) {
            compositeEncoder.q(serialDescriptor, 0, IntAsBooleanSerializer.INSTANCE, home);
        }
        if (compositeEncoder.z(serialDescriptor) || !strobe) {
            compositeEncoder.q(serialDescriptor, 1, IntAsBooleanSerializer.INSTANCE, strobe);
        }
        if (compositeEncoder.z(serialDescriptor) || !morseCode) {
            compositeEncoder.q(serialDescriptor, 2, IntAsBooleanSerializer.INSTANCE, morseCode);
        }
        if (compositeEncoder.z(serialDescriptor) || !ledScreen) {
            compositeEncoder.q(serialDescriptor, 3, IntAsBooleanSerializer.INSTANCE, ledScreen);
        }
        if (compositeEncoder.z(serialDescriptor) || !languageSelection) {
            compositeEncoder.q(serialDescriptor, 4, IntAsBooleanSerializer.INSTANCE, languageSelection);
        }
        if (compositeEncoder.z(serialDescriptor) || !usageTips) {
            compositeEncoder.q(serialDescriptor, 5, IntAsBooleanSerializer.INSTANCE, usageTips);
        }
        if (compositeEncoder.z(serialDescriptor) || !moreApps) {
            compositeEncoder.q(serialDescriptor, 6, IntAsBooleanSerializer.INSTANCE, moreApps);
        }
        compositeEncoder.v(serialDescriptor);
    }
}

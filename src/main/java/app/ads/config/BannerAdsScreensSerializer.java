/*
 * Converts BannerAdsScreens to and from any kotlinx.serialization format, mapping its seven flags
 * to snake_case element names, each carried as an integer by IntAsBooleanSerializer. A static
 * block builds one shared instance and one descriptor, and all three methods use the same element
 * indices, so the descriptor order is the contract between them. Decoding records which elements
 * appeared in a bit mask and hands it to the BannerAdsScreens constructor, which turns missing
 * flags into true. Encoding mirrors that by skipping true flags unless the format asks for
 * defaults, so an omitted element and a true one mean the same.
 */
package app.ads.config;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAdsScreensSerializer implements GeneratedSerializer {

    /**
     * Shared instance; it is assigned before the descriptor because the descriptor is built with a
     * reference to it.
     */
    public static final BannerAdsScreensSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        BannerAdsScreensSerializer bannerAdsScreensSerializer = new BannerAdsScreensSerializer();
        INSTANCE = bannerAdsScreensSerializer;
        // The 7 matches the seven names added below. Their order fixes the indices 0 to 6 used by
        // childSerializers(), deserialize() and serialize(), so adding, removing or reordering a name must be done in all of them.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.briletia.flashlight.models.data.BannerAdsScreens", bannerAdsScreensSerializer, 7);
        // The true argument marks each element as optional, so decoders accept input where it is
        // absent instead of failing on a missing field.
        generatedDescriptor.addElement("home", true);
        generatedDescriptor.addElement("strobe", true);
        // This element name differs from the field name morseCode, so input must use
        // morse_code_screen to set that flag.
        generatedDescriptor.addElement("morse_code_screen", true);
        generatedDescriptor.addElement("led_screen", true);
        generatedDescriptor.addElement("language_selection", true);
        generatedDescriptor.addElement("usage_tips", true);
        generatedDescriptor.addElement("more_apps", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Every element uses the same integer-backed boolean serializer, listed once per element
        // in index order.
        IntAsBooleanSerializer intAsBooleanSerializer = IntAsBooleanSerializer.INSTANCE;
        return new KSerializer[]{intAsBooleanSerializer, intAsBooleanSerializer, intAsBooleanSerializer, intAsBooleanSerializer, intAsBooleanSerializer, intAsBooleanSerializer, intAsBooleanSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // These start values are placeholders: a flag that is never read keeps false here, but its
        // mask bit stays clear, so the constructor replaces it with true.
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
            // The format chooses the order of elements, so indices may arrive in any order and
            // each field is handled on its own.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                // -1 is the decoder's end-of-structure signal, which stops the loop.
                case -1:
                    decoding = false;
                    break;
                case 0:
                    mask |= 1;
                    // The current value is passed as the previous value; if the same key appears
                    // twice, the later reading wins and the bit is simply set again.
                    home = (Boolean) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, IntAsBooleanSerializer.INSTANCE, home);
                    break;
                case 1:
                    mask |= 2;
                    strobe = (Boolean) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, IntAsBooleanSerializer.INSTANCE, strobe);
                    break;
                case 2:
                    mask |= 4;
                    morseCode = (Boolean) compositeDecoder.decodeSerializableElement(serialDescriptor, 2, IntAsBooleanSerializer.INSTANCE, morseCode);
                    break;
                case 3:
                    mask |= 8;
                    ledScreen = (Boolean) compositeDecoder.decodeSerializableElement(serialDescriptor, 3, IntAsBooleanSerializer.INSTANCE, ledScreen);
                    break;
                case 4:
                    mask |= 16;
                    languageSelection = (Boolean) compositeDecoder.decodeSerializableElement(serialDescriptor, 4, IntAsBooleanSerializer.INSTANCE, languageSelection);
                    break;
                case 5:
                    mask |= 32;
                    usageTips = (Boolean) compositeDecoder.decodeSerializableElement(serialDescriptor, 5, IntAsBooleanSerializer.INSTANCE, usageTips);
                    break;
                case 6:
                    mask |= 64;
                    moreApps = (Boolean) compositeDecoder.decodeSerializableElement(serialDescriptor, 6, IntAsBooleanSerializer.INSTANCE, moreApps);
                    break;
                // An index past 6 matches no field and aborts decoding with UnknownFieldException.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        // endStructure must follow the loop so the decoder finishes consuming the object before it
        // is turned into a BannerAdsScreens.
        compositeDecoder.endStructure(serialDescriptor);
        // Example: input holding only home = 0 yields mask 1, so home is false and the other six
        // flags are true.
        return new BannerAdsScreens(mask, home, strobe, morseCode, ledScreen, languageSelection, usageTips, moreApps);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // A null value passes the cast and is then rejected by the null check; a value of another
        // type fails at the cast.
        BannerAdsScreens bannerAdsScreens = (BannerAdsScreens) value;
        Intrinsics.checkNotNullParameter(bannerAdsScreens, "value");
        boolean home = bannerAdsScreens.home;
        boolean strobe = bannerAdsScreens.strobe;
        boolean morseCode = bannerAdsScreens.morseCode;
        boolean ledScreen = bannerAdsScreens.ledScreen;
        boolean languageSelection = bannerAdsScreens.languageSelection;
        boolean usageTips = bannerAdsScreens.usageTips;
        boolean moreApps = bannerAdsScreens.moreApps;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // A field still at its default (true) is written only if the format asks for defaults.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !home) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 0, IntAsBooleanSerializer.INSTANCE, home);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || !strobe) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 1, IntAsBooleanSerializer.INSTANCE, strobe);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || !morseCode) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 2, IntAsBooleanSerializer.INSTANCE, morseCode);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || !ledScreen) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 3, IntAsBooleanSerializer.INSTANCE, ledScreen);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || !languageSelection) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 4, IntAsBooleanSerializer.INSTANCE, languageSelection);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || !usageTips) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 5, IntAsBooleanSerializer.INSTANCE, usageTips);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || !moreApps) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 6, IntAsBooleanSerializer.INSTANCE, moreApps);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }
}

/*
 * Reads and writes NativeAdsScreens, with settingScreen under the element name settings and
 * usageTips under usage_tips, each carried as an integer by IntAsBooleanSerializer. The static
 * block builds the one instance and the descriptor, whose element order sets index 0 and index 1
 * for all methods. Decoding notes the elements present in a bit mask for the constructor, which
 * sets absent ones to true. Encoding always writes false flags and writes true ones only when the
 * format wants defaults.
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

public final class NativeAdsScreensSerializer implements GeneratedSerializer {

    public static final NativeAdsScreensSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        NativeAdsScreensSerializer nativeAdsScreensSerializer = new NativeAdsScreensSerializer();
        INSTANCE = nativeAdsScreensSerializer;
        // The 2 matches the two names below; their order fixes the indices used in
        // childSerializers(), deserialize() and serialize().
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.briletia.flashlight.models.data.NativeAdsScreens", nativeAdsScreensSerializer, 2);
        // The serialized name settings does not match the field name settingScreen, so input must
        // use settings to set that flag.
        generatedDescriptor.addElement("settings", true);
        generatedDescriptor.addElement("usage_tips", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{IntAsBooleanSerializer.INSTANCE, IntAsBooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // The 1 bit records that settings was read and the 2 bit that usage_tips was read.
        int mask = 0;
        boolean decoding = true;
        boolean settingScreen = false;
        boolean usageTips = false;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // The loop ends on -1, and an index other than 0 or 1 throws UnknownFieldException.
            if (index == -1) {
                decoding = false;
            } else if (index != 0) {
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                usageTips = (Boolean) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, IntAsBooleanSerializer.INSTANCE, usageTips);
                mask |= 2;
            } else {
                settingScreen = (Boolean) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, IntAsBooleanSerializer.INSTANCE, settingScreen);
                mask |= 1;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Example: input holding only usage_tips = 0 leaves mask 2, giving settingScreen true and
        // usageTips false.
        return new NativeAdsScreens(mask, settingScreen, usageTips);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        NativeAdsScreens nativeAdsScreens = (NativeAdsScreens) value;
        // A null value passes the cast but is stopped here by the null check.
        Intrinsics.checkNotNullParameter(nativeAdsScreens, "value");
        boolean settingScreen = nativeAdsScreens.settingScreen;
        boolean usageTips = nativeAdsScreens.usageTips;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Leaving out a true flag is harmless because decoding an absent element gives true; a
        // false flag is always written.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !settingScreen) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 0, IntAsBooleanSerializer.INSTANCE, settingScreen);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || !usageTips) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 1, IntAsBooleanSerializer.INSTANCE, usageTips);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }
}

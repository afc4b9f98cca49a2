/*
 * Reads and writes InterstitialAdsScreens under the element names back_from_settings and
 * back_from_camera_screen, each stored as an integer through IntAsBooleanSerializer. Decoding
 * tracks which elements were seen in a bit mask so the constructor can default missing ones to
 * true, and encoding leaves out true values unless the format requests defaults. The descriptor,
 * built once in the static block, fixes index 0 for backFromSettings and index 1 for
 * backFromCameraScreen in every method.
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

public final class InterstitialAdsScreensSerializer implements GeneratedSerializer {

    /**
     * Assigned before the descriptor, which is constructed with a reference to this instance.
     */
    public static final InterstitialAdsScreensSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        InterstitialAdsScreensSerializer interstitialAdsScreensSerializer = new InterstitialAdsScreensSerializer();
        INSTANCE = interstitialAdsScreensSerializer;
        // The 2 matches the two names below; their order fixes the indices used in
        // childSerializers(), deserialize() and serialize().
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.briletia.flashlight.models.data.InterstitialAdsScreens", interstitialAdsScreensSerializer, 2);
        // The true flag makes each element optional, so input lacking it still decodes.
        generatedDescriptor.addElement("back_from_settings", true);
        generatedDescriptor.addElement("back_from_camera_screen", true);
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
        int mask = 0;
        boolean decoding = true;
        // These starting values matter only if the element is read; otherwise the clear mask bit
        // makes the constructor use true.
        boolean backFromSettings = false;
        boolean backFromCameraScreen = false;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // -1 ends the loop, 0 and 1 select a field, and any other index throws
            // UnknownFieldException.
            if (index == -1) {
                decoding = false;
            } else if (index != 0) {
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                // A repeated key overwrites the earlier value; its mask bit is already set, so
                // nothing else changes.
                backFromCameraScreen = (Boolean) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, IntAsBooleanSerializer.INSTANCE, backFromCameraScreen);
                mask |= 2;
            } else {
                backFromSettings = (Boolean) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, IntAsBooleanSerializer.INSTANCE, backFromSettings);
                mask |= 1;
            }
        }
        // endStructure closes the object after the loop ends, before the mask and values reach the
        // constructor.
        compositeDecoder.endStructure(serialDescriptor);
        return new InterstitialAdsScreens(mask, backFromSettings, backFromCameraScreen);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        InterstitialAdsScreens interstitialAdsScreens = (InterstitialAdsScreens) value;
        // A null value passes the cast but is rejected here with an exception naming the value
        // parameter.
        Intrinsics.checkNotNullParameter(interstitialAdsScreens, "value");
        boolean backFromSettings = interstitialAdsScreens.backFromSettings;
        boolean backFromCameraScreen = interstitialAdsScreens.backFromCameraScreen;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // A false flag is always written, while a true one is left out unless the format asks for
        // defaults, since absence decodes as true.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !backFromSettings) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 0, IntAsBooleanSerializer.INSTANCE, backFromSettings);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || !backFromCameraScreen) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 1, IntAsBooleanSerializer.INSTANCE, backFromCameraScreen);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }
}

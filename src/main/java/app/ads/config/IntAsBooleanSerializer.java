/*
 * Stores a boolean as the integer 1 or 0 and reads it back, treating only 1 as true. The single
 * instance and its descriptor are shared by the three flag serializers, which use it for every
 * element.
 */
package app.ads.config;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;
import kotlinx.serialization.internal.PrimitivesKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class IntAsBooleanSerializer implements KSerializer {

    public static final IntAsBooleanSerializer INSTANCE = new IntAsBooleanSerializer();
    public static final PrimitiveSerialDescriptor descriptor;

    static {
        PrimitiveKind bool = PrimitiveKind.BOOLEAN.INSTANCE;
        // Checks the serial name before building the descriptor: a blank name, or one that clashes
        // with a built-in primitive name, throws during class initialisation.
        if (StringsKt.isBlank("IntAsBoolean")) {
            throw new IllegalArgumentException("Blank serial names are prohibited");
        }
        PrimitivesKt.checkNameIsNotAPrimitive("IntAsBoolean");
        descriptor = new PrimitiveSerialDescriptor("IntAsBoolean", bool);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // Writes 1 for true and 0 for false, which deserialize reads back unchanged.
        encoder.encodeInt(((Boolean) value).booleanValue() ? 1 : 0);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        boolean value = false;
        // Only the integer 1 means true; anything else, including unreadable input, means false.
        try {
            if (decoder.decodeInt() == 1) {
                value = true;
            }
        } catch (Exception e) {
        }
        return value;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}

/*
 * Produces one of four fixed values from invoke, picked by the type passed to the constructor:
 * Unit for 1, a random int for 2, a serial descriptor for kotlin.Unit as an object for 3, and an
 * empty compacted array for any other type.
 */
package app.flashlight;

import java.util.ArrayList;

import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.Platform_commonKt;

public final class DialogParams implements kotlin.jvm.functions.Function0<Object> {
    public final int type;

    public DialogParams(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 1:
                return kotlin.Unit.INSTANCE;
            case 2:
                // nextInt(2147418112) gives 0 to 2147418111, so adding 65536 yields 65536 up to
                // Integer.MAX_VALUE without overflow.
                return kotlin.random.Random.Default.nextInt(2147418112) + 65536;
            case 3: {
                StructureKind.OBJECT structureKind2 = StructureKind.OBJECT.INSTANCE;
                SerialDescriptor[] kind2 = new SerialDescriptor[0];
                if (StringsKt.isBlank("kotlin.Unit")) {
                    throw new IllegalArgumentException("Blank serial names are prohibited");
                }
                if (structureKind2.equals(StructureKind.CLASS.INSTANCE)) {
                    throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                }
                ClassSerialDescriptorBuilder builder = new ClassSerialDescriptorBuilder("kotlin.Unit");
                // The builder gets no elements, so the descriptor has zero elements and an empty
                // list of type parameters.
                return new SerialDescriptorImpl("kotlin.Unit", structureKind2, ((ArrayList) builder.getElementNames$kotlinx_serialization_core()).size(), ArraysKt.toList(kind2), builder);
            }
            default:
                return Platform_commonKt.compactArray(new ArrayList<>(0));
        }
    }

    /**
     * obj is ignored; only type is kept.
     */
    public DialogParams(int type, Object obj) {
        this.type = type;
    }
}

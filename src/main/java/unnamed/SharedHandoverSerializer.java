/*
 * Serializes a SharedHandover as a structure with one optional, nullable element, status, at index
 * 0, with StatusSerializer handling its value. serialize writes the element only when it is
 * non-null or the format asks for defaults to be encoded. deserialize reads elements until the
 * decoder signals the end, then builds the object, leaving status null when it was absent. The
 * descriptor is built once and shared by both directions.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.GeneratedSerializer;

import java.lang.invoke.VarHandle;

public final class SharedHandoverSerializer implements GeneratedSerializer {

    /**
     * Declared before the static block, so INSTANCE is already set when the descriptor is built
     * with it.
     */
    public static final SharedHandoverSerializer INSTANCE = new SharedHandoverSerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.brariria.app.session.SharedHandover", INSTANCE, 1);
        // true marks the element as optional, so input without status is accepted.
        generatedDescriptor.addElement("status", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SharedHandover sharedHandover = (SharedHandover) obj;
        HandoverStatus status = sharedHandover.status;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder structure = encoder.beginStructure(serialDescriptor);
        if (structure.shouldEncodeElementDefault(serialDescriptor, 0) || status != null) {
            structure.encodeNullableSerializableElement(serialDescriptor, 0, StatusSerializer.INSTANCE, status);
        }
        structure.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder structure = decoder.beginStructure(serialDescriptor);
        HandoverStatus status = null;
        // Bit 0 records whether status was read.
        int seen = 0;
        boolean reading = true;
        while (reading) {
            // -1 ends the structure, and any index other than 0 throws UnknownFieldException.
            int index = structure.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    seen |= 1;
                    status = (HandoverStatus) structure.decodeNullableSerializableElement(serialDescriptor, 0, StatusSerializer.INSTANCE, status);
                } else {
                    throw new UnknownFieldException(index);
                }
            } else {
                reading = false;
            }
        }
        structure.endStructure(serialDescriptor);
        SharedHandover sharedHandover = new SharedHandover();
        // An absent status ends up null, the same value it starts with.
        if (seen == 0) {
            sharedHandover.status = null;
        } else {
            sharedHandover.status = status;
        }
        VarHandle.storeStoreFence();
        return sharedHandover;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The element's serializer, wrapped so that it accepts null.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StatusSerializer.INSTANCE)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}

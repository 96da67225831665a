/*
 * kotlinx.serialization serializer for Int, exposed as a singleton with a primitive descriptor
 * named kotlin.Int. serialize unboxes any Number with intValue before encoding, so a Long or
 * Double is narrowed to an int; deserialize returns the decoded int boxed.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class IntSerializer implements KSerializer {
    public static final IntSerializer INSTANCE = new IntSerializer();
    public static final PrimitiveDescriptor descriptor;

    @Override
    public final void serialize(Encoder encoder, Object value) {
        encoder.encodeInt(((Number)value).intValue());
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeInt();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static  {
        descriptor = new PrimitiveDescriptor("kotlin.Int", PrimitiveKinds.INT);
    }
}

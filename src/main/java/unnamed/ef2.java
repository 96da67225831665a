/*
 * Serializes Kotlin Short values with kotlinx.serialization, declaring a primitive SHORT
 * descriptor named "kotlin.Short".
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ef2 implements KSerializer {
    public static final ef2 INSTANCE = new ef2();
    public static final PrimitiveDescriptor descriptor;

    @Override
    public SerialDescriptor getDescriptor() {
        return ef2.descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Any Number is accepted and narrowed with shortValue. For example, an Integer of 70000
        // keeps its low 16 bits and is written as 4464.
        encoder.encodeShort(((Number) value).shortValue());
    }

    @Override
    public Object deserialize(Decoder decoder) {
        // The decoded short is boxed into a Short when returned as Object.
        return decoder.decodeShort();
    }

    static {
        descriptor = new PrimitiveDescriptor("kotlin.Short", PrimitiveKinds.SHORT);
    }
}

package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.PrimitiveArrayDescriptor;

/**
 * A primitive array serializer whose elements are read one by one into a builder. descriptor
 * describes the array of the element serializer's type.
 */
public abstract class PrimitiveArraySerializerBase {
    public final SerialDescriptor descriptor;

    public PrimitiveArraySerializerBase(KSerializer elementSerializer) {
        this.descriptor = new PrimitiveArrayDescriptor(elementSerializer.getDescriptor());
    }

    public abstract int sizeOf(Object value);

    public abstract void readElement(CompositeDecoder decoder, int index, Object builder);

    public abstract Object toBuilder(Object value);
}

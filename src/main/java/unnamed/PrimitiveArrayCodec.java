package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PrimitiveArrayDescriptor;

/**
 * A primitive array serializer: its elements are read one by one into a builder and written one
 * by one. descriptor describes the array of the element serializer's type.
 */
public abstract class PrimitiveArrayCodec {
    public final SerialDescriptor descriptor;

    public PrimitiveArrayCodec(KSerializer elementSerializer) {
        this.descriptor = new PrimitiveArrayDescriptor(elementSerializer.getDescriptor());
    }

    public abstract int sizeOf(Object value);

    public abstract Object toBuilder(Object value);

    public abstract Object defaultValue();

    public abstract void readElement(CompositeDecoder decoder, int index, Object builder);

    public abstract void writeElements(CompositeEncoder encoder, Object value, int size);
}

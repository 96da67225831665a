package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PrimitiveArrayDescriptor;

/**
 * An array serializer whose elements are read one by one into a builder and written one by one.
 * descriptor describes the array of the element serializer's type.
 */
public abstract class ArrayAdapterBase {
    public final SerialDescriptor descriptor;

    public ArrayAdapterBase(KSerializer elementSerializer) {
        this.descriptor = new PrimitiveArrayDescriptor(elementSerializer.getDescriptor());
    }

    public abstract int getSize(Object value);

    public abstract void writeElement(CompositeDecoder decoder, int index, Object builder);

    public abstract Object toBuilder(Object value);

    public abstract Object newEmpty();

    public abstract void writeElements(CompositeEncoder encoder, Object value, int size);
}

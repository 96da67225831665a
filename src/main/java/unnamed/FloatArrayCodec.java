/*
 * Kotlinx serialization codec for float arrays, built on the float element serializer. Encoding
 * writes each float by its index. Decoding fills a growable FloatArrayBuilder one element at a
 * time, and an empty array is the default value.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.FloatSerializer;

public final class FloatArrayCodec extends PrimitiveArrayCodec {
    public static final FloatArrayCodec INSTANCE = new FloatArrayCodec(FloatSerializer.INSTANCE);

    public FloatArrayCodec(KSerializer serializer) {
        super(serializer);
    }

    @Override
    public final int sizeOf(Object value) {
        float[] collection = (float[])value;
        collection.getClass();
        return collection.length;
    }

    @Override
    public final Object toBuilder(Object value) {
        float[] collection = (float[])value;
        collection.getClass();
        FloatArrayBuilder builder = new FloatArrayBuilder();
        FloatArrayBuilder result = builder;
        builder.buffer = collection;
        // The builder takes the given array as its buffer, with position at its length, so decoded
        // elements append after the existing ones. ensureCapacity(10) is then applied before the
        // builder is returned.
        builder.position = collection.length;
        builder.ensureCapacity(10);
        return result;
    }

    @Override
    public final Object defaultValue() {
        return new float[0];
    }

    @Override
    public final void readElement(CompositeDecoder decoder, int index, Object builder) {
        FloatArrayBuilder builder2 = (FloatArrayBuilder)builder;
        builder2.getClass();
        float v = decoder.decodeFloatElement(this.descriptor, index);
        // The capacity check must come before the write, because the store uses position and then
        // increments it. For example, position 3 stores at index 3 and leaves position at 4.
        PrimitiveArrayBuilder.ensureDefaultCapacity(builder2);
        builder2.buffer[builder2.position++] = v;
    }

    @Override
    public final void writeElements(CompositeEncoder encoder, Object value, int size) {
        float[] content = (float[])value;
        encoder.getClass();
        content.getClass();

        // Only the first size elements are written, so size must not exceed the array length.
        for (int i = 0; i < size; ++i) {
            float value2 = content[i];
            encoder.encodeFloatElement(this.descriptor, i, value2);
        }
    }
}

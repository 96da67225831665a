/*
 * Serializes boolean arrays element by element through a growable BooleanArrayBuffer: sizeOf gives
 * the length to encode, toBuilder starts a buffer from an existing array, and readElement decodes
 * one boolean and appends it.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;

public final class BooleanArraySerializer extends PrimitiveArraySerializerBase {

    public static final BooleanArraySerializer INSTANCE = new BooleanArraySerializer(BooleanElementSerializer.INSTANCE);

    @Override
    public final int sizeOf(Object object) {
        boolean[] zArr = (boolean[]) object;
        return zArr.length;
    }

    @Override
    public final void readElement(CompositeDecoder cm, int n, Object object) {
        BooleanArrayBuffer hi = (BooleanArrayBuffer) object;
        final boolean value = cm.decodeBooleanElement(this.descriptor, n);
        // Makes room before the write at position, which is then advanced past the new element.
        BuilderCapacity.ensureDefault(hi);
        hi.buffer[hi.position++] = value;
    }

    @Override
    public final Object toBuilder(Object object) {
        boolean[] zArr = (boolean[]) object;
        BooleanArrayBuffer hi = new BooleanArrayBuffer();
        hi.buffer = zArr;
        // Position starts at the array's end, so decoded elements follow the existing ones.
        hi.position = zArr.length;
        hi.ensureCapacity(10);
        return hi;
    }

    public BooleanArraySerializer(KSerializer serializer) {
        super(serializer);
    }
}

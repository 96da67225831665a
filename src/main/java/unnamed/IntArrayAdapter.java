/*
 * Adapts int arrays wrapped in IntStorageArray to a kotlinx.serialization array serializer.
 * Encoding writes each element as an inline int. Decoding appends ints to an IntArrayBuilder, and
 * toBuilder seeds a builder from an existing array so that decoded elements follow the elements
 * already there.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import java.lang.invoke.VarHandle;

public final class IntArrayAdapter extends ArrayAdapterBase {
    public static final IntArrayAdapter INSTANCE = new IntArrayAdapter(IntAdapter.INSTANCE);

    public IntArrayAdapter(KSerializer elementAdapter) {
        super(elementAdapter);
    }

    @Override
    public final int getSize(Object value) {
        int[] storage = ((IntStorageArray) value).storage;
        return storage.length;
    }

    @Override
    public final void writeElement(CompositeDecoder decoder, int index, Object builder) {
        IntArrayBuilder intBuilder = (IntArrayBuilder) builder;
        intBuilder.getClass();
        int element = decoder.decodeInlineElement(descriptor, index).decodeInt();
        // BuilderUtils.ensureSpace runs before the write so the slot at position can be written.
        // Position then advances by one for each decoded element.
        BuilderUtils.ensureSpace(intBuilder);
        int[] buffer = intBuilder.buffer;
        int slot = intBuilder.position++;
        buffer[slot] = element;
    }

    @Override
    public final Object toBuilder(Object value) {
        int[] storage = ((IntStorageArray) value).storage;

        IntArrayBuilder builder = new IntArrayBuilder();
        // The builder takes the array itself as its buffer, with position set to its end, so later
        // writes append after the existing values.
        builder.buffer = storage;
        builder.position = storage.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object newEmpty() {
        int[] storage = new int[0];
        Object array = new IntStorageArray();
        ((IntStorageArray) array).storage = storage;
        // The fence orders the storage write before the array is handed out.
        VarHandle.storeStoreFence();
        return array;
    }

    @Override
    public final void writeElements(CompositeEncoder encoder, Object value, int size) {
        int[] storage = ((IntStorageArray) value).storage;
        encoder.getClass();

        // Only the first size elements are written, so size must not exceed storage.length.
        for (int index = 0; index < size; ++index) {
            encoder.encodeInlineElement(descriptor, index).encodeInt(storage[index]);
        }
    }

}

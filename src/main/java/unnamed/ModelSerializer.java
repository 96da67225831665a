package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Plugin-style serializer of a JSON model class: elements in field order, element i read with
 * children()[i]; bit i of required marks a required element. Absent optional elements keep the
 * defaults that build() gives them.
 */
public abstract class ModelSerializer implements GeneratedSerializer {
    private final PluginGeneratedSerialDescriptor descriptor;
    private final int required;

    protected ModelSerializer(String serialName, int required, String... names) {
        this.required = required;
        descriptor = new PluginGeneratedSerialDescriptor(serialName, this, names.length);
        for (int i = 0; i < names.length; i++) {
            descriptor.addElement(names[i], (required & (1 << i)) == 0);
        }
    }

    public abstract KSerializer[] children();

    // The model's Companion is its serializer, so Model.Companion.serializer() gives this.
    public final KSerializer serializer() {
        return this;
    }

    // values[i] is null where element i was absent; seen has bit i set for each element read.
    public abstract Object build(Object[] values, int seen);

    public abstract Object[] values(Object value);

    @Override
    public final KSerializer[] childSerializers() {
        return children();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        KSerializer[] children = children();
        Object[] values = new Object[children.length];
        int seen = 0;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        while (true) {
            int index = input.decodeElementIndex(descriptor);
            if (index == -1) {
                break;
            }
            if (index < 0 || index >= children.length) {
                throw new UnknownFieldException(index);
            }
            values[index] = input.decodeSerializableElement(descriptor, index, children[index], values[index]);
            seen |= 1 << index;
        }
        input.endStructure(descriptor);
        if ((seen & required) != required) {
            PluginExceptionsKt.throwMissingFieldException(seen, required, descriptor);
        }
        return build(values, seen);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        KSerializer[] children = children();
        Object[] values = values(value);
        CompositeEncoder output = encoder.beginStructure(descriptor);
        for (int i = 0; i < children.length; i++) {
            output.encodeSerializableElement(descriptor, i, children[i], values[i]);
        }
        output.endStructure(descriptor);
    }
}

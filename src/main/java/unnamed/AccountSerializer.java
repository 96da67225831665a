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
import kotlinx.serialization.internal.StringSerializer;

/** Serializer for Account: {"name":…,"email":…}, both required. */
public final class AccountSerializer implements GeneratedSerializer {
    public static final AccountSerializer INSTANCE = new AccountSerializer();
    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        descriptor = new PluginGeneratedSerialDescriptor("com.brariria.app.library.Account", INSTANCE, 2);
        descriptor.addElement("name", false);
        descriptor.addElement("email", false);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder d = decoder.beginStructure(descriptor);
        int mask = 0;
        String name = null;
        String email = null;
        while (true) {
            int index = d.decodeElementIndex(descriptor);
            if (index == -1) {
                break;
            } else if (index == 0) {
                name = d.decodeStringElement(descriptor, 0);
                mask |= 1;
            } else if (index == 1) {
                email = d.decodeStringElement(descriptor, 1);
                mask |= 2;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        d.endStructure(descriptor);
        if (mask != 3) {
            PluginExceptionsKt.throwMissingFieldException(mask, 3, descriptor);
        }
        return new Account(name, email);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Account value = (Account) obj;
        CompositeEncoder e = encoder.beginStructure(descriptor);
        e.encodeStringElement(descriptor, 0, value.name);
        e.encodeStringElement(descriptor, 1, value.email);
        e.endStructure(descriptor);
    }
}

package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/** Serializer for AuthResponse: {"token":…,"expiresAt":…,"account":{…}}, all required. */
public final class AuthResponseSerializer implements GeneratedSerializer {
    public static final AuthResponseSerializer INSTANCE = new AuthResponseSerializer();
    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        descriptor = new PluginGeneratedSerialDescriptor("com.brariria.app.library.AuthResponse", INSTANCE, 3);
        descriptor.addElement("token", false);
        descriptor.addElement("expiresAt", false);
        descriptor.addElement("account", false);
    }

    public final KSerializer serializer() {
        return this;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, LongSerializer.INSTANCE, AccountSerializer.INSTANCE};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder d = decoder.beginStructure(descriptor);
        int mask = 0;
        String token = null;
        long expiresAt = 0L;
        Account account = null;
        while (true) {
            int index = d.decodeElementIndex(descriptor);
            if (index == -1) {
                break;
            } else if (index == 0) {
                token = d.decodeStringElement(descriptor, 0);
                mask |= 1;
            } else if (index == 1) {
                expiresAt = d.decodeLongElement(descriptor, 1);
                mask |= 2;
            } else if (index == 2) {
                account = (Account) d.decodeSerializableElement(descriptor, 2, AccountSerializer.INSTANCE, account);
                mask |= 4;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        d.endStructure(descriptor);
        if (mask != 7) {
            PluginExceptionsKt.throwMissingFieldException(mask, 7, descriptor);
        }
        return new AuthResponse(token, expiresAt, account);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        AuthResponse value = (AuthResponse) obj;
        CompositeEncoder e = encoder.beginStructure(descriptor);
        e.encodeStringElement(descriptor, 0, value.token);
        e.encodeLongElement(descriptor, 1, value.expiresAt);
        e.encodeSerializableElement(descriptor, 2, AccountSerializer.INSTANCE, value.account);
        e.endStructure(descriptor);
    }
}

package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Builds a model's element serializer on first use, one kind per element. Kind 5: SharedSet's
 * trackIds, a list of track ids.
 */
public final class SerializerFactory implements Function0 {
    public final byte kind;

    public SerializerFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 5) {
            return BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);
        }
        throw new IllegalStateException("No serializer of kind " + kind);
    }
}

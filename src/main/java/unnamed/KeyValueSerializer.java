package unnamed;

import kotlinx.serialization.KSerializer;

/** The serializer of a map with these key and value serializers; only its descriptor is used. */
public final class KeyValueSerializer {
    public final KeyValueDescriptor descriptor;

    public KeyValueSerializer(KSerializer keySerializer, KSerializer valueSerializer) {
        this.descriptor = new KeyValueDescriptor(keySerializer.getDescriptor(), valueSerializer.getDescriptor());
    }
}

package unnamed;

/** The SharedStatus serializer under the name SerializerHolder4 (SharedStatus's companion) reads it by. */
public final class StatusSerializerHolder {
    public static final SharedStatusSerializer instance = SharedStatusSerializer.instance;

    private StatusSerializerHolder() {
    }
}

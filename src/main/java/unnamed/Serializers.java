package unnamed;

public final class Serializers {
    /**
     * Each call returns the one shared instance; no serializer is created.
     */
    public final ValueSerializer serializer() {
        return DefaultSerializer.INSTANCE;
    }
}

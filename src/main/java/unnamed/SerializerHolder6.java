package unnamed;

public final class SerializerHolder6 {
    public final TypeSerializer serializer() {
        // Every call returns the same shared serializer instance.
        return AppBuildSerializer.INSTANCE;
    }
}

package unnamed;

public final class SerializerProvider2 {
    /**
     * Always returns the shared o51.a. Nothing is built per call.
     */
    public final b61 serializer() {
        return o51.a;
    }
}

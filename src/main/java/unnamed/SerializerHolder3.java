package unnamed;

public final class SerializerHolder3 {

    public final ObjectSerializer serializer() {
        // Always returns the same shared instance; no serializer is created per call.
        return HandoverMoveSerializer.INSTANCE;
    }
}

package unnamed;

public final class SerializableCompanion {
    /**
     * Returns the same shared serializer instance on every call.
     */
    public final b61 serializer() {
        return SerialAdapter.INSTANCE;
    }
}

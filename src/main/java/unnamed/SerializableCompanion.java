package unnamed;

public final class SerializableCompanion {

    /**
     * Always returns the shared CompanionSerializer instance.
     */
    public final TypeSerializer serializer() {
        return CompanionSerializer.INSTANCE;
    }
}

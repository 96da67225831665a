package unnamed;

/** One step of a generated hashCode: (acc + the object's hash) * multiplier. */
public final class ObjectHash {
    private ObjectHash() {
    }

    public static int combine(int acc, int multiplier, Object value) {
        return (acc + (value != null ? value.hashCode() : 0)) * multiplier;
    }
}

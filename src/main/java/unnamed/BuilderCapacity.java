package unnamed;

/** Makes room in an array builder before an element is appended. */
public abstract class BuilderCapacity {
    public static void ensureDefault(PrimitiveArrayBuilder builder) {
        PrimitiveArrayBuilder.ensureDefaultCapacity(builder);
    }
}

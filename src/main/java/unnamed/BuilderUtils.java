package unnamed;

/** Makes room in an array builder before an element is appended. */
public abstract class BuilderUtils {
    public static void ensureSpace(PrimitiveArrayBuilder builder) {
        PrimitiveArrayBuilder.ensureDefaultCapacity(builder);
    }
}

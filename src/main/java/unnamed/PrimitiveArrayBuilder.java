package unnamed;

/**
 * Grows a primitive array while elements are decoded into it, then gives it back trimmed. The
 * program's own copy: kotlinx.serialization's builders keep these members internal.
 */
public abstract class PrimitiveArrayBuilder {
    public abstract Object build();

    public abstract void ensureCapacity(int requiredCapacity);

    public abstract int getPosition();

    /** Room for one more element. */
    public static void ensureDefaultCapacity(PrimitiveArrayBuilder builder) {
        builder.ensureCapacity(builder.getPosition() + 1);
    }
}

package unnamed;

public final class DefaultValueProvider implements Action {
    public static final DefaultValueProvider INSTANCE = new DefaultValueProvider();

    /**
     * Stateless. Every call returns a black Color.
     */
    public final Object get() {
        return Color.fromLong(Color.Black);
    }
}

/*
 * Supplies one shared SpringItem, built once with 1.0 and 1500.0, for every index asked of it.
 */
package unnamed;

public final class DefaultSpecProvider implements ProfileSource {
    public static final SpringItem DEFAULT_SPEC;
    public static final DefaultSpecProvider INSTANCE;
    static {
        INSTANCE = new DefaultSpecProvider();
        DEFAULT_SPEC = new SpringItem(1.0f, 1500.0f);
    }

    @Override
    public final AudioItem get(final int n) {
        return DefaultSpecProvider.DEFAULT_SPEC;
    }
}

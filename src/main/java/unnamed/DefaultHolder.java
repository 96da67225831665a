/*
 * Holds one static composition local seeded by a DefaultProvider.
 */
package unnamed;

public abstract class DefaultHolder {
    public static final androidx.compose.runtime.ProvidableCompositionLocal DEFAULT = Locals.staticOf(new DefaultProvider((byte) 5));
}

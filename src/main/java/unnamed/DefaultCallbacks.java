/*
 * Provides one shared FeatureSupport object, INSTANCE, which adds no members of its own.
 */
package unnamed;

/** Shared stateless instance. */
public final class DefaultCallbacks implements FeatureSupport {

    public static final DefaultCallbacks INSTANCE = new DefaultCallbacks();
}

/*
 * A mutable holder of one CacheKeys delegate, typed as a DisplayMetricsHelper.
 */
package unnamed;

public final class Holder2 implements DisplayMetricsHelper {
    public CacheKeys delegate;
}

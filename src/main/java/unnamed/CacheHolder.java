/*
 * Holds one ArrayPool, created with the holder and never replaced.
 */
package unnamed;

public final class CacheHolder {
    public final ArrayPool pool = new ArrayPool();
}

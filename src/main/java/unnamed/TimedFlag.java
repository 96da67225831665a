/*
 * Immutable holder of an expiry value and a persistence flag, both fixed at construction.
 */
package unnamed;

public final class TimedFlag extends oc0 {
    public final long expiresAt;
    public final boolean persistent;

    public TimedFlag(long expiresAt, boolean persistent) {
        this.expiresAt = expiresAt;
        this.persistent = persistent;
    }
}

/*
 * Holder of a SnapshotRecord read through get and replaced through set.
 */
package unnamed;

public interface Mergeable{
    /**
     * Returns null for any three records unless an implementer overrides it.
     */
    default SnapshotRecord merge(SnapshotRecord after, SnapshotRecord before, SnapshotRecord parent) {
        return null;
    }

    SnapshotRecord get();

    void set(SnapshotRecord c);
}

package unnamed;

/**
 * A state record in the program's own snapshot copy (Mergeable, ParcelableFloatState): the
 * keyframes are its records, each stamped with the snapshot it was written in.
 */
public abstract class SnapshotRecord {
}

package unnamed;

/** A record of a value as of one snapshot; the kinds copy themselves between snapshots. */
public abstract class TimestampedBase {
    public long snapshotId;

    public TimestampedBase(long snapshotId) {
        this.snapshotId = snapshotId;
    }

    public abstract void copyFrom(TimestampedBase other);

    public abstract TimestampedBase copyAt(long snapshotId);
}

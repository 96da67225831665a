package unnamed;

/** A keyframe at a time; subclasses carry the value. */
public abstract class BaseKeyframe extends SnapshotRecord {
    public final long time;

    public BaseKeyframe(long time) {
        this.time = time;
    }

    /** Takes other's value, keeping this time. */
    public abstract void assign(BaseKeyframe other);

    /** A copy at another time. */
    public abstract BaseKeyframe withTime(long time);
}

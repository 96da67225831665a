package unnamed;

/**
 * Two things under one short name: a velocity tracker's axis trackers (T for x, U for y, see
 * ResourceBridge kind 28) and an image's info (its tag bundle and timestamp).
 */
public final class re1 implements ex0 {
    public Object T;
    public Object U;
    public Object transform;
    public qq2 tags;
    public long timestamp;

    public re1() {
    }

    public re1(Object transform, qq2 tags, long timestamp) {
        this.transform = transform;
        this.tags = tags;
        this.timestamp = timestamp;
    }

    @Override
    public long c() {
        return this.timestamp;
    }
}

package unnamed;

/** Where a fling is at a fraction of its time: value of its distance and velocity, both 0..1 based. */
public final class FlingPoint {
    public final float value;
    public final float velocity;

    public FlingPoint(float value, float velocity) {
        this.value = value;
        this.velocity = velocity;
    }
}

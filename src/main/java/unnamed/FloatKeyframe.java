/*
 * A keyframe holding a float. assign copies another FloatKeyframe's value, and withTime makes a
 * copy with the same value at a new time.
 */
package unnamed;

public final class FloatKeyframe extends BaseKeyframe {
    public float value;

    public FloatKeyframe(float value, long time) {
        super(time);
        this.value = value;
    }

    @Override
    public final void assign(BaseKeyframe other) {
        other.getClass();
        this.value = ((FloatKeyframe) other).value;
    }

    @Override
    public final BaseKeyframe withTime(long time) {
        return new FloatKeyframe(this.value, time);
    }
}

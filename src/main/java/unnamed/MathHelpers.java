package unnamed;

public abstract class MathHelpers {
    /** The value the fraction of the way from start to stop. */
    public static float lerp(float start, float stop, float fraction) {
        return start + (stop - start) * fraction;
    }
}

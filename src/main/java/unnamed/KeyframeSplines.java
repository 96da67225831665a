package unnamed;

/** Shared values of KeyframeAnimator's spline. emptySpline has no segments: no arcs are drawn. */
public final class KeyframeSplines {
    /** Read by KeyframeAnimator before it clamps the time, never used. */
    public static final int[] indexTable = new int[0];

    public static final ManagerHolder emptySpline = new ManagerHolder(new int[] {0}, new float[] {0.0f}, new float[][] {{0.0f}});

    private KeyframeSplines() {
    }
}

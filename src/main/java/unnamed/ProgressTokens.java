package unnamed;

/**
 * The slider's tokens (Material3 slider): the colour roles of its parts, the opacities of its
 * disabled parts, and DefaultSpacing, the diameter of a tick and of the track's stop indicator in
 * dp.
 */
public final class ProgressTokens {
    public static final float DefaultSpacing = 4.0F;

    /** The thumb's role. */
    public static final ColorRole TrackRole = ColorRole.Primary;
    /** The active track's role, and the ticks' on the inactive track. */
    public static final ColorRole IndicatorRole = ColorRole.Primary;
    /** The inactive track's role, and the ticks' on the active track. */
    public static final ColorRole ContentRole = ColorRole.SecondaryContainer;
    /** The disabled thumb's role. */
    public static final ColorRole DividerRole = ColorRole.OnSurface;
    /** The disabled active track's role. */
    public static final ColorRole LabelRole = ColorRole.OnSurface;
    /** The disabled inactive track's role. */
    public static final ColorRole ValueRole = ColorRole.OnSurface;

    /** The disabled thumb's opacity (over the surface). */
    public static final float DividerWidth = 0.38F;
    /** The disabled active track's opacity (and the ticks' on the disabled inactive track). */
    public static final float StrokeWidth = 0.38F;
    /** The disabled inactive track's opacity (and the ticks' on the disabled active track). */
    public static final float ThumbWidth = 0.12F;

    private ProgressTokens() {
    }
}

package unnamed;

/** The parts an enter or exit transition is made of; a missing part is null. */
public final class ViewTreeNavLayoutAware {
    public Fade fade;
    public TransitionScale sizeChange;
    public SlideSpec slide;
    /** The transform origin at the centre: 0.5 and 0.5 packed as two float bit patterns. */
    public static final long CENTER = ((long) Float.floatToRawIntBits(0.5F)) << 32 | (Float.floatToRawIntBits(0.5F) & 0xffffffffL);
    /** The scale and transform origin entered from or exited to. */
    public float targetScale = 1.0F;
    public long transformOrigin = CENTER;
    public androidx.compose.animation.core.FiniteAnimationSpec scaleSpec;
}

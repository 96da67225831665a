package unnamed;

/** A paragraph's line-height style: alignment fraction, trim and mode; saved as three slots. */
public final class LineSpacingStyle {
    public static final LineSpacingStyle DEFAULT = new LineSpacingStyle(SpacingAlignment.bottom, 17, 0);

    public final float alignment;
    public final int trim;
    public final int mode;

    public LineSpacingStyle(float alignment, int trim, int mode) {
        this.alignment = alignment;
        this.trim = trim;
        this.mode = mode;
    }
}

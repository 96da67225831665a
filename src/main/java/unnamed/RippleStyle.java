package unnamed;

/** The ripple's colour and the shape it is clipped to (DefaultProvider kind 15 gives the default). */
public final class RippleStyle {
    public long color;
    public CornerShape shape;
}

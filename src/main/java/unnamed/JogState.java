package unnamed;

/** A relative control: each step adds scale to the control. */
public final class JogState extends AbstractPad {
    public int control;
    public float scale;
    public Encoding encoding;
}

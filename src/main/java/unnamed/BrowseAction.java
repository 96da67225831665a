package unnamed;

/** Moves the browse selection by steps of a relative knob. */
public final class BrowseAction extends AbstractPad {
    public int scale;
    public Encoding encoding;
    public int ticksPerStep;
}

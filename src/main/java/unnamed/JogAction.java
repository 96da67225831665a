package unnamed;

/** Moves the browse selection step by step: every divisor ticks of the knob make step steps. */
public class JogAction extends AbstractPad {
    public int divisor;
    public Encoding encoding;
    public int step;
}

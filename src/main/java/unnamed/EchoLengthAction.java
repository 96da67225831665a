package unnamed;

/** Selects the echo length by index. */
public final class EchoLengthAction extends AbstractPad {
    public int length;
}

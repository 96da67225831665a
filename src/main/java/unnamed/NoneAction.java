package unnamed;

/** Does nothing; the note says why the input is left unmapped. */
public final class NoneAction extends AbstractPad {
    public String note;
}

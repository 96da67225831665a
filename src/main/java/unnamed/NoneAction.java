package unnamed;

/** The mapping's "none" (NoAction); the note says why the input is left unmapped. */
public final class NoneAction extends NoAction {
    public String note;
}

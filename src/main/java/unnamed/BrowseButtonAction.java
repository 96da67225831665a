package unnamed;

/** The browse button: opens, or goes back when back is set. */
public final class BrowseButtonAction extends AbstractPad {
    public final boolean back;

    public BrowseButtonAction(boolean back) {
        this.back = back;
    }
}

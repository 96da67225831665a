package unnamed;

/** The outline of a rounded rect: the rect, and a path when its corners differ. */
public final class RoundedOutline extends ComposeUtils {
    public RoundBounds roundRect;
    public DrawPath path;

    @Override
    public final ViewStateHolder getViewState() {
        RoundBounds r = roundRect;
        return new ViewStateHolder(r.left, r.top, r.right, r.bottom);
    }
}

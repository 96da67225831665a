package unnamed;

/** An exit transition: the parts it is made of. */
public final class ExitTransitionImpl {
    public ViewTreeNavLayoutAware data;
}

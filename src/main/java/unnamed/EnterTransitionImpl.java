package unnamed;

/** An enter transition: the parts it is made of. */
public final class EnterTransitionImpl {
    public ViewTreeNavLayoutAware data;
}

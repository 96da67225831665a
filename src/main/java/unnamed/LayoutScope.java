package unnamed;

/** The column the guest screen's body is laid out in. */
public final class LayoutScope {
    public static final LayoutScope INSTANCE = new LayoutScope();
}

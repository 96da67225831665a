package unnamed;

/** The empty modifier, under the sound screen's name. */
public final class EmptyDrawer {
    public static final Chainable EMPTY = EmptyChainable.INSTANCE;
    public static final Chainable INSTANCE = EmptyChainable.INSTANCE;
    public static final Chainable instance = EmptyChainable.INSTANCE;
}

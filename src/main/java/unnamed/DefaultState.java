package unnamed;

/** The value AppServices.state starts with and is reset to. */
public final class DefaultState {
    public static final DefaultState INSTANCE = new DefaultState();
}

package unnamed;

/** The one empty state (DefaultProvider kind 12). */
public final class EmptyState {
    public static final EmptyState INSTANCE = new EmptyState();

    private EmptyState() {
    }
}

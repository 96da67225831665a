package unnamed;

/**
 * Bare holder. Both fields start null and are set directly.
 */
public final class StateHolder {
    public InputMode primary;
    public CoroutineJob secondary;
}

package unnamed;

/** A saved state's snapshot (FreshState: a value saved and not yet restored). */
public interface StateSnapshot {
}

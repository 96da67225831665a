package unnamed;

/** Decides whether a new state value equals the previous one (see PolicyKind kinds 1 and 3). */
public interface EqualityPolicy {
    boolean areEqual(Object current, Object previous);
}

/*
 * Value-style state snapshot that wraps a single saved value, with equality, hash and text based
 * only on that value.
 */
package unnamed;

public final class FreshState implements StateSnapshot {
    public SavedValue saved;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FreshState)) {
            return false;
        }
        return Objects2.equals(this.saved, ((FreshState) obj).saved);
    }

    public final int hashCode() {
        // Dereferences saved directly, so hashing a snapshot with no saved value throws a
        // NullPointerException.
        return this.saved.hashCode();
    }

    public final String toString() {
        return "Fresh(saved=" + this.saved + ")";
    }
}

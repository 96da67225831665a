/*
 * Wrapper around an optional handover status, compared, hashed and printed by that status alone,
 * with a shared companion instance.
 */
package unnamed;

public final class SharedHandover {
    public static final HandoverCompanion Companion = new HandoverCompanion();
    public HandoverStatus status;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SharedHandover)) {
            return false;
        }
        return Objects2.equals(this.status, ((SharedHandover) obj).status);
    }

    public final int hashCode() {
        HandoverStatus handoverStatus = this.status;
        // A missing status hashes to 0, so wrappers with no status all share one hash value.
        if (handoverStatus == null) {
            return 0;
        }
        return handoverStatus.hashCode();
    }

    public final String toString() {
        return "SharedHandover(status=" + this.status + ")";
    }
}

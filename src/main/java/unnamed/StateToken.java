package unnamed;

/** A value SuspendingContinuation2 keeps across a suspension of ContinuationOwner.resumeStep. */
public interface StateToken {
}

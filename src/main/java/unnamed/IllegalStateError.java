package unnamed;

/** Thrown where the code cannot go on (after a failed check). */
public final class IllegalStateError extends RuntimeException {
}

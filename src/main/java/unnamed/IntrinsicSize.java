package unnamed;

/** Which intrinsic size is asked for: the smallest or the largest a child can usefully take. */
public enum IntrinsicSize {
    MIN,
    MAX;
}

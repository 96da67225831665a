package unnamed;

/** An animation spec on vectors: value and velocity at a play time in nanoseconds. */
public interface VectorizedSpec {
    Position valueAt(long playTimeNanos, Position initialValue, Position targetValue, Position initialVelocity);

    Position velocityAt(long playTimeNanos, Position initialValue, Position targetValue, Position initialVelocity);

    boolean isInfinite();

    long durationNanos(Position initialValue, Position targetValue, Position initialVelocity);
}

/*
 * Computes a Position from an anchor offset, anchor bounds and window size at a long time.
 * computeTime picks a time for those inputs, evaluateAt and deriveAt take one explicitly, and
 * isUnbounded reports a flag.
 */
package unnamed;

public interface PositionProvider {
    long computeTime(Position anchorOffset, Position anchorBounds, Position windowSize);

    Position evaluateAt(long time, Position anchorOffset, Position anchorBounds, Position windowSize);

    boolean isUnbounded();

    /** Evaluates at the time computed for the same arguments. */
    default Position evaluateAtEnd(Position anchorOffset, Position anchorBounds, Position windowSize) {
        return evaluateAt(computeTime(anchorOffset, anchorBounds, windowSize), anchorOffset, anchorBounds, windowSize);
    }

    Position deriveAt(long time, Position anchorOffset, Position anchorBounds, Position windowSize);
}

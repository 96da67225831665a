/*
 * Repeats a wrapped DurationSpec, which animation must hold, without end. Each query shifts play
 * time by offset, folds it into one period, and asks the delegate for value or velocity at that
 * point. Once the first period has passed, it also hands the delegate a boundary velocity. It
 * reports itself infinite, with a duration of Long.MAX_VALUE.
 */
package unnamed;
import androidx.compose.animation.core.RepeatMode;

public final class LoopedSpec implements VectorizedSpec {
    /**
     * Must be non-zero: it is the divisor in loopedOffset and the length of one loop.
     */
    public long period;
    public long offset;
    public Object animation;

    @Override
    public Position valueAt(long playTimeNanos, Position initialValue, Position targetValue, Position initialVelocity) {
        long playTimeNanos2 = loopedOffset(playTimeNanos);
        return ((DurationSpec) this.animation).valueAt(playTimeNanos2, initialValue, targetValue, resolveLoopBoundary(playTimeNanos, initialValue, initialVelocity, targetValue));
    }

    @Override
    public Position velocityAt(long playTimeNanos, Position initialValue, Position targetValue, Position initialVelocity) {
        long playTimeNanos2 = loopedOffset(playTimeNanos);
        return ((DurationSpec) this.animation).velocityAt(playTimeNanos2, initialValue, targetValue, resolveLoopBoundary(playTimeNanos, initialValue, initialVelocity, targetValue));
    }

    @Override
    public boolean isInfinite() {
        return true;
    }

    public long loopedOffset(long playTimeNanos) {
        long totalTimeNanos = this.offset + playTimeNanos;
        if (totalTimeNanos <= 0) {
            return 0L;
        }
        // Example: period 1000, offset 200 and play time 1500 give a total of 1700, one full loop,
        // and a result of 700; a total of zero or less returns 0.
        long loops = totalTimeNanos / this.period;
        RepeatMode repeatMode = RepeatMode.Restart;
        return totalTimeNanos - loops * this.period;
    }

    /**
     * Inside the first period, the caller's velocity passes through unchanged. After it, the
     * delegate gets its own velocity at period - offset in that argument.
     */
    public Position resolveLoopBoundary(long playTimeNanos, Position initialValue, Position initialVelocity, Position targetValue) {
        if (this.offset + playTimeNanos > this.period) {
            return ((DurationSpec) this.animation).velocityAt(this.period - this.offset, initialValue, targetValue, initialVelocity);
        }
        return initialVelocity;
    }

    @Override
    public long durationNanos(Position position, Position position2, Position position3) {
        return Long.MAX_VALUE;
    }
}

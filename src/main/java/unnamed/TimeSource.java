/*
 * Abstract base whose START_NANOS captures System.nanoTime once at class initialization.
 */
package unnamed;

public abstract class TimeSource {
   public static final int UNSET = 0;
   public static final long START_NANOS = System.nanoTime(); // monotonic epoch
}

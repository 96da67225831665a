package unnamed;

/** The monotonic clock's origin: a is System.nanoTime() when the class loads; b is read but unused. */
public final class ci1 {
    public static final long a = System.nanoTime();
    public static final int b = 0;
}

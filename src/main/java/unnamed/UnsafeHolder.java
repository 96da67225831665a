package unnamed;

import sun.misc.Unsafe;

/** The JVM's Unsafe instance under the two spellings the queue and continuation copies use. */
public final class UnsafeHolder {
    public static final Unsafe unsafe = UnsafeAccess.UNSAFE;
    public static final Unsafe UNSAFE = UnsafeAccess.UNSAFE;

    private UnsafeHolder() {
    }
}

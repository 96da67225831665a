package unnamed;

/**
 * A color the jog wheel's drawer reads.
 */
public final class ColorRef {
    public long value;
}

/*
 * A mutable pair of longs, start and end, with no behaviour.
 */
package unnamed;

public final class LongPair {
    public long start;
    public long end;
}

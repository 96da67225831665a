/*
 * Immutable pair of bytes; the constructor narrows each int, so 300 is stored as 44.
 */
package unnamed;

public final class BytePair {
    public final byte first;
    public final byte second;

    public BytePair(int first, int second) {
        this.first = (byte) first;
        this.second = (byte) second;
    }
}

/*
 * An immutable pair of an index and flags narrowed to a byte.
 */
package unnamed;

public final class SampleIndex {

    public final int index;
    public final byte flags;

    public SampleIndex(int index, int flags) {
        this.index = index;
        // The cast keeps only the low 8 bits, so 0x1FF becomes -1.
        this.flags = (byte) flags;
    }
}

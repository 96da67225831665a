/*
 * Value type over one packed long holding a start and an end; equality, hashing and the string
 * form all come from packed.
 */
package unnamed;

public final class TextRange {

    /**
     * ZERO_START is a compile-time constant, so it is already 0 here even though it is declared
     * below, and ZERO packs (0, 0).
     */
    public static final long ZERO = TextRangeFactory.pack(TextRange.ZERO_START, TextRange.ZERO_START);
    public static final int ZERO_START = 0;


    public long packed;

    // start is kept in the high 32 bits, end in the low 32 bits
    public static String format(long l) {
        // For example, packed 0x0000000300000007 formats as TextRange(3, 7).
        return StringParts.join("TextRange(", (int) (l >> 32), ", ", (int) (l & 4294967295L), ")");
    }

    public int hashCode() {
        return Long.hashCode(packed);
    }

    public String toString() {
        return format(this.packed);
    }

    public boolean equals(Object o) {
        long p = packed;
        return o instanceof TextRange && (p == ((TextRange)o).packed);
    }
}

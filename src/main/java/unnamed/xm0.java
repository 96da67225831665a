package unnamed;

/** A QR code's format information: a its error correction level (1 L, 2 M, 3 Q, 4 H), b its data mask (0 to 7). */
public final class xm0 {
    /** Levels as the two format bits give them: 00 is M, 01 L, 10 H, 11 Q. */
    static final int[] LEVEL_OF_BITS = {2, 1, 4, 3};
    /** The format bits' XOR mask. */
    static final int MASK = 0x5412;

    public final int a;
    public final int b;

    xm0(int formatData) {
        this.a = LEVEL_OF_BITS[formatData >> 3 & 3];
        this.b = formatData & 7;
    }

    /** The 15 masked format bits of a level (1 to 4) and mask: 5 data bits and their BCH(15, 5) check bits. */
    static int bits(int level, int mask) {
        int levelBits = 0;
        while (LEVEL_OF_BITS[levelBits] != level) {
            levelBits++;
        }
        int data = levelBits << 3 | mask;
        return (data << 10 | QrEncodingUtils.bchRemainder(data << 10, 0x537)) ^ MASK;
    }

    /** The format that one of the two copies read is nearest to, within 3 wrong bits; null when none is. */
    static xm0 decode(int first, int second) {
        int bestDistance = Integer.MAX_VALUE;
        int best = 0;
        for (int data = 0; data < 32; data++) {
            int code = (data << 10 | QrEncodingUtils.bchRemainder(data << 10, 0x537)) ^ MASK;
            int distance = Math.min(Integer.bitCount(first ^ code), Integer.bitCount(second ^ code));
            if (distance < bestDistance) {
                bestDistance = distance;
                best = data;
            }
        }
        return bestDistance <= 3 ? new xm0(best) : null;
    }
}

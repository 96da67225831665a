package unnamed;

import com.google.zxing.qrcode.decoder.Version;

/** A QR code segment's mode, in the order the format lists them; reordering changes ordinal(). */
public enum EncodingMode {
    TERMINATOR(0, 0, 0, 0),
    NUMERIC(1, 10, 12, 14),
    ALPHANUMERIC(2, 9, 11, 13),
    STRUCTURED_APPEND(3, 0, 0, 0),
    BYTE(4, 8, 16, 16),
    ECI(7, 0, 0, 0),
    KANJI(8, 8, 10, 12),
    FNC1_FIRST_POSITION(5, 0, 0, 0),
    FNC1_SECOND_POSITION(9, 0, 0, 0),
    HANZI(13, 8, 10, 12);

    /** The 4-bit mode indicator. */
    public final int bits;
    private final int[] countBits;

    EncodingMode(int bits, int small, int medium, int large) {
        this.bits = bits;
        this.countBits = new int[]{small, medium, large};
    }

    /** The width of the character count in a version: versions 1-9, 10-26 and 27-40 differ. */
    public int a(Version version) {
        int number = version.getVersionNumber();
        return countBits[number <= 9 ? 0 : number <= 26 ? 1 : 2];
    }
}

package unnamed;

/** A camera dynamic range: its encoding (1 SDR, 3 HLG, 4 HDR10, 5 HDR10+, 6 Dolby Vision) and bit depth. */
public final class he0 {
    public final int encoding;
    public final int bitDepth;

    public he0(int encoding, int bitDepth) {
        this.encoding = encoding;
        this.bitDepth = bitDepth;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof he0 && ((he0) other).encoding == encoding && ((he0) other).bitDepth == bitDepth;
    }

    @Override
    public int hashCode() {
        return encoding * 31 + bitDepth;
    }

    @Override
    public String toString() {
        return "DynamicRange@" + encoding + "/" + bitDepth;
    }
}

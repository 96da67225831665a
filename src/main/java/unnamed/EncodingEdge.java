package unnamed;

import com.google.zxing.qrcode.decoder.Version;

/**
 * One step of SegmentEncoder's search: characterLength characters from fromPosition in mode (byte
 * mode in the set at charsetIndex; other modes keep the set before them), after previous.
 * totalSize is the bits of the whole path up to here, in the version given.
 */
public final class EncodingEdge {
    public final EncodingMode mode;
    public final int fromPosition;
    public final int charsetIndex;
    public final int characterLength;
    public final EncodingEdge previous;
    public final int totalSize;

    public EncodingEdge(SegmentEncoder encoder, EncodingMode mode, int fromPosition, int charsetIndex, int characterLength,
            EncodingEdge previous, Version version) {
        this.mode = mode;
        this.fromPosition = fromPosition;
        this.charsetIndex = mode == EncodingMode.BYTE || previous == null ? charsetIndex : previous.charsetIndex;
        this.characterLength = characterLength;
        this.previous = previous;
        int size = previous == null ? 0 : previous.totalSize;
        boolean needsEci = mode == EncodingMode.BYTE
                && (previous == null ? this.charsetIndex != 0 : this.charsetIndex != previous.charsetIndex);
        if (previous == null || mode != previous.mode || needsEci) {
            size += 4 + mode.a(version);
        }
        if (needsEci) {
            size += 4 + 8;
        }
        String text = (String) encoder.input;
        size += SegmentNode.dataBits(mode, text.substring(fromPosition, fromPosition + characterLength),
                (CharsetEncoderSet) encoder.encoderSet, this.charsetIndex);
        this.totalSize = size;
    }
}

/*
 * Holds one run of a QR code's segmented input and turns it into bits. size counts the bits for a
 * version without writing them; appendBits writes the same layout into a buffer. Both read the
 * text and the charset encoders through the list's SegmentEncoder, so fromPosition and
 * characterLength index that encoder's input. The layout is a 4-bit mode indicator, a count field
 * mode.a(version) bits wide, then the data.
 */
package unnamed;

import com.google.zxing.qrcode.decoder.Version;

import com.google.zxing.common.CharacterSetECI;

import java.nio.charset.Charset;

/**
 * One segment of SegmentEncoder's result: characterLength characters from fromPosition in mode;
 * for an ECI segment, charsetIndex names the set that the byte segments after it use.
 */
public final class SegmentNode {
    public final TransformHolder list;
    public final EncodingMode mode;
    public final int fromPosition;
    public final int charsetIndex;
    public final int characterLength;

    public SegmentNode(TransformHolder list, EncodingMode mode, int fromPosition, int charsetIndex, int characterLength) {
        this.list = list;
        this.mode = mode;
        this.fromPosition = fromPosition;
        this.charsetIndex = charsetIndex;
        this.characterLength = characterLength;
    }

    private SegmentEncoder encoder() {
        return (SegmentEncoder) list.encoder;
    }

    private String text() {
        // substring throws if fromPosition plus characterLength runs past the input.
        return ((String) encoder().input).substring(fromPosition, fromPosition + characterLength);
    }

    private CharsetEncoderSet sets() {
        return (CharsetEncoderSet) encoder().encoderSet;
    }

    private int eciValue() {
        CharacterSetECI eci = CharacterSetECI.getCharacterSetECI(sets().encoders[charsetIndex].charset());
        return eci == null ? -1 : eci.getValue();
    }

    /** The data bits of text in a mode (byte mode in the set at index). */
    static int dataBits(EncodingMode mode, String text, CharsetEncoderSet sets, int index) {
        int length = text.length();
        switch (mode) {
            case NUMERIC:
                // Ten bits for each full group of 3 digits, then 4 bits for 1 leftover digit or 7
                // bits for 2; for example, 8 digits give 2*10 + 7 = 27 bits.
                return 10 * (length / 3) + (length % 3 == 1 ? 4 : length % 3 == 2 ? 7 : 0);
            case ALPHANUMERIC:
                // Eleven bits per pair and 6 bits for a lone last character; for example, 5
                // characters give 2*11 + 6 = 28 bits.
                return 11 * (length / 2) + 6 * (length % 2);
            case KANJI:
                return 13 * length;
            case BYTE:
                // Byte mode counts encoded bytes, not characters, so a multibyte charset gives
                // more bits than the text length suggests.
                return 8 * sets.encode(text, index).length;
            default:
                return 0;
        }
    }

    /** This segment's bits in a version: mode, count and data (an ECI: mode and value; FNC1: mode). */
    public int size(Version version) {
        if (mode == EncodingMode.ECI) {
            int value = eciValue();
            // The ECI value field grows with the value: 8 bits below 128, 16 below 16384, else 24,
            // plus the 4-bit mode.
            return 4 + (value < 128 ? 8 : value < 16384 ? 16 : 24);
        }
        if (mode == EncodingMode.FNC1_FIRST_POSITION) {
            return 4;
        }
        return 4 + mode.a(version) + dataBits(mode, text(), sets(), charsetIndex);
    }

    /** Appends this segment's bits. */
    public void appendBits(QrEncodingUtils.Bits bits, Version version) {
        bits.append(mode.bits, 4);
        if (mode == EncodingMode.ECI) {
            int value = eciValue();
            if (value < 128) {
                bits.append(value, 8);
            } else if (value < 16384) {
                // 2 << 14 puts the prefix bits 10 above 14 value bits; 6 << 21 below puts the
                // prefix bits 110 above 21 value bits.
                bits.append(2 << 14 | value, 16);
            } else {
                bits.append(6 << 21 | value, 24);
            }
            return;
        }
        if (mode == EncodingMode.FNC1_FIRST_POSITION) {
            return;
        }
        String text = text();
        // Byte mode encodes once and reuses the bytes for both the count and the data.
        byte[] bytes = mode == EncodingMode.BYTE ? sets().encode(text, charsetIndex) : null;
        // The count is the encoded byte length in byte mode and the character count in the other
        // modes.
        bits.append(bytes != null ? bytes.length : characterLength, mode.a(version));
        switch (mode) {
            case NUMERIC:
                for (int k = 0; k < text.length(); k += 3) {
                    String group = text.substring(k, Math.min(k + 3, text.length()));
                    // Each group of up to 3 digits is written as its number in 3n+1 bits, which
                    // matches dataBits.
                    bits.append(Integer.parseInt(group), group.length() * 3 + 1);
                }
                break;
            case ALPHANUMERIC:
                for (int k = 0; k < text.length(); k += 2) {
                    int first = QrEncodingUtils.alphanumericTable[text.charAt(k)];
                    if (k + 1 < text.length()) {
                        // A pair is written as first*45 + second, one base-45 number in 11 bits.
                        bits.append(first * 45 + QrEncodingUtils.alphanumericTable[text.charAt(k + 1)], 11);
                    } else {
                        bits.append(first, 6);
                    }
                }
                break;
            case KANJI: {
                byte[] sjis = text.getBytes(Charset.forName("Shift_JIS"));
                for (int k = 0; k + 1 < sjis.length; k += 2) {
                    int code = (sjis[k] & 0xff) << 8 | sjis[k + 1] & 0xff;
                    // Example: Shift_JIS 0x935F is at most 0x9ffc, so 0x8140 is taken off to give
                    // 0x121F; this is then packed as 0x12*0xc0 + 0x1F = 3487 in 13 bits.
                    code -= code <= 0x9ffc ? 0x8140 : 0xc140;
                    bits.append((code >> 8) * 0xc0 + (code & 0xff), 13);
                }
                break;
            }
            default:
                for (byte b : bytes) {
                    // Masked with 0xff, so each byte is written unsigned in 8 bits.
                    bits.append(b & 0xff, 8);
                }
        }
    }
}

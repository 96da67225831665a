package unnamed;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.decoder.Version;

import com.google.zxing.common.BitMatrix;
import java.nio.charset.Charset;

/**
 * Making a QR code: SegmentEncoder's segments become data codewords, Reed-Solomon error correction
 * codewords are added per block, and the modules are laid out with each of the eight data masks;
 * the mask with the lowest penalty wins. Levels are indexes: 0 L, 1 M, 2 Q, 3 H.
 */
public final class QrEncodingUtils {
    /** The alphanumeric mode's value of each character below 96, -1 for none. */
    public static final int[] alphanumericTable = new int[96];

    static {
        java.util.Arrays.fill(alphanumericTable, -1);
        String characters = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ $%*+-./:";
        for (int k = 0; k < characters.length(); k++) {
            alphanumericTable[characters.charAt(k)] = k;
        }
    }

    /** A growing string of bits, most significant first. */
    public static final class Bits {
        byte[] bytes = new byte[32];
        int size;

        /** Appends the low n bits of value. */
        public void append(int value, int n) {
            for (int k = n - 1; k >= 0; k--) {
                if (size == bytes.length * 8) {
                    bytes = java.util.Arrays.copyOf(bytes, bytes.length * 2);
                }
                if ((value >> k & 1) != 0) {
                    bytes[size >> 3] |= (byte) (0x80 >> (size & 7));
                }
                size++;
            }
        }
    }

    /** Whether text is one Shift_JIS double-byte character of the kanji mode's ranges. */
    public static boolean isDoubleByteKanji(String text) {
        byte[] bytes = text.getBytes(Charset.forName("Shift_JIS"));
        if (bytes.length != 2) {
            return false;
        }
        int first = bytes[0] & 0xff;
        return first >= 0x81 && first <= 0x9f || first >= 0xe0 && first <= 0xeb;
    }

    /** Whether that many bits fit the data codewords of a version at a level. */
    public static boolean fits(int bits, Version version, int level) {
        return (bits + 7) / 8 <= version.getTotalCodewords() - blocks(version, level).getTotalECCodewords();
    }

    /** A version's blocks at a level index (0 L to 3 H). */
    static Version.ECBlocks blocks(Version version, int level) {
        return version.getECBlocksForLevel(ErrorCorrectionLevel.values()[level]);
    }

    /** The 18 version bits of versions 7 to 40: the 6-bit number and its BCH(18, 6) check bits. */
    static int versionBits(int number) {
        return number << 12 | bchRemainder(number << 12, 0x1F25);
    }

    /** The remainder of value divided by the polynomial poly over GF(2), the BCH check bits. */
    static int bchRemainder(int value, int poly) {
        int polyBits = 32 - Integer.numberOfLeadingZeros(poly);
        while (32 - Integer.numberOfLeadingZeros(value) >= polyBits) {
            value ^= poly << (32 - Integer.numberOfLeadingZeros(value) - polyBits);
        }
        return value;
    }

    /** The QR code of content at a level: its modules, without a quiet zone. */
    public static BitMatrix encode(String content, int level) throws EncodeException {
        SegmentEncoder encoder = new SegmentEncoder();
        encoder.input = content;
        encoder.encoderSet = new CharsetEncoderSet(content, null);
        encoder.encoderIndex = level;
        TransformHolder segments = null;
        // Versions 1-9, then 10-26, then 27-40: the first size class whose largest version holds it.
        for (int sizeClass = 1; sizeClass <= 3 && segments == null; sizeClass++) {
            TransformHolder tried = encoder.encodeSegments(SegmentEncoder.characterCountBits(sizeClass));
            if (fits(tried.bitSize(tried.version), tried.version, level)) {
                segments = tried;
            }
        }
        if (segments == null) {
            throw new EncodeException("Data too big");
        }
        Version version = segments.version;
        Bits bits = new Bits();
        for (Object node : segments.nodes) {
            ((SegmentNode) node).appendBits(bits, version);
        }
        int dataBytes = version.getTotalCodewords() - blocks(version, level).getTotalECCodewords();
        // A terminator of up to four 0 bits, 0 bits to the byte, then the pad bytes 0xEC and 0x11 in turn.
        bits.append(0, Math.min(4, dataBytes * 8 - bits.size));
        bits.append(0, (8 - bits.size % 8) % 8);
        for (int k = 0; bits.size < dataBytes * 8; k++) {
            bits.append((k & 1) == 0 ? 0xec : 0x11, 8);
        }
        return layOut(interleave(java.util.Arrays.copyOf(bits.bytes, dataBytes), version, level), version, level);
    }

    /** Splits the data into the version's blocks, adds each block's error correction and interleaves them. */
    static byte[] interleave(byte[] data, Version version, int level) {
        Version.ECBlocks blocks = blocks(version, level);
        int ecBytes = blocks.getECCodewordsPerBlock();
        java.util.ArrayList<byte[]> dataBlocks = new java.util.ArrayList<>();
        java.util.ArrayList<byte[]> ecBlocks = new java.util.ArrayList<>();
        int offset = 0;
        int longest = 0;
        for (Version.ECB group : blocks.getECBlocks()) {
            for (int k = 0; k < group.getCount(); k++) {
                byte[] block = java.util.Arrays.copyOfRange(data, offset, offset + group.getDataCodewords());
                offset += group.getDataCodewords();
                dataBlocks.add(block);
                ecBlocks.add(errorCorrection(block, ecBytes));
                longest = Math.max(longest, block.length);
            }
        }
        byte[] result = new byte[version.getTotalCodewords()];
        int at = 0;
        for (int k = 0; k < longest; k++) {
            for (byte[] block : dataBlocks) {
                if (k < block.length) {
                    result[at++] = block[k];
                }
            }
        }
        for (int k = 0; k < ecBytes; k++) {
            for (byte[] block : ecBlocks) {
                result[at++] = block[k];
            }
        }
        return result;
    }

    /** The Reed-Solomon check bytes of a block: the remainder of data * x^n by the product of (x - 2^i), i below n. */
    static byte[] errorCorrection(byte[] data, int n) {
        np0 field = np0.QR_CODE;
        op0 generator = field.d;
        for (int k = 0; k < n; k++) {
            generator = generator.g(new op0(field, new int[]{1, field.a[k]}));
        }
        int[] coefficients = new int[data.length];
        for (int k = 0; k < data.length; k++) {
            coefficients[k] = data[k] & 0xff;
        }
        op0 remainder = new op0(field, coefficients).h(n, 1);
        while (!remainder.e() && remainder.d() >= generator.d()) {
            remainder = remainder.a(generator.h(remainder.d() - generator.d(), remainder.c(remainder.d())));
        }
        byte[] result = new byte[n];
        for (int k = 0; k <= remainder.d() && !remainder.e(); k++) {
            result[n - 1 - k] = (byte) remainder.c(k);
        }
        return result;
    }

    /** The cells that hold no data: finders with their separators and format bits, timing, alignment and version bits. */
    static BitMatrix functionCells(Version version) {
        int size = version.getDimensionForVersion();
        BitMatrix cells = new BitMatrix(size, size);
        cells.setRegion(0, 0, 9, 9);
        cells.setRegion(size - 8, 0, 8, 9);
        cells.setRegion(0, size - 8, 9, 8);
        int[] centers = version.getAlignmentPatternCenters();
        for (int x = 0; x < centers.length; x++) {
            for (int y = 0; y < centers.length; y++) {
                if (!isFinderCorner(x, y, centers.length)) {
                    cells.setRegion(centers[y] - 2, centers[x] - 2, 5, 5);
                }
            }
        }
        cells.setRegion(6, 9, 1, size - 17);
        cells.setRegion(9, 6, size - 17, 1);
        if (version.getVersionNumber() > 6) {
            cells.setRegion(size - 11, 0, 3, 6);
            cells.setRegion(0, size - 11, 6, 3);
        }
        return cells;
    }

    private static boolean isFinderCorner(int x, int y, int count) {
        return x == 0 && (y == 0 || y == count - 1) || x == count - 1 && y == 0;
    }

    /** Sets the outline of the side x side square whose top left is (left, top). */
    private static void square(BitMatrix modules, int left, int top, int side) {
        for (int k = 0; k < side; k++) {
            modules.set(left + k, top);
            modules.set(left + k, top + side - 1);
            modules.set(left, top + k);
            modules.set(left + side - 1, top + k);
        }
    }

    /** The modules of the function patterns and the dark module. */
    private static void drawFunctionPatterns(BitMatrix modules, Version version) {
        int size = version.getDimensionForVersion();
        for (int[] corner : new int[][]{{0, 0}, {size - 7, 0}, {0, size - 7}}) {
            square(modules, corner[0], corner[1], 7);
            modules.setRegion(corner[0] + 2, corner[1] + 2, 3, 3);
        }
        for (int k = 8; k < size - 8; k += 2) {
            modules.set(k, 6);
            modules.set(6, k);
        }
        int[] centers = version.getAlignmentPatternCenters();
        for (int x = 0; x < centers.length; x++) {
            for (int y = 0; y < centers.length; y++) {
                if (!isFinderCorner(x, y, centers.length)) {
                    square(modules, centers[y] - 2, centers[x] - 2, 5);
                    modules.set(centers[y], centers[x]);
                }
            }
        }
        modules.set(8, size - 8);
    }

    /** The format bits of level and mask, and from version 7 the version bits, in both copies. */
    private static void drawFormatAndVersion(BitMatrix modules, Version version, int level, int mask) {
        int size = version.getDimensionForVersion();
        int format = xm0.bits(level + 1, mask);
        int[][] first = {{0, 8}, {1, 8}, {2, 8}, {3, 8}, {4, 8}, {5, 8}, {7, 8}, {8, 8}, {8, 7}, {8, 5}, {8, 4}, {8, 3}, {8, 2}, {8, 1}, {8, 0}};
        for (int k = 0; k < 15; k++) {
            if ((format >> 14 - k & 1) != 0) {
                modules.set(first[k][0], first[k][1]);
                // The second copy: bits 14 to 8 up column 8 from the bottom, bits 7 to 0 along row 8 to the right edge.
                if (k < 7) {
                    modules.set(8, size - 1 - k);
                } else {
                    modules.set(size - 8 + (k - 7), 8);
                }
            }
        }
        if (version.getVersionNumber() > 6) {
            int bits = versionBits(version.getVersionNumber());
            int k = 17;
            for (int row = 5; row >= 0; row--) {
                for (int column = size - 9; column >= size - 11; column--) {
                    if ((bits >> k & 1) != 0) {
                        modules.set(column, row);
                        modules.set(row, column);
                    }
                    k--;
                }
            }
        }
    }

    /** The modules of the codewords with the lowest-penalty mask. */
    static BitMatrix layOut(byte[] codewords, Version version, int level) {
        int size = version.getDimensionForVersion();
        BitMatrix cells = functionCells(version);
        BitMatrix best = null;
        int bestPenalty = Integer.MAX_VALUE;
        for (int mask = 0; mask < 8; mask++) {
            BitMatrix modules = new BitMatrix(size, size);
            drawFunctionPatterns(modules, version);
            drawFormatAndVersion(modules, version, level, mask);
            // Two-column strips from the right, alternating upwards and downwards, skipping column 6;
            // cells after the last codeword hold 0 bits.
            int bit = 0;
            boolean up = true;
            for (int column = size - 1; column > 0; column -= 2) {
                if (column == 6) {
                    column--;
                }
                for (int count = 0; count < size; count++) {
                    int row = up ? size - 1 - count : count;
                    for (int k = 0; k < 2; k++) {
                        int x = column - k;
                        if (cells.get(x, row)) {
                            continue;
                        }
                        boolean dark = bit < codewords.length * 8 && (codewords[bit >> 3] >> 7 - (bit & 7) & 1) != 0;
                        bit++;
                        if (dark != xo.a(mask + 1, row, x)) {
                            modules.set(x, row);
                        }
                    }
                }
                up = !up;
            }
            int penalty = penalty(modules);
            if (penalty < bestPenalty) {
                bestPenalty = penalty;
                best = modules;
            }
        }
        return best;
    }

    /**
     * The standard's mask penalty: runs of five or more alike (3 plus 1 per module over five), 2 x 2
     * blocks alike (3 each), finder-like 1:1:3:1:1 runs with four light modules on a side (40 each),
     * and 10 per 5% that the dark share is off 50%.
     */
    static int penalty(BitMatrix modules) {
        int size = modules.getWidth();
        int penalty = 0;
        int dark = 0;
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < size; i++) {
                int run = 0;
                boolean last = false;
                for (int j = 0; j < size; j++) {
                    boolean cell = cell(modules, pass, i, j);
                    if (j > 0 && cell == last) {
                        run++;
                    } else {
                        if (run >= 5) {
                            penalty += run - 2;
                        }
                        run = 1;
                        last = cell;
                    }
                    if (j + 6 < size && finderLike(modules, pass, i, j)) {
                        penalty += 40;
                    }
                }
                if (run >= 5) {
                    penalty += run - 2;
                }
            }
        }
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                boolean cell = modules.get(x, y);
                if (cell) {
                    dark++;
                }
                if (x + 1 < size && y + 1 < size && cell == modules.get(x + 1, y) && cell == modules.get(x, y + 1) && cell == modules.get(x + 1, y + 1)) {
                    penalty += 3;
                }
            }
        }
        int total = size * size;
        penalty += Math.abs(dark * 2 - total) * 10 / total * 10;
        return penalty;
    }

    /** Whether dark, light, dark x 3, light, dark starts at j of line i, with four light modules before or after. */
    private static boolean finderLike(BitMatrix modules, int pass, int i, int j) {
        boolean[] pattern = {true, false, true, true, true, false, true};
        for (int k = 0; k < 7; k++) {
            if (cell(modules, pass, i, j + k) != pattern[k]) {
                return false;
            }
        }
        return lightRun(modules, pass, i, j - 4, j) || lightRun(modules, pass, i, j + 7, j + 11);
    }

    /** Whether cells from to to (exclusive) of line i are all light and inside the symbol. */
    private static boolean lightRun(BitMatrix modules, int pass, int i, int from, int to) {
        if (from < 0 || to > modules.getWidth()) {
            return false;
        }
        for (int k = from; k < to; k++) {
            if (cell(modules, pass, i, k)) {
                return false;
            }
        }
        return true;
    }

    private static boolean cell(BitMatrix modules, int pass, int i, int j) {
        return pass == 0 ? modules.get(j, i) : modules.get(i, j);
    }
}

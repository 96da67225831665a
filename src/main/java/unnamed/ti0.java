package unnamed;

import com.google.zxing.qrcode.decoder.Version;

import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;
import java.util.ArrayList;
import java.util.Comparator;

/**
 * Two parts of reading a QR code, by how it was filled. Finding the finder patterns: a is set once
 * a row skip was estimated, b is the image (BitMatrix), c the candidate centres (ArrayList of ri0), d a
 * 5-int scratch count. Parsing the sampled modules: a reads the code as its mirror image, b is the
 * module matrix (BitMatrix), c the version read (Version) and d the format read (xm0).
 */
public final class ti0 {
    /** Orders finder centres by estimated module size, smallest first. */
    public static final Comparator e = (first, second) -> Float.compare(((ri0) first).c, ((ri0) second).c);

    public boolean a;
    public Object b;
    public Object c;
    public Object d;

    /** Whether five runs read black, white, black, white, black in the ratio 1:1:3:1:1, half a module either way. */
    public static boolean e(int[] stateCount) {
        return ratioFits(stateCount, 2.0F);
    }

    /** The 1:1:3:1:1 test, allowing a module divided by looseness either way. */
    private static boolean ratioFits(int[] stateCount, float looseness) {
        int total = 0;
        for (int count : stateCount) {
            if (count == 0) {
                return false;
            }
            total += count;
        }
        if (total < 7) {
            return false;
        }
        float module = total / 7.0F;
        float variance = module / looseness;
        return Math.abs(module - stateCount[0]) < variance && Math.abs(module - stateCount[1]) < variance
                && Math.abs(3.0F * module - stateCount[2]) < 3.0F * variance && Math.abs(module - stateCount[3]) < variance
                && Math.abs(module - stateCount[4]) < variance;
    }

    /** The squared distance between two centres. */
    public static double k(ri0 first, ri0 second) {
        double dx = first.a - second.a;
        double dy = first.b - second.b;
        return dx * dx + dy * dy;
    }

    /** The middle of the runs that end just before column or row end. */
    private static float centerFromEnd(int[] stateCount, int end) {
        return end - stateCount[4] - stateCount[3] - stateCount[2] / 2.0F;
    }

    private int[] clearedCounts() {
        int[] counts = (int[]) d;
        java.util.Arrays.fill(counts, 0);
        return counts;
    }

    /**
     * A 1:1:3:1:1 row hit at row i ending before column j: checked down the column and along the
     * row through its centre and along the diagonal; a confirmed centre is added to c or merged
     * with a near one. False when a check fails.
     */
    public boolean f(int[] stateCount, int i, int j) {
        int total = stateCount[0] + stateCount[1] + stateCount[2] + stateCount[3] + stateCount[4];
        float centerJ = centerFromEnd(stateCount, j);
        float centerI = crossCheck(i, (int) centerJ, stateCount[2], total, true);
        if (Float.isNaN(centerI)) {
            return false;
        }
        centerJ = crossCheck((int) centerJ, (int) centerI, stateCount[2], total, false);
        if (Float.isNaN(centerJ) || !crossCheckDiagonal((int) centerI, (int) centerJ)) {
            return false;
        }
        float moduleSize = total / 7.0F;
        ArrayList centers = (ArrayList) c;
        for (int k = 0; k < centers.size(); k++) {
            ri0 center = (ri0) centers.get(k);
            if (center.near(moduleSize, centerI, centerJ)) {
                centers.set(k, center.combine(centerI, centerJ, moduleSize));
                return true;
            }
        }
        centers.add(new ri0(centerJ, centerI, moduleSize, 1));
        return true;
    }

    /**
     * Counts the five runs through (along, across) up and down the column (vertical) or left and
     * right along the row; the centre along that line, or NaN when the runs don't fit the pattern
     * or differ too much in total from the first sighting.
     */
    private float crossCheck(int start, int across, int maxCount, int originalTotal, boolean vertical) {
        BitMatrix image = (BitMatrix) b;
        int limit = vertical ? image.getHeight() : image.getWidth();
        int[] counts = clearedCounts();
        int p = start;
        while (p >= 0 && black(image, vertical, p, across)) {
            counts[2]++;
            p--;
        }
        if (p < 0) {
            return Float.NaN;
        }
        while (p >= 0 && !black(image, vertical, p, across) && counts[1] <= maxCount) {
            counts[1]++;
            p--;
        }
        if (p < 0 || counts[1] > maxCount) {
            return Float.NaN;
        }
        while (p >= 0 && black(image, vertical, p, across) && counts[0] <= maxCount) {
            counts[0]++;
            p--;
        }
        if (counts[0] > maxCount) {
            return Float.NaN;
        }
        p = start + 1;
        while (p < limit && black(image, vertical, p, across)) {
            counts[2]++;
            p++;
        }
        if (p == limit) {
            return Float.NaN;
        }
        while (p < limit && !black(image, vertical, p, across) && counts[3] < maxCount) {
            counts[3]++;
            p++;
        }
        if (p == limit || counts[3] >= maxCount) {
            return Float.NaN;
        }
        while (p < limit && black(image, vertical, p, across) && counts[4] < maxCount) {
            counts[4]++;
            p++;
        }
        if (counts[4] >= maxCount) {
            return Float.NaN;
        }
        int total = counts[0] + counts[1] + counts[2] + counts[3] + counts[4];
        // The totals across and along may differ by less than 40% (a little more across, for skew).
        if (5 * Math.abs(total - originalTotal) >= (vertical ? 2 : 1) * originalTotal) {
            return Float.NaN;
        }
        return e(counts) ? centerFromEnd(counts, p) : Float.NaN;
    }

    private static boolean black(BitMatrix image, boolean vertical, int p, int across) {
        return vertical ? image.get(across, p) : image.get(p, across);
    }

    /** The runs along the falling diagonal through (centerJ, centerI) must fit the pattern, a little more loosely. */
    private boolean crossCheckDiagonal(int centerI, int centerJ) {
        BitMatrix image = (BitMatrix) b;
        int[] counts = clearedCounts();
        int k = 0;
        while (centerI >= k && centerJ >= k && image.get(centerJ - k, centerI - k)) {
            counts[2]++;
            k++;
        }
        if (counts[2] == 0) {
            return false;
        }
        for (int state = 1; state >= 0; state--) {
            boolean wantBlack = state == 0;
            while (centerI >= k && centerJ >= k && image.get(centerJ - k, centerI - k) == wantBlack) {
                counts[state]++;
                k++;
            }
            if (counts[state] == 0) {
                return false;
            }
        }
        k = 1;
        while (centerI + k < image.getHeight() && centerJ + k < image.getWidth() && image.get(centerJ + k, centerI + k)) {
            counts[2]++;
            k++;
        }
        for (int state = 3; state <= 4; state++) {
            boolean wantBlack = state == 4;
            while (centerI + k < image.getHeight() && centerJ + k < image.getWidth() && image.get(centerJ + k, centerI + k) == wantBlack) {
                counts[state]++;
                k++;
            }
            if (counts[state] == 0) {
                return false;
            }
        }
        return ratioFits(counts, 1.333F);
    }

    /** Whether three or more centres were seen twice, with module sizes within 5% of their mean in all. */
    public boolean g() {
        int confirmed = 0;
        float totalModuleSize = 0.0F;
        ArrayList centers = (ArrayList) c;
        for (Object item : centers) {
            ri0 center = (ri0) item;
            if (center.d >= 2) {
                confirmed++;
                totalModuleSize += center.c;
            }
        }
        if (confirmed < 3) {
            return false;
        }
        float average = totalModuleSize / centers.size();
        float deviation = 0.0F;
        for (Object item : centers) {
            deviation += Math.abs(((ri0) item).c - average);
        }
        return deviation <= 0.05F * totalModuleSize;
    }

    // Parsing the sampled modules.

    private int copyBit(int x, int y, int bits) {
        BitMatrix matrix = (BitMatrix) b;
        boolean bit = a ? matrix.get(y, x) : matrix.get(x, y);
        return bit ? bits << 1 | 1 : bits << 1;
    }

    /** The format information, from either of its two copies; FormatException when neither reads. */
    public xm0 h() throws FormatException {
        if (d != null) {
            return (xm0) d;
        }
        int first = 0;
        for (int x = 0; x < 6; x++) {
            first = copyBit(x, 8, first);
        }
        first = copyBit(7, 8, first);
        first = copyBit(8, 8, first);
        first = copyBit(8, 7, first);
        for (int y = 5; y >= 0; y--) {
            first = copyBit(8, y, first);
        }
        int dimension = ((BitMatrix) b).getHeight();
        int second = 0;
        for (int y = dimension - 1; y >= dimension - 7; y--) {
            second = copyBit(8, y, second);
        }
        for (int x = dimension - 8; x < dimension; x++) {
            second = copyBit(x, 8, second);
        }
        xm0 format = xm0.decode(first, second);
        if (format == null) {
            throw FormatException.getFormatInstance();
        }
        d = format;
        return format;
    }

    /** The version: from the size up to version 6, else from either copy of the version bits; FormatException when they don't read or disagree with the size. */
    public Version i() throws FormatException {
        if (c != null) {
            return (Version) c;
        }
        int dimension = ((BitMatrix) b).getHeight();
        int provisional = (dimension - 17) / 4;
        if (provisional <= 6) {
            return Version.getVersionForNumber(provisional);
        }
        int topRight = 0;
        int bottomLeft = 0;
        for (int row = 5; row >= 0; row--) {
            for (int column = dimension - 9; column >= dimension - 11; column--) {
                topRight = copyBit(column, row, topRight);
                bottomLeft = copyBit(row, column, bottomLeft);
            }
        }
        for (int bits : new int[]{topRight, bottomLeft}) {
            Version version = decodeBits(bits);
            if (version != null && version.getDimensionForVersion() == dimension) {
                c = version;
                return version;
            }
        }
        throw FormatException.getFormatInstance();
    }

    /** The version whose 18 version bits are within 3 wrong bits of these; null when none is. */
    static Version decodeBits(int bits) {
        int bestDistance = Integer.MAX_VALUE;
        int best = 0;
        for (int number = 7; number <= 40; number++) {
            int distance = Integer.bitCount(bits ^ QrEncodingUtils.versionBits(number));
            if (distance < bestDistance) {
                bestDistance = distance;
                best = number;
            }
        }
        return bestDistance <= 3 ? Version.getVersionForNumber(best) : null;
    }

    /** Puts the data mask back over the modules, undoing the unmasking that decoding did. */
    public void j() {
        if (d == null) {
            return;
        }
        int mask = xo.D(8)[((xm0) d).b];
        BitMatrix matrix = (BitMatrix) b;
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                if (xo.a(mask, y, x)) {
                    matrix.flip(x, y);
                }
            }
        }
    }
}

package unnamed;

import com.google.zxing.common.BitMatrix;
import java.util.ArrayList;

/**
 * Finds an alignment pattern near where it should be: a is the image (BitMatrix), b the candidate centres
 * (ArrayList of i3), c the module size and d a 3-int scratch count. Runs read white, black,
 * white, each about one module.
 */
public final class j3 {
    public BitMatrix a;
    public ArrayList b;
    public float c;
    public int[] d;

    /** Whether the three runs are each within half a module of the module size. */
    public boolean a(int[] stateCount) {
        float variance = c / 2.0F;
        for (int k = 0; k < 3; k++) {
            if (Math.abs(c - stateCount[k]) >= variance) {
                return false;
            }
        }
        return true;
    }

    private static float centerFromEnd(int[] stateCount, int end) {
        return end - stateCount[2] - stateCount[1] / 2.0F;
    }

    /**
     * A row hit at row i ending before column j, checked down the column. The centre when it was
     * seen before (averaged with this sighting); otherwise it is kept and null is returned.
     */
    public i3 b(int[] stateCount, int i, int j) {
        int total = stateCount[0] + stateCount[1] + stateCount[2];
        float centerJ = centerFromEnd(stateCount, j);
        float centerI = crossCheckVertical(i, (int) centerJ, 2 * stateCount[1], total);
        if (Float.isNaN(centerI)) {
            return null;
        }
        float moduleSize = total / 3.0F;
        for (Object item : b) {
            i3 center = (i3) item;
            if (center.near(moduleSize, centerI, centerJ)) {
                return center.combine(centerI, centerJ, moduleSize);
            }
        }
        b.add(new i3(centerJ, centerI, moduleSize));
        return null;
    }

    private float crossCheckVertical(int startI, int centerJ, int maxCount, int originalTotal) {
        int[] counts = d;
        counts[0] = 0;
        counts[1] = 0;
        counts[2] = 0;
        int i = startI;
        while (i >= 0 && a.get(centerJ, i) && counts[1] <= maxCount) {
            counts[1]++;
            i--;
        }
        if (i < 0 || counts[1] > maxCount) {
            return Float.NaN;
        }
        while (i >= 0 && !a.get(centerJ, i) && counts[0] <= maxCount) {
            counts[0]++;
            i--;
        }
        if (counts[0] > maxCount) {
            return Float.NaN;
        }
        i = startI + 1;
        while (i < a.getHeight() && a.get(centerJ, i) && counts[1] <= maxCount) {
            counts[1]++;
            i++;
        }
        if (i == a.getHeight() || counts[1] > maxCount) {
            return Float.NaN;
        }
        while (i < a.getHeight() && !a.get(centerJ, i) && counts[2] <= maxCount) {
            counts[2]++;
            i++;
        }
        if (counts[2] > maxCount) {
            return Float.NaN;
        }
        int total = counts[0] + counts[1] + counts[2];
        if (5 * Math.abs(total - originalTotal) >= 2 * originalTotal) {
            return Float.NaN;
        }
        return a(counts) ? centerFromEnd(counts, i) : Float.NaN;
    }
}

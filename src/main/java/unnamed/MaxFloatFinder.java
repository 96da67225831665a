/*
 * Computes a maximum on demand from owner.items, a list of Candidate objects, and returns it boxed
 * as a Float. Both modes run the same linear scan. The scan keeps the first element and replaces
 * it only when a later element compares strictly greater, then reads the winning element's number
 * again for the result. Mode 0 compares item.value(), and other modes compare
 * item.bounds.maxValue().
 */
package unnamed;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

/**
 * Returns the largest value (mode 0) or the largest bound (other modes)
 * among the holder's candidates, or 0 when there are none.
 */
public final class MaxFloatFinder implements Function0 {

    public final byte mode;

    public CandidateHolder owner;

    public MaxFloatFinder(byte mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        byte b = mode;
        float f = 0.0f;
        // owner must be set before invoke, and its items must be an ArrayList of Candidate
        // objects.
        ArrayList arrayList = (ArrayList) owner.items;
        Object firstOrNull = null;
        switch (b) {
            case 0:
                if (!arrayList.isEmpty()) {
                    firstOrNull = arrayList.get(0);
                    // The maximum is taken from index 0 first, so the loop starts at index 1.
                    float f2 = ((Candidate) firstOrNull).item.value();
                    int i = 1;
                    int lastIndex = arrayList.size() - 1;
                    // A one-element list skips the loop. For example, values 3, 7, 7 pick index 1,
                    // because an equal later value does not replace the current maximum.
                    if (1 <= lastIndex) {
                        while (true) {
                            Object next = arrayList.get(i);
                            float f3 = ((Candidate) next).item.value();
                            // Float.compare orders NaN above every number, so a NaN value wins the
                            // scan.
                            if (Float.compare(f2, f3) < 0) {
                                firstOrNull = next;
                                f2 = f3;
                            }
                            if (i == lastIndex) {
                                break;
                            }
                            i++;
                        }
                    }
                }
                // An empty list leaves firstOrNull null, so the result stays 0.
                Candidate candidate = (Candidate) firstOrNull;
                if (candidate != null) {
                    f = candidate.item.value();
                }
                return Float.valueOf(f);
            default:
                if (!arrayList.isEmpty()) {
                    firstOrNull = arrayList.get(0);
                    // Same scan as mode 0, but over each candidate's bounds.maxValue().
                    float f4 = ((Candidate) firstOrNull).item.bounds.maxValue();
                    int i2 = 1;
                    int lastIndex2 = arrayList.size() - 1;
                    if (1 <= lastIndex2) {
                        while (true) {
                            Object next2 = arrayList.get(i2);
                            float f5 = ((Candidate) next2).item.bounds.maxValue();
                            if (Float.compare(f4, f5) < 0) {
                                firstOrNull = next2;
                                f4 = f5;
                            }
                            if (i2 == lastIndex2) {
                                break;
                            }
                            i2++;
                        }
                    }
                }
                Candidate candidate2 = (Candidate) firstOrNull;
                if (candidate2 != null) {
                    f = candidate2.item.bounds.maxValue();
                }
                return Float.valueOf(f);
        }
    }
}

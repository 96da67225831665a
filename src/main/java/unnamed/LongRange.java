/*
 * Inclusive range of longs with a step of 1 that can be iterated, printed as start..end and
 * compared by value. The constructor fixes the endpoints, iterator builds a RangeIterator over
 * them, and all empty ranges (start above end) are treated as one value by equals and hashCode.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Iterator;

public final class LongRange implements Iterable, Ranged {
    public boolean inclusive;
    public long start;
    public long end;

    static {
        new LongRange(1L, 0L);
    }

    public LongRange(long j, long j2) {
        this.start = j;
        // With a step of 1 every remainder is 0, so the end is never moved: for LongRange(3, 7)
        // all three remainders are 0 and end stays 7.
        if (j < j2) {
            // aligns the last element to the step of 1
            long endRem = j2 % 1L;
            long endMod = endRem < 0L ? endRem + 1L : endRem;
            long startRem = j % 1L;
            long diffRem = (endMod - (startRem < 0L ? startRem + 1L : startRem)) % 1L;
            j2 -= diffRem < 0L ? diffRem + 1L : diffRem;
        }
        this.end = j2;
        this.inclusive = true;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        long j = this.start;
        long j2 = this.end;
        // inclusive is always true after construction, so j3 is 1 and the ascending test below is
        // the one used.
        long j3 = (long) (this.inclusive ? 1 : 0);
        RangeIterator rangeIterator = new RangeIterator();
        rangeIterator.inclusive = (((int) j3) & 1) != 0;
        rangeIterator.last = j2;
        boolean z = false;
        // The iterator starts with elements only when start is at most end; for 5..2 hasNext is
        // false and current is set to end, 2.
        if (j3 > 0L ? j <= j2 : j >= j2) {
            z = true;
        }
        rangeIterator.hasNext = z;
        rangeIterator.current = !z ? j2 : j;
        VarHandle.storeStoreFence();
        return rangeIterator;
    }

    public final String toString() {
        return this.start + ".." + this.end;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof LongRange)) {
            return false;
        }
        long j = this.start;
        long j2 = this.end;
        // Any two empty ranges are equal however their endpoints differ, so 5..2 equals 9..1.
        if (j > j2 && ((LongRange) obj).start > ((LongRange) obj).end) {
            return true;
        }
        LongRange longRange = (LongRange) obj;
        return j == longRange.start && j2 == longRange.end;
    }

    public final int hashCode() {
        long j = this.start;
        long j2 = this.end;
        // Every empty range hashes to -1, matching equals, which treats all empty ranges as the
        // same.
        if (j > j2) {
            return -1;
        }
        int i = Long.hashCode(j) * 31;
        return Long.hashCode(j2) + i;
    }
}

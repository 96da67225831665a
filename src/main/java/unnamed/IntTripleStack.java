/*
 * Growable int stack that stores single values or groups of three or four ints. It can also
 * quicksort a run of three-int entries in place. The array doubles when a push would reach or pass
 * its end. pop and peekOr read the top single int, while sortRange and swapEntries treat the array
 * as consecutive triples addressed by their starting offset.
 */
package unnamed;

import java.util.Arrays;

public final class IntTripleStack {
    public int[] data;
    public int size;

    public IntTripleStack() {
        this.data = new int[10];
    }

    /**
     * Returns the given fallback instead of reading when the stack is empty.
     */
    public final int peekOr(int i) {
        int i2 = this.size - 1;
        return i2 >= 0 ? this.data[i2] : i;
    }

    /**
     * Precondition: size must be above zero; pop does no empty check of its own.
     */
    public final int pop() {
        int[] iArr = this.data;
        int i = this.size - 1;
        this.size = i;
        return iArr[i];
    }

    public final void push(int i) {
        int[] iArr = this.data;
        if (this.size >= iArr.length) {
            iArr = Arrays.copyOf(iArr, iArr.length * 2);
            this.data = iArr;
        }
        iArr[this.size] = i;
        this.size++;
    }

    /**
     * Stores i+i3, i2+i3 and i3, so (5, 7, 10) pushes 15, 17 and 10.
     */
    public final void pushTriple(int i, int i2, int i3) {
        int[] iArr = this.data;
        int i4 = this.size;
        int i5 = i4 + 3;
        // Growth starts once size+3 reaches the length, and a single doubling covers the new entry
        // whenever the length is 3 or more.
        if (i5 >= iArr.length) {
            iArr = Arrays.copyOf(iArr, iArr.length * 2);
            this.data = iArr;
        }
        iArr[i4] = i + i3;
        iArr[i4 + 1] = i2 + i3;
        iArr[i4 + 2] = i3;
        this.size = i5;
    }

    public final void pushQuad(int i, int i2, int i3, int i4) {
        int[] iArr = this.data;
        int i5 = this.size;
        int i6 = i5 + 4;
        if (i6 >= iArr.length) {
            iArr = Arrays.copyOf(iArr, iArr.length * 2);
            this.data = iArr;
        }
        iArr[i5] = i;
        iArr[i5 + 1] = i2;
        iArr[i5 + 2] = i3;
        iArr[i5 + 3] = i4;
        this.size = i6;
    }

    // Quicksorts the triples starting at offsets i..i2 by their first, then second value
    public final void sortRange(int i, int i2) {
        if (i < i2) {
            // Partitions with the triple at i2 as pivot. i4 marks the last triple known to sort at
            // or before the pivot, starting one triple before i.
            int i4 = i - 3;
            int i5 = i;
            while (i5 < i2) {
                int[] iArr = this.data;
                int i6 = iArr[i5];
                int i7 = iArr[i2];
                // Ties on the first value are settled by the second; the third value never takes
                // part in ordering.
                if (i6 < i7 || (i6 == i7 && iArr[i5 + 1] <= iArr[i2 + 1])) {
                    i4 += 3;
                    swapEntries(i4, i5);
                }
                i5 += 3;
            }
            // Puts the pivot just after the smaller group, then sorts each side without it.
            // Example: firsts 5, 1, 3 at offsets 0, 3, 6 become 1, 5, 3 after the loop. The final
            // swap gives 1, 3, 5.
            swapEntries(i4 + 3, i2);
            sortRange(i, i4);
            sortRange(i4 + 6, i2);
        }
    }

    /**
     * Swaps the three ints starting at offsets i and i2, one element at a time.
     */
    public void swapEntries(int i, int i2) {
        int[] iArr = this.data;
        int i3 = iArr[i];
        iArr[i] = iArr[i2];
        iArr[i2] = i3;
        int i4 = i + 1;
        int i5 = i2 + 1;
        int i6 = iArr[i4];
        iArr[i4] = iArr[i5];
        iArr[i5] = i6;
        int i7 = i + 2;
        int i8 = i2 + 2;
        int i9 = iArr[i7];
        iArr[i7] = iArr[i8];
        iArr[i8] = i9;
    }

    public IntTripleStack(int i) {
        this.data = new int[i];
    }
}

/*
 * A growable list of primitive ints: elements is the backing array and size counts the entries in
 * use, so slots at size and beyond are spare capacity. add grows the array through ensureCapacity
 * before writing, and get, set and removeAt check indexes against size rather than capacity, going
 * to Logger2 when out of range. equals, hashCode and toString look only at the first size entries.
 */
package unnamed;
import kotlin.ranges.RangesKt;
import kotlin.ranges.IntRange;

import java.util.Arrays;

public final class IntList {

    public int size;
    public int[] elements;

    public IntList(int initialCapacity) {
        int[] iArray;
        // A zero capacity reuses the shared Flags2.EMPTY array, so the first add must grow it.
        if (initialCapacity == 0) {
            iArray = Flags2.EMPTY;
        } else {
            iArray = new int[initialCapacity];
        }
        this.elements = iArray;
    }

    public void add(int element) {
        this.ensureCapacity(this.size + 1);
        this.elements[this.size++] = element;
    }

    public void ensureCapacity(int newCapacity) {
        int[] iArray = this.elements;
        // Grows to at least 1.5 times the old length, so length 16 needing 17 becomes 24; from
        // length 0, single adds give lengths 1, 2, 3, 4 and then 6.
        if (iArray.length < newCapacity) {
            this.elements = Arrays.copyOf(iArray, Math.max(newCapacity, iArray.length * 3 / 2));
        }
    }

    public int get(int index) {
        if (index >= 0 && index < this.size) {
            return this.elements[index];
        }
        Logger2.throwIndexOutOfBounds("Index must be between 0 and size");
        return 0;
    }

    public void removeAt(int index) {
        if (index >= 0 && index < this.size) {
            int[] iArray = this.elements;
            int removedValue = iArray[index];
            // Entries after index move down one place; removing the last entry needs no copy, and
            // the old last slot keeps its stale value beyond size.
            if (index != this.size - 1) {
                ArrayUtil.copyInto(iArray, iArray, index, index + 1, this.size);
            }
            this.size--;
        } else {
            Logger2.throwIndexOutOfBounds("Index must be between 0 and size");
        }
    }

    public void set(int index, int value) {
        if (index >= 0 && index < this.size) {
            int[] iArray = this.elements;
            int oldValue = iArray[index];
            iArray[index] = value;
        } else {
            Logger2.throwIndexOutOfBounds("Index must be between 0 and size");
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof unnamed.IntList) {
            int size = ((IntList) other).size;
            int ownSize = this.size;
            if (size == ownSize) {
                int[] elements = this.elements;
                int[] elements2 = ((IntList) other).elements;
                // When both sizes are zero the range is empty (first 0, last -1), so the loop is
                // skipped and the lists are equal.
                IntRange till = RangesKt.until(0, ownSize);
                int first = till.getFirst();
                int last = till.getLast();
                if (first <= last) {
                    while (true) {
                        if (elements[first] != elements2[first]) {
                            return false;
                        }
                        if (first == last) {
                            return true;
                        }
                        first++;
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int[] elements = this.elements;
        int size = this.size;
        int hash = 0;
        // Adds each element times 31 without weighting by position, so [1, 2] and [2, 1] both hash
        // to 93; equal lists still hash equally.
        for (int i = 0; i < size; i++) {
            hash += Integer.hashCode(elements[i]) * 31;
        }
        return hash;
    }

    @Override
    public String toString() {
        // Produces text such as [1, 2, 3]; an empty list gives [].
        StringBuilder stringBuilder = new StringBuilder("[");
        int[] iArray = this.elements;
        int i2 = this.size;
        int label = 0;
        while (label < i2) {
            int i = iArray[label];
            if (label != -1) {
                if (label != 0) {
                    stringBuilder.append((CharSequence) ", ");
                }
                stringBuilder.append(i);
                label++;
            } else {
                stringBuilder.append((CharSequence)"...");
                return stringBuilder.toString();
            }
        }
        stringBuilder.append((CharSequence)"]");
        return stringBuilder.toString();
    }

    public IntList() {
        // Default capacity is 16.
        this(16);
    }
}

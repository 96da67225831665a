/*
 * Presents a fixed window of a read-only list: the constructor checks the bounds once and stores
 * the length, and get shifts each index by fromIndex before reading list.
 */
package unnamed;

/**
 * The view of list from fromIndex (inclusive) to toIndex (exclusive); reads go to list.
 */
public final class ay0 extends d0 {
    public final i0 list;
    public final int fromIndex;
    public final int size;

    public ay0(i0 list, int fromIndex, int toIndex) {
        super(0);
        this.list = list;
        this.fromIndex = fromIndex;
        int listSize = list.size();
        // Bounds are checked against list's size only here; for example fromIndex 2 and toIndex 5
        // on a 4-element list throws.
        if (fromIndex < 0 || toIndex > listSize) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + listSize);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
        this.size = toIndex - fromIndex;
    }

    @Override
    public final Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
        return list.get(fromIndex + index);
    }

    @Override
    public final int getSize() {
        return size;
    }
}

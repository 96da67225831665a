/*
 * Read-only view over a range of another ReadOnlyList, where each read shifts the index by offset
 * into the source. Nested sublists point at the original source with combined offsets instead of
 * wrapping this view.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class SubList2 extends ReadOnlyList implements RandomAccess {

    public final ReadOnlyList source;
    public final int offset;
    public final int size;

    public SubList2(ReadOnlyList source, int fromIndex, int toIndex) {
        super(0);
        this.source = source;
        this.offset = fromIndex;
        // The range is checked against the source size when the view is built, and size is fixed
        // from then on.
        CommonUtils.checkFromToIndex(fromIndex, toIndex, this.source.size());
        this.size = toIndex - fromIndex;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final Object get(int index) {
        int size = this.size;
        if (index >= 0 && index < size) {
            int position = this.offset + index;
            return this.source.get(position);
        } else {
            // An out-of-range index goes to Raise.indexError with the index and size in the
            // message.
            Raise.indexError(MiscUtils.formatPair(index, size, "index: ", ", size: "));
            return null;
        }
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        CommonUtils.checkFromToIndex(fromIndex, toIndex, this.size);
        int start = this.offset;
        // For example, with offset 2, subList(1, 3) covers source indices 3 to 5.
        return new SubList2(this.source, fromIndex + start, start + toIndex);
    }

}

package unnamed;

/** Where one slice of a SlicePlan sits: its index among the sources, its offset and its size. */
public final class SliceEntry {
    public int index;
    public int offset;
    public int size;

    public SliceEntry(int index, int offset, int size) {
        this.index = index;
        this.offset = offset;
        this.size = size;
    }
}

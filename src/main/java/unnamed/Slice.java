package unnamed;

/** One source of a SlicePlan: the key it is found by and how many items it holds. */
public final class Slice {
    public final int key;
    public final int size;

    public Slice(int key, int size) {
        this.key = key;
        this.size = size;
    }
}

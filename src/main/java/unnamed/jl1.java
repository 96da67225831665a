package unnamed;

/** A growable list of the items given. */
public final class jl1 {
    public Object[] items;
    public int size;

    public jl1(Object[] items) {
        this.items = items;
    }

    /** Clears the list. */
    public void g() {
        java.util.Arrays.fill(items, 0, size, null);
        size = 0;
    }
}

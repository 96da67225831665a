package unnamed;

/** An int array wrapped as one value (IntArrayAdapter reads and builds these). */
public final class IntStorageArray {
    public int[] storage;
}

package unnamed;

/** Reused working space of a controller connection. */
public final class ScratchBuffer {
    public int[] values;
}

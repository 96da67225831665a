package unnamed;

/** Metadata of the capture request a frame belongs to; b reads a value by its key. */
public interface Frame2 {
    Object b(Object key);
}

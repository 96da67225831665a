package unnamed;

/** Marks the frame objects whose metadata is read by key. */
public interface MetadataKeyed {
}

package unnamed;

/** The paint a frame updater (a brush) applies itself to. */
public interface ColorSpaceRef {
}

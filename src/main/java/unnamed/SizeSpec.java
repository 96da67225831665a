package unnamed;

/** How a size animates (or is keyed in a cache); the kinds implement it. */
public interface SizeSpec {
}

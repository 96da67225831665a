package unnamed;

/** A path a canvas can draw or clip to. */
public interface PathShape {
}

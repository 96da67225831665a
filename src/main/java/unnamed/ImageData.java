package unnamed;

/** An image a canvas can draw. */
public interface ImageData {
}

package unnamed;

/** What a frame request applies its settings to. */
public interface FrameTarget {
}

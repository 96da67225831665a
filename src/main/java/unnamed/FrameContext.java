package unnamed;

/** A completed frame as a listener sees it; metadata holds its FrameMetadata. */
public final class FrameContext {
    public Object metadata;
}

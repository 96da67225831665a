package unnamed;

/**
 * Holds one frame reference, null until assigned.
 */
public final class FrameHolder {
   public ResourceBridge frame;
   /** The frame's capture result (FrameMetadata) as a capture callback reads it (AeStateObserver). */
   public Object metadata;
}

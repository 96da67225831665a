package unnamed;

/**
 * Holds one frame reference, null until assigned.
 */
public final class FrameHolder {
   public ResourceBridge frame;
}

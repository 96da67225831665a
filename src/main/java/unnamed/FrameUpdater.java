/*
 * Abstract base declaring one step operation over a float, a long and a ColorSpaceRef.
 */
package unnamed;

public abstract class FrameUpdater {
    public abstract void step(float viewportAspect, long zIndex, ColorSpaceRef colorSpace);
}

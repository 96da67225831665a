/*
 * Shared constants for a semaphore: a spin-cycle limit and a segment size, both read through
 * SoundPanels.getIntProperty under kotlinx.coroutines.semaphore property names, plus four named
 * marker objects.
 */
package unnamed;

public abstract class SemaphoreSupport {
    public static final int MAX_SPIN_CYCLES = SoundPanels.getIntProperty(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
    public static final NamedMarker PERMIT = new NamedMarker("PERMIT", (byte) 2);
    public static final NamedMarker TAKEN = new NamedMarker("TAKEN", (byte) 2);
    public static final NamedMarker BROKEN = new NamedMarker("BROKEN", (byte) 2);
    public static final NamedMarker CANCELLED = new NamedMarker("CANCELLED", (byte) 2);
    public static final int SEGMENT_SIZE = SoundPanels.getIntProperty(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
}

package unnamed;

/** The outputs' clock (NativeEngine.timeline): a frame played, the time it played at (µs) and the rate. */
public final class DeckCueKey {
    public final Long framePosition;
    public final Double nanoOffset;
    public final Double rate;

    public DeckCueKey(long framePosition, double nanoOffset, double rate) {
        this.framePosition = framePosition;
        this.nanoOffset = nanoOffset;
        this.rate = rate;
    }
}

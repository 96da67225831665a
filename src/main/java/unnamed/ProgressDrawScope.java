package unnamed;

/** What a progress bar draws on: a canvas node's area with its size packed and its density. */
public final class ProgressDrawScope {
    public final CanvasScope area;

    public ProgressDrawScope(CanvasScope area) {
        this.area = area;
    }

    /** The width's float bits in the high 32 bits, the height's in the low 32. */
    public final long packedSize() {
        return (long) Float.floatToRawIntBits(area.width) << 32 | Float.floatToRawIntBits(area.height) & 0xffffffffL;
    }

    public final float toDp(float px) {
        return px / area.density;
    }
}

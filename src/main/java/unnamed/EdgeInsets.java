/*
 * Holds fixed padding in dp and hands each side back unchanged through InsetValues.
 */
package unnamed;

/** Fixed padding: start, top, end and bottom in dp. */
public final class EdgeInsets implements InsetValues {
    /**
     * Values are stored as given, in dp; nothing here converts them to pixels or checks them for
     * negatives.
     */
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public EdgeInsets(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    @Override
    public float getStart() {
        return start;
    }

    @Override
    public float getTop() {
        return top;
    }

    @Override
    public float getEnd() {
        return end;
    }

    @Override
    public float getBottom() {
        return bottom;
    }
}

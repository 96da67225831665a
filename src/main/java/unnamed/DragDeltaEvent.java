package unnamed;

/** A drag moved by delta, an Offset packed as x in the high and y in the low 32 bits. */
public final class DragDeltaEvent extends oc0 {
    public final long delta;

    public DragDeltaEvent(long delta) {
        this.delta = delta;
    }
}

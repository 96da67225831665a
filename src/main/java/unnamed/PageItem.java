package unnamed;

/** The state of one pointer in an event, and its state in the event before. */
public final class PageItem {
    public final long id;
    public final long uptimeMillis;
    public final long position;
    public final boolean pressed;
    public final float pressure;
    public final long previousUptimeMillis;
    public final long previousPosition;
    public final boolean previousPressed;
    public final int type;
    public boolean consumed;

    public PageItem(long id, long uptimeMillis, long position, boolean pressed, float pressure,
            long previousUptimeMillis, long previousPosition, boolean previousPressed, boolean consumed,
            int type, long scrollDelta, float scale, long originalPosition) {
        this.id = id;
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.pressed = pressed;
        this.pressure = pressure;
        this.previousUptimeMillis = previousUptimeMillis;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
        this.consumed = consumed;
        this.type = type;
    }

    public final long getUptime() {
        return uptimeMillis;
    }

    public final boolean isConsumed() {
        return consumed;
    }

    /** Marks the change as handled so later handlers leave it alone. */
    public final void consume() {
        this.consumed = true;
    }
}

/*
 * Holds one pointer's change between two input events as fixed values: the current sample beside
 * the previous one, plus type, historical samples, scroll delta, original position and two opaque
 * extras.
 */
package unnamed;

import java.util.List;

/** A pointer's change between two input events: now (position, down, pressure) and before. */
public final class fx1 {
    public final long id;
    public final long uptime;
    public final long position;
    public final boolean down;
    public final float pressure;
    public final long previousUptime;
    public final long previousPosition;
    /**
     * Read with down, this tells the change: false before and true now is a press, true before and
     * false now a release.
     */
    public final boolean previousDown;
    public final int type;
    public final List historical;
    public final long scrollDelta;
    public final long originalPosition;
    public final Object extra;
    public final Object platformData;

    /**
     * Stores each argument unchanged in the field of the same name, with no checks; historical is
     * kept as the list given.
     */
    public fx1(long id, long uptime, long position, boolean down, float pressure, long previousUptime,
            long previousPosition, boolean previousDown, int type, List historical, long scrollDelta,
            long originalPosition, Object extra, Object platformData) {
        this.id = id;
        this.uptime = uptime;
        this.position = position;
        this.down = down;
        this.pressure = pressure;
        this.previousUptime = previousUptime;
        this.previousPosition = previousPosition;
        this.previousDown = previousDown;
        this.type = type;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
        this.originalPosition = originalPosition;
        this.extra = extra;
        this.platformData = platformData;
    }
}

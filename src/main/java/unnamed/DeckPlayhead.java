/*
 * Immutable snapshot of a playhead: a position recorded at time at, with a rate, a playing flag
 * and a drift term. positionAt extrapolates linearly from the snapshot. equals, hashCode and
 * toString cover all six fields.
 */
package unnamed;

public final class DeckPlayhead {
    public final int serial;
    public final int positionMs;
    public final float rate;
    public final boolean playing;
    public final long at;
    public final double drift;

    public DeckPlayhead(int serial, int positionMs, float rate, boolean playing, long at, double drift) {
        this.serial = serial;
        this.positionMs = positionMs;
        this.rate = rate;
        this.playing = playing;
        this.at = at;
        this.drift = drift;
    }

    /**
     * Snapshot with a drift of 0.0.
     */
    public DeckPlayhead(int serial, int positionMs, float rate, boolean playing, long at) {
        this(serial, positionMs, rate, playing, at, 0.0);
    }

    public final double positionAt(long now) {
        double base = positionMs;
        // A stopped playhead reports its recorded position for any now.
        if (!playing) {
            return base;
        }
        // The elapsed term is (now - at) divided by 1000. For example, positionMs 1000, rate 1,
        // drift 0 and now 2000 past at give 1000 + 1 * 2.0 = 1002.
        double elapsedSec = (now - at) / 1000.0;
        return base + (rate + drift) * elapsedSec;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeckPlayhead)) return false;
        DeckPlayhead other = (DeckPlayhead) o;
        if (serial != other.serial) return false;
        if (positionMs != other.positionMs) return false;
        // Float.compare and Double.compare treat NaN as equal to itself, and 0.0 as different from
        // -0.0, unlike the == comparisons used for the other fields.
        if (Float.compare(rate, other.rate) != 0) return false;
        if (playing != other.playing) return false;
        if (at != other.at) return false;
        return Double.compare(drift, other.drift) == 0;
    }

    @Override
    public final int hashCode() {
        int h = Integer.hashCode(serial) * 31;
        h = Strings.hashInt(positionMs, h, 31);
        h = HashMix.hashBoolean(HashMix.hashFloat(rate, h, 31), 31, playing);
        h = Strings.hashLong(at, h, 31);
        return Double.hashCode(drift) + h;
    }

    @Override
    public final String toString() {
        return Strings.startBuilder("DeckPlayhead(serial=", serial, ", positionMs=", positionMs, ", rate=")
                .append(rate).append(", playing=").append(playing)
                .append(", at=").append(at).append(", drift=").append(drift).append(")")
                .toString();
    }
}

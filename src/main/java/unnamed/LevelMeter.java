package unnamed;

/**
 * The mixer's level meters for a pair of decks, with the time of the last tick and the held
 * peaks.
 */
public final class LevelMeter {
    public KeyValue decks;
    public MeterChannel[] channels;
    public MutableLong timestamp;
    public int[] peaks;
}

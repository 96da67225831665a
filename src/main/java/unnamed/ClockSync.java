package unnamed;

/**
 * The deck engine's clock monitor (DeckController.monitor): when the last clock sample was taken.
 * Native take-over and carry calls are made holding it.
 */
public final class ClockSync {
    public long lastSampleAt;
}

package unnamed;

/**
 * A peer's level-message timing: smoothed latency, when it was last sampled, and the offset
 * given to hits on a player's controls 3, 4 and 12, recomputed at most every 300000.
 */
public final class PolicyState {
    public long lastSeen;
    public long lastHit;
    public double smoothed;
    public long offset;
}

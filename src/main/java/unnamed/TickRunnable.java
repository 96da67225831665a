package unnamed;

/** A task run on each tick. */
public interface TickRunnable extends Runnable {
}

package unnamed;

/**
 * A camera-pipe processing queue: events wait in queue (an EventQueue), scope holds the
 * requests added to it, counter the tasks in flight (a StateCounter).
 */
public final class PruningProcessingQueue {
    public Object scope;
    public Object queue;
    public Object counter;
}

package unnamed;

/** A task for a worker pool: its id and whether it may block. */
public abstract class BaseTask implements Runnable {
    public long id;
    public boolean blocking;

    public BaseTask(long id, boolean blocking) {
        this.id = id;
        this.blocking = blocking;
    }
}

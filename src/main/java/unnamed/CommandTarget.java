package unnamed;

/** What ActionRunner kinds 0 to 3 act on. */
public interface CommandTarget {
    void execute();

    void toggle();

    void reset();

    void release();
}

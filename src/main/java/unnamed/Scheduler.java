package unnamed;

/**
 * What an ObservableFlag reports its activity to: the count of active flags, whether that count
 * is being changed right now, and the dispatch of a flag that has just turned active.
 */
public abstract class Scheduler {
    public int activeCount;
    public boolean changingState;

    public abstract void dispatch(ObservableFlag flag);
}

package unnamed;

/** Told about a change at one index, or at a run of count indices from index (ExecutorPoster). */
public abstract class IntEventCallback {
    public abstract void postPair(int index, int count);

    public abstract void postSingle(int index);
}

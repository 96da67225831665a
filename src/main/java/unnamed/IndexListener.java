package unnamed;

/** Told an index (DispatchLambda kind 4 forwards one to it). */
public interface IndexListener {
    void onIndex(int index);
}

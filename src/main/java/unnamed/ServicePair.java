package unnamed;

/**
 * Both fields are final and set only by the constructor.
 */
public final class ServicePair {
    public final InputMode first;
    public final CoroutineJob second;

    public ServicePair(InputMode first, CoroutineJob second) {
        this.first = first;
        this.second = second;
    }
}

package unnamed;

/** Holds a running task that cancel stops (LambdaDispatcher kind 7, on cancellation). */
public interface TaskHolder {
    void cancel();
}

package unnamed;

/** Observes a camera value: onNewData with each new value, onError with a failure. */
public interface ResultObserver {
    void onNewData(Object value);

    void onError(Throwable error);
}

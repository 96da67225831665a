package unnamed;

/** Receives the result of a surface request. */
public interface ResultConsumer {
    void accept(Object result);
}

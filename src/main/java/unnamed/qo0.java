package unnamed;

/** A future's callback: t on failure, w on success with the result. */
public interface qo0 {
    void t(Throwable error);

    void w(Object result);
}

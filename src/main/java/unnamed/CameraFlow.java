package unnamed;

import java.util.concurrent.Executor;

/** A camera value that observers register for, each told on its executor. */
public interface CameraFlow {
    void register(Executor executor, ResultObserver observer);

    void unregister(ResultObserver observer);
}

package unnamed;

import java.util.Map;

/** What ViewCaptureCoroutine kind 2 loads through: a loader that prepares a load and is awaited. */
public interface SessionManager {
    Loader loader();

    interface Loader {
        Pending prepare(Map config, LoadOptions options, LoadListener listener);
    }

    /** A prepared load; await gives its result (the continuation is a Continuation, typed Object as in nj0). */
    interface Pending {
        Object await(Object continuation);
    }
}

package unnamed;

import kotlinx.coroutines.Deferred;

/** A change of the camera's capture requests, done when the camera has applied it. */
public interface CaptureSession extends Deferred {
    /** The value it completed with (Deferred.getCompleted); read only once it has completed. */
    default Object completedValue() {
        return getCompleted();
    }
}

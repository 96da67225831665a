package unnamed;

import kotlinx.coroutines.Deferred;

/** A change of the camera's capture requests, done when the camera has applied it. */
public interface CaptureSession extends Deferred {
}

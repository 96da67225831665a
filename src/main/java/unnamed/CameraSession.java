package unnamed;

import android.hardware.camera2.CameraManager;

public final class CameraSession implements AutoCloseable {
    public CameraManager cameraManager;
    public String cameraId;
    public EventSink2 surfaces;
    public OutputConfig outputs;
    public StateSlot captureRequests;
    public CoroutineChannel sessionFlow;
    public LaunchedJob job;
    public Handler2 closeable;
    public SessionListener listener;
    public CoroutineBridge state;
    public CloseGuard guard;

    // Only the first call releases the session.
    @Override
    public final void close() {
        if (this.guard.tryClose()) {
            // The job is cancelled before the closeable's scope, and neither is given a cause.
            this.job.cancel(null);
            ScopeKt.cancel(this.closeable, null);
        }
    }
}

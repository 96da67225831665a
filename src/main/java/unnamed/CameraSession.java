/*
 * Holds a camera session's manager, id, state flows, output config, job and scope, and releases
 * them on close. Closing cancels the job first and then the scope, and the close guard decides
 * whether a call proceeds.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

import android.hardware.camera2.CameraManager;

public final class CameraSession implements AutoCloseable {
    public CameraManager cameraManager;
    public String cameraId;
    public MutableStateFlow surfaces;
    public OutputConfig outputs;
    public MutableStateFlow captureRequests;
    public CoroutineChannel sessionFlow;
    public Job job;
    public CoroutineScope closeable;
    public SessionListener listener;
    public CoroutineBridge state;
    public CloseGuard guard;

    // Only the first call releases the session.
    @Override
    public final void close() {
        if (this.guard.tryClose()) {
            // Both cancel calls pass a null cause, so the default cancellation cause is used.
            this.job.cancel(null);
            CoroutineScopeKt.cancel(this.closeable, null);
        }
    }
}

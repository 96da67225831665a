/*
 * Forwards image-available callbacks from an ImageReader to an executor as a NotificationTask
 * carrying the gate and consumer, unless the gate is already closed.
 */
package unnamed;

import android.media.ImageReader;

import java.lang.invoke.VarHandle;
import java.util.concurrent.Executor;

public final class ImageAvailableForwarder implements ImageReader.OnImageAvailableListener {
    public ImageReaderGate gate;
    public Executor executor;
    public OutputConsumer consumer;

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        ImageReaderGate gate = this.gate;
        Executor executor = this.executor;
        OutputConsumer outputConsumer = this.consumer;
        // Reading closed and submitting under the gate's lock means a close performed under that
        // lock cannot interleave with a submission.
        synchronized (gate.lock) {
            if (!gate.closed) {
                NotificationTask task = new NotificationTask((byte) 1);
                task.first = gate;
                task.second = outputConsumer;
                // The fence publishes the task's fields before another thread can run it.
                VarHandle.storeStoreFence();
                executor.execute(task);
            }
        }
    }
}

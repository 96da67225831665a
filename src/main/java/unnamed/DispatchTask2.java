/*
 * Close callback whose behavior is chosen by the kind byte fixed at construction, with target set
 * afterwards to the object that kind expects. Kind 0 reaches a pipeline through a weak holder and
 * schedules work on its executor; every other kind treats target as a shared frame source.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public final class DispatchTask2 implements CloseListener {
    public Object target;
    public final byte kind;

    public DispatchTask2(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onClosed(ImageFrame frame) {
        FrameListener listener;
        byte kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                // The pipeline may already have been collected; in that case the close is ignored.
                AnalysisPipeline pipeline = (AnalysisPipeline) ((WeakReference) ((WeakHolder) obj).reference).get();
                if (pipeline != null) {
                    Executor executor = pipeline.executor;
                    RunnableTask2 task = new RunnableTask2((byte) 21);
                    task.target = pipeline;
                    executor.execute(task);
                }
                return;
            default:
                SharedFrameSource source = (SharedFrameSource) obj;
                // The open count and the close request are checked under the lock so only one
                // closer sees the count reach zero; the listener is read here but called after the
                // lock is released.
                synchronized (source.lock) {
                    int i2 = source.openCount - 1;
                    source.openCount = i2;
                    if (source.closeRequested && i2 == 0) {
                        source.close();
                    }
                    listener = source.listener;
                }
                if (listener != null) {
                    listener.onClosed(frame);
                }
                return;
        }
    }
}

/*
 * A Runnable that forwards a captured frame and its start and end times to renderer.notifyFrame;
 * all four fields must be set before run.
 */
package unnamed;

public final class DeferredCall implements Runnable {
    public Frame2 frame;
    public long startTime;
    public long endTime;
    public CaptureCallbackListenerBase renderer;

    @Override
    public final void run() {
        this.renderer.notifyFrame(this.frame, this.startTime, this.endTime);
    }
}

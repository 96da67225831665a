/*
 * Thread that applies the Android process-level thread priority from priority before running its
 * runnable.
 */
package unnamed;

public final class PriorityThread extends Thread {
    /**
     * Must be set before start(). It defaults to 0 and is read only when run begins.
     */
    public byte priority;

    public PriorityThread(Runnable runnable, String str) {
        super(runnable, str);
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(this.priority);
        super.run();
    }
}

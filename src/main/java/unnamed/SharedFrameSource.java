package unnamed;

/**
 * A frame source whose frames are shared: openCount frames are out, and a close asked for
 * (closeRequested) happens when the last of them is closed. listener is told of every close.
 */
public abstract class SharedFrameSource {
    public final Object lock = new Object();
    public int openCount;
    public boolean closeRequested;
    public FrameListener listener;

    public abstract void close();
}

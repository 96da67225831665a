package unnamed;

/** Guards an image reader: once closed, no more image tasks are queued. */
public final class ImageReaderGate {
    public final Object lock = new Object();
    public boolean closed;
}

package unnamed;

/** The platform's back event as the program reads it. */
public final class BackEventRecord {
    public float touchX;
    public float touchY;
    public float progress;
    public int swipeEdge;
    public long frameTimeMillis;
}

package unnamed;

/** Takes level writes: a key, its value, at once when immediate is set, at a time in microseconds or null for now. */
public interface OutputSink {
    void write(int key, float value, boolean immediate, Long time);
}

package unnamed;

/**
 * Told the bytes done and the total while a download runs.
 */
public interface ProgressCallback {
    void report(long done, long total);
}

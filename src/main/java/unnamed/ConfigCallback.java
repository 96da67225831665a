package unnamed;

/** Told the capture session's config (TaskDispatcher2 passes it to every child). */
public interface ConfigCallback {
    void apply(CaptureSessionConfig config);
}

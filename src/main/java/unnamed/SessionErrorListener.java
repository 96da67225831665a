package unnamed;

/** The listener a CaptureSessionConfig carries as its params. */
public interface SessionErrorListener extends ParamsListener {
}

package unnamed;

/** A request to the host's service that ended with a result code (DispatchTask kind 6 sends it as an error). */
public final class ServiceRequest {
    public int code;
}

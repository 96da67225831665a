package unnamed;

import java.util.List;
import java.util.Map;

/** Changes the options of the camera's capture requests. */
public interface RequestOptions {
    /** Drops the given CaptureRequest keys from the requests. */
    CaptureSession withKeys(List keys);

    /** Sets the given CaptureRequest key -> value pairs on the requests. */
    CaptureSession withValues(Map values);

    static CaptureSession withValues(RequestOptions options, Map values) {
        return options.withValues(values);
    }
}

package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.util.Size;

/** Camera calls of newer APIs, kept apart from their callers' version checks. */
public final class ApiHelper {
    private ApiHelper() {
    }

    /** A deferred output of an image format and size (API 35). */
    public static OutputConfiguration newOutputConfiguration(Integer format, Size size) {
        return new OutputConfiguration(format, size);
    }
}

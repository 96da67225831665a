/*
 * Wraps a camera error code and names it. Codes 1 to 6 map to their ERROR_CAMERA_ names, and
 * toString gives that name.
 */
package unnamed;

/** A camera error code as camera-pipe numbers it. */
public final class qp {
    public final int a;

    public qp(int a) {
        this.a = a;
    }

    public static String b(int code) {
        switch (code) {
            case 1: return "ERROR_CAMERA_IN_USE";
            case 2: return "ERROR_CAMERA_LIMIT_EXCEEDED";
            case 3: return "ERROR_CAMERA_DISABLED";
            case 4: return "ERROR_CAMERA_DEVICE";
            case 5: return "ERROR_CAMERA_SERVICE";
            case 6: return "ERROR_CAMERA_DISCONNECTED";
            // Any other code, including 0 or negatives, prints as CameraError(n), for example
            // CameraError(9).
            default: return "CameraError(" + code + ")";
        }
    }

    @Override
    public String toString() {
        return b(a);
    }
}

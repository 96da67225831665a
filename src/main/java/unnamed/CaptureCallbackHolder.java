package unnamed;

import android.hardware.camera2.CameraCaptureSession;

/** Holds the session capture callback handed to the capture config. */
public final class CaptureCallbackHolder {
    public CameraCaptureSession.CaptureCallback callback;
}

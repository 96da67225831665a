package unnamed;

import android.hardware.camera2.CameraCaptureSession;

import androidx.camera.core.impl.CameraCaptureCallback;

/** A camera2 session capture callback handed to a capture config as a CameraX callback. */
public final class CaptureCallbackAdapter extends CameraCaptureCallback {
    public CameraCaptureSession.CaptureCallback callback;
}

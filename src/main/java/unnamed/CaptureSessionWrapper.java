/*
 * Presents a wrapped platform capture session as a CameraCaptureSession of its own type: each
 * overridden method passes its arguments straight to the wrapped session and returns what that
 * session returns. It keeps no state beyond the wrapped reference. Any CameraAccessException the
 * wrapped session throws reaches the caller unchanged.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.OutputConfiguration;
import android.os.Handler;
import android.view.Surface;

import java.util.List;

/** The capture session the state callbacks are told of, answering from the platform session it wraps. */
public final class CaptureSessionWrapper extends CameraCaptureSession {
    /**
     * The session that every call goes to; it is set once at construction and never replaced.
     */
    public final CameraCaptureSession session;

    /**
     * A null session is not checked here, so each later call would then fail with a
     * NullPointerException.
     */
    public CaptureSessionWrapper(CameraCaptureSession session) {
        this.session = session;
    }

    @Override
    public CameraDevice getDevice() {
        return session.getDevice();
    }

    @Override
    public void prepare(Surface surface) throws CameraAccessException {
        session.prepare(surface);
    }

    @Override
    public void prepare(int maxCount, Surface surface) throws CameraAccessException {
        session.prepare(maxCount, surface);
    }

    @Override
    public void tearDown(Surface surface) throws CameraAccessException {
        session.tearDown(surface);
    }

    @Override
    public void finalizeOutputConfigurations(List<OutputConfiguration> configs) throws CameraAccessException {
        session.finalizeOutputConfigurations(configs);
    }

    @Override
    public int capture(CaptureRequest request, CaptureCallback listener, Handler handler) throws CameraAccessException {
        // The capture sequence id comes from the wrapped session, so callers can match it against
        // that session's callbacks.
        return session.capture(request, listener, handler);
    }

    @Override
    public int captureBurst(List<CaptureRequest> requests, CaptureCallback listener, Handler handler) throws CameraAccessException {
        return session.captureBurst(requests, listener, handler);
    }

    @Override
    public int setRepeatingRequest(CaptureRequest request, CaptureCallback listener, Handler handler) throws CameraAccessException {
        // The listener and handler go through as given, so callbacks arrive for the wrapped
        // session's requests.
        return session.setRepeatingRequest(request, listener, handler);
    }

    @Override
    public int setRepeatingBurst(List<CaptureRequest> requests, CaptureCallback listener, Handler handler) throws CameraAccessException {
        return session.setRepeatingBurst(requests, listener, handler);
    }

    @Override
    public void stopRepeating() throws CameraAccessException {
        session.stopRepeating();
    }

    @Override
    public void abortCaptures() throws CameraAccessException {
        // Captures in flight are dropped by the wrapped session itself.
        session.abortCaptures();
    }

    @Override
    public boolean isReprocessable() {
        return session.isReprocessable();
    }

    @Override
    public Surface getInputSurface() {
        return session.getInputSurface();
    }

    @Override
    public void close() {
        // Closing the wrapper closes the wrapped session itself, not only this view of it.
        session.close();
    }
}

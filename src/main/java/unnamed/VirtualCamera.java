package unnamed;

import androidx.camera.core.impl.CameraConfig;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Camera controller that passes request start, stop, submit and abort calls to delegate after a
 * ThreadGuard check. Characteristics come from controller, and capture and surface config are
 * returned from fields. Creating sessions and setting repeating or batched requests always throw
 * UnsupportedOperationException, and isClosed always returns false. All four fields must be set
 * before use.
 */
public final class VirtualCamera implements CameraController {

    public CameraConfig surfaceConfig;

    public CameraCapture capture;

    /**
     * Receives every request operation this camera supports.
     */
    public CameraSessionStore delegate;

    /**
     * Used only to supply characteristics.
     */
    public CameraController controller;

    @Override
    public final CameraResult createSession() {
        throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
    }

    @Override
    public final CameraFlow getCharacteristics() {
        return controller.getCharacteristics();
    }

    @Override
    public final void startRequest(final CameraRequest request) {
        // The thread check runs before each request operation is passed to delegate.
        ThreadGuard.checkThread();
        delegate.startRequest(request);
    }

    @Override
    public final void setRepeatingRequests(final Collection requests) {
        throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
    }

    @Override
    public final void setRequests(final ArrayList requests) {
        throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
    }

    @Override
    public final boolean isClosed() {
        return false;
    }

    @Override
    public final CaptureSource getCapture() {
        return capture;
    }

    @Override
    public final void stopRequest(final CameraRequest request) {
        ThreadGuard.checkThread();
        delegate.stopRequest(request);
    }

    @Override
    public final CameraConfig getSurfaceConfig() {
        return surfaceConfig;
    }

    @Override
    public final void submitRequest(final CameraRequest request) {
        ThreadGuard.checkThread();
        delegate.submitRequest(request);
    }

    @Override
    public final void abortRequest(final CameraRequest request) {
        ThreadGuard.checkThread();
        delegate.abortRequest(request);
    }
}

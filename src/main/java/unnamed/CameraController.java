package unnamed;

import androidx.camera.core.impl.CameraConfig;

import java.util.ArrayList;
import java.util.Collection;

/** A camera as its uses see it: sessions, characteristics, requests and its config. */
public interface CameraController extends CameraSessionStore {
    CameraResult createSession();

    CameraFlow getCharacteristics();

    void setRepeatingRequests(Collection requests);

    void setRequests(ArrayList requests);

    boolean isClosed();

    CaptureSource getCapture();

    CameraConfig getSurfaceConfig();
}

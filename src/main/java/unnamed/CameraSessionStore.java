package unnamed;

/** Told when a camera use starts, stops, is updated (submit) or is reset (abort). */
public interface CameraSessionStore {
    void startRequest(CameraRequest request);

    void stopRequest(CameraRequest request);

    void submitRequest(CameraRequest request);

    void abortRequest(CameraRequest request);
}

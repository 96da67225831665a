package unnamed;

/** A use of the camera (preview, image capture, image analysis, video, stream sharing); payload is what it carries. */
public abstract class CameraRequest {
    public Object payload;
}

package unnamed;

/** The capture source a virtual camera reports as its own. */
public interface CameraCapture extends CaptureSource {
}

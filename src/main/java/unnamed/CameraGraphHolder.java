package unnamed;

/** A camera graph that CameraSessionCoroutine stage 2 closes. */
public interface CameraGraphHolder {
    void close();
}

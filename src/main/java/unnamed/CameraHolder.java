package unnamed;

/** Holds the camera graph, if one was made; CameraSessionCoroutine stage 2 closes it. */
public class CameraHolder {
    public CameraGraphHolder graph;
}

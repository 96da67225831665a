package unnamed;

/** Told when a capture session config has been configured (CameraSessionCoroutine stage 7). */
public interface ParamsListener {
    void onConfigured(CaptureSessionConfig config);
}

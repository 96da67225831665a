package unnamed;

/** Which config of the camera a request change goes to. */
public enum ConfigScope {
    DEFAULT,
    SESSION_CONFIG,
    CAMERA2_CAMERA_CONTROL
}

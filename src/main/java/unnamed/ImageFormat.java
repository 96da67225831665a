package unnamed;

/** The format group of a camera stream: private (PRIV), YUV, JPEG or raw. */
public enum ImageFormat {
    PRIV,
    YUV,
    JPEG,
    RAW
}

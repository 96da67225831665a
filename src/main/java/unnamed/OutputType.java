package unnamed;

/** What a camera output stream draws into (PolicyKind.createOutputConfig). */
public enum OutputType {
    SURFACE,
    SURFACE_TEXTURE,
    SURFACE_HOLDER,
    MEDIA_CODEC,
    MEDIA_RECORDER,
    IMAGE_FORMAT
}

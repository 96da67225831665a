package unnamed;

/** The kind of a camera use case for feature groups (ControlActionParser.classifyUseCase). */
public enum UseCaseType {
    PREVIEW,
    IMAGE_CAPTURE,
    IMAGE_ANALYSIS,
    VIDEO_CAPTURE,
    STREAM_SHARING,
    UNDEFINED
}

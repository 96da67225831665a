package unnamed;

/** The camera's preview use. */
public final class PreviewUseCase extends CameraRequest {
}

package unnamed;

/** Feature-group resolution failed on a use case that no feature group supports. */
public final class UnsupportedUseCase implements FeatureSupport {
    public Object useCase;
}

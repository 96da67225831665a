package unnamed;

/** Result of checking a feature group: Supported, UseCaseMissing or the shared default. */
public interface FeatureSupport {
}

package unnamed;

/** How a stream size is classified: by area thresholds, or by the feature-combination table's exact sizes. */
public enum SizeStrategy {
    DEFAULT,
    FEATURE_COMBINATION_TABLE
}

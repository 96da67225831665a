package unnamed;

/** The three text styles of DefaultTextStyles. */
public enum TextStyle {
    PRIMARY,
    SECONDARY,
    TERTIARY
}

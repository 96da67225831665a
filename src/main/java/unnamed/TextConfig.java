package unnamed;

/** The text settings a layout holder was made for. */
public final class TextConfig {
}

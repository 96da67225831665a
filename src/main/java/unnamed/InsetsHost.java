package unnamed;

/** What holds a set of insets: the WindowInsetsCompat, as the display cutout kind names it. */
public interface InsetsHost {
}

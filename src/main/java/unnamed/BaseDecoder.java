package unnamed;

/**
 * Builds a WindowInsetsCompat from the insets it starts from (the base of DelegatingDecoder and
 * InsetsBase); with none it starts from empty insets.
 */
public class BaseDecoder {
    public final WindowInsetsCompat insets;

    public BaseDecoder() {
        this(new WindowInsetsCompat((WindowInsetsCompat) null));
    }

    public BaseDecoder(WindowInsetsCompat insets) {
        this.insets = insets;
    }
}

package unnamed;

import android.view.WindowInsets;

/** Platform insets (API 29 and up). */
public class FallbackInsetsImpl extends GestureWindowInsets {
    /** The insets that are all consumed. */
    public static final WindowInsetsCompat CONSUMED = WindowInsetsCompat.toCompat(null, WindowInsets.CONSUMED);

    public FallbackInsetsImpl(WindowInsetsCompat host, WindowInsets platformInsets) {
        super(host, platformInsets);
    }

    public FallbackInsetsImpl(WindowInsetsCompat host, FallbackInsetsImpl other) {
        super(host, other);
    }
}

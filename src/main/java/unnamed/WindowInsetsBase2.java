package unnamed;

import android.view.WindowInsets;

/** Platform insets (API 34 and up). */
public class WindowInsetsBase2 extends LegacyInsetsImpl {
    /** The insets that are all consumed. */
    public static final WindowInsetsCompat CONSUMED = WindowInsetsCompat.toCompat(null, WindowInsets.CONSUMED);

    public WindowInsetsBase2(WindowInsetsCompat host, WindowInsets platformInsets) {
        super(host, platformInsets);
    }

    public WindowInsetsBase2(WindowInsetsCompat host, WindowInsetsBase2 other) {
        super(host, other);
    }
}

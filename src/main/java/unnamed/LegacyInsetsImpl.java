package unnamed;

import android.view.WindowInsets;

/** Platform insets (API 30 and up); the kind toCompat makes below API 34. */
public class LegacyInsetsImpl extends FallbackInsetsImpl {
    public LegacyInsetsImpl(WindowInsetsCompat host, WindowInsets platformInsets) {
        super(host, platformInsets);
    }

    public LegacyInsetsImpl(WindowInsetsCompat host, LegacyInsetsImpl other) {
        super(host, other);
    }
}

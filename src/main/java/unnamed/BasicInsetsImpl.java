/*
 * Platform-insets implementation built either from a host's WindowInsets or from another
 * BasicInsetsImpl, both passed on to PlatformInsetsImpl.
 */
package unnamed;

import android.view.WindowInsets;

/** Platform insets (API 21 and up). */
public class BasicInsetsImpl extends PlatformInsetsImpl {
    public BasicInsetsImpl(WindowInsetsCompat host, WindowInsets platformInsets) {
        super(host, platformInsets);
    }

    public BasicInsetsImpl(WindowInsetsCompat host, BasicInsetsImpl other) {
        super(host, other);
    }
}

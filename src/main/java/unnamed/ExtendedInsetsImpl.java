/*
 * Wraps platform insets for a WindowInsetsCompat host; the second constructor builds from another
 * instance, and both pass straight to BasicInsetsImpl.
 */
package unnamed;

import android.view.WindowInsets;

/** Platform insets (API 28 and up). */
public class ExtendedInsetsImpl extends BasicInsetsImpl {
    public ExtendedInsetsImpl(WindowInsetsCompat host, WindowInsets platformInsets) {
        super(host, platformInsets);
    }

    public ExtendedInsetsImpl(WindowInsetsCompat host, ExtendedInsetsImpl other) {
        super(host, other);
    }
}

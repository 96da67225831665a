/*
 * Wraps a platform WindowInsets to supply system-gesture, mandatory system-gesture and
 * tappable-element insets. Each one is converted with InsetsCompat.fromPlatform on its first
 * request and cached in its public field, and a non-null field is returned as it is. Both
 * constructors pass straight to the base class, so a copy starts with empty caches.
 */
package unnamed;

import android.view.WindowInsets;

public class GestureWindowInsets extends WindowInsetsBase {

    public InsetsCompat systemGestureInsets = null;
    public InsetsCompat mandatorySystemGestureInsets = null;
    public InsetsCompat tappableElementInsets = null;

    public GestureWindowInsets(WindowInsetsWrapper compat, WindowInsets insets) {
        super(compat, insets);
    }

    public GestureWindowInsets(WindowInsetsWrapper compat, GestureWindowInsets insets) {
        super(compat, insets);
    }

    @Override
    public InsetsCompat getMandatorySystemGestureInsets() {
        if (mandatorySystemGestureInsets == null) {
            mandatorySystemGestureInsets =
                    InsetsCompat.fromPlatform(platformInsets.getMandatorySystemGestureInsets());
        }
        return mandatorySystemGestureInsets;
    }

    @Override
    public InsetsCompat getSystemGestureInsets() {
        if (systemGestureInsets == null) {
            systemGestureInsets = InsetsCompat.fromPlatform(platformInsets.getSystemGestureInsets());
        }
        return systemGestureInsets;
    }

    @Override
    public InsetsCompat getTappableElementInsets() {
        if (tappableElementInsets == null) {
            tappableElementInsets = InsetsCompat.fromPlatform(platformInsets.getTappableElementInsets());
        }
        return tappableElementInsets;
    }

    @Override
    public WindowInsetsWrapper inset(int left, int top, int right, int bottom) {
        // The result wraps the platform's own inset copy with a null compat argument and does not
        // reuse these cached values.
        return WindowInsetsWrapper.wrap(null, platformInsets.inset(left, top, right, bottom));
    }
}

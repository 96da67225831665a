/*
 * Plays Android's long-press haptic feedback by asking the view given at construction to perform
 * it.
 */
package unnamed;

import android.view.HapticFeedbackConstants;
import android.view.View;

/**
 * Haptic feedback through the host view.
 */
public final class Haptics {
    public final View view;

    public Haptics(View view) {
        this.view = view;
    }

    public final void longPress() {
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
    }
}

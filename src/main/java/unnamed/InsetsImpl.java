package unnamed;

import android.graphics.Rect;
import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * The insets behind a WindowInsetsCompat. This base holds none: the platform-backed kinds
 * (PlatformInsetsImpl and below) read the platform's WindowInsets.
 */
public class InsetsImpl {
    public final WindowInsetsCompat host;

    public InsetsImpl(WindowInsetsCompat host) {
        this.host = host;
    }

    /** Copies what this impl knows beyond the platform insets (the root insets) into target. */
    public void copyInto(WindowInsetsCompat target) {
    }

    public void setRootInsets(WindowInsetsCompat rootInsets) {
    }

    public void copyRootViewBounds(View rootView) {
    }

    public void setRootView(View rootView) {
    }

    public void updateInsets() {
    }

    public void setSystemUiVisibility(int visibility) {
    }

    /** The insets of the types in typeMask (the compat type bits, see InsetTypes). */
    public InsetsCompat getInsets(int typeMask) {
        return InsetsCompat.EMPTY;
    }

    public InsetsCompat getSystemGestureInsets() {
        return InsetsCompat.EMPTY;
    }

    public InsetsCompat getMandatorySystemGestureInsets() {
        return InsetsCompat.EMPTY;
    }

    public InsetsCompat getTappableElementInsets() {
        return InsetsCompat.EMPTY;
    }

    /** These insets moved in by the given amounts; with none held, the consumed insets. */
    public WindowInsetsWrapper inset(int left, int top, int right, int bottom) {
        return WindowInsetsCompat.CONSUMED;
    }

    public List<Rect> getBoundingRects(int type) {
        return Collections.emptyList();
    }

    public List<Rect> getBoundingRectsIgnoringVisibility(int type) {
        return Collections.emptyList();
    }

    public void consumeAll() {
    }
}

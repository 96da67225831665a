/*
 * Wraps one platform Typeface, set once at construction and never changed.
 */
package unnamed;

import android.graphics.Typeface;

/**
 * A font family.
 */
public final class TypeFace {
    public final Typeface typeface;

    public TypeFace(Typeface typeface) {
        this.typeface = typeface;
    }
}

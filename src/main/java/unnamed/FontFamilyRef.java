package unnamed;

import android.graphics.Typeface;

/** A font family as Android names it: the family's typeface (null for the default). */
public final class FontFamilyRef {
    public final Typeface typeface;

    public FontFamilyRef(Typeface typeface) {
        this.typeface = typeface;
    }
}

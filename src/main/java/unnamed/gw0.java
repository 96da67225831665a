package unnamed;

import androidx.compose.runtime.Composer;

/** An Icon under its renamed name: the icon's glyph in the tint, in the modifier's box. */
public final class gw0 {

    public static void a(sx0 icon, String description, Chainable modifier, long tint, Composer composer, int flags) {
        TextViews.text(icon.glyph, modifier, tint, 0L, null, null, 0L, null, 0L, 0, false, 1, 1, null, composer, 0, 0, 0);
    }
}

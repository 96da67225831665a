package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;

/** The font a system typeface draws "a" with (ControlActionParser.buildFontFamily), or null when it draws nothing. */
public final class FontUtils {
    private FontUtils() {
    }

    public static Font toFont(Typeface typeface) {
        Paint paint = new Paint();
        paint.setTextSize(10.0F);
        paint.setTypeface(typeface);
        PositionedGlyphs glyphs = TextRunShaper.shapeTextRun("a", 0, 1, 0, 1, 0.0F, 0.0F, false, paint);
        if (glyphs.glyphCount() == 0) {
            return null;
        }
        return glyphs.getFont(0);
    }
}

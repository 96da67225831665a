package unnamed;

import android.text.Layout;
import android.text.TextPaint;

/**
 * The text and paint a text layout measures. cachedHeight holds TextLayoutNode's widest-run
 * result, NaN until it is computed.
 */
public final class TextIntrinsics {
    public CharSequence text;
    public TextPaint paint;
    public float cachedHeight = Float.NaN;

    /** The characters without their spans. */
    public final CharSequence getStrippedText() {
        return text.toString();
    }

    /** The width of the whole text on one line. */
    public final float measureWidth() {
        return Layout.getDesiredWidth(text, paint);
    }
}

/*
 * Holder for a TextPaint, with a static ThreadLocal that gives each thread its own slot.
 */
package unnamed;

import android.text.TextPaint;

public final class TextPaintHolder {
   public static final ThreadLocal threadCache = new ThreadLocal();
   public TextPaint paint;
}

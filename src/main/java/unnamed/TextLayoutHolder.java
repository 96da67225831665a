/*
 * Pairs a text configuration with a paint holder whose TextPaint starts at text size 10. All
 * instances share one DefaultSettings2, and dirty starts as false.
 */
package unnamed;

import android.text.TextPaint;

import java.lang.invoke.VarHandle;

public final class TextLayoutHolder
{
    public static final DefaultSettings2 sharedState;

    static {
        DefaultSettings2 sharedStateHolder = new DefaultSettings2();

        sharedState = sharedStateHolder;
    }

    public final TextPaintHolder paintHolder;

    public final TextConfig config;

    public boolean dirty = false;

    public TextLayoutHolder(TextConfig state) {
        TextPaintHolder paintHolder = new TextPaintHolder();

        paintHolder.paint = new TextPaint();

        paintHolder.paint.setTextSize(10.0f);

        // The fence orders the paint setup before the holder is published through the final field.
        VarHandle.storeStoreFence();

        this.paintHolder = paintHolder;

        this.config = state;
    }
}

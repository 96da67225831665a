package unnamed;

import android.graphics.Paint;

/** Whether a shape is filled or stroked. */
public final class DrawStyle {
    public static final DrawStyle fill = new DrawStyle(Paint.Style.FILL);

    public final Paint.Style style;

    public DrawStyle(Paint.Style style) {
        this.style = style;
    }
}

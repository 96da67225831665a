package unnamed;

import android.graphics.ColorFilter;

/** Something that draws itself into a draw scope, with an alpha and a color filter set on it. */
public abstract class Painter {
    public abstract void setAlpha(float alpha);

    public abstract void setColorFilter(ColorFilter colorFilter);

    /** The painter's own size, packed as FloatBits packs an offset. */
    public abstract long getIntrinsicSize();

    public abstract void drawContent(DrawScope drawScope);
}

package unnamed;

import android.graphics.ColorFilter;

/** Something that draws itself into a draw scope, with an alpha and a color filter set on it. */
public abstract class Painter {
    public abstract void setAlpha(float alpha);

    /** A painter that takes no color filter ignores it. */
    public void setColorFilter(ColorFilter colorFilter) {
    }

    /** A painter that draws with no brush of its own ignores it. */
    public void setBrush(FrameUpdater brush) {
    }

    /** The painter's own size, packed as FloatBits packs an offset. */
    public abstract long getIntrinsicSize();

    /** Draws the painter into the scope. */
    public abstract void draw(DrawScope drawScope);
}

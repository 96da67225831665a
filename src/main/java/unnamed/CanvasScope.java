package unnamed;

import android.graphics.Canvas;

/**
 * What a canvas node's drawer draws on: the node's canvas and size in pixels, and the density.
 */
public final class CanvasScope implements rd0 {
    public final Canvas canvas;
    public final int width;
    public final int height;
    public final float density;

    public CanvasScope(Canvas canvas, int width, int height, float density) {
        this.canvas = canvas;
        this.width = width;
        this.height = height;
        this.density = density;
    }

    @Override
    public float getDensity() {
        return density;
    }

    @Override
    public Canvas getCanvas() {
        return canvas;
    }

    /** Width and height packed as float bits, width in the high 32 bits. */
    @Override
    public long getSize() {
        return FloatBits.pack(width, height);
    }
}

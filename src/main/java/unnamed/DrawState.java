/*
 * Mutable holder for a canvas, density, layout direction and shader, with no behaviour of its own.
 */
package unnamed;

import android.graphics.Shader;

public final class DrawState {
    public TransformHolder canvas;
    public DensityScale density;
    public LayoutDirection layoutDirection;
    public Shader shader;
}

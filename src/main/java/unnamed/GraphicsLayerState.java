package unnamed;

import android.graphics.ColorFilter;
import android.graphics.RenderEffect;

/**
 * The properties a graphicsLayer modifier gives its layer. DispatchLambda2 kind 27 copies them into
 * the layer's GraphicsLayerScope, which marks only those that changed.
 */
public final class GraphicsLayerState {
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float alpha = 1.0f;
    public float translationX;
    public float translationY;
    public float shadowElevation;
    public float rotationX;
    public float rotationY;
    public float rotationZ;
    public float cameraDistance = 8.0f;
    /** The transform origin, packed as FloatBits packs an offset of fractions of the size. */
    public long transform;
    public Object shape;
    public boolean clip;
    public long ambientColor = ColorValue.BLACK;
    public long spotColor = ColorValue.BLACK;
    public int compositingStrategy;
    public int blendMode = 3;
    public RenderEffect renderEffect;
    public ColorFilter colorFilter;
}

package unnamed;

import android.graphics.ColorFilter;
import android.graphics.RenderEffect;

/**
 * The properties a graphics layer block sets (DispatchLambda2 kinds 6, 26 and 27): scale, alpha,
 * translation, elevation and shadow colours, rotation, camera distance, transform origin, shape,
 * clip, compositing and blend mode, render effect and colour filter. Each property has one bit in
 * dirtyFlags, set only when a new value differs, so the layer applies only what changed.
 */
public final class GraphicsLayerScope {
    public int dirtyFlags;
    public DensityScale density;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float alpha = 1.0f;
    public float translationX;
    public float translationY;
    public float shadowElevation;
    public long ambientColor = ColorValue.BLACK;
    public long spotColor = ColorValue.BLACK;
    public float rotationX;
    public float rotationY;
    public float rotationZ;
    public float cameraDistance = 8.0f;
    public long transformOrigin;
    public Object shape;
    public boolean clip;
    public int compositingStrategy;
    public int blendMode = 3;
    public RenderEffect renderEffect;
    public ColorFilter colorFilter;

    public GraphicsLayerScope(DensityScale density) {
        this.density = density;
    }

    public final void setScaleX(float value) {
        if (scaleX != value) {
            dirtyFlags |= 1;
            scaleX = value;
        }
    }

    public final void setScaleY(float value) {
        if (scaleY != value) {
            dirtyFlags |= 2;
            scaleY = value;
        }
    }

    public final void setAlpha(float value) {
        if (alpha != value) {
            dirtyFlags |= 4;
            alpha = value;
        }
    }

    public final void setElevation(float value) {
        if (shadowElevation != value) {
            dirtyFlags |= 32;
            shadowElevation = value;
        }
    }

    public final void setAmbientColor(long value) {
        if (ambientColor != value) {
            dirtyFlags |= 64;
            ambientColor = value;
        }
    }

    public final void setSpotColor(long value) {
        if (spotColor != value) {
            dirtyFlags |= 128;
            spotColor = value;
        }
    }

    public final void setRotationZ(float value) {
        if (rotationZ != value) {
            dirtyFlags |= 1024;
            rotationZ = value;
        }
    }

    /** The transform origin, packed as FloatBits packs an offset of fractions of the size. */
    public final void setTransform(long value) {
        if (transformOrigin != value) {
            dirtyFlags |= 4096;
            transformOrigin = value;
        }
    }

    public final void setShape(Object value) {
        if (!Objects2.equal(shape, value)) {
            dirtyFlags |= 8192;
            shape = value;
        }
    }

    public final void setClip(boolean value) {
        if (clip != value) {
            dirtyFlags |= 16384;
            clip = value;
        }
    }
}

package unnamed;

import android.graphics.Shader;

/** A brush drawn with a shader made for the size of the area it fills. */
public abstract class Shader2 extends FrameUpdater {
    public abstract Shader createShader(long size);

    /** The shader made last and the size it was made for (0x7fc000007fc00000 is unspecified). */
    public Shader shader;
    public long createdSize = 0x7fc000007fc00000L;

    /** Makes the shader again only when the size changed, and applies it and alpha to the paint. */
    @Override
    public void step(float alpha, long size, ColorSpaceRef paint) {
        if (shader == null || createdSize != size) {
            shader = createShader(size);
            createdSize = size;
        }
        paint.setShader(shader);
        paint.setAlpha(alpha);
    }
}

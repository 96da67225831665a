package unnamed;

import android.graphics.Shader;

/** A brush drawn with a shader made for the size of the area it fills. */
public abstract class Shader2 extends FrameUpdater {
    public abstract Shader createShader(long size);
}

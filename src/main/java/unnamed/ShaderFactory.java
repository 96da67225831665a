package unnamed;

import android.graphics.RadialGradient;
import android.graphics.Shader;

/** Makes platform shaders from packed offsets; tile modes follow Shader.TileMode's order (0 CLAMP). */
public final class ShaderFactory {
    public static final ShaderFactory INSTANCE = new ShaderFactory();

    public final Shader radialGradient(long center, float radius, long[] colors, float[] stops, int tileMode) {
        return new RadialGradient(FloatBits.x(center), FloatBits.y(center), radius, colors, stops,
                Shader.TileMode.values()[tileMode]);
    }
}

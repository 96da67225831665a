package unnamed;

import androidx.camera.core.DynamicRange;

/** One output of a session being set up, with its dynamic range and index. */
public final class SurfaceSpec extends OutputGroup {
    public DynamicRange dynamicRange;
    public int index;

    public static SurfaceSpecBuilder builder(OutputConfig output) {
        SurfaceSpecBuilder builder = new SurfaceSpecBuilder();
        builder.output = output;
        return builder;
    }
}

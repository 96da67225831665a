package unnamed;

import androidx.camera.core.DynamicRange;

import java.util.Collections;

/** Builds a SurfaceSpec: the output alone (no shared surfaces), its dynamic range and index. */
public final class SurfaceSpecBuilder {
    public OutputConfig output;
    public DynamicRange dynamicRange;
    public int index;

    public SurfaceSpec build() {
        SurfaceSpec spec = new SurfaceSpec();
        spec.surface = output;
        spec.sharedSurfaces = Collections.emptyList();
        spec.dynamicRange = dynamicRange;
        spec.index = index;
        return spec;
    }
}

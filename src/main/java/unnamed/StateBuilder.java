package unnamed;

import androidx.camera.core.resolutionselector.AspectRatioStrategy;
import androidx.camera.core.resolutionselector.ResolutionSelector;
import androidx.camera.core.resolutionselector.ResolutionStrategy;

/** A resolution selector's two strategies before it is built: key is the aspect ratio, viewport the resolution. */
public final class StateBuilder {
    public AspectRatioStrategy key;
    public ResolutionStrategy viewport;

    public ResolutionSelector build() {
        return new ResolutionSelector.Builder().setAspectRatioStrategy(key).setResolutionStrategy(viewport).build();
    }
}

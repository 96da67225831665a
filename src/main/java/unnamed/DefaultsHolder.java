/*
 * Builds one ConfigSnapshot of camera defaults when the class loads and keeps it in the static
 * defaults field.
 */
package unnamed;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.resolutionselector.AspectRatioStrategy;
import androidx.camera.core.resolutionselector.ResolutionStrategy;

import java.lang.invoke.VarHandle;

public final class DefaultsHolder {
    public static final ConfigSnapshot defaults;

    static {
        AspectRatioStrategy source = AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY;
        ResolutionStrategy viewport = ResolutionStrategy.HIGHEST_AVAILABLE_STRATEGY;

        // The state builder pairs a 4:3 aspect-ratio strategy that has automatic fallback with a
        // highest-available resolution strategy; its build result becomes the SIZE_PRESET entry.
        StateBuilder stateBuilder = new StateBuilder();
        stateBuilder.key = source;
        stateBuilder.viewport = viewport;

        // The fence orders the builder's field writes before the builder is used below.
        VarHandle.storeStoreFence();

        StateProvider configProvider = new StateProvider((byte) 1);
        MutableOptions snapshotBuilder = configProvider.config;

        snapshotBuilder.put(ConfigKeys.FIRST, 2);

        snapshotBuilder.put(SizeKeys.MIN_SIZE, 0);

        snapshotBuilder.put(SizeKeys.SIZE_PRESET, stateBuilder.build());

        snapshotBuilder.put(ConfigKeys.ENABLED, Boolean.TRUE);

        snapshotBuilder.put(RangeKeys.DYNAMIC_RANGE, DynamicRange.SDR);

        // The snapshot is taken only after all five options are put, so it contains each of them.
        ConfigSnapshot snapshot = configProvider.createSnapshot();
        defaults = snapshot;
    }
}

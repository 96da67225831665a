/*
 * Builds a CameraPipe from a CameraPipeConfig. Inside a "CameraPipe" trace section, it wraps the
 * config in a module and derives thread settings from the config's thread config and the processor
 * count. A builder then creates the component from both. The finished pipe gets that component, an
 * id taken from a shared static counter, and a fresh lock object.
 */
package unnamed;

import android.os.Trace;

import androidx.camera.core.internal.ThreadConfig;

import java.lang.invoke.VarHandle;

public abstract class CameraPipeFactory {
    public static final AtomicCounter idCounter;

    public static final CameraPipe create(CameraPipeConfig config) {
        CameraPipeComponent root;
        try {
            Trace.beginSection("CameraPipe");
            MixedHelper configBuilder = new MixedHelper((byte) 10, false);
            final ResourceBridge module = new ResourceBridge((byte) 0);
            module.target = config;
            VarHandle.storeStoreFence();

            configBuilder.holder = module;
            ThreadConfig threads = config.threadConfig;
            ThreadSettings settings = new ThreadSettings();
            settings.config = threads;
            // Pool size is the processor count minus two, but never below four. For example, 8
            // cores give 6, and 4 cores give 4.
            settings.poolSize = Math.max(4, Runtime.getRuntime().availableProcessors() - 2);
            settings.minThreads = 4;
            settings.primaryPriority = -3;
            settings.secondaryPriority = -1;
            VarHandle.storeStoreFence();

            configBuilder.store = settings;
            CameraPipeComponent component = configBuilder.createComponent();
            root = component;
        } finally {
            Trace.endSection();
        }
        CameraPipe cameraPipe = new CameraPipe();
        CameraPipe pipe = cameraPipe;
        cameraPipe.component = root;
        AtomicCounter counter = CameraPipeFactory.idCounter;
        counter.getClass();
        // Each pipe takes the next value of one static counter, so pipes created in one process
        // get increasing ids.
        pipe.id = AtomicCounter.UPDATER.incrementAndGet(counter);
        pipe.lock = new Object();
        VarHandle.storeStoreFence();

        return cameraPipe;
    }

    static {
        AtomicCounter counter = ComposeRuntime.atomicInt(0);
        idCounter = counter;
    }
}

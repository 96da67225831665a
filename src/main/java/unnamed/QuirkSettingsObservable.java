package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The process-wide camera quirk settings (CameraX's QuirkSettingsHolder): listeners holds the
 * current QuirkSettings and tells each registered observer of it. It starts with the default
 * behaviour: a quirk is on when the device has it, none forced on or off.
 */
public final class QuirkSettingsObservable {
    public static final QuirkSettingsObservable INSTANCE = new QuirkSettingsObservable();
    public static final QuirkSettingsObservable instance = INSTANCE;

    public final ListenerRegistry listeners;

    private QuirkSettingsObservable() {
        QuirkSettings settings = new QuirkSettings();
        settings.enabledWhenDeviceHasQuirk = true;
        settings.forceEnabledQuirks = Collections.emptySet();
        settings.forceDisabledQuirks = Collections.emptySet();
        ListenerRegistry registry = new ListenerRegistry();
        registry.lock = new Object();
        registry.scope = new AtomicReference(settings);
        registry.callbacks = new HashMap();
        registry.executions = new CopyOnWriteArraySet();
        this.listeners = registry;
    }
}

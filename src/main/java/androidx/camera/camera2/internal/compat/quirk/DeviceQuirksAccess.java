package androidx.camera.camera2.internal.compat.quirk;

import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.QuirkSettings;

import java.util.List;

/**
 * camera2's package-private device quirk loader, read from its own package for the program's
 * device quirks (unnamed.ServiceRegistry); DeviceQuirks itself can't be used, as it observes the
 * settings through androidx.core, which the program lacks.
 */
public final class DeviceQuirksAccess {
    private DeviceQuirksAccess() {
    }

    /** The quirks this device has that the settings leave on. */
    public static List<Quirk> load(QuirkSettings settings) {
        return DeviceQuirksLoader.loadQuirks(settings);
    }
}

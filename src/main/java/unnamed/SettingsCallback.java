package unnamed;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirksAccess;
import androidx.camera.core.impl.Quirks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callbacks told of new camera quirk settings. Kind 5: ServiceRegistry's device quirks are the
 * camera2 device quirks the settings leave on (camera2's own loader).
 */
public final class SettingsCallback implements Function1 {
    public final byte kind;

    public SettingsCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        QuirkSettings settings = (QuirkSettings) value;
        androidx.camera.core.impl.QuirkSettings cameraSettings = new androidx.camera.core.impl.QuirkSettings.Builder()
                .setEnabledWhenDeviceHasQuirk(settings.enabledWhenDeviceHasQuirk)
                .forceEnableQuirks(settings.forceEnabledQuirks)
                .forceDisableQuirks(settings.forceDisabledQuirks)
                .build();
        ServiceRegistry.instance = new QuirkList(new Quirks(DeviceQuirksAccess.load(cameraSettings)));
        return Unit.INSTANCE;
    }
}

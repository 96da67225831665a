package unnamed;

import android.content.Context;

/**
 * The virtual-device calls of API 34: the device a context belongs to, and a context for another
 * device.
 */
public abstract class DeviceCompat {
    public static int getDeviceId(Context context) {
        return context.getDeviceId();
    }

    public static Context createForDevice(Context context, int deviceId) {
        return context.createDeviceContext(deviceId);
    }
}

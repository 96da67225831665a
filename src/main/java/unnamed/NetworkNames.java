package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

/** Names a set shows on the network, and the transports this device can offer. */
public final class NetworkNames {
    private NetworkNames() {
    }

    /** The device's name from system settings, or its model. */
    public static String localName(Context context) {
        String name = Settings.Global.getString(context.getContentResolver(), "device_name");
        return name == null || name.isBlank() ? Build.MODEL : name;
    }

    /** A group or host id as lowercase hex; the LAN service is named "Tessera-" and this. */
    public static String idName(byte[] id) {
        StringBuilder text = new StringBuilder(id.length * 2);
        for (byte b : id) {
            text.append(String.format("%02x", b & 0xff));
        }
        return text.toString();
    }

    /** Mask bits of Wi-Fi Aware and Bluetooth LE where the device has them. */
    public static int transportFlags(Context context) {
        PackageManager packages = context.getPackageManager();
        int flags = 0;
        if (packages.hasSystemFeature(PackageManager.FEATURE_WIFI_AWARE)) {
            flags |= 1 << ConnectionType.WIFI_AWARE.code;
        }
        if (packages.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            flags |= 1 << ConnectionType.BLUETOOTH.code;
        }
        return flags;
    }
}

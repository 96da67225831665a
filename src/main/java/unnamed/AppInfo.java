package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

public final class AppInfo {

    /**
     * One line naming the app build and the device, put at the top of crash and freeze reports.
     */
    public static String describe(Context context) {
        String version;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionName + " (" + info.getLongVersionCode() + ")";
        } catch (Exception e) {
            version = "?";
        }
        return "Tessera " + version + " on Android " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + "), "
                + Build.MANUFACTURER + " " + Build.MODEL;
    }
}

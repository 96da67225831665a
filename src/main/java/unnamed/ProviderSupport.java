package unnamed;

import android.content.Context;
import android.os.Process;

/** Permission checks (StateContinuation's camera-permission effect). */
public final class ProviderSupport {
    private ProviderSupport() {
    }

    /** PackageManager.PERMISSION_GRANTED (0) when this process holds permission, else PERMISSION_DENIED. */
    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}

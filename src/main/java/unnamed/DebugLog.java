package unnamed;

import android.util.Log;

/** Debug logging under a tag. */
public final class DebugLog {
    private DebugLog() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}

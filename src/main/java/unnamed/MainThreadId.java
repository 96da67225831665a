/*
 * Caches the id of the main looper's thread once at class load; if the lookup throws, -1 is stored
 * instead.
 */
package unnamed;

import android.os.Looper;

public abstract class MainThreadId {

    public static final long MAIN_THREAD_ID;

    static {
        long threadId;
        try {
            Looper mainLooper = Looper.getMainLooper();
            threadId = mainLooper.getThread().getId();
        } catch (Exception unused) {
            threadId = -1L;
        }
        MAIN_THREAD_ID = threadId;
    }
}

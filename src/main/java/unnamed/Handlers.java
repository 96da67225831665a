package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

/** Handlers on a looper: MAIN posts to the main thread; create gives one whose messages are asynchronous where the platform has them. */
public final class Handlers {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static Handler create(Looper looper) {
        return Build.VERSION.SDK_INT >= 28 ? Handler.createAsync(looper) : new Handler(looper);
    }
}

package unnamed;

import android.os.Handler;
import android.os.Looper;

/** The Bluetooth transport's handler on its own thread; start, stop and timeout tasks are posted to it. */
public final class GattHandler extends Handler {
    public CallbackAdapter callback;

    public GattHandler(Looper looper) {
        super(looper);
    }
}

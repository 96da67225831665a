/*
 * Pairs a value with a Handler field kept volatile for cross-thread reads.
 */
package unnamed;

import android.os.Handler;

public final class HandlerHolder extends ThreadGuard2 {
    public Object value;
    public volatile Handler handler;
}

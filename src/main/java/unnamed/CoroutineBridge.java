/*
 * Bundles the main and background coroutine scopes and dispatchers, an executor and two lazily
 * held handlers. It also offers a blocking call that yields null when the waiting thread is
 * interrupted.
 */
package unnamed;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;

import android.os.Handler;
import android.util.Log;

import java.util.concurrent.Executor;

public final class CoroutineBridge {
    public CoroutineScope mainScope;
    public CoroutineScope backgroundScope;
    public CoroutineDispatcher mainDispatcher;
    public CoroutineDispatcher backgroundDispatcher;
    public Executor executor;
    public CoroutineDispatcher dispatcherWrapper;
    public LazyQuirkValue handlerLazy;
    public LazyQuirkValue mainHandlerLazy;

    public final Handler getHandler() {
        return (Handler) this.handlerLazy.getValue();
    }

    /**
     * Blocks the calling thread while a TimedLaunch runs action with timeoutMs on mainDispatcher,
     * then returns its result; an interruption is logged and turned into null.
     */
    public final Object runBlockingOrNull(long timeoutMs, Function1 action) {
        try {
            // Lets the checked InterruptedException be caught; the blocking call does not declare it
            if (false) {
                throw (InterruptedException) null;
            }
            return LinkCrypto.runBlockingWith(this.mainDispatcher, new TimedLaunch(this, action, timeoutMs, null));
        } catch (InterruptedException e) {
            Log.i("CXCP", "runBlockingCheckedOrNull cancelled by thread interruption", e);
            return null;
        }
    }
}

/*
 * Coroutine that, on completion, unparks the thread stored in blockedThread so a caller parked
 * waiting on it can resume.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.locks.LockSupport;
import kotlinx.coroutines.AbstractCoroutine;
import kotlin.coroutines.CoroutineContext;

public final class BlockingCoroutine extends AbstractCoroutine {
   public Thread blockedThread;

   public BlockingCoroutine(CoroutineContext parentContext, boolean active) {
      super(parentContext, true, active);
   }

   @Override
   public final void afterCompletion(Object joinResult) {
      Thread currentThread = Thread.currentThread();
      Thread blockedThread = this.blockedThread;
      // No unpark is needed when the blocked thread completes the coroutine itself;
      // LockSupport.unpark ignores a null thread.
      if (!Intrinsics.areEqual(currentThread, blockedThread)) {
         LockSupport.unpark(blockedThread);
      }
   }
}

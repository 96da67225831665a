/*
 * Coroutine dispatcher base that counts its users in one long and runs queued tasks one at a time
 * on request. decrementRef calls shutdown once the count falls to zero or below, but only after
 * some non-unconfined user has registered; enqueue and runNextTask share a lazily created queue.
 */
package unnamed;
import kotlin.collections.ArrayDeque;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DispatchedTask;

public abstract class ReferenceCountedDispatcher extends CoroutineDispatcher {
   public static final int NONE = 0;
   public long refCount;
   public boolean closing;
   public ArrayDeque queue;

   public final void decrementRef(boolean unconfined) {
      // Unconfined users count in steps of 2^32 and others in steps of 1, so one unconfined and
      // two other users give 4294967298.
      long delta = unconfined ? 4294967296L : 1L;
      this.refCount -= delta;
      if (this.refCount <= 0L && this.closing) {
         this.shutdown();
      }
   }

   public final void enqueue(DispatchedTask task) {
      ArrayDeque taskQueue = this.queue;
      if (taskQueue == null) {
         taskQueue = new ArrayDeque();
         this.queue = taskQueue;
      }
      taskQueue.addLast(task);
   }

   public final void incrementRef(boolean unconfined) {
      long delta = unconfined ? 4294967296L : 1L;
      this.refCount += delta;
      if (!unconfined) {
         this.closing = true;
      }
   }

   public abstract long currentTimeNanos();

   public final boolean runNextTask() {
      ArrayDeque taskQueue = this.queue;
      if (taskQueue == null) {
         return false;
      }
      DispatchedTask task = (DispatchedTask) (taskQueue.isEmpty() ? null : taskQueue.removeFirst());
      if (task == null) {
         return false;
      }
      task.run();
      return true;
   }

   public abstract void shutdown();
}

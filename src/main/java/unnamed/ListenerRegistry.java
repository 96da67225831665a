/*
 * Tracks observers, each wrapped in a Registration that holds its executor, an active flag and a
 * shared reference, in a map keyed by observer and in a copy-on-write set. Every change to the two
 * collections happens under lock. Re-registering an observer retires its earlier registration
 * first. The new registration is dispatched only after the lock is released.
 */
package unnamed;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import java.lang.invoke.VarHandle;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class ListenerRegistry implements CameraFlow {
   public int index;
   public boolean cancelled;
   public Object lock;
   public Object scope;
   public Object callbacks;
   public Object executions;

   /**
    * Compares the item at index+first in one list with the item at index+second in the other,
    * matching when matchesType accepts them or both have the exact same runtime class; with index
    * 3, first 1 and second 2 it compares positions 4 and 5.
    */
   public boolean itemsMatch(int first, int second) {
      ListItem item = (ListItem)((ItemList)this.scope).itemAt(this.index + first);
      ListItem other = (ListItem)((ItemList)this.callbacks).itemAt(this.index + second);
      return Objects2.matchesType(item, other) || item.getClass() == other.getClass();
   }

   public void cancel() {
      synchronized (this.lock) {
         // A repeated call returns here, so the stored job is cancelled and the follow-up
         // coroutine launched only by the first call.
         if (this.cancelled) {
            return;
         }

         this.cancelled = true;
         Job job = (Job)this.executions;
         if (job != null) {
            job.cancel(null);
         }

         this.executions = null;
      }

      BuildersKt.launch((CoroutineScope)this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CameraSessionCoroutine(this, null, (byte)9));
   }

   @Override
   public void register(Executor executor, ResultObserver observer) {
      Registration registration;
      synchronized (this.lock) {
         Registration previous = (Registration)((HashMap)this.callbacks).remove(observer);
         if (previous != null) {
            // The replaced registration is marked inactive and dropped from the set before the new
            // one is added, so each observer holds at most one entry.
            previous.active.set(false);
            ((CopyOnWriteArraySet)this.executions).remove(previous);
         }

         AtomicReference reference = (AtomicReference)this.scope;
         registration = new Registration();
         registration.active = new AtomicBoolean(true);
         registration.lastValue = Registration.NO_VALUE;
         registration.lastVersion = -1;
         registration.closed = false;
         registration.reference = reference;
         registration.executor = executor;
         registration.observer = observer;
         // The fence keeps the registration's field writes ahead of its insertion into the shared
         // collections.
         VarHandle.storeStoreFence();
         ((HashMap)this.callbacks).put(observer, registration);
         ((CopyOnWriteArraySet)this.executions).add(registration);
      }

      // Dispatch runs after the synchronized block, so the lock is not held during it.
      registration.dispatch(0);
   }

   @Override
   public void unregister(ResultObserver observer) {
      synchronized (this.lock) {
         // An observer that is not registered is ignored.
         Registration registration = (Registration)((HashMap)this.callbacks).remove(observer);
         if (registration != null) {
            registration.active.set(false);
            ((CopyOnWriteArraySet)this.executions).remove(registration);
         }
      }
   }
}

/*
 * Wraps a delegate future whose value is a List, and forwards listener, cancel-state, done and
 * timed get calls to it. cancel first cancels every CameraResult held in listeners, then the
 * delegate. The untimed get first waits for each of those inner results to finish, so the combined
 * list is read only after its inputs settle, unless fallbackOnError lets a failing input end the
 * wait early. Any throwable raised while waiting or reading is rethrown unchanged through an
 * unchecked cast.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public final class CombinedFuture implements CameraResult {
   public ArrayList pendingFutures;
   public AtomicInteger pendingCount;
   public boolean fallbackOnError;
   public ExecutorProvider executorHolder;
   public ArrayList listeners;
   public FutureDelegate delegate;

   @Override
   public final void addListener(Runnable listener, Executor executor) {
      this.delegate.future.addListener(listener, executor);
   }

   @Override
   public final boolean cancel(boolean mayInterrupt) {
      // The listeners list holds the inner CameraResult inputs; null means there is nothing to
      // cancel besides the delegate.
      ArrayList futures = this.listeners;
      if (futures != null) {
         int size = futures.size();
         int index = 0;
         while (index < size) {
            Object item = futures.get(index);
            index++;
            ((CameraResult)item).cancel(mayInterrupt);
         }
      }

      return this.delegate.cancel(mayInterrupt);
   }

   @Override
   public final Object get() {
      try {
         ArrayList futures = this.listeners;
         // Waiting is skipped when there are no inputs or the delegate has already finished.
         if (futures != null && !this.isDone()) {
            int size = futures.size();
            int index = 0;
            outer:
            while (index < size) {
               Object item = futures.get(index);
               index++;
               Future future = (CameraResult)item;
               // get blocks until this input completes; the inner loop repeats only if get returns
               // or fails while isDone still reports false.
               while (!future.isDone()) {
                  try {
                     future.get();
                  } catch (Error error) {
                     throw error;
                  } catch (InterruptedException interrupted) {
                     throw interrupted;
                  } catch (Throwable failure) {
                     // With fallbackOnError, the first failing input stops all waiting and the
                     // delegate's get decides the outcome; otherwise the failure is ignored and
                     // waiting moves on once the input is done.
                     if (this.fallbackOnError) {
                        break outer;
                     }
                  }
               }
            }
         }

         return (List)this.delegate.future.get();
      } catch (Throwable thrown) {
         // rethrow lets checked exceptions such as InterruptedException or ExecutionException
         // escape a method that declares none.
         throw rethrow(thrown);
      }
   }

   @Override
   public final boolean isCancelled() {
      return this.delegate.isCancelled();
   }

   @Override
   public final boolean isDone() {
      return this.delegate.future.isDone();
   }

   @Override
   public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
      // Unlike the untimed get, this does not wait on the inputs first; the timeout bounds only
      // the delegate's own get.
      return (List)this.delegate.future.get(timeout, unit);
   }

   // Rethrows any throwable unchanged without declaring checked exceptions.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}

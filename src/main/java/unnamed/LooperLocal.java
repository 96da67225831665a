/*
 * Per-thread value created lazily, whose type depends on kind. Kind 0 gives a choreographer-driven
 * dispatcher context for the calling thread's Looper, kind 1 a Random, and any other kind a
 * dispatcher for the current Looper. ThreadLocal calls initialValue on a thread's first get, so
 * each thread builds its own instance. Threads without a Looper get null for kind 0 and the
 * default kind.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.Random;

import kotlinx.coroutines.android.HandlerDispatcherKt;

public final class LooperLocal extends ThreadLocal {
   public final byte kind;

   public LooperLocal(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object initialValue() {
      byte k = this.kind;
      Object value = null;
      switch(k) {
      case 0: {
         Object companion = ChoreographerDispatcher.Companion;
         Choreographer choreographer = Choreographer.getInstance();
         Looper looper = Looper.myLooper();
         if(looper != null) {
            Handler handler = Handler.createAsync(looper);
            ChoreographerDispatcher dispatcher = new ChoreographerDispatcher(choreographer, handler);
            value = ComposeUtils.plusContext(dispatcher, dispatcher.frameCallback);
         } else {
            // Kind 0 only logs the missing Looper and returns null; it does not throw.
            FlowOps.warn("no Looper on this thread");
         }

         return value;
      }
      case 1:
         return new Random();
      default:
         // The main thread reuses the value from ComposeRuntime.current instead of wrapping a new
         // Handler.
         if(Looper.myLooper() == Looper.getMainLooper()) {
            value = ComposeRuntime.current();
         } else if(Looper.myLooper() != null) {
            Looper looper = Looper.myLooper();
            Handler handler = new Handler(looper);
            value = HandlerDispatcherKt.from(handler);
         }

         return value;
      }
   }
}

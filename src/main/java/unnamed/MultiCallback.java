/*
 * One Function1 class serving six callbacks, chosen by the kind byte fixed at construction; first
 * and second hold two captured objects whose types depend on kind. Kinds 0, 1, 4 and the default
 * take a Throwable and undo a registration: removing a task under a dispatcher lock, removing a
 * Choreographer frame callback, removing a pending entry under a lock, or clearing a host's
 * current view if the finished job is still current. Kind 2 handles a key event, and kind 3 builds
 * a PendingRequest with a fresh id.
 */
package unnamed;
import kotlinx.coroutines.Job;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.view.Choreographer;
import android.view.KeyEvent;

import java.util.ArrayList;

public final class MultiCallback implements Function1 {
   public final byte kind;
   public Object first;
   public Object second;

   public MultiCallback(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.kind) {
      case 0: {
         Throwable cause = (Throwable)value;
         ChoreographerDispatcher dispatcher = (ChoreographerDispatcher)this.second;
         FrameCallbackTask task = (FrameCallbackTask)this.first;
         // Removal happens under the dispatcher's lock so readyTasks is not changed while other
         // code holding that lock reads it.
         synchronized(dispatcher.lock) {
            dispatcher.readyTasks.remove(task);
         }

         return Unit.INSTANCE;
      }
      case 1: {
         Throwable cause = (Throwable)value;
         ((Choreographer)((FrameClock)this.second).choreographer).removeFrameCallback((FrameCallbackTask)this.first);
         return Unit.INSTANCE;
      }
      case 2: {
         KeyEvent keyEvent = ((KeyEventWrapper)value).nativeKeyEvent;
         MutableValue state = (MutableValue)this.first;
         // When the input owner is not focused the state is reset to false; this case always
         // returns false.
         if (!((InputOwner)this.second).isFocused()) {
            state.setValue(Boolean.FALSE);
         }

         return Boolean.FALSE;
      }
      case 3: {
         Request request = (Request)value;
         long id;
         synchronized(ManagerRegistry.lock) {
            // Ids come from a shared counter read and incremented under the registry lock, so
            // concurrent calls get distinct values such as 0, 1, 2.
            id = ManagerRegistry.nextId++;
         }

         Function1 onSuccess = (Function1)this.second;
         Function1 onFailure = (Function1)this.first;
         return new PendingRequest(id, request, onSuccess, onFailure);
      }
      case 4: {
         Throwable cause = (Throwable)value;
         FinderPatternFinder finder = (FinderPatternFinder)this.second;
         Object lock = finder.lock;
         PendingEntry entry = (PendingEntry)this.first;
         synchronized(lock) {
            ((ArrayList)finder.entries).remove(entry);
         }

         return Unit.INSTANCE;
      }
      default: {
         Throwable cause = (Throwable)value;
         Job job = (Job)this.second;
         ComposeHost host = (ComposeHost)this.first;
         // Only cleared when this job is still the current one, so a newer job's reference is
         // kept.
         if (job == host.currentView) {
            host.currentView = null;
         }

         return Unit.INSTANCE;
      }
      }
   }
}

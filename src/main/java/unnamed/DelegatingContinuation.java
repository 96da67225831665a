/*
 * Suspend-call frame for FlingDispatcher.dispatchFling that saves the resumed value and re-enters
 * that method.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegatingContinuation extends ContinuationImpl {
   public Object result;
   public final FlingDispatcher owner;
   public long offset;
   public int label;

   public DelegatingContinuation(FlingDispatcher owner, Continuation completion){
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result){
      this.result = result;
      // The sign bit in label is the usual Kotlin marker telling the re-entered dispatchFling that
      // it is resuming this frame.
      this.label |= Integer.MIN_VALUE;
      return this.owner.dispatchFling(0L, 0L, this);
   }
}

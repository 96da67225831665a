/*
 * Suspend-call frame for SuspendingHandler.handle that stores the resumed value and calls handle
 * again with a null first argument.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final SuspendingHandler owner;

   public SuspendContinuation(SuspendingHandler owner, Continuation completion){
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result){
      this.result = result;
      // The sign bit in label marks this call as a resumption of the saved frame.
      this.label |= Integer.MIN_VALUE;
      return this.owner.handle(null, this);
   }
}

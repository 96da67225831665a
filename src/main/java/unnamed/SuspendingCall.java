/*
 * Continuation for a suspending call on its owner. On resumption it stores the result, sets the
 * top bit of stateBits, and calls owner.invokeCall again with itself as the continuation.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingCall extends ContinuationImpl {
   public final SuspendingOwner owner;
   public int stateBits;
   public Object value;

   public SuspendingCall(SuspendingOwner owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.value = result;
      this.stateBits |= Integer.MIN_VALUE;
      return this.owner.invokeCall(null, this);
   }
}

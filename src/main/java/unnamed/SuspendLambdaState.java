/*
 * Continuation frame for a suspending call to ScopedFlowLauncher.run. On resumption it stores the
 * result and marks label. It then calls run again with itself, and run continues from the saved
 * state.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendLambdaState extends ContinuationImpl
{
   public final ScopedFlowLauncher owner;
   public Object savedValue;
   public int label;
   public Object result;
   
   public SuspendLambdaState(final ScopedFlowLauncher owner, final Continuation emitter) {
      super(emitter);
      this.owner = owner;
   }
   
   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // Setting the sign bit tells run that this frame is being resumed, so run reuses it rather
      // than creating a new one.
      this.label |= Integer.MIN_VALUE;
      return this.owner.run(null, this);
   }
}

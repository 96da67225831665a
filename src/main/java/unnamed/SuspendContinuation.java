package unnamed;

public final class SuspendContinuation extends ContinuationBase {
   public Object result;
   public int label;
   public final SuspendingHandler owner;

   public SuspendContinuation(SuspendingHandler owner, Emitter completion){
      this.owner = owner;
      super(completion);
   }

   @Override
   public final Object continueWith(Object result){
      this.result = result;
      // Sign bit on label marks resumption; handle is called with a null first argument.
      this.label |= Integer.MIN_VALUE;
      return this.owner.handle(null, this);
   }
}

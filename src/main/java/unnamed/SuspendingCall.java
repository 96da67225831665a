package unnamed;

public final class SuspendingCall extends ContinuationBase {
   public final SuspendingOwner owner;
   public int stateBits;
   public Object value;

   public SuspendingCall(SuspendingOwner owner, Emitter continuation) {
      this.owner = owner;
      super(continuation);
   }

   @Override
   public final Object resumeWith(Object result) {
      this.value = result;
      // Sign bit marks this object as resumed; invokeCall reads the stored value from it.
      this.stateBits |= Integer.MIN_VALUE;
      return this.owner.invokeCall(null, this);
   }
}

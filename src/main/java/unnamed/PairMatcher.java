package unnamed;

public final class PairMatcher {
   public Flag2 keyValue;
   public ParcelableFloatState leftFlag;
   public Flag2 leftValue;
   public ParcelableFloatState rightFlag;
   public Flag2 rightValue;
   public Counter counter;
   public Flag2 extraValue;

   /**
    * Channel types are compared by identity; all three must match for true.
    */
   public final boolean matches(ChannelType left, ChannelType right, int count) {
      return (ChannelType)this.leftValue.getValue() == left && (ChannelType)this.rightValue.getValue() == right && this.counter.current() == count;
   }
}

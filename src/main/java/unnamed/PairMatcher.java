/*
 * Holds Compose state for a left and right channel pair. matches is true only when both current
 * channel values are the very instances passed in and the counter reads exactly count.
 */
package unnamed;
import androidx.compose.runtime.MutableState;

public final class PairMatcher {
   public MutableState keyValue;
   public ParcelableFloatState leftFlag;
   public MutableState leftValue;
   public ParcelableFloatState rightFlag;
   public MutableState rightValue;
   public Counter counter;
   public MutableState extraValue;

   public final boolean matches(ChannelType left, ChannelType right, int count) {
      return (ChannelType)this.leftValue.getValue() == left && (ChannelType)this.rightValue.getValue() == right && this.counter.current() == count;
   }
}

/*
 * Holds a nanosecond count as a value object, compared, hashed and printed by that count.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class DurationNanos {
   public long nanos;

   public static final DurationNanos of(long nanos) {
      DurationNanos duration = new DurationNanos();
      duration.nanos = nanos;
      // The store fence keeps the write of nanos ordered before the returned reference is
      // published.
      VarHandle.storeStoreFence();
      return duration;
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal;
      if(other instanceof DurationNanos && this.nanos == ((DurationNanos)other).nanos) {
         equal = true;
      } else {
         equal = false;
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(this.nanos);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      // The printed label is DurationNs, not the class name.
      builder.append("DurationNs(value=");
      builder.append(this.nanos);
      builder.append(")");
      return builder.toString();
   }
}

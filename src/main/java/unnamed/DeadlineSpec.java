/*
 * Value type holding a from/until pair of longs, with equality, hashing and a Listening(...)
 * string all based on both fields.
 */
package unnamed;

public final class DeadlineSpec implements ListeningSpec {
   public long from;
   public long until;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DeadlineSpec)) {
         return false;
      } else {
         DeadlineSpec that = (DeadlineSpec)other;
         if (this.from != that.from) {
            return false;
         } else {
            return this.until == that.until;
         }
      }
   }

   @Override
   public final int hashCode() {
      int fromHash = Long.hashCode(this.from);
      // Combines as 31 * hash(from) + hash(until); for example from=1, until=2 gives 31*1 + 2 =
      // 33.
      return Long.hashCode(this.until) + fromHash * 31;
   }

   @Override
   public final String toString() {
      return "Listening(from=" + this.from + ", until=" + this.until + ")";
   }
}

package unnamed;

public final class UnsignedLong implements Comparable
{
   public long value;
   
   @Override
   public final int compareTo(final Object o) {
      // flipping the sign bit makes a signed comparison order the values as unsigned
      return Objects2.compare(this.value ^ Long.MIN_VALUE, ((UnsignedLong)o).value ^ Long.MIN_VALUE);
   }
   
   @Override
   public final boolean equals(final Object o) {
      // Equality compares the raw bits, so it matches the long hashCode.
      final long value = this.value;
      final boolean b = o instanceof UnsignedLong;
      boolean b2 = false;
      if (b && value == ((UnsignedLong)o).value) {
         b2 = true;
      }
      return b2;
   }
   
   @Override
   public final int hashCode() {
      return Long.hashCode(this.value);
   }
   
   @Override
   public final String toString() {
      // Prints the unsigned value, for example -1 prints 18446744073709551615.
      return Long.toUnsignedString(this.value);
   }
}

/*
 * Holds an int read as an unsigned 32-bit number. Ordering and text treat the bits as unsigned,
 * while equality and hashing use the raw int.
 */
package unnamed;

public final class UnsignedInt implements Comparable
{
   public int value;
   
   @Override
   public final int compareTo(final Object o) {
      // flipping the sign bit makes a signed comparison order the values as unsigned
      return Objects2.compare(this.value ^ Integer.MIN_VALUE, ((UnsignedInt)o).value ^ Integer.MIN_VALUE);
   }
   
   @Override
   public final boolean equals(final Object o) {
      final int value = this.value;
      final boolean b = o instanceof UnsignedInt;
      boolean b2 = false;
      // Compares raw bits, which gives the same result as comparing the unsigned values.
      if (b && value == ((UnsignedInt)o).value) {
         b2 = true;
      }
      return b2;
   }
   
   @Override
   public final int hashCode() {
      return Integer.hashCode(this.value);
   }
   
   @Override
   public final String toString() {
      // Widening to long and masking prints the unsigned value, so -1 prints as 4294967295.
      return String.valueOf(((long)this.value) & 0xFFFFFFFFL);
   }
}

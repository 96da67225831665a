package unnamed;

public final class ShortValue implements Comparable
{
   public short value;
   
   @Override
   public final int compareTo(final Object o) {
      // flipping the sign bit makes a signed comparison order the values as unsigned
      return Objects2.compare(this.value ^ Short.MIN_VALUE, ((ShortValue)o).value ^ Short.MIN_VALUE);
   }
   
   @Override
   public final boolean equals(final Object o) {
      // Equality compares the raw bits, so it matches the int hashCode.
      final int value = this.value;
      final boolean b = o instanceof ShortValue;
      boolean b2 = false;
      if (b && value == ((ShortValue)o).value) {
         b2 = true;
      }
      return b2;
   }
   
   @Override
   public final int hashCode() {
      return Short.hashCode(this.value);
   }
   
   @Override
   public final String toString() {
      // Widening and masking prints the unsigned value, for example -1 prints 65535.
      return String.valueOf(this.value & 0xFFFF);
   }
}

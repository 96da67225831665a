package unnamed;

public final class ByteValue implements Comparable
{
   public byte value;
   
   @Override
   public final int compareTo(final Object o) {
      // flipping the sign bit makes a signed comparison order the values as unsigned
      return Objects2.compare(this.value ^ Byte.MIN_VALUE, ((ByteValue)o).value ^ Byte.MIN_VALUE);
   }
   
   @Override
   public final boolean equals(final Object o) {
      // Equality compares the raw bits, so it matches the int hashCode.
      final int value = this.value;
      final boolean b = o instanceof ByteValue;
      boolean b2 = false;
      if (b && value == ((ByteValue)o).value) {
         b2 = true;
      }
      return b2;
   }
   
   @Override
   public final int hashCode() {
      return Byte.hashCode(this.value);
   }
   
   @Override
   public final String toString() {
      // Widening and masking prints the unsigned value, for example -1 prints 255.
      return String.valueOf(this.value & 0xFF);
   }
}

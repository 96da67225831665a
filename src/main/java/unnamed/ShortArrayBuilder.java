/*
 * Growable short array; build returns a copy trimmed to size.
 */
package unnamed;

import java.util.Arrays;

public final class ShortArrayBuilder extends PrimitiveArrayBuilder {
   public short[] data;
   public int size;

   @Override
   public final Object build() {
      return Arrays.copyOf(this.data, this.size);
   }

   @Override
   public final void ensureCapacity(int requiredCapacity) {
      short[] current = this.data;
      if (current.length < requiredCapacity) {
         // Capacity grows to the larger of double the length and requiredCapacity: length 10
         // needing 11 gets 20, needing 25 gets 25; a zero length or an overflowed doubling falls
         // back to requiredCapacity.
         int doubled = current.length * 2;
         int newCapacity = requiredCapacity;
         if (requiredCapacity < doubled) {
            newCapacity = doubled;
         }

         this.data = Arrays.copyOf(current, newCapacity);
      }

   }

   @Override
   public final int getPosition() {
      return this.size;
   }
}

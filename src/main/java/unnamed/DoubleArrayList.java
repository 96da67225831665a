/*
 * Growable list of primitive doubles stored in an array whose first size slots are in use.
 */
package unnamed;

import java.util.Arrays;

public final class DoubleArrayList extends PrimitiveListBase {
   public int size;
   public double[] values;

   @Override
   public final Object copyValues() {
      double[] current = this.values;
      int count        = this.size;
      // Returns a fresh array trimmed to size, so spare capacity beyond size is dropped.
      return Arrays.copyOf(current, count);
   }

   @Override
   public final void ensureCapacity(int required) {
      double[] current = this.values;
      // Grows to the larger of required and twice the current length: length 4 with required 5
      // gives 8, while required 10 gives 10; length 0 gives exactly required.
      if (current.length < required) {
         int doubled  = current.length * 2;
         int capacity = required;
         if (required < doubled)
            capacity = doubled;
         this.values = Arrays.copyOf(current, capacity);
      }
   }

   @Override
   public final int getSize() {
      return this.size;
   }
}

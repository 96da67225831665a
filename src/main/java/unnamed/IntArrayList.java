/*
 * Presents an int array as a read-only random-access list of boxed Integers. Lookups scan values
 * directly and only Integer arguments can match; values starts null and must be assigned before
 * any method reads it.
 */
package unnamed;

import java.util.RandomAccess;

public final class IntArrayList extends ReadOnlyList implements RandomAccess {
   public int[] values;

   public IntArrayList(){
      super(0);
   }

   @Override
   public final int getSize(){
      return this.values.length;
   }

   /**
    * Any non-Integer, such as Long 4L, returns false even when the array holds 4.
    */
   @Override
   public final boolean contains(Object value){
      if(!(value instanceof Integer)){
         return false;
      }

      return ArrayUtil.contains(((Number)value).intValue(), this.values);
   }

   /**
    * Boxes the element; an index outside the array throws ArrayIndexOutOfBoundsException.
    */
   @Override
   public final Object get(int index){
      return this.values[index];
   }

   /**
    * Scans forward for the first equal element: for values {4, 7, 4}, indexOf(4) is 0 and
    * indexOf(9) is -1.
    */
   @Override
   public final int indexOf(Object value){
      int result;
      if(value instanceof Integer){
         int target = (Integer)value;
         int[] items = this.values;
         int length = items.length;
         int index = 0;

         int found;
         while (true){
            if(index >= length){
               found = -1;
               break;
            }

            int item = items[index];
            if(target == item){
               found = index;
               break;
            }

            ++index;
         }

         result = found;
      } else{
         result = -1;
      }

      return result;
   }

   @Override
   public final boolean isEmpty(){
      boolean empty;
      if(this.values.length == 0){
         empty = true;
      } else{
         empty = false;
      }

      return empty;
   }

   /**
    * Scans backward from the last element, so for {4, 7, 4} it returns 2; an empty array or no
    * match gives -1.
    */
   @Override
   public final int lastIndexOf(Object value){
      int result;
      search: {
         if(value instanceof Integer){
            int target = (Integer)value;
            int[] items = this.values;
            int index = items.length - 1;

            while (true){
               if(index >= 0){
                  int previous = index + -1;
                  if(target != items[index]){
                     if(previous >= 0){
                        index = previous;
                        continue;
                     }

                     result = -1;
                     break search;
                  }

                  result = index;
                  break;
               }

               result = -1;
               break;
            }
         } else{
            result = -1;
         }
      }

      return result;
   }
}

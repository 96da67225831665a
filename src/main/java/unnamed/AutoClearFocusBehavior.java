/*
 * Wraps a single int value with value-based equality, hashing and a text form.
 */
package unnamed;

public final class AutoClearFocusBehavior {
   public int value;

   @Override
   public final boolean equals(Object other){
      int value = this.value;
      boolean equal;
      if(other instanceof AutoClearFocusBehavior){
         equal = true;
      } else{
         equal = false;
      }

      // Equal only when other is also this class and holds the same int; null fails the instanceof
      // test.
      if(equal && value == ((AutoClearFocusBehavior)other).value){
         equal = true;
      } else{
         equal = false;
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.value);
   }

   @Override
   public final String toString() {
      return TextUtil.wrap(this.value, "AutoClearFocusBehavior(value=", ")");
   }
}

/*
 * Holds one mutable value next to a byte kind fixed at construction.
 */
package unnamed;

public final class Tagged {

   public Object value;
   public final byte kind;

   public Tagged(byte kind) {
      this.kind = kind;
   }
}

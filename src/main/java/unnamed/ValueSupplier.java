/*
 * Single-method interface for an object that can report a current value.
 */
package unnamed;

public interface ValueSupplier {
   Object getValue();
}

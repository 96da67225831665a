/*
 * Mutable box around a single int index, with no behavior of its own.
 */
package unnamed;

public final class IndexHolder {
   public int index;
}

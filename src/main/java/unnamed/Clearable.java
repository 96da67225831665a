/*
 * Single-method contract for objects that can discard their contents.
 */
package unnamed;

public interface Clearable
{
   void clear();
}

/*
 * Iterates a flat array in which keys and values alternate. Each call to next reads one pair and
 * returns it as a MutableEntry linked to the owning map.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class PairIterator extends ArrayIterator
{
   public ReadOnlyIterator map;
   
   @Override
   public final Object next() {
      // keys and values alternate in the elements array
      final int index = this.index;
      // Advances by two per pair: starting at index 0 reads elements 0 and 1 and leaves the index
      // at 2.
      this.index = index + 2;
      final ReadOnlyIterator map = this.map;
      final Object[] elements = this.elements;
      final Object key = elements[index];
      final Object value = elements[index + 1];
      final MutableEntry entry = new MutableEntry(key, value);
      entry.map = map;
      // The entry's mutable value starts equal to the stored value.
      entry.mutableValue = value;
      VarHandle.storeStoreFence();
      return entry;
   }
}

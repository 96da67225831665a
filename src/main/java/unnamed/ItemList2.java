/*
 * List-like node that holds a list and an entries ArrayList. Iteration walks only entries, through
 * a ReadOnlyIterator, while equality and hashing use both collections. hashCode starts from a
 * fixed chain of float constants, so it varies only with list and entries.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ItemList2 extends VectorNode implements Iterable, MappedMarker {
    public List list;
    public ArrayList entries;

    @Override
    public final Iterator iterator() {
        ReadOnlyIterator iter = new ReadOnlyIterator((byte)1);
        iter.iterator = this.entries.iterator();
        // The fence publishes the iterator field before the wrapper is returned to the caller.
        VarHandle.storeStoreFence();
        return iter;
    }

    @Override
    public final int hashCode() {
        return (ObjectHash.combine(FloatHash.combine(0.0F, FloatHash.combine(0.0F, FloatHash.combine(1.0F, FloatHash.combine(1.0F, FloatHash.combine(0.0F, FloatHash.combine(0.0F, Float.hashCode(0.0F) * 31, 31), 31), 31), 31), 31), 31), 31, this.list) + this.entries.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || !(other instanceof ItemList2)) return false;
        ItemList2 that = (ItemList2) other;
        return Equality.areEqual(this.list, that.list) && this.entries.equals(that.entries);
    }
}

/*
 * A set whose elements are the keys of a gf1 map. Each operation goes to that map, and the bulk
 * methods call map.c() and then fall back to the superclass loops. EMPTY wraps the shared gf1.f0
 * instance.
 */
package unnamed;

import java.io.Serializable;
import java.lang.invoke.VarHandle;
import java.util.Collection;
import java.util.Iterator;

public final class HashMapBackedSet extends g0 implements Serializable {
    public gf1 map;
    public static final HashMapBackedSet EMPTY;
    static {
        gf1 empty = gf1.f0;
        empty.getClass();
        HashMapBackedSet empty2 = new HashMapBackedSet();
        empty2.map = empty;
        // The fence orders the write of map before the write that publishes EMPTY, so code that
        // reads EMPTY sees its map already set.
        VarHandle.storeStoreFence();
        EMPTY = empty2;
    }

    public HashMapBackedSet() {
        super(0);
    }

    public HashMapBackedSet(int n) {
        super(0);
        this.map = new gf1(n);
    }

    @Override
    public final int a() {
        return this.map.a0;
    }

    @Override
    public final boolean add(Object obj) {
        // A non-negative result from map.a counts as added.
        return this.map.a(obj) >= 0;
    }

    @Override
    public final boolean addAll(Collection collection) {
        // getClass throws NullPointerException for a null collection before map.c runs; the same
        // holds in removeAll and retainAll.
        collection.getClass();
        this.map.c();
        return super.addAll(collection);
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new df1(this.map, (byte) 1);
    }

    @Override
    public final boolean remove(Object obj) {
        gf1 backing = this.map;
        backing.c();
        // A negative slot from g means obj is absent, so nothing is removed and false is returned.
        int slot = backing.g(obj);
        if (slot < 0) {
            return false;
        }
        backing.k(slot);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        this.map.c();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        this.map.c();
        return super.retainAll(collection);
    }
}
